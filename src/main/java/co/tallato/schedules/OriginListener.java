/*
 * Restates the two item-selection callbacks of the spinner listener without adding methods of its
 * own.
 */
package co.tallato.schedules;

import android.view.View;
import android.widget.AdapterView;

public interface OriginListener extends AdapterView.OnItemSelectedListener {
    @Override
    void onItemSelected(AdapterView<?> adapterView, View view, int position, long id);

    @Override
    void onNothingSelected(AdapterView<?> adapterView);
}
