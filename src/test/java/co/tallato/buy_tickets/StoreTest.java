/*
 * Robolectric tests drive the store screen, opened through the Shop helper, against the test
 * backend. The first two tests walk the older and the newer filter screens and check which
 * products are then listed; the screen text is printed after each step to trace it. The other two
 * tests open a product's details and add it to the cart. One then checks the cart count once the
 * result comes back. The other checks the dialog shown when the stored cart holds another
 * organization's items.
 */
package co.tallato.buy_tickets;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;

import android.content.Intent;
import android.preference.PreferenceManager;
import android.widget.EditText;
import android.widget.Spinner;
import android.widget.TextView;

import co.tallato.AppDriver;
import co.tallato.AppTest;
import co.tallato.CustomerMobileApp;
import co.tallato.R;
import co.tallato.sdk.model.config.ChildOrganization;

import java.time.Duration;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

@RunWith(RobolectricTestRunner.class)
public class StoreTest extends AppTest {



    @Test
    public void browsesProductsThroughTheFilterScreen() throws Exception {
        Shop.signIn(server.baseUrl(), "store1@example.com");
        Activity store = Shop.store();
        System.out.println(Shop.screen(store));
        // The two picks narrow the list until the Zone A single ride is listed.
        Shop.pick(store, 0, 0);
        System.out.println(Shop.screen(store));
        Shop.pick(store, 1, 0);
        String shown = Shop.screen(store);
        System.out.println(shown);
        assertTrue(shown, shown.contains("Single ride, Zone A"));
    }

    @Test
    public void browsesProductsThroughTheNewFilterScreen() throws Exception {
        // The flag is set on the shared config before the store opens, so the screen that opens is
        // the newer one.
        CustomerMobileApp.Companion.getConf().getClients().getCustomerMobile().setNewStoreScreen(true);
        Shop.signIn(server.baseUrl(), "store2@example.com");
        Activity store = Shop.store();
        System.out.println(Shop.screen(store));
        Shop.tap(store, "Zone B");
        System.out.println(Shop.screen(store));
        Spinner rider = store.findViewById(co.tallato.R.id.spinner);
        // Passing false selects the first rider entry without animation; the two-second run lets
        // the filtered list load.
        rider.setSelection(0, false);
        AppDriver.run(Duration.ofSeconds(2));
        String shown = Shop.screen(store);
        System.out.println(shown);
        assertTrue(shown, shown.contains("2 products available") && shown.contains("Single ride, Zone B"));
    }

    @Test
    public void productCardOpensItsDetailsWhichAddToTheCart() throws Exception {
        Shop.signIn(server.baseUrl(), "store3@example.com");
        // The store is built through a controller here rather than Shop.store(), so it can be
        // paused and resumed around the result delivery below.
        ActivityController<BuyTicketsActivity> controller = Robolectric.buildActivity(BuyTicketsActivity.class).setup();
        Activity store = controller.get();
        AppDriver.run(Duration.ofSeconds(1));
        Shop.pick(store, 0, 0);
        Shop.pick(store, 1, 0);
        Shop.tap(store, "Single ride, Zone A");
        // Tapping the product only records the details intent; it is started by hand to get the
        // details screen.
        Intent opened = AppDriver.awaitStartedActivity(Duration.ofSeconds(5));
        Activity details = AppDriver.start(opened);
        assertTrue(Shop.screen(details), Shop.screen(details).contains("Valid for one ride in Zone A"));
        ((EditText) details.findViewById(R.id.et_product_qty)).setText("2");
        Shop.click(details, R.id.btn_add_to_cart);
        controller.pause();
        // Delivers the details screen's result code and intent to the store as the answer to the
        // intent that opened it, between pause and resume as a real return would be.
        shadowOf(store).receiveResult(opened, shadowOf(details).getResultCode(), shadowOf(details).getResultIntent());
        controller.resume();
        AppDriver.run(Duration.ofSeconds(1));
        // The quantity of 2 entered on the details screen comes back as a cart count of 2.
        assertEquals("2", ((TextView) store.findViewById(R.id.tv_cart_count)).getText().toString());
    }

    @Test
    public void addingAProductOfAnotherOrganizationNamesTheCartsOrganization() throws Exception {
        ChildOrganization ferries = new ChildOrganization();
        ferries.setUuid("ferry-org");
        ferries.setDisplayName("Harbour Ferries");
        // Adds a child organization to the shared config, so the uuid the stored cart names can be
        // matched to a display name.
        CustomerMobileApp.Companion.getConf().getOrganization().getChildOrganizations().add(ferries);
        Shop.signIn(server.baseUrl(), "store4@example.com");
        Activity store = Shop.store();
        Shop.pick(store, 0, 0);
        Shop.pick(store, 1, 0);
        Shop.tap(store, "Single ride, Zone A");
        Activity details = AppDriver.start(AppDriver.awaitStartedActivity(Duration.ofSeconds(5)));
        // Stores a cart list whose only entry belongs to the ferry organization; commit writes at
        // once, before the add is clicked.
        PreferenceManager.getDefaultSharedPreferences(details).edit()
                .putString("entity_result_list", "[{\"organization\":{\"legacy_uuid\":\"ferry-org\"}}]").commit();
        Shop.click(details, R.id.btn_add_to_cart);
        String dialog = Shop.dialog();
        // The dialog names the cart's organization by the display name set above.
        assertTrue(dialog, dialog.contains("Your cart has items from \"Harbour Ferries\". Starting a new order will empty your cart."));
    }
}
