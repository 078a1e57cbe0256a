/*
 * Declares one Observable read of the cached key list and one save that takes a list and emits a
 * list back.
 */
package co.tallato.data.private_key.local;

import android.support.annotation.NonNull;

import co.tallato.data.data_store.local.LocalEntityStore;
import co.tallato.domain.model.private_key.PrivateKey;

import java.util.List;

import rx.Observable;

/**
 * Local cache of the signed-in user's private keys.
 */
public interface PrivateKeyLocalEntityStore extends LocalEntityStore {

    @NonNull
    Observable<List<PrivateKey>> getPrivateKeys();

    @NonNull
    Observable<List<PrivateKey>> savePrivateKeys(@NonNull List<PrivateKey> privateKeys);
}
