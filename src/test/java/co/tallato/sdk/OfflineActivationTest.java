/*
 * Robolectric tests run pass activation with the device's network switched off through the
 * shadowed ConnectivityManager. Before each test a rider is signed up with charges succeeding, and
 * the app is signed in with the rider's token. Tests then buy passes, open the tickets hub and
 * drop the network before activating. Uses made offline wait in a local queue of pass uses, which
 * SendBatchPassUsesRequest sends once the network is back. The backend's pass status, read through
 * TicketsDriver, shows whether a use has reached it.
 */
package co.tallato.sdk;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.afollestad.materialdialogs.DialogAction;

import java.time.Duration;
import java.util.Calendar;
import java.util.UUID;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import co.tallato.AppDriver;
import co.tallato.AppTest;
import co.tallato.R;
import co.tallato.Rider;
import co.tallato.sdk.Api.ApiUtility;
import co.tallato.ticket_storage.TicketStorageActivity;
import co.tallato.use_tickets.TicketsDriver;
import co.tallato.use_tickets.UseTicketsActivity;
import co.tallato.use_tickets.UseTicketsAvailableFragment;

/** Without a network: the hub's error state, a cloud pass refused, a device pass used and sent later. */
@RunWith(RobolectricTestRunner.class)
public class OfflineActivationTest extends AppTest {
    private Rider rider;
    /**
     * The active network as first found, put back whenever the network is switched on again.
     */
    private NetworkInfo online;

    @Before
    public void signIn() throws Exception {
        backend.BackendServer.setChargesSucceed(true);
        rider = Rider.signUp(server.baseUrl(), "off" + System.nanoTime() + "@example.com");
        AppDriver.start(AppDriver.launcherIntent());
        TicketsDriver.signIn(rider.token);
    }

    private void network(boolean on) {
        ConnectivityManager cm = (ConnectivityManager) RuntimeEnvironment.getApplication().getSystemService(Context.CONNECTIVITY_SERVICE);
        // The real network is captured only on the first call, since later calls may find it
        // already cleared to null.
        if (online == null) online = cm.getActiveNetworkInfo();
        // A null active network is how the app sees no connection.
        shadowOf(cm).setActiveNetworkInfo(on ? online : null);
    }

    @Test
    public void hubWithoutNetworkShowsTheNetworkError() throws Exception {
        network(false);
        // The network is off before the hub opens, so its first load fails and the error view
        // shows.
        UseTicketsActivity hub = TicketsDriver.open();
        assertEquals(View.VISIBLE, TicketsDriver.tab(hub, UseTicketsAvailableFragment.class).getView()
                .findViewById(co.tallato.flamingo.R.id.ll_network_connectivity_error_view).getVisibility());
    }

    @Test
    public void cloudPassNeedsTheNetworkToActivate() throws Exception {
        rider.buy(false, Rider.SINGLE_RIDE_B);
        UseTicketsActivity hub = TicketsDriver.open();
        // The network drops after the hub has loaded, so the pass is listed but activating it
        // needs the server.
        network(false);
        TicketsDriver.tap(hub, "Single ride, Zone B");
        TicketsDriver.next();
        TicketsDriver.press(DialogAction.POSITIVE);
        // Waits for the SDK's result message for code 128, then checks it is still shown.
        AppDriver.until(() -> TicketsDriver.dialogText().contains(TallatoSDK.ResponseCode.getResultMessage(128)));
        assertTrue(TicketsDriver.dialogText(), TicketsDriver.dialogText().contains(TallatoSDK.ResponseCode.getResultMessage(128)));
        // The backend still has the pass as usable, so no use reached it.
        assertEquals("USABLE", TicketsDriver.passStatus(rider, "Zone B"));
    }

    @Test
    public void devicePassActivatesOfflineAndTheUseIsSentLater() throws Exception {
        rider.buy(false, Rider.SINGLE_RIDE_B);
        TicketStorageActivity storage = (TicketStorageActivity) AppDriver.start(new Intent(RuntimeEnvironment.getApplication(), TicketStorageActivity.class));
        AppDriver.run(Duration.ofSeconds(2));
        RecyclerView cloud = TicketsDriver.laidOut(storage.findViewById(R.id.rv_cloud_passes));
        // Tapping the icon on this pass's row in the cloud passes list stores it on the device, so
        // it can be activated offline below.
        TicketsDriver.row(cloud, "Single ride, Zone B").findViewById(R.id.ticketStorageItem_icon).performClick();
        AppDriver.run(Duration.ofSeconds(2));

        UseTicketsActivity hub = TicketsDriver.open();
        network(false);
        TicketsDriver.tap(hub, "Single ride, Zone B");
        TicketsDriver.next();
        TicketsDriver.press(DialogAction.POSITIVE);
        // While offline the use goes into the local queue; the wait ends once the queue holds a
        // row.
        AppDriver.until(() -> LocalPassUseDatabaseManager.getInstance(RuntimeEnvironment.getApplication()).getAllQueuedPassUsesFromDB().length > 0);
        // The backend keeps the pass usable until the queue is sent.
        assertEquals("USABLE", TicketsDriver.passStatus(rider, "Zone B"));

        network(true);
        // With the network back, sending the batch by hand delivers the queued use, and the
        // backend then shows the pass in use.
        new SendBatchPassUsesRequest(RuntimeEnvironment.getApplication()).execute();
        TicketsDriver.until(() -> "USING".equals(TicketsDriver.passStatus(rider, "Zone B")));
        assertEquals("USING", TicketsDriver.passStatus(rider, "Zone B"));
    }

    @Test
    public void aUseQueuedWhileTheBatchIsSentIsSentLater() throws Exception {
        rider.buy(false, Rider.SINGLE_RIDE_A, Rider.SINGLE_RIDE_B);
        String zoneA = TicketsDriver.pass(rider, "Zone A").get("uuid").getAsString();
        String zoneB = TicketsDriver.pass(rider, "Zone B").get("uuid").getAsString();
        LocalPassUseDatabaseManager queue = LocalPassUseDatabaseManager.getInstance(RuntimeEnvironment.getApplication());
        // Queues a use of the Zone B pass directly, with a fresh random id and the current time.
        queue.insertRowIntoQueuedPassUsesTable(zoneB, UUID.randomUUID().toString(),
                ApiUtility.getSFromCalendar(Calendar.getInstance()), "0.0", "0.0", 0);
        // Starts sending a batch that holds only the Zone B use.
        new SendBatchPassUsesRequest(RuntimeEnvironment.getApplication()).execute();
        // Zone A is used while the batch with Zone B's use is on its way.
        queue.insertRowIntoQueuedPassUsesTable(zoneA, UUID.randomUUID().toString(),
                ApiUtility.getSFromCalendar(Calendar.getInstance()), "0.0", "0.0", 0);
        TicketsDriver.until(() -> "USING".equals(TicketsDriver.passStatus(rider, "Zone B")));
        // Waits for the running batch to finish, so the second send starts after the first is
        // done.
        AppDriver.until(() -> !TallatoSDK.SDKUtility.isPassUseBatchSyncInProgress());

        // The second batch must carry the Zone A use queued while the first batch was being sent.
        new SendBatchPassUsesRequest(RuntimeEnvironment.getApplication()).execute();
        TicketsDriver.until(() -> "USING".equals(TicketsDriver.passStatus(rider, "Zone A")));
        assertEquals("USING", TicketsDriver.passStatus(rider, "Zone A"));
    }
}
