/*
 * Declares the local cache contract for fare media. It inherits the remote store's read methods,
 * so the cache can answer the same getters offline, and it adds saves and deletes for media lists
 * and for per-medium contents. Save methods return Observables of the saved type, which lets the
 * repository flatMap straight onto them.
 */
package co.tallato.data.fare_medium.local;

import android.support.annotation.NonNull;

import co.tallato.data.data_store.local.LocalEntityStore;
import co.tallato.data.fare_medium.remote.FareMediumRemoteEntityStore;
import co.tallato.domain.model.fare_medium.FareMedium;
import co.tallato.domain.model.fare_medium.fare_contents.FareMediumContents;

import java.util.List;

import rx.Observable;

public interface FareMediumLocalEntityStore extends FareMediumRemoteEntityStore, LocalEntityStore {

    @NonNull
    Observable<List<FareMedium>> saveFareMediums(@NonNull List<FareMedium> fareMediums);

    @NonNull
    Observable<Boolean> deleteFareMedia(@NonNull String fareMediumUuid);

    @NonNull
    Observable<FareMediumContents> saveFareMediumContents(@NonNull String fareMediumUuid, @NonNull FareMediumContents fareMediumContents);

    @NonNull
    Observable<Boolean> deleteFareMediumContents(@NonNull String fareMediumUuid);

}
