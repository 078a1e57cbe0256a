package co.tallato.use_tickets;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import java.time.Duration;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import co.tallato.AppDriver;
import co.tallato.AppTest;
import co.tallato.CustomerMobileApp;
import co.tallato.Rider;
import co.tallato.manage.CreateOrLinkCardActivity;
import co.tallato.manage.Screens;
import co.tallato.menu.TaskStackShadow;
import co.tallato.sdk.model.config.BarcodeValidation;

/** The fare-card tab of the tickets hub, shown when the conf's INIT payload needs private keys. */
@RunWith(RobolectricTestRunner.class)
@Config(shadows = TaskStackShadow.class)
public class FareCardsTest extends AppTest {
    private Rider rider;

    @Before
    public void initPayload() throws Exception {
        rider = Rider.signUp(server.baseUrl(), "cards" + System.nanoTime() + "@example.com");
        AppDriver.start(AppDriver.launcherIntent());
        CustomerMobileApp.Companion.getConf().getOrganization().getPassConfiguration().getBarcodeValidation().setPayloadType(BarcodeValidation.INIT_PAYLOAD);
    }

    private FareMediumFragment cards() throws Exception {
        UseTicketsActivity hub = TicketsDriver.open();
        assertEquals(3, hub.useTicketsViewPager.getAdapter().getCount());
        hub.useTicketsViewPager.setCurrentItem(2);
        AppDriver.run(Duration.ofSeconds(3));
        return TicketsDriver.tab(hub, FareMediumFragment.class);
    }

    @Test
    public void virtualCardIsShownOnTheCardsTab() throws Exception {
        Screens.virtualCard(rider, "Commute");
        TicketsDriver.signIn(rider.token);
        FareMediumFragment cards = cards();
        RecyclerView list = TicketsDriver.laidOut(cards.fareMediumRecycler);
        assertEquals(1, list.getAdapter().getItemCount());
        TicketsDriver.row(list, "Commute");
        assertEquals(View.INVISIBLE, cards.linearLayoutNoVirtualFareMedium.getVisibility());
    }

    @Test
    public void noVirtualCardOffersToCreateOrLinkOne() throws Exception {
        TicketsDriver.signIn(rider.token);
        FareMediumFragment cards = cards();
        assertEquals(View.VISIBLE, cards.linearLayoutNoVirtualFareMedium.getVisibility());
        cards.buttonNoFareMedium.performClick();
        Intent next, last = null;
        while ((next = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity()) != null) last = next;
        assertEquals(CreateOrLinkCardActivity.class.getName(), last.getComponent().getClassName());
    }

    @Test
    public void signedOutRiderIsAskedToSignIn() throws Exception {
        FareMediumFragment cards = cards();
        assertEquals(View.VISIBLE, cards.linearLayoutNotLoggedIn.getVisibility());
    }

    @Test
    public void qrPayloadKeepsTheHubToTwoTabs() throws Exception {
        CustomerMobileApp.Companion.getConf().getOrganization().getPassConfiguration().getBarcodeValidation().setPayloadType(BarcodeValidation.QR);
        TicketsDriver.signIn(rider.token);
        assertEquals(2, TicketsDriver.open().useTicketsViewPager.getAdapter().getCount());
    }
}
