/*
 * Hosts the available-passes screen: it reads the fare medium and a title from the launching
 * intent and places an AvailablePassesFragment for that medium into the container.
 */
package co.tallato.manage;

import android.os.Bundle;

import co.tallato.R;
import co.tallato.base.MasterActivity;
import co.tallato.domain.model.fare_medium.FareMedium;

public class AvailablePassesActivity extends MasterActivity {

    private FareMedium fareMedium;
    private String title;

    @Override
    protected int getLayoutRes() {
        return R.layout.activity_available_passes;
    }

    @Override
    protected boolean useHamburgerMenu() {
        return false;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // Requires intent extras holding the keys "fare_media" and "title"; a launch without
        // extras throws NullPointerException here.
        fareMedium = getIntent().getExtras().getParcelable("fare_media");
        title = getIntent().getExtras().getString("title");
        setToolbarTitle(title);

        // No check is made on savedInstanceState, so each call to onCreate, including after
        // recreation, replaces the container's content with a new fragment.
        getSupportFragmentManager().beginTransaction()
                .replace(R.id.container, AvailablePassesFragment.newInstance(fareMedium))
                .commit();
    }
}
