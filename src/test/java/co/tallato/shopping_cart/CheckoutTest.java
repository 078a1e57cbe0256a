/*
 * Places orders through the shop's checkout against the test backend and checks what the user
 * sees. The cases are a declined card, a completed card order, a bank redirect page, a promo
 * discount and the empty-cart screen. Each test signs in its own email. Only tests that expect
 * payment to succeed turn charges on with BackendServer.setChargesSucceed.
 */
package co.tallato.shopping_cart;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.content.Intent;
import android.widget.EditText;

import backend.BackendServer;
import co.tallato.AppDriver;
import co.tallato.AppTest;
import co.tallato.R;
import co.tallato.Rider;
import co.tallato.buy_tickets.Shop;

import java.time.Duration;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class CheckoutTest extends AppTest {




    private Activity checkoutWithCard(String email) throws Exception {
        // A card is saved for the new rider before checkout is reached, so the order is paid with
        // it.
        Shop.saveCard(Shop.signIn(server.baseUrl(), email));
        return Shop.checkout(Shop.storeWithCart());
    }

    @Test
    public void unpaidCardOrderShowsTheFailure() throws Exception {
        Activity pay = checkoutWithCard("pay1@example.com");
        // Charges were not turned on here, and the order is expected to end in a dialog mentioning
        // "declined".
        Shop.click(pay, R.id.btn_place_order);
        String shown = Shop.dialog();
        assertTrue(shown, shown.contains("declined"));
    }

    @Test
    public void paidCardOrderCompletes() throws Exception {
        Activity pay = checkoutWithCard("pay2@example.com");
        // Charges are turned on only after checkout is built, just before the order is placed.
        BackendServer.setChargesSucceed(true);
        Shop.click(pay, R.id.btn_place_order);
        AppDriver.run(Duration.ofSeconds(5));
        String shown = Shop.screen(pay);
        assertTrue(shown, shown.contains("Your passes are ready to use."));
    }

    @Test
    public void idealPaymentOpensTheBanksPage() throws Exception {
        Shop.signIn(server.baseUrl(), "pay3@example.com");
        // No card is saved first, unlike in checkoutWithCard.
        Activity pay = Shop.checkout(Shop.storeWithCart());
        Shop.click(pay, R.id.btn_place_order);
        Shop.tap(pay, "Demo Bank");
        Intent opened = AppDriver.awaitStartedActivity(Duration.ofSeconds(5));
        // The redirect is either the started intent's own data or, for a chooser, the data of the
        // intent wrapped in EXTRA_INTENT.
        String url = String.valueOf(opened.getData() != null ? opened.getData()
                : ((Intent) opened.getParcelableExtra(Intent.EXTRA_INTENT)).getData());
        assertTrue(url, url.startsWith(server.baseUrl() + "payments/redirect/"));
    }

    @Test
    public void promoCodeTakesItsDiscount() throws Exception {
        Activity pay = checkoutWithCard("pay4@example.com");
        ((EditText) pay.findViewById(R.id.editPromoCode)).setText("SAVE10");
        Shop.click(pay, R.id.buttonApply);
        String shown = Shop.screen(pay);
        // Only the discounted price shown on screen is checked.
        assertTrue(shown, shown.contains("$2.25"));
    }

    @Test
    public void emptyCartOffersTheStore() throws Exception {
        Shop.signIn(server.baseUrl(), "pay5@example.com");
        // The payment screen is opened directly, with nothing put in the cart.
        Activity pay = AppDriver.start(new Intent(RuntimeEnvironment.getApplication(), AcceptPaymentActivity.class));
        String shown = Shop.screen(pay);
        assertTrue(shown, shown.contains("Your shopping cart is empty"));
    }
}
