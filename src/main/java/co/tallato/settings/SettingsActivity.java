/*
 * Settings screen activity. It inflates activity_settings and, once MasterActivity's own onCreate
 * has run, marks the "settings" navigation item as checked.
 */
package co.tallato.settings;

import android.os.Bundle;

import co.tallato.R;
import co.tallato.base.MasterActivity;

public class SettingsActivity extends MasterActivity {

    String title;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setNavigationViewCheckedItem("settings");
    }

    @Override
    protected int getLayoutRes() {
        return R.layout.activity_settings;
    }
}
