/*
 * Signs a new rider in, buys a pass, and opens the tickets hub. Once the ticket-storage tip is
 * visible on the available tab, the tip's text must appear there. Pressing Got it hides the tip at
 * once.
 */
package co.tallato.tutorial;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.view.View;

import co.tallato.AppDriver;
import co.tallato.AppTest;
import co.tallato.R;
import co.tallato.Rider;
import co.tallato.use_tickets.TicketsDriver;
import co.tallato.use_tickets.UseTicketsAvailableFragment;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** The bundled conf's pass tutorial: after a launch, passes on this device bring the ticket-storage tip over the hub. */
@RunWith(RobolectricTestRunner.class)
public class PassTutorialTest extends AppTest {

    @Test
    public void showsOverDevicePassesAfterALaunchUntilGotIt() throws Exception {
        backend.BackendServer.setChargesSucceed(true);
        Rider rider = Rider.signUp(server.baseUrl(), "tutorial@example.com");
        AppDriver.start(AppDriver.launcherIntent());
        TicketsDriver.signIn(rider.token);
        // The pass is bought after sign-in, with the app already running.
        rider.buy(true, Rider.SINGLE_RIDE_A);
        UseTicketsAvailableFragment tab = TicketsDriver.tab(TicketsDriver.open(), UseTicketsAvailableFragment.class);
        View tip = tab.getView().findViewById(R.id.ll_ticket_storage);
        // Runs the app until the tip appears, since it shows only after the passes load.
        AppDriver.until(() -> tip.getVisibility() == View.VISIBLE);
        assertTrue(TicketsDriver.texts(tab.getView()), TicketsDriver.texts(tab.getView()).contains(tab.getString(R.string.use_tickets_ticket_storage_tutorial)));
        tab.getView().findViewById(R.id.btn_got_it).performClick();
        // No run happens after the click, so the tip must be GONE at once.
        assertEquals(View.GONE, tip.getVisibility());
    }
}
