/*
 * Exposes product purchase and payment operations to the domain layer by delegating each call to
 * the remote store held by RepositoryImpl. Every method passes its arguments through unchanged and
 * returns the remote store's Observable as is, so any error handling comes from the remote store,
 * not from here. The network manager and the local store go to the superclass, but none of these
 * methods use them. As a singleton, one instance and one pair of stores serve the whole injection
 * graph.
 */
package co.tallato.data.product;

import android.support.annotation.NonNull;

import co.tallato.data.RepositoryImpl;
import co.tallato.data.annotation.Local;
import co.tallato.data.annotation.Remote;
import co.tallato.data.net.manager.NetworkManager;
import co.tallato.data.product.local.ProductsLocalEntityStore;
import co.tallato.data.product.remote.ProductsRemoteEntityStore;
import co.tallato.domain.model.common.BMResponse;
import co.tallato.domain.model.order.ApplyPromoCode;
import co.tallato.domain.repository.ProductRepository;
import co.tallato.sdk.post_body.CreateOrder;
import co.tallato.sdk.post_body.MakePayment;

import java.util.Map;

import javax.inject.Inject;
import javax.inject.Singleton;

import rx.Observable;

@Singleton
public class ProductRepositoryImpl extends RepositoryImpl<ProductsRemoteEntityStore, ProductsLocalEntityStore> implements ProductRepository {

    @Inject
    public ProductRepositoryImpl(@NonNull NetworkManager networkManager,
                                 @Remote @NonNull ProductsRemoteEntityStore remoteEntityStore,
                                 @Local @NonNull ProductsLocalEntityStore localEntityStore) {
        super(networkManager, remoteEntityStore, localEntityStore);
    }

    @NonNull
    @Override
    public Observable<BMResponse> purchaseProducts(@NonNull CreateOrder createOrder,@NonNull Map<String,String> params) {
        return remoteStore.purchaseProducts(createOrder,params);
    }

    @Override
    public Observable<BMResponse> getPayPalToken(String shardsKey) {
        return remoteStore.getPayPalToken(shardsKey);
    }

    @NonNull
    @Override
    public Observable<BMResponse> getAcceptedPayments(String currencyCode) {
        return remoteStore.getAcceptedPayments(currencyCode);
    }

    @NonNull
    @Override
    public Observable<BMResponse> getAcceptedPaymentMethods(String currencyCode, String obfuscatedEmailAddress) {
        return remoteStore.getAcceptedPaymentMethods(currencyCode, obfuscatedEmailAddress);
    }

    /**
     * Works like purchaseProducts but goes to the remote store's ForIdeal order call; underBelly
     * is forwarded untouched as that call's parameter map.
     */
    @NonNull
    @Override
    public Observable<BMResponse> purchaseProductsForIdeal(CreateOrder createOrder, Map<String, String> underBelly) {
        return remoteStore.purchaseProductsForIdeal(createOrder, underBelly);
    }

    @NonNull
    @Override
    public Observable<BMResponse> makePayment(String orderNumber, MakePayment makePayment, String mAuthCode) {
        return remoteStore.makePayment(orderNumber,makePayment,mAuthCode);
    }

    @NonNull
    @Override
    public Observable<BMResponse> createOrder(CreateOrder createOrder, String authToken) {
        return remoteStore.createOrder(createOrder,authToken);
    }

    @Override
    public Observable<BMResponse> applyPromoCode(ApplyPromoCode applyPromoCode) {
        return remoteStore.applyPromoCode(applyPromoCode);
    }
}
