/*
 * Supplies the schedules layout through getLayoutRes and, after the base onCreate, marks the
 * navigation item keyed native_schedule as checked.
 */
package co.tallato.schedules;

import android.os.Bundle;

import co.tallato.R;
import co.tallato.base.MasterActivity;

public class SchedulesActivity extends MasterActivity {
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setNavigationViewCheckedItem("native_schedule");
    }

    @Override
    protected int getLayoutRes() {
        return R.layout.activity_schedules;
    }
}
