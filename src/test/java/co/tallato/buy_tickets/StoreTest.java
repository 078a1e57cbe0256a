package co.tallato.buy_tickets;

import static org.junit.Assert.assertTrue;

import android.app.Activity;

import android.widget.Spinner;

import co.tallato.AppDriver;
import co.tallato.AppTest;
import co.tallato.CustomerMobileApp;

import java.time.Duration;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class StoreTest extends AppTest {



    @Test
    public void browsesProductsThroughTheFilterScreen() throws Exception {
        Shop.signIn(server.baseUrl(), "store1@example.com");
        Activity store = Shop.store();
        System.out.println(Shop.screen(store));
        Shop.pick(store, 0, 0);
        System.out.println(Shop.screen(store));
        Shop.pick(store, 1, 0);
        String shown = Shop.screen(store);
        System.out.println(shown);
        assertTrue(shown, shown.contains("Single ride, Zone A"));
    }

    @Test
    public void browsesProductsThroughTheNewFilterScreen() throws Exception {
        CustomerMobileApp.Companion.getConf().getClients().getCustomerMobile().setNewStoreScreen(true);
        Shop.signIn(server.baseUrl(), "store2@example.com");
        Activity store = Shop.store();
        System.out.println(Shop.screen(store));
        Shop.tap(store, "Zone B");
        System.out.println(Shop.screen(store));
        Spinner rider = store.findViewById(co.tallato.R.id.spinner);
        rider.setSelection(0, false);
        AppDriver.run(Duration.ofSeconds(2));
        String shown = Shop.screen(store);
        System.out.println(shown);
        assertTrue(shown, shown.contains("2 products available") && shown.contains("Single ride, Zone B"));
    }
}
