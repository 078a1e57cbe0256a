/*
 * Shows the notification settings screen: it uses activity_notification_settings as the layout,
 * marks "settings" as checked in the navigation view and adds NotificationSettingsFragment on
 * first creation.
 */
package co.tallato.notification_settings;

import android.os.Bundle;

import co.tallato.R;
import co.tallato.base.MasterActivity;

/**
 * Hosts the notification settings screen in R.id.fragment.
 */
public class NotificationSettingsActivity extends MasterActivity {

    @Override
    protected int getLayoutRes() {
        return R.layout.activity_notification_settings;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setNavigationViewCheckedItem("settings");
        // Skipped after recreation because the fragment manager restores the fragment; adding
        // again would stack a second copy.
        if (savedInstanceState == null) {
            getSupportFragmentManager().beginTransaction()
                    .add(R.id.fragment, new NotificationSettingsFragment())
                    .commit();
        }
    }

    @Override
    protected boolean useHamburgerMenu() {
        return false;
    }
}
