/*
 * Serves private keys to the domain layer through one app-wide repository that picks between the
 * local encrypted store and the remote store by network availability. When the network is
 * available, getPrivateKeys refreshes the local cache from the remote list through
 * savePrivateKeys. When it is not, getPrivateKeys returns the cached rows.
 */
package co.tallato.data.private_key;

import android.support.annotation.NonNull;

import co.tallato.data.RepositoryImpl;
import co.tallato.data.annotation.Local;
import co.tallato.data.annotation.Remote;
import co.tallato.data.net.manager.NetworkManager;
import co.tallato.data.private_key.local.PrivateKeyLocalEntityStore;
import co.tallato.data.private_key.remote.PrivateKeyRemoteEntityStore;
import co.tallato.domain.model.private_key.PrivateKey;
import co.tallato.domain.repository.PrivateKeyRepository;

import java.util.List;

import javax.inject.Inject;
import javax.inject.Singleton;

import rx.Observable;

@Singleton
public class PrivateKeyRepositoryImpl extends RepositoryImpl<PrivateKeyRemoteEntityStore, PrivateKeyLocalEntityStore>
        implements PrivateKeyRepository {

    @Inject
    public PrivateKeyRepositoryImpl(@NonNull NetworkManager networkManager,
                                    @Remote @NonNull PrivateKeyRemoteEntityStore remoteStore,
                                    @Local @NonNull PrivateKeyLocalEntityStore localStore) {
        super(networkManager, remoteStore, localStore);
    }

    @Override
    @NonNull
    public Observable<List<PrivateKey>> getPrivateKeys() {
        // When online, the local read only starts the work. Each local emission triggers a remote
        // request, and that remote list is written locally and then emitted, so subscribers
        // receive the remote keys rather than the cached ones.
        if (networkManager.isNetworkAvailable()) {
            return localStore.getPrivateKeys()
                    .flatMap(privateKeys -> remoteStore.getPrivateKeys()
                            .flatMap(this::savePrivateKeys));
        } else {
            return localStore.getPrivateKeys();
        }
    }

    @NonNull
    @Override
    public Observable<List<PrivateKey>> savePrivateKeys(@NonNull List<PrivateKey> privateKeys) {
        // Saving goes to the local store only; nothing is sent to the remote side.
        return localStore.savePrivateKeys(privateKeys);
    }
}
