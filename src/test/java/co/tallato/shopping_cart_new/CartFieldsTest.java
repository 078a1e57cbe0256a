/*
 * Runs the new cart's per-product fields on a screen 2000dp high. A parking product keeps its add
 * button off until a licence and a spot are typed, and rejects a malformed licence. A second
 * parking ticket is refused, and a bought one carries its licence and spot through the cart to a
 * paid order. A subscribable product asks whether to subscribe and keeps the cart's subscribe
 * switch on. The helpers sign a rider in, open the store with two picks, find a product card by
 * its shown name and type into its fields.
 */
package co.tallato.shopping_cart_new;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.support.v7.widget.SwitchCompat;
import android.view.View;
import android.widget.EditText;

import backend.BackendServer;
import co.tallato.AppDriver;
import co.tallato.AppTest;
import co.tallato.R;
import co.tallato.buy_tickets.Shop;
import co.tallato.payment_methods.Steps;

import java.time.Duration;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "h2000dp")
public class CartFieldsTest extends AppTest {

    /** The store's product card showing this product name. */
    private static View card(Activity store, String name) {
        // Searches the whole window for a view showing the name; on a miss the failure lists the
        // screen's text so the cause is visible.
        View v = Shop.find(store.getWindow().getDecorView(), name);
        if (v == null) throw new AssertionError("no " + name + " on\n" + Shop.screen(store));
        while (v.getId() != R.id.cv_product_card) v = (View) v.getParent();
        return v;
    }

    /** Signs a rider with a saved card in and shows the store's parking product. */
    private static View parking(String email) throws Exception {
        // The rider gets a saved card before the store opens, so this store has a card on file.
        Shop.saveCard(Shop.signIn(server.baseUrl(), email));
        Activity store = Shop.store();
        // The picks here (first at 1, second at 0) differ from the day-pass test's (0, 0) and list
        // the parking product.
        Shop.pick(store, 0, 1);
        Shop.pick(store, 1, 0);
        return card(store, "Park and ride, Zone B");
    }

    /**
     * Sets the field, then runs the app 300 ms so its listeners can re-check the fields and update
     * the add button before the caller asserts.
     */
    private static void type(View card, int id, String text) {
        ((EditText) card.findViewById(id)).setText(text);
        AppDriver.run(Duration.ofMillis(300));
    }

    @Test
    public void parkingTicketIsBoughtWithItsLicenceAndSpot() throws Exception {
        View card = parking("lic1@example.com");
        Activity store = (Activity) card.getContext();
        // With both fields empty, the add button starts disabled.
        assertFalse(card.findViewById(R.id.btn_product_add_to_cart).isEnabled());
        assertTrue(card.findViewById(R.id.licenseNo).isShown() && card.findViewById(R.id.spotNo).isShown());
        type(card, R.id.licenseNo, "ABC123");
        type(card, R.id.spotNo, "12");
        Shop.click(card.findViewById(R.id.btn_product_add_to_cart));
        // Adding a parking ticket shows its instructions in a dialog, which confirm accepts within
        // a second.
        assertTrue(Shop.dialog(), Shop.dialog().contains("Show this ticket and park in a marked bay."));
        Steps.confirm(Duration.ofSeconds(1));
        Shop.click(store, R.id.iv_cart);
        Activity cart = Shop.next();
        // The cart line shows the licence and the spot joined as "ABC123 / 12".
        assertTrue(Shop.screen(cart), Shop.screen(cart).contains("ABC123 / 12"));
        Shop.click(cart, R.id.btn_checkout);
        Activity pay = Shop.next();
        // Charges are set to succeed before the order is placed; the 5 s run covers the order
        // round trip.
        BackendServer.setChargesSucceed(true);
        Shop.click(pay, R.id.btn_place_order);
        AppDriver.run(Duration.ofSeconds(5));
        assertTrue(Shop.screen(pay) + Shop.dialog(), Shop.screen(pay).contains("Your passes are ready to use."));
    }

    @Test
    public void invalidLicenceKeepsTheButtonOff() throws Exception {
        View card = parking("lic2@example.com");
        type(card, R.id.spotNo, "12");
        // The spot is filled first, so the rejected "AB-12" alone holds the button off and sets
        // the layout's error.
        type(card, R.id.licenseNo, "AB-12");
        assertEquals("Please enter a valid License number.",
                String.valueOf(((android.support.design.widget.TextInputLayout) card.findViewById(R.id.licenseNoInputLayout)).getError()));
        assertFalse(card.findViewById(R.id.btn_product_add_to_cart).isEnabled());
    }

    @Test
    public void parkingTicketTwiceIsRefused() throws Exception {
        View card = parking("lic3@example.com");
        type(card, R.id.licenseNo, "ABC123");
        type(card, R.id.spotNo, "12");
        Shop.click(card.findViewById(R.id.btn_product_add_to_cart));
        Steps.confirm(Duration.ofSeconds(1));
        // The card is looked up again by name in the same store; this second add changes only the
        // spot, to 13.
        card = card((Activity) card.getContext(), "Park and ride, Zone B");
        type(card, R.id.spotNo, "13");
        Shop.click(card.findViewById(R.id.btn_product_add_to_cart));
        assertTrue(Shop.dialog(), Shop.dialog().contains("Park and ride, Zone B is a parking product."));
    }

    @Test
    public void subscribingKeepsTheSubscriptionInTheCart() throws Exception {
        // This rider has no saved card; only the day pass is added.
        Shop.signIn(server.baseUrl(), "sub1@example.com");
        Activity store = Shop.store();
        Shop.pick(store, 0, 0);
        Shop.pick(store, 1, 0);
        Shop.click(card(store, "Day pass, Zone A").findViewById(R.id.btn_product_add_to_cart));
        assertTrue(Shop.dialog(), Shop.dialog().contains("Do you want to subscribe or buy it once?"));
        // Confirming the subscribe-or-once dialog leads to the subscribe switch being on in the
        // cart.
        Steps.confirm(Duration.ofSeconds(1));
        Shop.click(store, R.id.iv_cart);
        Activity cart = Shop.next();
        assertTrue(((SwitchCompat) card(cart, "Day pass, Zone A").findViewById(R.id.subscribe)).isChecked());
    }
}
