/*
 * Declares reading the stored list of PrivateKeys and saving a list, whose Observable also emits a
 * list; both Observables are non-null.
 */
package co.tallato.domain.repository;

import android.support.annotation.NonNull;

import co.tallato.domain.model.private_key.PrivateKey;

import java.util.List;

import rx.Observable;

public interface PrivateKeyRepository extends Repository {

    @NonNull
    Observable<List<PrivateKey>> getPrivateKeys();

    @NonNull
    Observable<List<PrivateKey>> savePrivateKeys(@NonNull List<PrivateKey> privateKeys);
}
