package co.tallato.card_history;

import static co.tallato.manage.Screens.await;
import static co.tallato.manage.Screens.find;
import static co.tallato.manage.Screens.json;
import static co.tallato.manage.Screens.tap;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.support.v7.widget.RecyclerView;

import backend.BackendServer;

import co.tallato.AppDriver;
import co.tallato.AppTest;
import co.tallato.R;
import co.tallato.Rider;
import co.tallato.manage.Screens;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/**
 * Card history, reached from a card on My cards, against the server AppTest starts.
 */
@RunWith(RobolectricTestRunner.class)
public class CardHistoryTest extends AppTest {

    @Before
    public void conf() {
    }


    @Test
    public void cardHistoryListsTheCardsTransactions() throws Exception {
        // System.nanoTime() gives each run its own address, so sign-up always makes a new rider.
        Rider rider = Rider.signUp(server.baseUrl(), "history" + System.nanoTime() + "@example.org");
        String card = Screens.virtualCard(rider, "Commute");
        // Charges must succeed for the stored-card order below to go through and leave a load on
        // the card.
        BackendServer.setChargesSucceed(true);
        String saved = Rider.call(rider.base, "POST", "cards", rider.token, json("card_number", "4111111111111111",
                "expiration_month", 12, "expiration_year", 2099, "cvv2", "123")).getAsJsonObject("card").get("uuid").getAsString();
        // The order buys no products. It only loads 1500 of stored value onto the virtual card,
        // paid with the saved card. That single load is the one row the history must show.
        JsonObject order = json("payment_type", "STORED_CARD");
        JsonArray payments = new JsonArray();
        payments.add(json("card_uuid", saved));
        order.add("items", new JsonArray());
        order.add("payments", payments);
        order.add("stored_value", json("faremedia_id", card, "amount", 1500));
        Rider.call(rider.base, "POST", "orders", rider.token, order);
        Screens.signIn(rider);

        Activity cards = Screens.fromDrawer(Screens.hub(), "My cards");
        assertTrue(await(cards, "Commute"));
        tap(find(cards, "Card history"));
        Activity history = Screens.next();
        assertEquals(CardHistoryActivity.class, history.getClass());
        assertTrue(AppDriver.describe(history), await(history, "Description: Stored value load"));
        // One load, one row, though the list asks for its next page.
        assertEquals(1, ((RecyclerView) history.findViewById(R.id.recyclerViewTransactions)).getAdapter().getItemCount());
    }

    @Test
    public void cardHistoryWithoutTheServerShowsTheNetworkError() throws Exception {
        Rider rider = Rider.signUp(server.baseUrl(), "history" + System.nanoTime() + "@example.org");
        Screens.virtualCard(rider, "Commute");
        Screens.signIn(rider);
        Activity cards = Screens.fromDrawer(Screens.hub(), "My cards");
        assertTrue(await(cards, "Commute"));
        // serverDown is handed the current server and its result is assigned back to the field, so
        // later code uses the server it returns.
        server = Screens.serverDown(server, () -> {
            // The tap is inside the block, so the history screen's load runs while the server is
            // down.
            tap(find(cards, "Card history"));
            Activity history = Screens.next();
            assertTrue(AppDriver.describe(history), await(history, history.getString(R.string.network_connectivity_error_message)));
        });
    }
}
