/*
 * Robolectric tests drive the card history screen against the test backend. Each test signs up a
 * rider and creates virtual fare cards. Stored value is loaded onto them by posting orders
 * straight to the backend, paid with a saved card, so history rows exist before the screen opens.
 * The checks cover the rows listed, the network error shown while the server is down, and that two
 * history screens for different cards each page through only their own card's transactions.
 */
package co.tallato.card_history;

import static co.tallato.manage.Screens.await;
import static co.tallato.manage.Screens.find;
import static co.tallato.manage.Screens.json;
import static co.tallato.manage.Screens.tap;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.content.Intent;
import android.support.v7.widget.RecyclerView;

import backend.BackendServer;

import co.tallato.AppDriver;
import co.tallato.AppTest;
import co.tallato.R;
import co.tallato.Rider;
import co.tallato.domain.model.fare_medium.FareMedium;
import co.tallato.manage.Screens;
import co.tallato.payment_methods.Steps;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;

import java.time.Duration;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class CardHistoryTest extends AppTest {

    @Before
    public void conf() {
    }


    /** Orders a stored value load onto the fare card, paid with the saved card. */
    private static void loadValue(Rider rider, String savedCard, String fareCard, int amount) throws Exception {
        // Builds the order body by hand: a stored-card payment naming the saved card's uuid, an
        // empty item list, and a stored value load of the given amount onto the fare card.
        JsonObject order = json("payment_type", "STORED_CARD");
        JsonArray payments = new JsonArray();
        payments.add(json("card_uuid", savedCard));
        order.add("items", new JsonArray());
        order.add("payments", payments);
        order.add("stored_value", json("faremedia_id", fareCard, "amount", amount));
        // Posts with the rider's own token, so the load is charged to the rider and appears in
        // that card's history.
        Rider.call(rider.base, "POST", "orders", rider.token, order);
    }

    @Test
    public void cardHistoryListsTheCardsTransactions() throws Exception {
        // The nanoTime suffix gives each run its own email, so sign-up never meets an existing
        // account.
        Rider rider = Rider.signUp(server.baseUrl(), "history" + System.nanoTime() + "@example.org");
        String card = Screens.virtualCard(rider, "Commute");
        // Charges must succeed, or the load order below would not go through.
        BackendServer.setChargesSucceed(true);
        // Saves the payment card through the API and reads its uuid from the "card" object in the
        // reply, for use as the load's payment.
        String saved = Rider.call(rider.base, "POST", "cards", rider.token, json("card_number", "4111111111111111",
                "expiration_month", 12, "expiration_year", 2099, "cvv2", "123")).getAsJsonObject("card").get("uuid").getAsString();
        loadValue(rider, saved, card, 1500);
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
        // The server is down only while the lambda runs; serverDown returns the server to use
        // afterwards, which replaces the field.
        server = Screens.serverDown(server, () -> {
            tap(find(cards, "Card history"));
            Activity history = Screens.next();
            assertTrue(AppDriver.describe(history), await(history, history.getString(R.string.network_connectivity_error_message)));
        });
    }

    @Test
    public void anotherCardsHistoryLeavesTheFirstListOnItsOwnCard() throws Exception {
        Rider rider = Steps.signIn(server.baseUrl(), "history" + System.nanoTime() + "@example.org");
        BackendServer.setChargesSucceed(true);
        String saved = Steps.saveCard(rider, "4111111111111111");
        // Both screens are kept, so the first can still be scrolled after the second card's screen
        // is open.
        Activity[] histories = new Activity[2];
        for (int c = 0; c < 2; c++) {
            String card = Screens.virtualCard(rider, c == 0 ? "Commute" : "Weekend");
            // Ten loads fill the first card's first page; the second card's eleventh is on its next page.
            for (int i = 0; i < 10 + c; i++) {
                loadValue(rider, saved, card, 500);
            }
            // Opens the history screen directly with a FareMedium built from the card's id and
            // nickname, rather than through the cards list.
            histories[c] = AppDriver.start(new Intent(RuntimeEnvironment.getApplication(), CardHistoryActivity.class)
                    .putExtra("fare_media", new FareMedium(card, "Virtual", c == 0 ? "Commute" : "Weekend", null, 220, card,
                            null, true, 0L, null, "9000" + c))
                    .putExtra("title", "Card history"));
            // Waits for a load row, so each screen has fetched its first page before the next card
            // is created.
            assertTrue(AppDriver.describe(histories[c]), await(histories[c], "Description: Stored value load"));
        }
        // Scrolled to its end, the first card's list asks for its own next page, which is empty.
        RecyclerView list = histories[0].findViewById(R.id.recyclerViewTransactions);
        // A large scroll reaches the list's end, which makes the list ask for the next page.
        list.scrollBy(0, 100000);
        AppDriver.run(Duration.ofSeconds(2));
        // Ten rows remain: none of the second card's eleven loads were added to the first card's
        // list.
        assertEquals(10, list.getAdapter().getItemCount());
    }
}
