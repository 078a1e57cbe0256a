package co.tallato.use_tickets;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;

import com.afollestad.materialdialogs.DialogAction;

import java.time.Duration;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import co.tallato.AppDriver;
import co.tallato.AppTest;
import co.tallato.Rider;
import co.tallato.sdk.NativeV3Fragment;
import co.tallato.sdk.V3HtmlViewImpl;
import co.tallato.sdk.V3_Activity;

/** Activating a pass from the hub and showing it for inspection, with the checks made on the way. */
@RunWith(RobolectricTestRunner.class)
public class ActivationTest extends AppTest {
    private Rider rider;
    private UseTicketsActivity hub;

    @After
    public void tearDown() {
        Hub.dropCryptoProvider();
    }

    @Before
    public void signIn() throws Exception {
        backend.BackendServer.setChargesSucceed(true);
        rider = Rider.signUp(server.baseUrl(), "act" + System.nanoTime() + "@example.com");
        rider.buy(false, Rider.SINGLE_RIDE_A, Rider.SINGLE_RIDE_B, Rider.BIKE_ADD_ON, Rider.SHUTTLE_2099);
        AppDriver.start(AppDriver.launcherIntent());
        Hub.signIn(rider.token);
        hub = Hub.open();
    }

    @Test
    public void nativeQrScreenActivatesThePassOnline() throws Exception {
        Hub.tap(hub, "Single ride, Zone B");
        Activity v3 = Hub.next();
        assertTrue(v3 instanceof V3_Activity);
        assertTrue(Hub.dialogText(), Hub.dialogText().contains("Activate this pass now?"));
        Hub.press(DialogAction.POSITIVE);
        assertEquals("USING", Hub.passStatus(rider, "Zone B"));
        assertTrue(((V3_Activity) v3).getSupportFragmentManager().getFragments().get(0) instanceof NativeV3Fragment);
        assertTrue(AppDriver.describe(v3), AppDriver.describe(v3).contains("Show code"));
    }

    @Test
    public void htmlTemplateScreenShowsThePass() throws Exception {
        Hub.tap(hub, "Single ride, Zone A");
        Activity v3 = Hub.next();
        AppDriver.run(Duration.ofSeconds(2));
        System.out.println("HTML " + AppDriver.describe(v3) + Hub.dialogText() + " " + Hub.passStatus(rider, "Zone A"));
        assertTrue(((V3_Activity) v3).getSupportFragmentManager().getFragments().get(0) instanceof V3HtmlViewImpl);
    }

    @Test
    public void addOnWithoutItsEnablerIsRefused() throws Exception {
        Hub.tap(hub, "Bike add-on");
        Activity v3 = Hub.next();
        System.out.println("BIKE1 " + Hub.dialogText());
        Hub.press(DialogAction.POSITIVE);
        System.out.println("BIKE2 " + AppDriver.describe(v3) + Hub.dialogText() + " " + Hub.passStatus(rider, "Bike"));
        assertEquals("USABLE", Hub.passStatus(rider, "Bike"));
    }

    @Test
    public void restrictedPassIsNotActivated() throws Exception {
        System.out.println("SHUTTLE " + Hub.texts(Hub.row(Hub.available(hub), "Stadium shuttle")));
        Hub.tap(hub, "Stadium shuttle");
        System.out.println("SHUTTLE2 " + AppDriver.awaitStartedActivity(Duration.ofSeconds(2)) + Hub.dialogText());
        assertEquals("USABLE", Hub.passStatus(rider, "shuttle"));
    }
}
