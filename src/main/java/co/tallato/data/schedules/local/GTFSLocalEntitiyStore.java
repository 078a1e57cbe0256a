/*
 * Declares local-store queries for EnhancedStop lists: all enhanced stops, and purchaseable
 * destinations either for a given date or without one. The return type is
 * android.database.Observable, not the RxJava Observable used by GTFSLocalEntityStore.
 */
package co.tallato.data.schedules.local;

import android.database.Observable;
import android.support.annotation.NonNull;

import co.tallato.data.data_store.local.LocalEntityStore;
import co.tallato.gtfs.EnhancedStop;

import java.util.Date;
import java.util.List;

public interface GTFSLocalEntitiyStore extends LocalEntityStore {
    @NonNull
    Observable<List<EnhancedStop>> getEnhancedStops();

    @NonNull
    Observable<List<EnhancedStop>> getPurchaseableDestinations(@NonNull Date date);

    @NonNull
    Observable<List<EnhancedStop>> getPurchaseableDestinations();
}
