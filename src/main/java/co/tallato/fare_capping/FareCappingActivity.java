/*
 * Hosts FareCappingFragment for the fare medium passed as a Parcelable extra. The screen uses
 * MasterActivity's frame, with the manage entry checked and no hamburger menu.
 */
package co.tallato.fare_capping;

import android.os.Bundle;

import co.tallato.R;
import co.tallato.base.MasterActivity;
import co.tallato.domain.model.fare_medium.FareMedium;

/** Fare capping of the fare medium in extra "fare_media"; the menu title comes in "title". */
public class FareCappingActivity extends MasterActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setNavigationViewCheckedItem("manage");
        FareMedium fareMedium = getIntent().getParcelableExtra("fare_media");
        // The fragment is added only on first creation, because after recreation the fragment
        // manager restores it. With no fare medium in the intent, the container stays empty.
        if (savedInstanceState == null && fareMedium != null) {
            getSupportFragmentManager()
                    .beginTransaction()
                    .replace(R.id.container, FareCappingFragment.newInstance(fareMedium.getFareMediumId()))
                    .commit();
        }
    }

    @Override
    protected int getLayoutRes() {
        return R.layout.activity_fare_capping;
    }

    @Override
    protected boolean useHamburgerMenu() {
        return false;
    }
}
