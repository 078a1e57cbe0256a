/*
 * Hands FCM messages straight to BMFirebaseMessagingService through a Robolectric-built service
 * and reads what the shadow NotificationManager has posted. A data push is shown only when its
 * org_uuid equals the configured organization's uuid. A push with gcm.notification keys is shown
 * under that notification title even when its data has a title but no organization. The last test
 * signs in, triggers a token refresh through BMFirebaseInstanceIdService, and checks that the
 * server's installation record then holds the current FCM token.
 */
package co.tallato.fcm;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Notification;
import android.app.NotificationManager;
import android.content.Context;
import android.os.Bundle;

import co.tallato.AppDriver;
import co.tallato.Rider;
import co.tallato.menu.AccountTest;
import co.tallato.menu.Screens;
import co.tallato.sdk.TallatoSDK;

import com.google.firebase.iid.FirebaseInstanceId;
import com.google.firebase.messaging.RemoteMessage;
import com.google.gson.JsonObject;

import java.time.Duration;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class PushTest extends AccountTest {

    /**
     * Arguments alternate key, value. An odd count throws ArrayIndexOutOfBoundsException on the
     * last key. The result lists every notification the application has posted so far, so each
     * test here calls it once.
     */
    private static List<Notification> receive(String... keysAndValues) {
        Bundle push = new Bundle();
        for (int i = 0; i < keysAndValues.length; i += 2) push.putString(keysAndValues[i], keysAndValues[i + 1]);
        // setupService creates and starts a new service instance for each push.
        Robolectric.setupService(BMFirebaseMessagingService.class).onMessageReceived(new RemoteMessage(push));
        return shadowOf((NotificationManager) RuntimeEnvironment.getApplication().getSystemService(Context.NOTIFICATION_SERVICE)).getAllNotifications();
    }

    @Test
    public void dataPushForThisOrganizationIsShown() {
        // The organization uuid is read from the SDK's own configuration, so the push targets this
        // app's organization.
        String org = TallatoSDK.SDKUtility.getConf().getOrganization().getUuid();
        List<Notification> shown = receive("from", "sender", "org_uuid", org, "title", "Delays", "body", "Zone B runs late");
        assertEquals(1, shown.size());
        assertEquals("Delays", shown.get(0).extras.getString(Notification.EXTRA_TITLE));
        assertEquals("Zone B runs late", shown.get(0).extras.getCharSequence(Notification.EXTRA_TEXT).toString());
    }

    @Test
    public void dataPushForAnotherOrganizationIsDropped() {
        // Zero posted notifications means the push was dropped, not shown in some other form.
        assertEquals(0, receive("org_uuid", "another-org", "title", "Not ours").size());
    }

    @Test
    public void notificationPushWithDataButNoOrganizationIsShown() {
        // The data part's "Not ours" title has no org_uuid. The shown title must be the
        // notification part's "Welcome".
        List<Notification> shown = receive("title", "Not ours", "gcm.notification.title", "Welcome", "gcm.notification.body", "Hello");
        assertEquals(1, shown.size());
        assertEquals("Welcome", shown.get(0).extras.getString(Notification.EXTRA_TITLE));
    }

    @Test
    public void notificationPushIsShown() {
        List<Notification> shown = receive("gcm.notification.title", "Welcome", "gcm.notification.body", "Hello");
        assertEquals(1, shown.size());
        assertEquals("Welcome", shown.get(0).extras.getString(Notification.EXTRA_TITLE));
    }

    @Test
    public void refreshedTokenIsRegisteredForTheSignedInRider() throws Exception {
        Screens.signIn(server.baseUrl(), "push@example.com");
        // The token the refresh should register is read before the refresh runs.
        String token = FirebaseInstanceId.getInstance().getToken();
        JsonObject forget = new JsonObject();
        forget.addProperty("device_token", "replaced-token");
        // The first PUT stores a different device_token, so the record provably lacks the current
        // token before the refresh.
        assertTrue(!installation(forget).contains(token));
        // The refresh handler's registration runs asynchronously, and two seconds of AppDriver
        // time let it reach the server.
        Robolectric.setupService(BMFirebaseInstanceIdService.class).onTokenRefresh();
        AppDriver.run(Duration.ofSeconds(2));
        // An update with no fields is used to read back the record, which must now contain the
        // token.
        String installation = installation(new JsonObject());
        assertTrue(installation, installation.contains(token));
    }

    /** The app's installation as the server holds it after this update. */
    private static String installation(JsonObject update) throws Exception {
        // Sent with the SDK's current auth token, so it acts on the signed-in rider's
        // installation. The whole reply is returned as a string so contains() matches the token
        // anywhere in it.
        return Rider.call(server.baseUrl(), "PUT", "device_app_installations/self", TallatoSDK.SDKUtility.getAuthToken(), update).toString();
    }
}
