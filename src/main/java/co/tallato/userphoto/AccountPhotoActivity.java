/*
 * Hosts the account photo screen. It uses the user photo layout and marks the settings entry in
 * the navigation view. It turns off the hamburger menu. On first creation it puts
 * AccountPhotoFragment into the fragment container, and later screens of the photo flow replace it
 * in that same container.
 */
package co.tallato.userphoto;

import android.os.Bundle;

import co.tallato.R;
import co.tallato.base.MasterActivity;

public class AccountPhotoActivity extends MasterActivity {

    @Override
    protected int getLayoutRes() {
        return R.layout.activity_user_photo;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setNavigationViewCheckedItem("settings");
        if (savedInstanceState == null) {
            AccountPhotoFragment fragment = new AccountPhotoFragment();
            // Runs only on first creation; after recreation the fragment manager restores
            // whatever the container held.
            getSupportFragmentManager().beginTransaction().replace(R.id.fragment, fragment).commit();
        }
    }

    @Override
    protected boolean useHamburgerMenu() {
        return false;
    }
}
