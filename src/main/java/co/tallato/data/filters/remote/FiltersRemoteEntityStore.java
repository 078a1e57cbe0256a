/*
 * Declares the remote lookup of filter results: given a Filter, it emits the matching results as a
 * list through an RxJava Observable.
 */
package co.tallato.data.filters.remote;

import android.support.annotation.NonNull;

import co.tallato.data.data_store.remote.RemoteEntityStore;
import co.tallato.domain.model.store.filter.Filter;
import co.tallato.domain.model.store.filter.Result;

import java.util.List;

import rx.Observable;

public interface FiltersRemoteEntityStore extends RemoteEntityStore {
    @NonNull
    Observable<List<Result>> getResults(@NonNull Filter filter);
}
