/*
 * Picks an origin and a destination from the Schedules screen's spinners, opened from the drawer,
 * and checks that a timetable is shown. The choose helper selects a stop by its name in the
 * spinner's adapter and runs the looper so the screen can reload its trips.
 */
package co.tallato.schedules;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.view.View;
import android.widget.Spinner;

import co.tallato.AppDriver;
import co.tallato.AppTest;
import co.tallato.R;
import co.tallato.gtfs.Stop;
import co.tallato.manage.Screens;

import java.time.Duration;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** The timetable between two stops, read from the schedule database bundled with the app. */
@RunWith(RobolectricTestRunner.class)
public class SchedulesTest extends AppTest {

    private static void choose(Spinner spinner, String stopName) {
        // Looks at the adapter's items by position and matches only items that are Stops, because
        // the spinner may also hold other entries.
        for (int i = 0; i < spinner.getAdapter().getCount(); i++) {
            Object item = spinner.getAdapter().getItem(i);
            if (item instanceof Stop && stopName.equals(((Stop) item).getStopName())) {
                // Selecting without animation makes the selection take effect at once; the second
                // of looper time lets the screen react to it.
                spinner.setSelection(i, false);
                AppDriver.run(Duration.ofSeconds(1));
                return;
            }
        }
        // A stop name missing from the adapter fails the test by name.
        throw new AssertionError("no stop " + stopName);
    }

    @Before
    public void conf() {
    }

    @Test
    public void showsTheTripsFromOneStopToAnother() throws Exception {
        Activity schedules = Screens.fromDrawer(Screens.hub(), "Schedules");
        assertEquals(SchedulesActivity.class, schedules.getClass());
        choose(schedules.findViewById(R.id.spinner_origin), "Harbor Station");
        // The origin is chosen before the destination; each choice gets its own second of looper
        // time.
        choose(schedules.findViewById(R.id.spinner_destination), "Market Square");
        // Weekdays run trips 101, 103 and 105 this way, weekends trip 201.
        String shown = AppDriver.describe(schedules);
        assertTrue(shown, shown.contains("101") || shown.contains("201"));
        // The no-data message must stay hidden, which shows the database query for this pair
        // returned trips.
        assertEquals(View.GONE, schedules.findViewById(R.id.tvNoDataAvailable).getVisibility());
    }
}
