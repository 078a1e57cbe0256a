/*
 * Drives the SDK's pass screen end to end against the test backend. Each test signs up a new rider
 * and buys products. It then loads the rider's cloud passes through GetPasses and starts
 * UsePassesActivity with them in the "passes" extra. Online tests confirm the activation dialog
 * and read the pass status back from the server. Offline tests clear the active network first,
 * then read the finish result code and the first error code from the result intent. The saved last
 * access time and the queued local pass uses persist in app storage, so the order of saves inside
 * a test matters.
 */
package co.tallato.sdk;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.net.ConnectivityManager;

import java.time.Duration;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.GregorianCalendar;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowAlertDialog;

import co.tallato.AppDriver;
import co.tallato.AppTest;
import co.tallato.Rider;
import co.tallato.use_tickets.TicketsDriver;

/** The SDK's pass screen, started by a host app with the passes it loaded through the SDK. */
@RunWith(RobolectricTestRunner.class)
public class UsePassesActivityTest extends AppTest {
    /**
     * Set by signIn; tests that read the server's pass status need signIn to have run first.
     */
    private Rider rider;

    /** Signs the app in and buys the products, to this device (for offline use) or to the cloud. */
    private void signIn(boolean toDevice, String... products) throws Exception {
        // Charges are made to succeed before sign-up so the orders placed by rider.buy below
        // complete.
        backend.BackendServer.setChargesSucceed(true);
        // The nanosecond suffix gives every call its own email, so repeated runs against one
        // server never collide on sign-up.
        rider = Rider.signUp(server.baseUrl(), "use" + System.nanoTime() + "@example.com");
        AppDriver.start(AppDriver.launcherIntent());
        TicketsDriver.signIn(rider.token);
        rider.buy(toDevice, products);
    }

    /** The rider's passes whose name holds {@code name}, as the SDK loads them for its host. */
    private static ArrayList<Pass> passes(String name) {
        // A one-element array lets the anonymous callback store the reply; null means the cloud
        // reply has not arrived yet.
        final Passes[] got = {null};
        new GetPasses(RestClientImpl.getRestClient(true), RuntimeEnvironment.getApplication(), new GetPasses.GetPassesCallback() {
            public void onLocalPasses(ArrayList<Pass> passes) {
            }

            public void onCloudPasses(Passes passes) {
                got[0] = passes;
            }

            public void onError(BMErrors errors) {
            }
        }).execute();
        // Polls for at most 100 steps of 100 ms, about ten seconds, stopping as soon as the
        // callback has filled got[0].
        for (int i = 0; i < 100 && got[0] == null; i++) AppDriver.run(Duration.ofMillis(100));
        ArrayList<Pass> out = new ArrayList<>();
        // This is a substring match, so a short name such as "Zone" can select several products at
        // once, as the common-event test needs.
        for (Pass p : got[0].getPasses()) if (p.getLabelName().contains(name)) out.add(p);
        return out;
    }

    /**
     * The looper runs for a second after start so the screen's checks, dialog or finish happen
     * before the caller inspects it.
     */
    private static Activity use(ArrayList<Pass> passes) throws Exception {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), UsePassesActivity.class)
                .putParcelableArrayListExtra("passes", passes).putExtra("showBottomText", true).putExtra("loadingMessage", "Activating");
        Activity screen = AppDriver.start(intent);
        AppDriver.run(Duration.ofSeconds(1));
        return screen;
    }

    private static void offline() {
        ConnectivityManager cm = (ConnectivityManager) RuntimeEnvironment.getApplication().getSystemService(Context.CONNECTIVITY_SERVICE);
        // A null active network makes anything asking ConnectivityManager see no connection, so
        // the screen has to judge the passes without the server.
        shadowOf(cm).setActiveNetworkInfo(null);
    }

    private static int result(Activity screen) {
        // Asserting isFinishing first makes the test fail here if the screen stayed open, before a
        // result code is read.
        assertTrue(screen.isFinishing());
        return shadowOf(screen).getResultCode();
    }

    private static int errorCode(Activity screen) {
        // Only the first error in the BMErrors list is read.
        return ((BMErrors) shadowOf(screen).getResultIntent().getParcelableExtra("errors")).getErrors().get(0).getCode();
    }

    @Test
    public void boughtPassIsActivatedOnlineAndShown() throws Exception {
        signIn(false, Rider.SINGLE_RIDE_B);
        Activity screen = use(passes("Zone B"));
        // Online, nothing is activated until the dialog's positive button is clicked.
        AlertDialog warning = ShadowAlertDialog.getLatestAlertDialog();
        assertTrue(shadowOf(warning).getMessage().toString().startsWith("Activate this pass now?"));
        warning.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        AppDriver.run(Duration.ofSeconds(3));
        assertEquals("USING", TicketsDriver.passStatus(rider, "Zone B"));
        // A V3Screen as the first child of the content view shows the pass is displayed, and the
        // screen stays open.
        assertTrue(((android.view.ViewGroup) screen.findViewById(android.R.id.content)).getChildAt(0) instanceof V3Screen);
        assertFalse(screen.isFinishing());
    }

    @Test
    @Config(application = android.app.Application.class)
    public void sdkNotInitialisedIsRefused() throws Exception {
        // With the plain Application as the app class the SDK is not set up, and even an empty
        // list finishes with result 100.
        assertEquals(100, result(use(new ArrayList<>())));
    }

    @Test
    public void noPassesIsInvalidData() throws Exception {
        // With the app's own application in place, the same empty list finishes with 104 instead.
        assertEquals(104, result(use(new ArrayList<>())));
    }

    @Test
    public void clockMovedBackSignsOut() throws Exception {
        signIn(false, Rider.SINGLE_RIDE_B);
        ArrayList<Pass> passes = passes("Zone B");
        // Saving a last access time one hour ahead makes the current clock read earlier than the
        // last use. The screen then finishes with 122 and the SDK reports no signed-in user.
        Calendar later = new GregorianCalendar();
        later.add(Calendar.HOUR, 1);
        TallatoSDK.saveLastAccessTime(RuntimeEnvironment.getApplication(), later);
        Activity screen = use(passes);
        assertEquals(122, result(screen));
        assertEquals(122, errorCode(screen));
        assertFalse(TallatoSDK.isLoggedIn());
    }

    @Test
    public void offlineAddOnWithoutItsEnablerIsRefused() throws Exception {
        // Only the add-on is bought, to the device, then used offline; both result and error code
        // are 121.
        signIn(true, Rider.BIKE_ADD_ON);
        ArrayList<Pass> passes = passes("Bike");
        offline();
        Activity screen = use(passes);
        assertEquals(121, result(screen));
        assertEquals(121, errorCode(screen));
    }

    @Test
    public void offlinePassOutsideItsActivationWindowIsRefused() throws Exception {
        signIn(true, Rider.SHUTTLE_2099);
        ArrayList<Pass> passes = passes("shuttle");
        offline();
        Activity screen = use(passes);
        assertEquals(130, result(screen));
        assertEquals(130, errorCode(screen));
    }

    @Test
    public void offlinePassesInUseWithoutACommonEventAreRefused() throws Exception {
        // The account database outlives a test, so a later access time saved before is undone.
        TallatoSDK.saveLastAccessTime(RuntimeEnvironment.getApplication(), new GregorianCalendar());
        signIn(true, Rider.DAY_PASS_A, Rider.SINGLE_RIDE_B);
        // Splits the Zone passes into the single ride and the rest so the two groups can be used
        // apart before being shown together.
        ArrayList<Pass> passes = passes("Zone"), ride = new ArrayList<>();
        for (Pass p : passes) if (p.getLabelName().contains("Single ride")) ride.add(p);
        passes.removeAll(ride);
        offline();
        // Using the other passes and then confirming the single ride queues local uses; the wait
        // below needs more than one queued use before going on.
        use(passes);
        use(ride);
        ShadowAlertDialog.getLatestAlertDialog().getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        AppDriver.until(() -> LocalPassUseDatabaseManager.getInstance(RuntimeEnvironment.getApplication()).getAllQueuedPassUsesFromDB().length > 1);
        // Both groups, each already used separately, are then shown together and refused with 126.
        passes.addAll(ride);
        Activity screen = use(passes);
        assertEquals(126, result(screen));
        assertEquals(126, errorCode(screen));
    }

    @Test
    public void serverRefusalIsReturnedWithItsErrors() throws Exception {
        // Bought to the cloud, so the server decides. It refuses, the screen returns 101 carrying
        // the server's error 50202, and the pass stays USABLE.
        signIn(false, Rider.BIKE_ADD_ON);
        Activity screen = use(passes("Bike"));
        ShadowAlertDialog.getLatestAlertDialog().getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        AppDriver.run(Duration.ofSeconds(3));
        assertEquals(101, result(screen));
        assertEquals(50202, errorCode(screen));
        assertEquals("USABLE", TicketsDriver.passStatus(rider, "Bike"));
    }
}
