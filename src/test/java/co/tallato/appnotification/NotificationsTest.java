/*
 * Tests the notifications list, opened from the tickets hub, in four states. Signed in, where
 * reading a message lowers the badge count; signed out; offline, with the backend stopped and no
 * active network; and after the account was deactivated behind the app's back. Setup comes from
 * menu.AccountTest, and Screens handles sign-in, opening screens, tapping and reading the shown
 * text.
 */
package co.tallato.appnotification;

import static co.tallato.menu.Screens.open;
import static co.tallato.menu.Screens.shown;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.net.ConnectivityManager;
import android.widget.TextView;

import co.tallato.R;
import co.tallato.Rider;
import co.tallato.menu.AccountTest;
import co.tallato.menu.Screens;
import co.tallato.sdk.TallatoSDK;

import backend.BackendServer;

import java.net.URL;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class NotificationsTest extends AccountTest {

    @Test
    public void riderReadsANotificationAndTheBadgeDrops() throws Exception {
        Screens.signIn(server.baseUrl(), "reader@example.com");
        Activity hub = Screens.ticketsHub();
        // This rider starts with a badge of "2", and after one message is read the badge is
        // expected to show "1".
        assertEquals("2", ((TextView) hub.findViewById(R.id.tv_notifications_count)).getText().toString());
        Activity list = open(hub, "Notifications");
        assertEquals(NotificationsActivity.class, list.getClass());
        assertTrue(shown(list), shown(list).contains("Service change this weekend"));
        Screens.tap(list, "Welcome aboard");
        assertTrue(shown(list), shown(list).contains("Buy tickets in the store and show them on this phone when you ride."));
        // The hub is fetched again so the count is read after the message was tapped.
        assertEquals("1", ((TextView) Screens.ticketsHub().findViewById(R.id.tv_notifications_count)).getText().toString());
    }

    @Test
    public void signedOutRiderSeesGeneralNotificationsAndTheSignInHint() throws Exception {
        Activity list = open(Screens.ticketsHub(), "Notifications");
        String text = shown(list);
        assertTrue(text, text.contains("Service change this weekend") && !text.contains("Welcome aboard") && text.contains(list.getString(R.string.account_sign_in)));
    }

    @Test
    public void offlineTheListComesFromTheLocalCopy() throws Exception {
        // The first open happens while online, so the later offline open has a local copy to read.
        open(Screens.ticketsHub(), "Notifications");
        int port = new URL(server.baseUrl()).getPort();
        // Stopping the server and clearing the active network means neither the backend nor the
        // connectivity check can succeed. The port is kept so the finally block can restart the
        // backend at the same address.
        server.stop();
        try {
            ConnectivityManager cm = (ConnectivityManager) RuntimeEnvironment.getApplication().getSystemService(Context.CONNECTIVITY_SERVICE);
            shadowOf(cm).setActiveNetworkInfo(null);
            Activity list = open(Screens.ticketsHub(), "Notifications");
            assertTrue(shown(list), shown(list).contains("Service change this weekend"));
        } finally {
            // Restarts in finally so that a failed assertion still leaves a backend for the next
            // test, and points server at the new instance.
            server = BackendServer.start(port);
        }
    }

    @Test
    public void expiredSessionSignsOutAndShowsTheGeneralList() throws Exception {
        Rider rider = Screens.signIn(server.baseUrl(), "gone@example.com");
        // Deactivates the account with the rider's own token, so the app keeps a session the
        // backend no longer has. Opening the list afterwards is expected to sign the app out.
        Rider.call(server.baseUrl(), "DELETE", "users/deactivate", rider.token, null);
        Activity list = open(Screens.ticketsHub(), "Notifications");
        assertFalse(TallatoSDK.isLoggedIn());
        assertTrue(shown(list), shown(list).contains("Service change this weekend") && !shown(list).contains("Welcome aboard"));
    }
}
