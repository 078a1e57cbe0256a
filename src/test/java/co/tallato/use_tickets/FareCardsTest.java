/*
 * Runs the fare-card tab, the third of the tickets hub's three tabs. A rider with a virtual card
 * loaded with stored value sees one row with that balance. A rider without one is offered a
 * create-or-link screen, and a signed-out rider is asked to sign in. Switching the conf's barcode
 * payload to QR leaves the hub with two tabs. Each test starts from a new rider and a launched
 * app; sign-in is left to each test.
 */
package co.tallato.use_tickets;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import co.tallato.AppDriver;
import co.tallato.AppTest;
import co.tallato.CustomerMobileApp;
import co.tallato.R;
import co.tallato.Rider;
import co.tallato.manage.CreateOrLinkCardActivity;
import co.tallato.manage.Screens;
import co.tallato.menu.TaskStackShadow;
import co.tallato.sdk.model.config.BarcodeValidation;

/** The fare-card tab of the tickets hub, shown as the bundled conf's INIT payload needs private keys. */
@RunWith(RobolectricTestRunner.class)
@Config(shadows = TaskStackShadow.class)
public class FareCardsTest extends AppTest {
    /**
     * A new account per test, created in launch.
     */
    private Rider rider;

    @Before
    public void launch() throws Exception {
        rider = Rider.signUp(server.baseUrl(), "cards" + System.nanoTime() + "@example.com");
        AppDriver.start(AppDriver.launcherIntent());
    }

    /**
     * Opens the hub, requires its three tabs and selects index 2, the fare-card tab.
     */
    private FareMediumFragment cards() throws Exception {
        UseTicketsActivity hub = TicketsDriver.open();
        assertEquals(3, hub.useTicketsViewPager.getAdapter().getCount());
        hub.useTicketsViewPager.setCurrentItem(2);
        return TicketsDriver.tab(hub, FareMediumFragment.class);
    }

    @Test
    public void virtualCardIsShownWithItsBalanceOnTheCardsTab() throws Exception {
        String card = Screens.virtualCard(rider, "Commute");
        backend.BackendServer.setChargesSucceed(true);
        JsonArray payments = new JsonArray();
        // Adds a test card to the rider and keeps its uuid as the order's stored-card payment.
        payments.add(Screens.json("card_uuid", Rider.call(rider.base, "POST", "cards", rider.token, Screens.json("card_number", "4111111111111111",
                "expiration_month", 12, "expiration_year", 2099, "cvv2", "123")).getAsJsonObject("card").get("uuid").getAsString()));
        JsonObject load = Screens.json("payment_type", "STORED_CARD");
        load.add("items", new JsonArray());
        load.add("payments", payments);
        // An order with no items and a stored_value of 1500 loads the card; the tab then shows
        // $15.00, so the amount is in cents.
        load.add("stored_value", Screens.json("faremedia_id", card, "amount", 1500));
        Rider.call(rider.base, "POST", "orders", rider.token, load);
        TicketsDriver.signIn(rider.token);
        FareMediumFragment cards = cards();
        RecyclerView list = cards.fareMediumRecycler;
        AppDriver.until(() -> TicketsDriver.texts(TicketsDriver.laidOut(list)).contains("$15.00"));
        assertEquals(1, list.getAdapter().getItemCount());
        String row = TicketsDriver.texts(TicketsDriver.row(list, "Commute"));
        // texts joins each visible text with '|', so the stored-value label must be followed
        // directly by the balance.
        assertTrue(row, row.contains(cards.getString(R.string.use_tickets_stored_value) + "|$15.00|"));
        // With a card present, the empty-state panel is INVISIBLE.
        assertEquals(View.INVISIBLE, cards.linearLayoutNoVirtualFareMedium.getVisibility());
    }

    @Test
    public void noVirtualCardOffersToCreateOrLinkOne() throws Exception {
        TicketsDriver.signIn(rider.token);
        FareMediumFragment cards = cards();
        AppDriver.until(() -> cards.linearLayoutNoVirtualFareMedium.getVisibility() == View.VISIBLE);
        assertEquals(View.VISIBLE, cards.linearLayoutNoVirtualFareMedium.getVisibility());
        cards.buttonNoFareMedium.performClick();
        // Drains the started-activity queue and keeps the last intent, the one the button started.
        Intent next, last = null;
        while ((next = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity()) != null) last = next;
        assertEquals(CreateOrLinkCardActivity.class.getName(), last.getComponent().getClassName());
    }

    @Test
    public void signedOutRiderIsAskedToSignIn() throws Exception {
        // No sign-in here, so the tab shows the not-logged-in panel.
        FareMediumFragment cards = cards();
        AppDriver.until(() -> cards.linearLayoutNotLoggedIn.getVisibility() == View.VISIBLE);
        assertEquals(View.VISIBLE, cards.linearLayoutNotLoggedIn.getVisibility());
    }

    @Test
    public void qrPayloadKeepsTheHubToTwoTabs() throws Exception {
        // Sets the payload type on the app's conf before the hub opens, which leaves the hub with
        // two tabs.
        CustomerMobileApp.Companion.getConf().getOrganization().getPassConfiguration().getBarcodeValidation().setPayloadType(BarcodeValidation.QR);
        TicketsDriver.signIn(rider.token);
        assertEquals(2, TicketsDriver.open().useTicketsViewPager.getAdapter().getCount());
    }
}
