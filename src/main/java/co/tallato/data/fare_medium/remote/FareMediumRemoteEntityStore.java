/*
 * Declares the remote source for fare mediums: the list of fare mediums, and the contents of one
 * fare medium looked up by its UUID, each delivered as an RxJava Observable.
 */
package co.tallato.data.fare_medium.remote;

import android.support.annotation.NonNull;

import co.tallato.data.data_store.remote.RemoteEntityStore;
import co.tallato.domain.model.fare_medium.FareMedium;
import co.tallato.domain.model.fare_medium.fare_contents.FareMediumContents;

import java.util.List;

import rx.Observable;

public interface FareMediumRemoteEntityStore extends RemoteEntityStore {
    @NonNull
    Observable<List<FareMedium>> getFareMediums();

    Observable<FareMediumContents> getFareMediumContents(@NonNull String faremediumUuid);
}
