/*
 * Moves a bought pass from the cloud to this device and back through the ticket-storage screen.
 * After each tap on a row's icon, the pass's lock field on the backend is checked. It must first
 * equal this app installation's id, then be empty again.
 */
package co.tallato.ticket_storage;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;

import android.content.Intent;
import android.support.v7.widget.RecyclerView;

import java.time.Duration;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import co.tallato.AppDriver;
import co.tallato.AppTest;
import co.tallato.R;
import co.tallato.Rider;
import co.tallato.sdk.TallatoSDK;
import co.tallato.use_tickets.TicketsDriver;

/** Ticket storage: a cloud pass saved to this device, registered at sign-in, and back to the cloud. */
@RunWith(RobolectricTestRunner.class)
public class TicketStorageTest extends AppTest {

    @Test
    public void passMovesToThisDeviceAndBack() throws Exception {
        backend.BackendServer.setChargesSucceed(true);
        // nanoTime in the address gives each run a new account.
        Rider rider = Rider.signUp(server.baseUrl(), "store" + System.nanoTime() + "@example.com");
        rider.buy(false, Rider.SINGLE_RIDE_A);
        AppDriver.start(AppDriver.launcherIntent());
        TicketsDriver.signIn(rider.token);
        String installation = TallatoSDK.getAppInstallationId();
        // The id must be non-empty so the later match with the pass's lock field proves something.
        assertFalse(installation.isEmpty());

        TicketStorageActivity screen = (TicketStorageActivity) AppDriver.start(new Intent(RuntimeEnvironment.getApplication(), TicketStorageActivity.class));
        AppDriver.run(Duration.ofSeconds(2));
        // laidOut measures the list 1080 wide and 20000 tall so every row exists as a child before
        // it is searched.
        RecyclerView cloud = TicketsDriver.laidOut(screen.findViewById(R.id.rv_cloud_passes));
        TicketsDriver.row(cloud, "Single ride, Zone A").findViewById(R.id.ticketStorageItem_icon).performClick();
        AppDriver.run(Duration.ofSeconds(2));
        // Tapping the cloud row's icon locks the pass to this installation's id.
        assertEquals(installation, TicketsDriver.pass(rider, "Zone A").get("locked_to_device_app_installation_uuid").getAsString());

        RecyclerView device = TicketsDriver.laidOut(screen.findViewById(R.id.rv_device_passes));
        TicketsDriver.row(device, "Single ride, Zone A").findViewById(R.id.ticketStorageItem_icon).performClick();
        AppDriver.run(Duration.ofSeconds(2));
        // Tapping the device row's icon clears the lock to an empty string.
        assertEquals("", TicketsDriver.pass(rider, "Zone A").get("locked_to_device_app_installation_uuid").getAsString());
    }
}
