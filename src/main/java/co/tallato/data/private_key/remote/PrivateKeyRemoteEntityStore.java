/*
 * Declares the remote contract for private keys: a single call returning an Observable that emits
 * the list of keys fetched from the server.
 */
package co.tallato.data.private_key.remote;

import android.support.annotation.NonNull;

import co.tallato.data.data_store.remote.RemoteEntityStore;
import co.tallato.domain.model.private_key.PrivateKey;

import java.util.List;

import rx.Observable;

public interface PrivateKeyRemoteEntityStore extends RemoteEntityStore {
    @NonNull
    Observable<List<PrivateKey>> getPrivateKeys();
}
