/*
 * Serves store filter results through a repository built on RepositoryImpl with a network manager,
 * a remote filter store and a local filter store. getResults goes straight to the remote store, so
 * in this class results are neither read from nor written to the local store, and the network
 * manager is not consulted before the request.
 */
package co.tallato.data.filters;

import android.support.annotation.NonNull;

import co.tallato.data.RepositoryImpl;
import co.tallato.data.annotation.Local;
import co.tallato.data.annotation.Remote;
import co.tallato.data.filters.local.FiltersLocalEntityStore;
import co.tallato.data.filters.remote.FiltersRemoteEntityStore;
import co.tallato.data.net.manager.NetworkManager;
import co.tallato.domain.model.store.filter.Filter;
import co.tallato.domain.model.store.filter.Result;
import co.tallato.domain.repository.FiltersRepository;

import java.util.List;

import javax.inject.Inject;
import javax.inject.Singleton;

import rx.Observable;

/**
 * One instance per Dagger component that carries the singleton scope.
 */
@Singleton
public class FiltersRespositoryImpl extends RepositoryImpl<FiltersRemoteEntityStore, FiltersLocalEntityStore>
        implements FiltersRepository {

    @Inject
    public FiltersRespositoryImpl(
            @NonNull NetworkManager networkManager,
            @Remote @NonNull FiltersRemoteEntityStore filtersRemoteEntityStore,
            @Local @NonNull FiltersLocalEntityStore filtersLocalEntityStore
    ) {
        super(networkManager, filtersRemoteEntityStore, filtersLocalEntityStore);
    }

    @NonNull
    @Override
    public Observable<List<Result>> getResults(@NonNull Filter filter) {
        return remoteStore.getResults(filter);
    }

}
