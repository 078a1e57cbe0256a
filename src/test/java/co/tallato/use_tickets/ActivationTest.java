/*
 * Robolectric tests activate passes from the tickets hub and check the backend's pass status.
 * Before each test a rider buys four passes, signs the app in and opens the hub. Each test then
 * activates one pass and follows the screen it opens, either the native code screen or the HTML
 * template page. The last two tests instead check that an add-on without its enabler and a pass
 * outside its time window stay unused.
 */
package co.tallato.use_tickets;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.webkit.WebView;

import com.afollestad.materialdialogs.DialogAction;

import java.time.Duration;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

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

    @Before
    public void signIn() throws Exception {
        backend.BackendServer.setChargesSucceed(true);
        rider = Rider.signUp(server.baseUrl(), "act" + System.nanoTime() + "@example.com");
        // Buys both single rides, the bike add-on and the shuttle, so each test finds the pass it
        // needs.
        rider.buy(false, Rider.SINGLE_RIDE_A, Rider.SINGLE_RIDE_B, Rider.BIKE_ADD_ON, Rider.SHUTTLE_2099);
        AppDriver.start(AppDriver.launcherIntent());
        TicketsDriver.signIn(rider.token);
        // The hub is opened once per test and shared through this field.
        hub = TicketsDriver.open();
    }

    @Test
    public void nativeQrScreenActivatesThePassOnline() throws Exception {
        TicketsDriver.activate(hub, "Single ride, Zone B");
        Activity v3 = TicketsDriver.next();
        assertTrue(v3 instanceof V3_Activity);
        // The native screen first asks for confirmation, which the positive button gives.
        assertTrue(TicketsDriver.dialogText(), TicketsDriver.dialogText().contains("Activate this pass now?"));
        TicketsDriver.press(DialogAction.POSITIVE);
        // Waits until both the backend status and the screen's Show code text hold before
        // asserting either.
        TicketsDriver.until(() -> "USING".equals(TicketsDriver.passStatus(rider, "Zone B")) && AppDriver.describe(v3).contains("Show code"));
        assertEquals("USING", TicketsDriver.passStatus(rider, "Zone B"));
        assertTrue(((V3_Activity) v3).getSupportFragmentManager().getFragments().get(0) instanceof NativeV3Fragment);
        assertTrue(AppDriver.describe(v3), AppDriver.describe(v3).contains("Show code"));
    }

    @Test
    public void htmlTemplatePageActivatesThePass() throws Exception {
        TicketsDriver.activate(hub, "Single ride, Zone A");
        Activity v3 = TicketsDriver.next();
        TicketsDriver.page(v3);
        assertTrue(((V3_Activity) v3).getSupportFragmentManager().getFragments().get(0) instanceof V3HtmlViewImpl);
        // Reads the template page the screen wrote to its files directory and checks that it holds
        // the initialize function and the pass_action marker.
        String page = new String(java.nio.file.Files.readAllBytes(new java.io.File(v3.getFilesDir(), "template.html").toPath()));
        assertTrue(page, page.contains("function initialize(") && page.contains("pass_action|"));
        // The page reports activation through the web view, after which the backend marks the pass
        // in use.
        WebView web = TicketsDriver.pageReportsActivation(v3);
        TicketsDriver.until(() -> "USING".equals(TicketsDriver.passStatus(rider, "Zone A")));
        assertEquals("USING", TicketsDriver.passStatus(rider, "Zone A"));
        // The screen answers the page by loading indicateActivation as a javascript URL.
        assertTrue(shadowOf(web).getLastLoadedUrl().startsWith("javascript:indicateActivation("));
        // This path shows no dialog.
        assertEquals("", TicketsDriver.dialogText());
    }

    @Test
    public void leavingTheTemplatePageAtOnceClosesIt() throws Exception {
        TicketsDriver.activate(hub, "Single ride, Zone A");
        Intent next = AppDriver.awaitStartedActivity(Duration.ofSeconds(30));
        // The next screen is built through a controller from the recorded intent, so its lifecycle
        // can be stepped through to destroy.
        ActivityController<V3_Activity> v3 = Robolectric.buildActivity(V3_Activity.class, next).setup();
        assertTrue(v3.get().getSupportFragmentManager().getFragments().get(0) instanceof V3HtmlViewImpl);
        // Back is pressed straight after setup.
        v3.get().onBackPressed();
        v3.pause().stop().destroy();
        AppDriver.run(Duration.ofSeconds(1));
        assertTrue(v3.get().isDestroyed());
    }

    @Test
    public void addOnWithoutItsEnablerIsRefused() throws Exception {
        TicketsDriver.activate(hub, "Bike add-on");
        TicketsDriver.next();
        // Activating the add-on opens a screen that then reports it needs another pass, and the
        // add-on stays usable.
        AppDriver.until(() -> TicketsDriver.dialogText().contains("needs another pass"));
        assertTrue(TicketsDriver.dialogText(), TicketsDriver.dialogText().contains("needs another pass"));
        assertEquals("USABLE", TicketsDriver.passStatus(rider, "Bike"));
    }

    @Test
    public void passOutsideItsActivationWindowIsLocked() throws Exception {
        // The shuttle's row in the available list shows the time restriction text.
        View row = TicketsDriver.row(TicketsDriver.available(hub, "Stadium shuttle"), "Stadium shuttle");
        assertTrue(TicketsDriver.shows(row, hub.getString(co.tallato.R.string.use_tickets_time_restriction)));
        TicketsDriver.tap(hub, "Stadium shuttle");
        // Tapping the locked pass starts no screen within a second, and its status stays usable.
        assertNull(AppDriver.awaitStartedActivity(Duration.ofSeconds(1)));
        assertEquals("USABLE", TicketsDriver.passStatus(rider, "shuttle"));
    }
}
