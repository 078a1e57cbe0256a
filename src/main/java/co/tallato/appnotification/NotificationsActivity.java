/*
 * Screen that hosts the notification list and checks the "notifications" drawer item.
 */
package co.tallato.appnotification;

import android.os.Bundle;

import co.tallato.R;
import co.tallato.base.MasterActivity;

/**
 * Hosts the notification list in R.id.fragment; the detail screen is added on top of it there.
 */
public class NotificationsActivity extends MasterActivity {

    @Override
    protected int getLayoutRes() {
        return R.layout.activity_notifications;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setNavigationViewCheckedItem("notifications");
        setToolbarTitle(R.string.screen_title_notification);
        // Adds the list only on a fresh start. After recreation the fragment manager brings back
        // the existing fragment, and adding another would stack a second list over it.
        if (savedInstanceState == null) {
            getSupportFragmentManager().beginTransaction()
                    .add(R.id.fragment, new NotificationFragment())
                    .commit();
        }
    }

    @Override
    protected boolean useHamburgerMenu() {
        return false;
    }
}
