/*
 * Shows the manage cards screen: it supplies activity_manage_cards as the layout, marks "manage"
 * as the checked navigation item and puts ManageCardsFragment into R.id.container.
 */
package co.tallato.manage;

import android.os.Bundle;

import co.tallato.R;
import co.tallato.base.MasterActivity;

/**
 * Hosts the manage cards screen opened from the navigation menu.
 */
public class ManageCardsActivity extends MasterActivity {

    @Override
    protected int getLayoutRes() {
        return R.layout.activity_manage_cards;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setNavigationViewCheckedItem("manage");
        // Runs only on a fresh start; after recreation the fragment manager restores the fragment
        // itself, and replacing it again would throw away that restored fragment and its state.
        if (savedInstanceState == null) {
            getSupportFragmentManager().beginTransaction()
                    .replace(R.id.container, ManageCardsFragment.newInstance())
                    .commit();
        }
    }
}
