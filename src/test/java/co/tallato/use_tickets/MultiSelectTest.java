/*
 * Runs multi-pass activation in the tickets hub for a rider who bought five passes. Picking both
 * Zone B rides on the available tab shows a "Display (2)" button that activates them together.
 * Activating the bike add-on also activates the day pass. Tapping the stadium shuttle opens a
 * multi-select strip over the hub, where the two rides are picked and activated. Each activation
 * ends with the backend reporting passes with status USING.
 */
package co.tallato.use_tickets;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.afollestad.materialdialogs.DialogAction;

import java.time.Duration;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import co.tallato.AppDriver;
import co.tallato.AppTest;
import co.tallato.R;
import co.tallato.Rider;
import co.tallato.sdk.V3_Activity;

/** Picking several passes, on the available tab or on the multi-select strip over the hub, and activating them together. */
@RunWith(RobolectricTestRunner.class)
public class MultiSelectTest extends AppTest {
    private Rider rider;
    private UseTicketsActivity hub;

    @Before
    public void signIn() throws Exception {
        backend.BackendServer.setChargesSucceed(true);
        rider = Rider.signUp(server.baseUrl(), "multi" + System.nanoTime() + "@example.com");
        // Two Zone B rides, a bike add-on, a Zone A day pass and a shuttle; the tests look these
        // passes up by their names.
        rider.buy(false, Rider.SINGLE_RIDE_B, Rider.SINGLE_RIDE_B, Rider.BIKE_ADD_ON, Rider.DAY_PASS_A, Rider.SHUTTLE_2099);
        AppDriver.start(AppDriver.launcherIntent());
        TicketsDriver.signIn(rider.token);
        hub = TicketsDriver.open();
    }

    /**
     * Taps the named pass and waits for the strip to replace the fragment in coordinatorLayout.
     */
    private MultiSelectFragment open(String name) {
        TicketsDriver.tap(hub, name);
        AppDriver.until(() -> hub.getSupportFragmentManager().findFragmentById(R.id.coordinatorLayout) instanceof MultiSelectFragment);
        MultiSelectFragment strip = (MultiSelectFragment) hub.getSupportFragmentManager().findFragmentById(R.id.coordinatorLayout);
        // A device's first frame runs the strip's entry animation; Robolectric's runner waits for
        // the start time, which an AnimationSet without children reports as never.
        strip.getView().getAnimation().getTransformation(android.os.SystemClock.uptimeMillis(), new android.view.animation.Transformation());
        // Waits until the strip has filled in its description before returning it.
        AppDriver.until(() -> strip.supplementaryDescription.getText().length() > 0);
        return strip;
    }

    /** Taps the strip's card at {@code i} until it is picked: a card off screen is swiped to, one off centre snaps first. */
    private void pick(MultiSelectFragment strip, int i) {
        MultiSelectPassAdapter passes = (MultiSelectPassAdapter) strip.passRecyclerView.getAdapter();
        // At most three rounds: a card without a holder is first scrolled to, and a card with one
        // is tapped; each round runs the app 1 s.
        for (int tries = 0; tries < 3 && !passes.isSelected(i); tries++) {
            RecyclerView.ViewHolder card = strip.passRecyclerView.findViewHolderForAdapterPosition(i);
            if (card == null) strip.passRecyclerView.smoothScrollToPosition(i);
            else card.itemView.performClick();
            AppDriver.run(Duration.ofSeconds(1));
        }
        assertTrue(passes.isSelected(i));
    }

    /**
     * Counts, from the backend, the rider's passes whose status is USING.
     */
    private int using() throws Exception {
        int using = 0;
        for (com.google.gson.JsonElement p : rider.get("passes").getAsJsonArray("passes")) {
            if (p.getAsJsonObject().get("status").getAsString().equals("USING")) using++;
        }
        return using;
    }

    @Test
    public void ridesPickedOnTheTabActivateTogether() throws Exception {
        RecyclerView list = TicketsDriver.available(hub, "Zone B");
        for (int i = 0; i < list.getChildCount(); i++) {
            // Clicks the card of each child row that shows Zone B, which should pick both rides.
            if (TicketsDriver.shows(list.getChildAt(i), "Zone B")) list.getChildAt(i).findViewById(R.id.card).performClick();
        }
        android.widget.Button activate = hub.findViewById(R.id.activate_button);
        assertEquals(View.VISIBLE, activate.getVisibility());
        assertEquals("Display (2)", activate.getText().toString());
        activate.performClick();
        // The button opens the pass page; pressing the dialog's positive button activates, and the
        // test waits for two passes in use.
        assertTrue(TicketsDriver.next() instanceof V3_Activity);
        TicketsDriver.press(DialogAction.POSITIVE);
        TicketsDriver.until(() -> using() == 2);
        assertEquals(2, using());
        // passStatus reads the first pass whose label contains Zone B.
        assertEquals("USING", TicketsDriver.passStatus(rider, "Zone B"));
    }

    @Test
    public void addOnPickedOnTheTabIsUsedWithItsEnabler() throws Exception {
        TicketsDriver.activate(hub, "Bike add-on");
        // The pass page's script is played by hand so the page reports activation.
        TicketsDriver.pageReportsActivation(TicketsDriver.next());
        // Only the add-on was picked, yet the day pass must reach USING as well.
        TicketsDriver.until(() -> "USING".equals(TicketsDriver.passStatus(rider, "Bike")) && "USING".equals(TicketsDriver.passStatus(rider, "Day pass")));
        assertEquals("USING", TicketsDriver.passStatus(rider, "Bike"));
        assertEquals("USING", TicketsDriver.passStatus(rider, "Day pass"));
    }

    @Test
    public void lockedPassOpensTheStripWhereTwoRidesActivateTogether() throws Exception {
        MultiSelectFragment strip = open("Stadium shuttle");
        // The shuttle's strip opens with the time-based restriction text as its description.
        assertEquals(hub.getString(R.string.unavailable_time_based_restriction), strip.supplementaryDescription.getText().toString());
        MultiSelectPassAdapter passes = (MultiSelectPassAdapter) strip.passRecyclerView.getAdapter();
        for (int i = 0; i < passes.getItemCount(); i++) {
            // Picks each strip card whose English label contains Zone B, here two.
            if (passes.getPass(i).getLabelName("en").contains("Zone B")) pick(strip, i);
        }
        // With two picked, the description becomes the plural text for 2.
        assertEquals(hub.getResources().getQuantityString(R.plurals.use_ticket_supplementary_desc_multiple_activation, 2, 2), strip.supplementaryDescription.getText().toString());
        strip.supplementaryIcon.performClick();
        assertTrue(TicketsDriver.next() instanceof V3_Activity);
        TicketsDriver.press(DialogAction.POSITIVE);
        TicketsDriver.until(() -> using() == 2);
        assertEquals(2, using());
    }
}
