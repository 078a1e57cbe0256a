/*
 * Tests the tickets hub screen for a rider whose data is first set up through the server. Each
 * test starts from signIn, which signs up a new rider and launches the app. The test then changes
 * that rider's data over HTTP (buying passes, using one, changing the password), passes the
 * rider's token to TicketsDriver.signIn, opens the hub and reads its views. Screen text comes back
 * from TicketsDriver.texts as one string of pieces separated by "|", so the checks are substring
 * and split checks on it. Where data loads late, AppDriver.until polls a condition and the same
 * condition is then asserted.
 */
package co.tallato.use_tickets;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.view.View;
import android.widget.TextView;

import com.google.gson.JsonObject;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import co.tallato.AppDriver;
import co.tallato.AppTest;
import co.tallato.R;
import co.tallato.Rider;
import co.tallato.manage.Screens;
import co.tallato.sdk.TallatoSDK;

/** The tickets hub: the rider's passes, its empty and signed-out states, and the notification badge. */
@RunWith(RobolectricTestRunner.class)
public class UseTicketsHubTest extends AppTest {
    private Rider rider;
    private String email;

    @Before
    public void signIn() throws Exception {
        // Charges are made to succeed before any test buys, so each rider.buy can complete.
        backend.BackendServer.setChargesSucceed(true);
        // System.nanoTime gives a fresh address to each test's sign-up.
        email = "hub" + System.nanoTime() + "@example.com";
        rider = Rider.signUp(server.baseUrl(), email);
        AppDriver.start(AppDriver.launcherIntent());
    }

    @Test
    public void boughtPassesAreListedOnTheAvailableTab() throws Exception {
        rider.buy(false, Rider.SINGLE_RIDE_A, Rider.SINGLE_RIDE_B);
        TicketsDriver.signIn(rider.token);
        UseTicketsActivity hub = TicketsDriver.open();
        // Reads every text of the Zone A row, looked up on the available tab, as one "|"-separated
        // string.
        String row = TicketsDriver.texts(TicketsDriver.row(TicketsDriver.available(hub, "Single ride, Zone A"), "Single ride, Zone A"));
        // Only checks that a Zone B row exists; row presumably fails when it finds none.
        TicketsDriver.row(TicketsDriver.available(hub), "Single ride, Zone B");
        // The label and the count are separate pieces, so a single unused ride reads as "Remaining
        // uses: |1|".
        assertTrue(row, row.contains(hub.getString(R.string.use_tickets_remaining_uses) + ": |1|"));
        // Splitting on "|" and counting exact matches requires the name to appear exactly twice
        // among the row's pieces.
        assertEquals(row, 2, java.util.Arrays.stream(row.split("\\|")).filter("Single ride, Zone A"::equals).count());
        // The ellipsis is removed first, so the row fails this check if it holds the loading words
        // without that exact character.
        assertFalse(row, row.contains(hub.getString(R.string.loading).replace("…", "")));
    }

    @Test
    public void passInUseIsListedOnTheActiveTab() throws Exception {
        rider.buy(false, Rider.DAY_PASS_A);
        // Records a use of the day pass on the server before the hub opens, so the pass should
        // load as in use.
        Rider.call(rider.base, "POST", "passes/" + TicketsDriver.pass(rider, "Day pass").get("uuid").getAsString() + "/uses", rider.token, new JsonObject());
        TicketsDriver.signIn(rider.token);
        UseTicketsActivity hub = TicketsDriver.open();
        String loading = hub.getString(R.string.loading);
        AppDriver.until(() -> activeTab(hub).contains("Day pass") && !activeTab(hub).contains(loading));
        // Repeats the wait's condition so that, if the wait ends without it, the failure message
        // shows the tab's text.
        assertTrue(activeTab(hub), activeTab(hub).contains("Day pass") && !activeTab(hub).contains(loading));
    }

    /** What the active tab shows, its list laid out. */
    private static String activeTab(UseTicketsActivity hub) {
        UseTicketsActiveFragment tab = TicketsDriver.tab(hub, UseTicketsActiveFragment.class);
        // A RecyclerView only creates its item views during layout, so without this the tab's text
        // would lack the list rows.
        TicketsDriver.laidOut(tab.activeTicketsRecycler);
        return TicketsDriver.texts(tab.getView());
    }

    @Test
    public void noPassesShowsTheEmptyState() throws Exception {
        // The rider gets a virtual card but buys no pass, so the available tab should show its
        // no-tickets layout.
        Screens.virtualCard(rider, "Commute");
        TicketsDriver.signIn(rider.token);
        UseTicketsActivity hub = TicketsDriver.open();
        View empty = TicketsDriver.tab(hub, UseTicketsAvailableFragment.class).linearLayoutNoTickets;
        assertEquals(View.VISIBLE, empty.getVisibility());
    }

    @Test
    public void expiredSessionSignsTheRiderOut() throws Exception {
        rider.buy(false, Rider.SINGLE_RIDE_A);
        TicketsDriver.signIn(rider.token);
        JsonObject change = new JsonObject();
        // "secret123" must be the password that Rider.signUp set, since the login below also uses
        // it.
        change.addProperty("current_password", "secret123");
        change.addProperty("new_password", "secret456");
        JsonObject login = new JsonObject();
        login.addProperty("username", email);
        login.addProperty("password", "secret123");
        // A second login gives a separate token, and the password change is made with it. The test
        // expects the change to end the first token's session, so opening the hub signs the rider
        // out and shows the expiry dialog.
        String other = Rider.call(server.baseUrl(), "POST", "users/login", null, login).get("oauth_token").getAsString();
        Rider.call(server.baseUrl(), "PUT", "users/change_password", other, change);
        UseTicketsActivity hub = TicketsDriver.open();
        assertFalse(TallatoSDK.isLoggedIn());
        assertTrue(TicketsDriver.dialogText(), TicketsDriver.dialogText().contains("session has expired"));
    }

    @Test
    public void unreadNotificationsShowOnTheBadge() throws Exception {
        TicketsDriver.signIn(rider.token);
        int unread = 0;
        for (com.google.gson.JsonElement n : rider.get("notifications").getAsJsonArray("notifications")) {
            // A notification counts as unread when "read" is missing or false: read true, false
            // and missing give 2.
            if (!n.getAsJsonObject().has("read") || !n.getAsJsonObject().get("read").getAsBoolean()) unread++;
        }
        UseTicketsActivity hub = TicketsDriver.open();
        String count = String.valueOf(unread);
        AppDriver.until(() -> badge(hub) != null && count.equals(badge(hub).getText().toString()));
        // Checked so that a rider with no unread notifications fails here rather than passing on a
        // badge of "0".
        assertTrue(unread > 0);
        assertEquals(count, badge(hub).getText().toString());
    }

    private static TextView badge(UseTicketsActivity hub) {
        // Searches the whole window from the decor view. The result may be null until the badge
        // exists, which is why the wait checks for null first.
        return hub.getWindow().getDecorView().findViewById(R.id.tv_notifications_count);
    }
}
