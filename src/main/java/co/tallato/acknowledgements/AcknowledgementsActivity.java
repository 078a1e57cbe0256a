/*
 * Shows the app's open-source library acknowledgements: after base setup it marks the settings
 * navigation item, titles the toolbar, and places an AboutLibraries list fragment in the layout's
 * fragment container. useHamburgerMenu returns false for this screen.
 */
package co.tallato.acknowledgements;

import android.os.Bundle;

import co.tallato.R;
import co.tallato.base.MasterActivity;

import com.mikepenz.aboutlibraries.Libs;
import com.mikepenz.aboutlibraries.LibsBuilder;
import com.mikepenz.aboutlibraries.ui.LibsSupportFragment;

public class AcknowledgementsActivity extends MasterActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setNavigationViewCheckedItem("settings");
        setToolbarTitle(R.string.settings_acknowledgements);

        // Passing every R.string field lets the AboutLibraries builder read library metadata kept
        // as string resources. The built support fragment lists the libraries with sorting enabled
        // and shows the app name, icon and version at the top.
        LibsSupportFragment fragment = new LibsBuilder()
                .withFields(R.string.class.getFields())
                .withAboutIconShown(true)
                .withAboutVersionShown(true)
                .withActivityStyle(Libs.ActivityStyle.LIGHT_DARK_TOOLBAR)
                .withActivityTitle(getString(R.string.settings_acknowledgements))
                .withAboutAppName(getString(R.string.app_name))
                .withSortEnabled(true)
                .supportFragment();

        // The fragment is added only on a fresh start. After recreation the fragment manager
        // restores the earlier one, and adding again would put a second copy in the container.
        if (savedInstanceState == null) {
            getSupportFragmentManager().beginTransaction().add(R.id.fragment, fragment).commit();
        }
    }

    @Override
    protected int getLayoutRes() {
        return R.layout.activity_acknowledgements;
    }

    @Override
    protected boolean useHamburgerMenu() {
        return false;
    }
}
