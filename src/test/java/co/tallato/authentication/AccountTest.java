/*
 * Tests the account screens of a rider, each opened by Screen with a mode string, or with null for
 * the sign-in screen. All tests run against the one backend shared by the AccountAppTest classes.
 * Each test starts signed out and ends with card charges declined again, so a test that turns
 * charges on cannot affect the next one. Setup goes straight to the backend through Rider, and
 * results are checked both on screen and on the backend, for example by logging in with the new
 * password. Screen.text and Screen.dialog are attached to assertions so that a failure shows what
 * was on screen.
 */
package co.tallato.authentication;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;

import backend.BackendServer;

import co.tallato.AppDriver;
import co.tallato.R;
import co.tallato.Rider;
import co.tallato.sdk.TallatoSDK;
import co.tallato.use_tickets.UseTicketsActivity;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;

import java.time.Duration;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

/** Password, profile, deletion, voucher and sign-out jobs of a signed-in rider. */
@RunWith(RobolectricTestRunner.class)
public class AccountTest extends AccountAppTest {

    @Before
    public void signedOut() {
        // Signing out first means no test begins with the previous test's session.
        Screen.signOut();
    }

    @After
    public void declineCharges() {
        // Charges are declined unless a test turns them on, and resetting after every test keeps
        // that default.
        BackendServer.setChargesSucceed(false);
    }

    /**
     * Returns the login data. Through call it throws AssertionError when the backend refuses the
     * login.
     */
    private static JsonObject login(String email, String password) throws Exception {
        JsonObject body = new JsonObject();
        body.addProperty("email", email);
        body.addProperty("password", password);
        return Rider.call(server.baseUrl(), "POST", "users/login", null, body);
    }

    @Test
    public void forgotPasswordSendsTheRequest() throws Exception {
        Activity a = Screen.open(null);
        Screen.tap(a, R.id.forgot_password);
        Screen.type(a, "Email", "forgot@example.com");
        Screen.tap(a, "Reset password");
        assertEquals(Screen.text(a), android.view.View.VISIBLE, a.findViewById(R.id.forgot_password_success).getVisibility());
    }

    @Test
    public void changesPassword() throws Exception {
        Screen.signedIn(server.baseUrl(), "change@example.com");
        Activity a = Screen.open("CHANGE_PASSWORD");
        Screen.type(a, "Current password", "secret123");
        Screen.type(a, "New password", "newsecret9");
        Screen.type(a, "Confirm new password", "newsecret9");
        Screen.tap(a, "Change password");
        // After two seconds for the backend, a finishing screen means the change went through.
        // Logging in with the new password then shows the backend holds it.
        AppDriver.run(Duration.ofSeconds(2));
        assertTrue(Screen.text(a) + Screen.dialog(), a.isFinishing());
        assertNotNull(login("change@example.com", "newsecret9").get("oauth_token"));
    }

    @Test
    public void wrongCurrentPasswordIsRefused() throws Exception {
        Screen.signedIn(server.baseUrl(), "change2@example.com");
        Activity a = Screen.open("CHANGE_PASSWORD");
        Screen.type(a, "Current password", "guess1234");
        Screen.type(a, "New password", "newsecret9");
        Screen.type(a, "Confirm new password", "newsecret9");
        Screen.tap(a, "Change password");
        // The backend's refusal text reaches a dialog, and the screen stays open so the rider can
        // try again.
        assertTrue(Screen.dialog(), Screen.dialog().contains("The current password is incorrect."));
        assertFalse(a.isFinishing());
    }

    @Test
    public void editsProfile() throws Exception {
        Rider rider = Screen.signedIn(server.baseUrl(), "profile@example.com");
        Activity a = Screen.open("ACCOUNT_MANAGEMENT");
        assertTrue(Screen.text(a), Screen.text(a).contains("profile@example.com"));
        Screen.type(a, "First name", "Grace");
        Screen.tap(a, "Save changes");
        AppDriver.run(Duration.ofSeconds(2));
        // Reads the new first name from users/self on the backend rather than from the screen.
        assertEquals(Screen.text(a) + Screen.dialog(), "Grace", rider.get("users/self").getAsJsonObject("user").get("first_name").getAsString());
        assertTrue(a.isFinishing());
    }

    @Test
    public void deletesAccountAfterMovingWalletFundsToACard() throws Exception {
        Rider rider = Screen.signedIn(server.baseUrl(), "delete@example.com");
        // A card and a wallet are created, and then an order with charges on and the wallet as its
        // single item, paid by the card with amount 1000, puts funds into the wallet.
        JsonObject card = new JsonObject();
        card.addProperty("card_number", "4111111111111111");
        card.addProperty("expiration_month", 12);
        card.addProperty("expiration_year", 2099);
        card.addProperty("cvv2", "123");
        String cardUuid = Rider.call(rider.base, "POST", "cards", rider.token, card).getAsJsonObject("card").get("uuid").getAsString();
        JsonObject nick = new JsonObject();
        nick.addProperty("nick_name", "Travel money");
        String wallet = Rider.call(rider.base, "POST", "wallet", rider.token, nick).get("uuid").getAsString();
        BackendServer.setChargesSucceed(true);
        JsonObject item = new JsonObject();
        item.addProperty("wallet_uuid", wallet);
        JsonObject payment = new JsonObject();
        payment.addProperty("card_uuid", cardUuid);
        payment.addProperty("amount", 1000);
        JsonObject order = new JsonObject();
        order.add("items", new JsonArray());
        order.getAsJsonArray("items").add(item);
        order.addProperty("payment_type", "STORED_CARD");
        order.add("payments", new JsonArray());
        order.getAsJsonArray("payments").add(payment);
        Rider.call(rider.base, "POST", "orders", rider.token, order);

        Activity a = Screen.open("DELETE_ACCOUNT");
        // With money in the wallet the delete screen shows the payment method spinner, which is
        // where the funds are moved to a card.
        assertEquals(Screen.text(a), android.view.View.VISIBLE, a.findViewById(R.id.paymentMethodSpinner).getVisibility());
        Screen.tap(a, R.id.deleteButton);
        AppDriver.run(Duration.ofSeconds(2));
        assertTrue(Screen.text(a) + Screen.dialog(), a.isFinishing());
        assertEquals(Activity.RESULT_OK, shadowOf(a).getResultCode());
        assertFalse(TallatoSDK.isLoggedIn());
        try {
            login("delete@example.com", "secret123");
            fail("the account still signs in");
        } catch (AssertionError expected) {
        }
    }

    @Test
    public void expiredSessionClosesTheScreen() throws Exception {
        Screen.signedIn(server.baseUrl(), "expired@example.com");
        JsonObject change = new JsonObject();
        change.addProperty("password", "secret123");
        change.addProperty("new_password", "other12345");
        // A second login acts as another device. Changing the password with that token leaves the
        // app's token expired, so the delete screen's request meets the expired-session dialog.
        String otherDevice = login("expired@example.com", "secret123").get("oauth_token").getAsString();
        Rider.call(server.baseUrl(), "PUT", "users/change_password", otherDevice, change);
        Activity a = Screen.open("DELETE_ACCOUNT");
        AppDriver.run(Duration.ofSeconds(2));
        assertTrue(Screen.text(a) + Screen.dialog(), Screen.dialog().contains("Your session has expired."));
        Screen.tapInDialog(a.getString(R.string.ok));
        assertTrue(a.isFinishing());
    }

    @Test
    public void redeemsVoucherCode() throws Exception {
        Screen.signedIn(server.baseUrl(), "voucher@example.com");
        Activity a = Screen.open("VOUCHER_CODE");
        Screen.type(a, "Voucher code", "4815162342");
        Screen.tap(a, "Redeem");
        // A code the backend accepts sends the app on to the tickets hub. The test waits up to
        // five seconds for that intent.
        Intent next = AppDriver.awaitStartedActivity(Duration.ofSeconds(5));
        assertNotNull(Screen.text(a) + Screen.dialog(), next);
        assertEquals(UseTicketsActivity.class.getName(), next.getComponent().getClassName());
    }

    @Test
    public void unknownVoucherCodeIsRefused() throws Exception {
        Screen.signedIn(server.baseUrl(), "voucher2@example.com");
        Activity a = Screen.open("VOUCHER_CODE");
        Screen.type(a, "Voucher code", "0000000000");
        Screen.tap(a, "Redeem");
        String refused = a.getString(R.string.voucher_code_popup_cant_submit);
        // Polls up to 50 times at 100 ms each, about five seconds, and stops as soon as the
        // refusal appears. The assertion after the loop reports whatever dialog text was last
        // shown.
        for (int i = 0; i < 50 && !Screen.dialog().contains(refused); i++) AppDriver.run(Duration.ofMillis(100));
        assertTrue(Screen.dialog(), Screen.dialog().contains(refused));
    }

    @Test
    public void drawerSignsOutAndTheHubForgetsThePasses() throws Exception {
        BackendServer.setChargesSucceed(true);
        // Charges are on so the order is paid and the pass appears in the hub.
        Screen.signedIn(server.baseUrl(), "signout@example.com").buy(false, Rider.SINGLE_RIDE_A);
        // The hub is built and brought up directly, and then given three seconds to load the
        // rider's passes.
        ActivityController<UseTicketsActivity> hub = Robolectric.buildActivity(UseTicketsActivity.class).setup();
        AppDriver.run(Duration.ofSeconds(3));
        assertTrue(Screen.text(hub.get()), Screen.text(hub.get()).contains("Single ride, Zone A"));
        android.view.ViewGroup drawer = hub.get().findViewById(R.id.nav_view);
        // The sign-in entry is looked for in the navigation view's last child.
        Screen.tap(drawer.getChildAt(drawer.getChildCount() - 1), "Sign in / Sign out");
        assertFalse(TallatoSDK.isLoggedIn());
        String shown = Screen.text(hub.get());
        // After sign-out the open hub drops the pass without being started again.
        assertTrue(shown, shown.contains("You are signed out") && !shown.contains("Single ride, Zone A"));
    }
}
