/*
 * Declares the local-storage side of product purchases, with a single purchaseProducts call that
 * takes no arguments.
 */
package co.tallato.data.product.local;

import android.support.annotation.NonNull;

import co.tallato.data.data_store.local.LocalEntityStore;
import co.tallato.domain.model.common.BMResponse;

import rx.Observable;

public interface ProductsLocalEntityStore extends LocalEntityStore {
    @NonNull
    Observable<BMResponse> purchaseProducts();
}
