/*
 * Supplies the local product store that Dagger injects into ProductRepositoryImpl. It holds no
 * state, and none of the repository's methods call it.
 */
package co.tallato.data.product.local;

import android.support.annotation.NonNull;

import co.tallato.domain.model.common.BMResponse;

import javax.inject.Inject;
import javax.inject.Singleton;

import rx.Observable;

@Singleton
public class ProductsLocalStoreImpl implements ProductsLocalEntityStore {

    @Inject
    public ProductsLocalStoreImpl() {
    }

    @NonNull
    @Override
    public Observable<BMResponse> purchaseProducts() {
        return null;
    }
}
