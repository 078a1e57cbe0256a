/*
 * Tops up a rider's wallet from the Load money screen. The loadMoney helper prepares a saved card
 * and a new wallet through raw calls to the server, then reaches the screen from the Payment
 * methods row. Because the screen holds two tabs with views that share ids, every lookup goes
 * through tab, which returns the view of one fragment class. A placed order either shows a
 * declined dialog and leaves the wallet at 0, or, once charges are set to succeed, shows the
 * success panel and credits 500.
 */
package co.tallato.payment_methods;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.content.Intent;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentActivity;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import backend.BackendServer;

import co.tallato.AppDriver;
import co.tallato.AppTest;
import co.tallato.R;
import co.tallato.Rider;
import co.tallato.buy_tickets.Shop;
import co.tallato.shopping_cart.AcceptPaymentFragment;

import com.google.gson.JsonObject;

import java.time.Duration;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class LoadMoneyTest extends AppTest {

    /** A rider with a saved card and an empty wallet opens Load money from the wallet's row. */
    public static Activity loadMoney(Rider rider) throws Exception {
        // A card ending in 1111 is saved first; placeOrder waits until the tab shows it as *1111.
        Steps.saveCard(rider, "4111111111111111");
        JsonObject wallet = new JsonObject();
        wallet.addProperty("wallet_nick_name", "Commute");
        // Created by raw HTTP so the Payment methods screen lists a wallet row with a Load money
        // button.
        Rider.call(rider.base, "POST", "wallet", rider.token, wallet);
        Activity payments = Steps.openFromSettings("Payment methods");
        Steps.click(payments, payments.getString(R.string.payment_load_money));
        Intent next = Steps.next();
        // The started intent is checked before it is opened, so a wrong row fails with a clear
        // class mismatch.
        assertEquals(LoadMoneyWalletActivity.class.getName(), next.getComponent().getClassName());
        return Steps.open(next);
    }

    /** The view of the tab's fragment of this class (both tabs hold views with the same ids). */
    public static View tab(Activity a, Class<?> type) {
        // Returns the first attached fragment of the class; its view can be null if the fragment
        // has none.
        for (Fragment f : ((FragmentActivity) a).getSupportFragmentManager().getFragments()) {
            if (type.isInstance(f)) return f.getView();
        }
        throw new AssertionError("no " + type.getSimpleName());
    }

    @Test
    public void anOtherAmountOutsideTheLimitsIsRefused() throws Exception {
        Activity load = loadMoney(Steps.signIn(server.baseUrl(), "load-limits@example.com"));
        View reload = tab(load, AcceptPaymentFragment.class);
        // Other amount reveals the entry field; the 200 ms run lets it appear before text is
        // typed.
        reload.findViewById(R.id.buttonOtherAmount).performClick();
        AppDriver.run(Duration.ofMillis(200));
        ((EditText) reload.findViewById(R.id.editTextReloadAmount)).setText("500");
        // Entering 500 and tapping Done is expected to show the error line; the assertion runs
        // right after the click, with no looper time.
        reload.findViewById(R.id.buttonDoneAmount).performClick();
        assertEquals(View.VISIBLE, reload.findViewById(R.id.textViewReloadError).getVisibility());
    }

    /** Places the reload order once the tab shows the saved card it pays with. */
    private static void placeOrder(Activity load) {
        View reload = tab(load, AcceptPaymentFragment.class);
        // Waits for the saved card to load into the tab, so the order is not placed before a
        // payment method is shown.
        AppDriver.until(() -> Shop.find(reload, "*1111") != null);
        reload.findViewById(R.id.btn_place_order).performClick();
    }

    @Test
    public void anUnpaidTopUpShowsTheFailure() throws Exception {
        Rider rider = Steps.signIn(server.baseUrl(), "load-unpaid@example.com");
        Activity load = loadMoney(rider);
        placeOrder(load);
        // The failure arrives as a dialog, so the test waits until a showing material dialog
        // exists.
        AppDriver.until(() -> Steps.dialog() != null);
        assertTrue(Steps.dialogText(), Steps.dialogText().contains("declined"));
        // The wallet's consolidated amount stays at 0 after the failed top-up.
        assertEquals(0, rider.get("v2.0/payment_methods").getAsJsonObject("payment_methods")
                .getAsJsonObject("stored_wallets").get("consolidated_amount").getAsInt());
    }

    /** A paid top-up shows its success on the tab itself (no dialog) and credits the wallet. */
    @Test
    public void aPaidTopUpRaisesTheBalance() throws Exception {
        Rider rider = Steps.signIn(server.baseUrl(), "load-paid@example.com");
        Activity load = loadMoney(rider);
        // Set before the order is placed, so this charge succeeds.
        BackendServer.setChargesSucceed(true);
        placeOrder(load);
        View reload = tab(load, AcceptPaymentFragment.class);
        // Success is shown inline by making the success panel visible, so the test polls its
        // visibility rather than waiting for a dialog.
        AppDriver.until(() -> reload.findViewById(R.id.ll_order_successful).getVisibility() == View.VISIBLE);
        assertEquals(load.getString(R.string.shopping_cart_value_added_successful_message),
                ((TextView) reload.findViewById(R.id.tv_order_successful_2)).getText().toString());
        assertEquals(500, rider.get("v2.0/payment_methods").getAsJsonObject("payment_methods")
                .getAsJsonObject("stored_wallets").get("consolidated_amount").getAsInt());
    }
}
