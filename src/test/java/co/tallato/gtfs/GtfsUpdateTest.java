/*
 * Starts the tickets hub with the DownloadingDownloadManager shadow so its schedule update is
 * really fetched. It then checks that the GTFS database moves from the bundled version 1.0 to 2.0.
 */
package co.tallato.gtfs;

import static org.junit.Assert.assertEquals;

import android.app.Application;
import android.content.Intent;

import co.tallato.AppDriver;
import co.tallato.AppTest;
import co.tallato.use_tickets.UseTicketsActivity;

import java.time.Duration;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

@RunWith(RobolectricTestRunner.class)
@Config(shadows = DownloadingDownloadManager.class)
public class GtfsUpdateTest extends AppTest {

    @Test
    public void theTicketsHubUpdatesTheBundledScheduleToTheServersNewerFeed() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        // A delta of 0 makes the comparison exact.
        assertEquals(1.0, new GtfsDb(app).getVersion(), 0);

        // The hub's tickets tab asks for the update at the GTFS address of the app's schedules setting.
        AppDriver.start(new Intent(app, UseTicketsActivity.class));
        // Polls up to 100 rounds of 100 ms of looper time, about 10 seconds, and stops early once
        // the version reaches 2. A new GtfsDb is opened for each check.
        for (int i = 0; i < 100 && new GtfsDb(app).getVersion() < 2; i++) {
            AppDriver.run(Duration.ofMillis(100));
        }

        // If polling ran out first, this fails and reports the last version read.
        assertEquals(2.0, new GtfsDb(app).getVersion(), 0);
    }
}
