/*
 * Opens the ticket storage screen with useHamburgerMenu turned off, titles the toolbar from the
 * conf's settings entry for "ticket_location", marks "settings" in the drawer and places a
 * TicketStorageFragment in the container.
 */
package co.tallato.ticket_storage;

import android.os.Bundle;

import co.tallato.R;
import co.tallato.base.MasterActivity;

/**
 * Hosts the ticket storage screen, where passes move between the cloud and this device.
 */
public class TicketStorageActivity extends MasterActivity {

    @Override
    protected int getLayoutRes() {
        return R.layout.activity_ticket_storage;
    }

    @Override
    protected boolean useHamburgerMenu() {
        return false;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setToolbarTitle(confHelper.getSettingsMenuScreenTitleFromTheConfig(true, true, "ticket_location"));
        setNavigationViewCheckedItem("settings");
        // On recreation the fragment manager restores the fragment already in the container, so
        // only a first create adds one; adding it again would stack a second fragment.
        if (savedInstanceState == null) {
            getSupportFragmentManager().beginTransaction()
                    .replace(R.id.container, new TicketStorageFragment())
                    .commit();
        }
    }
}
