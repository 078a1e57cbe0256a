/*
 * Serves fare media and their contents from the API when the network is up, writing each answer
 * into the local cache, and from that cache alone when it is not. The network check runs once,
 * when a getter is called, not when its Observable is subscribed. The network manager and both
 * stores are handed to the parent class through the constructor and used from there.
 */
package co.tallato.data.fare_medium;

import android.support.annotation.NonNull;

import co.tallato.data.RepositoryImpl;
import co.tallato.data.annotation.Local;
import co.tallato.data.annotation.Remote;
import co.tallato.data.fare_medium.local.FareMediumLocalEntityStore;
import co.tallato.data.fare_medium.remote.FareMediumRemoteEntityStore;
import co.tallato.data.net.manager.NetworkManager;
import co.tallato.domain.model.fare_medium.FareMedium;
import co.tallato.domain.model.fare_medium.fare_contents.FareMediumContents;
import co.tallato.domain.repository.FareMediumRepository;

import java.util.List;

import javax.inject.Inject;
import javax.inject.Singleton;

import rx.Observable;
import rx.functions.Func1;

import timber.log.Timber;

@Singleton
public class FareMediumRepositoryImpl extends RepositoryImpl<FareMediumRemoteEntityStore, FareMediumLocalEntityStore> implements FareMediumRepository {

    @Inject
    FareMediumRepositoryImpl(@NonNull NetworkManager networkManager, @Remote @NonNull FareMediumRemoteEntityStore remoteStore, @Local @NonNull FareMediumLocalEntityStore localStore) {
        super(networkManager, remoteStore, localStore);
    }

    @NonNull
    private Observable<List<FareMedium>> saveFareMediums(@NonNull List<FareMedium> fareMediums) {
        return localStore.saveFareMediums(fareMediums);
    }

    @NonNull
    @Override
    public Observable<List<FareMedium>> getFareMediums() {
        // Online, the API list is logged by its size and then saved into the cache. Offline, the
        // cached list is emitted as it is.
        return networkManager.isNetworkAvailable() ? remoteStore.getFareMediums()
                .doOnNext(fareMediums -> Timber.d("FareMedium from API: %d", fareMediums.size()))
                .flatMap(this::saveFareMediums) :
                localStore.getFareMediums().doOnNext(fareMediums -> Timber.d("FareMedium from Local: %d", fareMediums.size()));
    }

    @NonNull
    @Override
    public Observable<FareMediumContents> getFareMediumContents(@NonNull final String fareMediumUuid) {

        // Online, the emitted contents are whatever saveFareMediumContents returns after storing
        // the API result under this uuid. The log line prints the API value, not the saved one.
        return networkManager.isNetworkAvailable() ?
                remoteStore.getFareMediumContents(fareMediumUuid).flatMap(new Func1<FareMediumContents, Observable<FareMediumContents>>() {
                    @Override
                    public Observable<FareMediumContents> call(FareMediumContents fareMediumContents) {
                        return localStore.saveFareMediumContents(fareMediumUuid, fareMediumContents).doOnNext(savedContents -> Timber.d("FareMediumContents after saving from API: %s", fareMediumContents.toString()));
                    }
                }) :
                localStore.getFareMediumContents(fareMediumUuid).doOnNext(savedContents -> Timber.d("FareMediumContents after saving from storage: %s", savedContents.toString()));

    }
}
