package co.tallato.gtfs;

import static org.junit.Assert.assertEquals;

import android.app.Application;

import backend.BackendServer;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowLooper;

@RunWith(RobolectricTestRunner.class)
@Config(shadows = DownloadingDownloadManager.class)
public class GtfsUpdateTest {
    private BackendServer server;

    @Before
    public void startServer() throws Exception {
        server = BackendServer.start(0);
    }

    @After
    public void stopServer() {
        server.stop();
    }

    @Test
    public void updatesTheBundledScheduleToTheServersNewerFeed() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        assertEquals(1.0, new GtfsDb(app).getVersion(), 0);

        GtfsUpdater_new.getInstance(app, server.baseUrl() + "gtfs").update();
        for (int i = 0; i < 100 && new GtfsDb(app).getVersion() < 2; i++) {
            ShadowLooper.idleMainLooper();
            Thread.sleep(50);
        }

        assertEquals(2.0, new GtfsDb(app).getVersion(), 0);
    }
}
