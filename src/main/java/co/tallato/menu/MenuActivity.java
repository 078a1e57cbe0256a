/*
 * Hosts the more-info menu screen. It inflates activity_more_info and, after the base onCreate,
 * marks the more_menu navigation entry as checked.
 */
package co.tallato.menu;

import android.os.Bundle;

import co.tallato.R;
import co.tallato.base.MasterActivity;

public class MenuActivity extends MasterActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setNavigationViewCheckedItem("more_menu");
    }

    @Override
    protected int getLayoutRes() {
        return R.layout.activity_more_info;
    }
}
