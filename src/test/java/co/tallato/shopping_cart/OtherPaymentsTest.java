/*
 * Checks the checkout's other payment methods against the test backend: stored wallet, PayPal,
 * Google Pay, Dotpay and pay at a store. Setup goes partly through the backend's REST calls. These
 * create and load wallets, delete cards and attach a PayPal account. The rest goes through the UI.
 * A method that must be chosen is picked on the payment-methods screen, and its result is handed
 * back to the checkout by hand. Redirect methods are checked by the URL of the next started
 * activity.
 */
package co.tallato.shopping_cart;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;

import backend.BackendServer;
import co.tallato.AppDriver;
import co.tallato.AppTest;
import co.tallato.R;
import co.tallato.Rider;
import co.tallato.buy_tickets.Shop;
import co.tallato.payment_methods.Steps;

import com.google.android.gms.wallet.PaymentsClient;
import com.google.gson.JsonArray;
import com.google.gson.JsonObject;

import java.time.Duration;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class OtherPaymentsTest extends AppTest {

    /** A wallet with the amount loaded by a paid card order on the server. */
    private static String wallet(Rider r, int amount) throws Exception {
        JsonObject w = new JsonObject();
        w.addProperty("wallet_nick_name", "Commute");
        String uuid = Rider.call(r.base, "POST", "wallet", r.token, w).get("uuid").getAsString();
        // An amount of 0 returns a new, empty wallet without placing any order.
        if (amount == 0) return uuid;
        // The loading order has one item naming the wallet and one stored-card payment, with total
        // set to the amount loaded.
        JsonObject item = new JsonObject(), pay = new JsonObject(), order = new JsonObject();
        item.addProperty("wallet_uuid", uuid);
        pay.addProperty("card_uuid", Shop.saveCard(r));
        JsonArray items = new JsonArray(), pays = new JsonArray();
        items.add(item);
        pays.add(pay);
        order.add("items", items);
        order.add("payments", pays);
        order.addProperty("payment_type", "STORED_CARD");
        order.addProperty("total", amount);
        // Charges are on only around this order and off afterwards, so the checkout in the calling
        // test declines unless it turns them on again.
        BackendServer.setChargesSucceed(true);
        Rider.call(r.base, "POST", "orders", r.token, order);
        BackendServer.setChargesSucceed(false);
        return uuid;
    }

    /** Taps Change on the checkout, picks the row showing text and hands the choice back. */
    private static void choose(Activity pay, String text) throws Exception {
        Shop.click(pay, R.id.btn);
        Intent asked = AppDriver.awaitStartedActivity(Duration.ofSeconds(5));
        Activity methods = Steps.open(asked);
        Steps.click(methods, text);
        // The methods screen's result code and intent are delivered to the checkout with
        // receiveResult, as if that screen had returned to it.
        shadowOf(pay).receiveResult(asked, shadowOf(methods).getResultCode(), shadowOf(methods).getResultIntent());
        AppDriver.run(Duration.ofSeconds(1));
    }

    private static String openedUrl() throws Exception {
        Intent opened = AppDriver.awaitStartedActivity(Duration.ofSeconds(5));
        // Unwraps a chooser the same way as in CheckoutTest: own data first, otherwise the wrapped
        // intent's data.
        return String.valueOf(opened.getData() != null ? opened.getData()
                : ((Intent) opened.getParcelableExtra(Intent.EXTRA_INTENT)).getData());
    }

    private Activity placed(Activity pay) {
        Shop.click(pay, R.id.btn_place_order);
        // Placing the order is followed by three seconds of looper time so the server reply is
        // shown before the caller reads the screen.
        AppDriver.run(Duration.ofSeconds(3));
        return pay;
    }

    @Test
    public void walletPaysFromItsBalance() throws Exception {
        Rider r = Shop.signIn(server.baseUrl(), "wal1@example.com");
        wallet(r, 1000);
        // The card that wallet saved is deleted so the checkout has only the wallet to offer.
        String card = r.get("v2.0/payment_methods").getAsJsonObject("payment_methods").getAsJsonArray("cards")
                .get(0).getAsJsonObject().get("uuid").getAsString();
        Rider.call(r.base, "DELETE", "cards/" + card, r.token, null);
        Activity pay = Shop.checkout(Shop.storeWithCart());
        assertTrue(Shop.screen(pay), Shop.screen(pay).contains("Commute"));
        assertTrue(Shop.screen(placed(pay)), Shop.screen(pay).contains("Your passes are ready to use."));
        JsonObject w = r.get("v2.0/payment_methods").getAsJsonObject("payment_methods").getAsJsonObject("stored_wallets")
                .getAsJsonArray("wallets").get(0).getAsJsonObject();
        // The wallet was loaded with 1000 and holds 750 after the order, so this cart cost 250.
        assertEquals(750, w.get("available_amount").getAsInt());
    }

    @Test
    public void emptyWalletIsRefused() throws Exception {
        // A wallet with nothing loaded is the only method set up, and placing the order shows the
        // low-balance message.
        wallet(Shop.signIn(server.baseUrl(), "wal2@example.com"), 0);
        Activity pay = Shop.checkout(Shop.storeWithCart());
        placed(pay);
        assertTrue(Shop.dialog(), Shop.dialog().contains("The wallet balance is too low for this order."));
    }

    private Activity checkoutWithPayPal(String email) throws Exception {
        Rider r = Shop.signIn(server.baseUrl(), email);
        JsonObject nonce = new JsonObject();
        // Posting a PayPal nonce attaches a PayPal account, which the checkout then offers.
        nonce.addProperty("payment_method_nonce", "fake-paypal-nonce");
        Rider.call(r.base, "POST", "paypal_accounts", r.token, nonce);
        Activity pay = Shop.checkout(Shop.storeWithCart());
        assertTrue(Shop.screen(pay), Shop.screen(pay).contains("PayPal"));
        return pay;
    }

    @Test
    public void unpaidPayPalOrderShowsTheFailure() throws Exception {
        placed(checkoutWithPayPal("pp1@example.com"));
        assertTrue(Shop.dialog(), Shop.dialog().contains("declined"));
    }

    @Test
    public void paidPayPalOrderCompletes() throws Exception {
        Activity pay = checkoutWithPayPal("pp2@example.com");
        BackendServer.setChargesSucceed(true);
        assertTrue(Shop.screen(placed(pay)), Shop.screen(pay).contains("Your passes are ready to use."));
    }

    @Test
    public void googlePayNotReadyIsRefused() throws Exception {
        Shop.signIn(server.baseUrl(), "gp1@example.com");
        Activity pay = Shop.checkout(Shop.storeWithCart());
        // With no paid token set, choosing Google Pay ends in the not-ready message.
        choose(pay, "Google Pay");
        assertTrue(Shop.dialog(), Shop.dialog().contains("Google Pay is not ready on this device."));
    }

    @Test
    public void paidGooglePayOrderCompletes() throws Exception {
        // The test hook makes PaymentsClient return a paid token. The finally block clears it to
        // null so later tests see Google Pay not ready again.
        PaymentsClient.setPaidForTest("{\"signature\":\"sig\",\"protocolVersion\":\"ECv2\",\"signedMessage\":\"msg\"}");
        try {
            Shop.signIn(server.baseUrl(), "gp2@example.com");
            Activity pay = Shop.checkout(Shop.storeWithCart());
            assertTrue(Shop.screen(pay), Shop.screen(pay).contains("Google Pay"));
            BackendServer.setChargesSucceed(true);
            assertTrue(Shop.screen(placed(pay)), Shop.screen(pay).contains("Your passes are ready to use."));
        } finally {
            PaymentsClient.setPaidForTest(null);
        }
    }

    @Test
    public void dotPayOpensThePaymentPage() throws Exception {
        Shop.signIn(server.baseUrl(), "dot@example.com");
        Activity pay = Shop.checkout(Shop.storeWithCart());
        choose(pay, "Dotpay");
        // Placing a Dotpay order starts an outside page at the backend's redirect path.
        Shop.click(pay, R.id.btn_place_order);
        String url = openedUrl();
        assertTrue(url, url.startsWith(server.baseUrl() + "payments/redirect/"));
    }

    @Test
    public void payNearMeOpensThePaymentPage() throws Exception {
        Shop.signIn(server.baseUrl(), "pnm@example.com");
        Activity pay = Shop.checkout(Shop.storeWithCart());
        // Pay-at-store is chosen by its row text and, like Dotpay, must open the backend's
        // redirect page.
        choose(pay, "Pay with cash at a store");
        Shop.click(pay, R.id.btn_place_order);
        String url = openedUrl();
        assertTrue(url, url.startsWith(server.baseUrl() + "payments/redirect/"));
    }
}
