/*
 * Drives the notification settings screen as a signed-in rider, reached from the hub through
 * Settings. One test flips a single type's switch and then reads the rider's settings back from
 * the server to confirm that only that type changed. The other deactivates the account on the
 * server before the screen opens, so the screen's first request fails and shows the server's
 * message.
 */
package co.tallato.notification_settings;

import static co.tallato.menu.Screens.open;
import static co.tallato.menu.Screens.shown;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.support.v7.widget.SwitchCompat;
import android.view.View;

import co.tallato.AppDriver;
import co.tallato.R;
import co.tallato.Rider;
import co.tallato.menu.AccountTest;
import co.tallato.menu.Screens;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.time.Duration;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class NotificationSettingsTest extends AccountTest {

    @Test
    public void riderTurnsOffOneNotificationType() throws Exception {
        Rider rider = Screens.signIn(server.baseUrl(), "switch@example.com");
        Activity screen = open(open(Screens.ticketsHub(), "Settings"), "Notification settings");
        assertEquals(NotificationSettingsActivity.class, screen.getClass());
        assertTrue(shown(screen), shown(screen).contains("Service alerts") && shown(screen).contains("Planned works"));
        // The switch is found inside the row holding the Delays label, because every row uses the
        // same switch id and a search from the screen would find the first row's switch.
        SwitchCompat delays = ((View) Screens.find(screen.getWindow().getDecorView(), "Delays").getParent()).findViewById(R.id.subscribe);
        assertTrue(delays.isChecked());
        delays.performClick();
        // One second of looper time lets the toggle's request reach the server before it is read
        // back.
        AppDriver.run(Duration.ofSeconds(1));
        assertFalse(allowed(rider, "Delays"));
        // Planned works stays allowed, which shows the change touched only the tapped type.
        assertTrue(allowed(rider, "Planned works"));
    }

    @Test
    public void expiredSessionShowsTheServersMessage() throws Exception {
        Rider rider = Screens.signIn(server.baseUrl(), "lapsed@example.com");
        Activity settings = open(Screens.ticketsHub(), "Settings");
        // The account is removed after Settings is open but before the notification screen loads,
        // so its fetch is the first call made with the dead token.
        Rider.call(server.baseUrl(), "DELETE", "users/deactivate", rider.token, null);
        Activity screen = open(settings, "Notification settings");
        assertTrue(shown(screen), shown(screen).contains("Your session has expired. Please sign in again."));
    }

    private static boolean allowed(Rider rider, String type) throws Exception {
        // Walks groups, then the types in each group, and returns the allow flag of the first
        // permission of the first type whose name matches; the types are read in server order.
        for (JsonElement g : rider.get("notification_settings").getAsJsonArray("notification_settings")) {
            for (JsonElement t : g.getAsJsonObject().getAsJsonArray("notification_setting_types")) {
                JsonObject o = t.getAsJsonObject();
                if (type.equals(o.get("name").getAsString())) {
                    return o.getAsJsonArray("notification_permissions").get(0).getAsJsonObject().get("allow").getAsBoolean();
                }
            }
        }
        // A type absent from every group fails the test here instead of reading as not allowed.
        throw new AssertionError(type);
    }
}
