/*
 * Extends the item-selection callback with one extra method that receives an origin object and a
 * list of destinations.
 */
package co.tallato.schedules;

import android.widget.AdapterView;

import java.util.ArrayList;

public interface DestinationListener extends AdapterView.OnItemSelectedListener {

    void handleOriginSelection(Object origin, ArrayList<?> destinationList);
}
