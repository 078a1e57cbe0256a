/*
 * Drives ManageCardsActivity, CreateOrLinkCardActivity and AvailablePassesActivity through the
 * Screens helpers against the test backend. Each test checks the text on screen and, where it
 * matters, the server's records through the rider's own calls. Each test signs up a new rider, so
 * no test sees another's cards. The helpers build on each other: myCards reaches the list through
 * the hub's drawer, createOrLink taps through to the create screen, and linkTab switches that
 * screen to linking. The server-down tests replace the shared server field with the one serverDown
 * restarts on the same port.
 */
package co.tallato.manage;

import static co.tallato.manage.Screens.await;
import static co.tallato.manage.Screens.find;
import static co.tallato.manage.Screens.json;
import static co.tallato.manage.Screens.tap;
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
import co.tallato.authentication.AuthenticationActivity;
import co.tallato.sdk.TallatoSDK;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

/** My cards, creating and linking a card, and the products on one card, from the drawer on. */
@RunWith(RobolectricTestRunner.class)
public class ManageCardsTest extends AppTest {
    /**
     * Set before every test and used for direct server calls that set up or check state.
     */
    private Rider rider;

    @Before
    public void signIn() throws Exception {
        // System.nanoTime() makes each sign-up address unique, so the rider starts with no cards.
        rider = Rider.signUp(server.baseUrl(), "cards" + System.nanoTime() + "@example.org");
        Screens.signIn(rider);
    }


    /**
     * Goes through the hub's drawer as a rider would, not by starting the activity directly.
     */
    private Activity myCards() throws Exception {
        return Screens.fromDrawer(Screens.hub(), "My cards");
    }

    @Test
    public void myCardsShowsTheRidersCards() throws Exception {
        // The card is made by a direct server call, so only the listing is under test.
        Screens.virtualCard(rider, "Commute");
        Activity cards = myCards();
        assertEquals(ManageCardsActivity.class, cards.getClass());
        // describe prints the screen's contents if the card's nickname never appears.
        assertTrue(AppDriver.describe(cards), await(cards, "Commute"));
    }

    @Test
    public void myCardsWithoutCardsOffersToAddOne() throws Exception {
        Activity cards = myCards();
        // With no cards the screen shows an empty-state title and a create button, and that button
        // must lead to CreateOrLinkCardActivity.
        assertTrue(await(cards, cards.getString(R.string.fare_medium_you_have_no_cards_title)));
        tap(find(cards, cards.getString(R.string.fare_medium_create_or_add_card)));
        assertEquals(CreateOrLinkCardActivity.class, Screens.next().getClass());
    }

    @Test
    public void productsOnACardListTheProductsBoughtOntoIt() throws Exception {
        String card = Screens.virtualCard(rider, "Commute");
        // Lets the order's payment below go through on the backend.
        BackendServer.setChargesSucceed(true);
        // Stores a payment card on the server and keeps its uuid for the order's payments.
        String saved = Rider.call(rider.base, "POST", "cards", rider.token, json("card_number", "4111111111111111",
                "expiration_month", 12, "expiration_year", 2099, "cvv2", "123")).getAsJsonObject("card").get("uuid").getAsString();
        // json passes every value through String.valueOf, so the quantity 1 and the expiration
        // numbers are sent as strings.
        JsonObject order = json("payment_type", "STORED_CARD", "fare_media_id", card);
        JsonArray items = new JsonArray();
        items.add(json("product_uuid", Rider.DAY_PASS_A, "qty", 1));
        JsonArray payments = new JsonArray();
        payments.add(json("card_uuid", saved));
        order.add("items", items);
        order.add("payments", payments);
        // Buys one Zone A day pass onto the new card. The reply is not checked; the screens below
        // must show the result.
        Rider.call(rider.base, "POST", "orders", rider.token, order);

        // The intent the drawer's "My cards" builds; the hub would now list the bought pass.
        Activity cards = AppDriver.start(new Intent(RuntimeEnvironment.getApplication(), ManageCardsActivity.class)
                .putExtra("title", "My cards"));
        assertTrue(await(cards, "Commute"));
        // The card's "Products on this card" action must open AvailablePassesActivity with the
        // bought pass.
        tap(find(cards, "Products on this card"));
        Activity passes = Screens.next();
        assertEquals(AvailablePassesActivity.class, passes.getClass());
        assertTrue(AppDriver.describe(passes), await(passes, "Day pass, Zone A"));
    }

    @Test
    public void aCardWithoutProductsSaysSoAndGoesBack() throws Exception {
        Screens.virtualCard(rider, "Commute");
        Activity cards = myCards();
        assertTrue(await(cards, "Commute"));
        tap(find(cards, "Products on this card"));
        Activity passes = Screens.next();
        // With nothing bought, the passes screen shows its empty message and a go-back button that
        // finishes it.
        assertTrue(await(passes, passes.getString(R.string.use_tickets_no_available_passes)));
        tap(find(passes, passes.getString(R.string.use_tickets_go_back)));
        assertTrue(passes.isFinishing());
    }

    /**
     * Waits for the create button before tapping, because the card list loads asynchronously.
     */
    private Activity createOrLink() throws Exception {
        Activity cards = myCards();
        assertTrue(await(cards, cards.getString(R.string.fare_medium_create_or_add_card)));
        tap(find(cards, cards.getString(R.string.fare_medium_create_or_add_card)));
        return Screens.next();
    }

    /**
     * Sets the text directly and sends no key events.
     */
    private static void type(Activity a, int id, String text) {
        ((EditText) a.findViewById(id)).setText(text);
    }

    /**
     * Counts the rider's cards on the server, so tests can show that a refused request stored
     * nothing.
     */
    private int cardsOnServer() throws Exception {
        return rider.get("faremedia").getAsJsonArray("fare_mediums").size();
    }

    @Test
    public void createsAVirtualCard() throws Exception {
        Activity create = createOrLink();
        assertTrue(await(create, "Adult"));
        ((android.widget.Spinner) create.findViewById(R.id.spinnerCategory)).setSelection(1);
        type(create, R.id.editTextCardNickname, "School");
        tap(create.findViewById(R.id.buttonCreateVirtualCard));
        assertTrue(await(create, create.getString(R.string.fare_medium_card_added_success_body)));
        // get(0) is this card, since the rider had none before.
        JsonObject card = rider.get("faremedia").getAsJsonArray("fare_mediums").get(0).getAsJsonObject();
        assertEquals("School", card.get("nickname").getAsString());
        assertEquals("Reduced fare", card.get("category").getAsString());
    }

    @Test
    public void theCreatedCardsSuccessStaysWhenTheScreenComesBack() throws Exception {
        // Built with buildActivity rather than AppDriver so the controller can pause and resume
        // the same instance.
        ActivityController<CreateOrLinkCardActivity> controller = Robolectric.buildActivity(CreateOrLinkCardActivity.class).setup();
        Activity create = controller.get();
        assertTrue(await(create, "Adult"));
        type(create, R.id.editTextCardNickname, "School");
        tap(create.findViewById(R.id.buttonCreateVirtualCard));
        String success = create.getString(R.string.fare_medium_card_added_success_body);
        assertTrue(await(create, success));
        // After pause and resume, and once the loading text is gone, the success message must
        // still be shown rather than replaced by a fresh form.
        controller.pause().resume();
        AppDriver.until(() -> AppDriver.find(create.getWindow().getDecorView(), create.getString(R.string.loading)) == null);
        assertTrue(AppDriver.describe(create), await(create, success));
    }

    @Test
    public void aCardWithoutNicknameIsRefusedWithTheServersMessage() throws Exception {
        Activity create = createOrLink();
        assertTrue(await(create, "Adult"));
        // Tapping with an empty nickname must show the server's refusal and create nothing.
        tap(create.findViewById(R.id.buttonCreateVirtualCard));
        assertTrue(await(create, "Give the card a nickname."));
        assertEquals(0, cardsOnServer());
    }

    private Activity linkTab() throws Exception {
        Activity link = createOrLink();
        // Switches the create screen to its linking tab.
        tap(find(link, link.getString(R.string.tickets_link_card)));
        return link;
    }

    @Test
    public void linksAnExistingCard() throws Exception {
        Activity link = linkTab();
        // The link button stays disabled until the number and security code are typed.
        assertEquals(false, link.findViewById(R.id.buttonLinkExistingCard).isEnabled());
        type(link, R.id.editTextCardNumber, "6001 2345 6789");
        type(link, R.id.editTextSecurityCode, "4321");
        tap(link.findViewById(R.id.buttonLinkExistingCard));
        assertTrue(await(link, link.getString(R.string.fare_medium_physical_card_linked_success_body)));
        // The number was typed with spaces, but the stored printed number has none.
        assertEquals("600123456789", rider.get("faremedia").getAsJsonArray("fare_mediums").get(0).getAsJsonObject()
                .get("printed_card_number").getAsString());
    }

    @Test
    public void aWrongSecurityCodeIsRefusedWithTheServersMessage() throws Exception {
        Activity link = linkTab();
        type(link, R.id.editTextCardNumber, "600123456789");
        // The security code "x" is refused with the server's message, and no card is added.
        type(link, R.id.editTextSecurityCode, "x");
        tap(link.findViewById(R.id.buttonLinkExistingCard));
        assertTrue(await(link, "The security code is not valid."));
        assertEquals(0, cardsOnServer());
    }

    /**
     * Starts the list with the same extras as the drawer, without going through the hub.
     */
    private static Activity cardsScreen() throws Exception {
        return AppDriver.start(new Intent(RuntimeEnvironment.getApplication(), ManageCardsActivity.class).putExtra("title", "My cards"));
    }

    @Test
    public void myCardsWithoutTheServerShowsTheNetworkError() throws Exception {
        Screens.virtualCard(rider, "Commute");
        // The card exists before the server stops, so the error comes from the failed load and not
        // from an empty list. The field takes the restarted server so later steps use it.
        server = Screens.serverDown(server, () -> {
            Activity cards = cardsScreen();
            assertTrue(AppDriver.describe(cards), await(cards, cards.getString(R.string.network_connectivity_error_message)));
        });
    }

    @Test
    public void signedOutMyCardsOffersTheSignIn() throws Exception {
        // Signed out, the list offers sign-in, and tapping it must start AuthenticationActivity.
        TallatoSDK.logout(RuntimeEnvironment.getApplication());
        Activity cards = cardsScreen();
        assertTrue(await(cards, cards.getString(R.string.you_are_signed_out)));
        tap(find(cards, cards.getString(R.string.settings_sign_in)));
        assertEquals(AuthenticationActivity.class, Screens.next().getClass());
    }

    @Test
    public void signedOutCreateAndLinkAskToSignIn() throws Exception {
        TallatoSDK.logout(RuntimeEnvironment.getApplication());
        // Both the create tab and the link tab must ask for sign-in while signed out, and nothing
        // reaches the server.
        Activity create = AppDriver.start(new Intent(RuntimeEnvironment.getApplication(), CreateOrLinkCardActivity.class));
        assertTrue(AppDriver.describe(create), await(create, create.getString(R.string.sign_in_required)));
        tap(find(create, create.getString(R.string.tickets_link_card)));
        assertTrue(await(create, create.getString(R.string.sign_in_required_message)));
        assertEquals(0, cardsOnServer());
    }

    @Test
    public void createWithoutTheServerShowsTheNetworkError() throws Exception {
        // The create button is tapped while the server is up. Only Screens.next(), which starts
        // the create screen and its category load, runs with the server down.
        Activity cards = myCards();
        assertTrue(await(cards, cards.getString(R.string.fare_medium_create_or_add_card)));
        tap(find(cards, cards.getString(R.string.fare_medium_create_or_add_card)));
        server = Screens.serverDown(server, () -> {
            Activity create = Screens.next();
            assertTrue(AppDriver.describe(create), await(create, create.getString(R.string.network_connectivity_error_message)));
        });
    }

    @Test
    public void linkWithoutTheServerShowsTheNetworkError() throws Exception {
        Activity link = linkTab();
        type(link, R.id.editTextCardNumber, "600123456789");
        type(link, R.id.editTextSecurityCode, "4321");
        // The fields are filled while the server is up, so only the link request itself meets the
        // stopped server.
        server = Screens.serverDown(server, () -> {
            tap(link.findViewById(R.id.buttonLinkExistingCard));
            assertTrue(AppDriver.describe(link), await(link, link.getString(R.string.network_connectivity_error_message)));
        });
    }
}
