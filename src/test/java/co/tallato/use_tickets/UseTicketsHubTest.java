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
import co.tallato.sdk.TallatoSDK;

/** The tickets hub: the rider's passes, its empty and signed-out states, and the notification badge. */
@RunWith(RobolectricTestRunner.class)
public class UseTicketsHubTest extends AppTest {
    private Rider rider;
    private String email;

    @Before
    public void signIn() throws Exception {
        backend.BackendServer.setChargesSucceed(true);
        email = "hub" + System.nanoTime() + "@example.com";
        rider = Rider.signUp(server.baseUrl(), email);
        AppDriver.start(AppDriver.launcherIntent());
    }

    @Test
    public void boughtPassesAreListedOnTheAvailableTab() throws Exception {
        rider.buy(false, Rider.SINGLE_RIDE_A, Rider.SINGLE_RIDE_B);
        TicketsDriver.signIn(rider.token);
        UseTicketsActivity hub = TicketsDriver.open();
        String row = TicketsDriver.texts(TicketsDriver.row(TicketsDriver.available(hub), "Single ride, Zone A"));
        TicketsDriver.row(TicketsDriver.available(hub), "Single ride, Zone B");
        assertTrue(row, row.contains(hub.getString(R.string.use_tickets_remaining_uses) + ": |1|"));
        assertEquals(row, 2, java.util.Arrays.stream(row.split("\\|")).filter("Single ride, Zone A"::equals).count());
        assertFalse(row, row.contains(hub.getString(R.string.loading).replace("…", "")));
    }

    @Test
    public void noPassesShowsTheEmptyState() throws Exception {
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
        change.addProperty("current_password", "secret123");
        change.addProperty("new_password", "secret456");
        JsonObject login = new JsonObject();
        login.addProperty("username", email);
        login.addProperty("password", "secret123");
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
            if (!n.getAsJsonObject().has("read") || !n.getAsJsonObject().get("read").getAsBoolean()) unread++;
        }
        UseTicketsActivity hub = TicketsDriver.open();
        TextView badge = hub.getWindow().getDecorView().findViewById(R.id.tv_notifications_count);
        assertTrue(unread > 0);
        assertEquals(String.valueOf(unread), badge.getText().toString());
    }
}
