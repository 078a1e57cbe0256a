/*
 * Runs the new cart screen end to end. An added ticket shows with its name and price and goes away
 * on delete, leaving the empty message. Going past twenty tickets brings the order-limit dialog.
 * After an order is paid from checkout, a freshly started cart is still empty. The tests run in
 * name order.
 */
package co.tallato.shopping_cart_new;

import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.content.Intent;

import backend.BackendServer;
import co.tallato.AppDriver;
import co.tallato.AppTest;
import co.tallato.R;
import co.tallato.buy_tickets.Shop;
import co.tallato.shopping_cart.AcceptPaymentActivity;

import org.junit.FixMethodOrder;
import org.junit.Test;
import org.junit.runners.MethodSorters;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

import java.time.Duration;

@RunWith(RobolectricTestRunner.class)
@FixMethodOrder(MethodSorters.NAME_ASCENDING)
public class CartTest extends AppTest {



    @Test
    public void cartShowsTheAddedTicketAndEmptiesOnDelete() throws Exception {
        Shop.signIn(server.baseUrl(), "cart1@example.com");
        Activity store = Shop.storeWithCart();
        Shop.click(store, R.id.iv_cart);
        Activity cart = Shop.next();
        String shown = Shop.screen(cart);
        assertTrue(shown, shown.contains("Single ride, Zone A") && shown.contains("$2.50 USD"));
        Shop.tap(cart, "Delete");
        shown = Shop.screen(cart);
        assertTrue(shown, shown.contains("Your shopping cart is empty"));
    }

    @Test
    public void moreThanTwentyTicketsHitTheLimit() throws Exception {
        Shop.signIn(server.baseUrl(), "cart2@example.com");
        Activity store = Shop.store();
        Shop.pick(store, 0, 0);
        Shop.pick(store, 1, 0);
        // The quantity starts at 1, so 19 plus clicks make 20; the first add fills the cart to 20
        // and the second add passes the limit.
        for (int i = 1; i < 20; i++) store.findViewById(R.id.buttonPlus).performClick();
        Shop.tap(store, "Add to cart");
        Shop.tap(store, "Add to cart");
        String shown = Shop.dialog();
        assertTrue(shown, shown.contains("Order limit reached"));
    }

    @Test
    public void cartEmptiedByAnOrderStaysEmptyAfterReturning() throws Exception {
        Shop.saveCard(Shop.signIn(server.baseUrl(), "cart3@example.com"));
        Shop.storeWithCart();
        // The cart is built through a controller so the test can pause and resume it around the
        // payment screen.
        ActivityController<NewShoppingCartActivity> cart = Robolectric.buildActivity(NewShoppingCartActivity.class).setup();
        AppDriver.run(Duration.ofSeconds(1));
        Shop.click(cart.get(), R.id.btn_checkout);
        cart.pause();
        // The payment screen is built from the intent the checkout click started, waited for up to
        // 30 s.
        ActivityController<AcceptPaymentActivity> pay = Robolectric.buildActivity(AcceptPaymentActivity.class,
                AppDriver.awaitStartedActivity(Duration.ofSeconds(30))).setup();
        AppDriver.run(Duration.ofSeconds(1));
        BackendServer.setChargesSucceed(true);
        Shop.click(pay.get(), R.id.btn_place_order);
        AppDriver.until(() -> Shop.screen(pay.get()).contains("Your passes are ready to use."));
        pay.pause();
        // Resuming and pausing the old cart acts like returning to it after the order; a new cart
        // is then started to check that the emptying lasts.
        cart.resume();
        cart.pause();
        Activity again = AppDriver.start(new Intent(RuntimeEnvironment.getApplication(), NewShoppingCartActivity.class));
        String shown = Shop.screen(again);
        assertTrue(shown, shown.contains("Your shopping cart is empty"));
    }
}
