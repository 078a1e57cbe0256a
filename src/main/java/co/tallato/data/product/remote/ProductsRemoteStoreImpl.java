/*
 * Implements the product and payment calls against OvertureRestApi, which comes with
 * errorHandlingTransformer from OvertureRestApiStore. Each method forwards its arguments to the
 * matching API call and returns the resulting Observable. Most calls are composed with the
 * transformer. getAcceptedPayments and getAcceptedPaymentMethods return the API's Observable
 * directly, so their errors reach subscribers without passing through it.
 */
package co.tallato.data.product.remote;

import android.app.Application;
import android.support.annotation.NonNull;

import co.tallato.data.net.OvertureRestApi;
import co.tallato.data.net.store.OvertureRestApiStore;
import co.tallato.domain.model.common.BMResponse;
import co.tallato.domain.model.order.ApplyPromoCode;
import co.tallato.sdk.post_body.CreateOrder;
import co.tallato.sdk.post_body.MakePayment;

import java.util.Map;

import javax.inject.Inject;
import javax.inject.Singleton;

import rx.Observable;

@Singleton
public class ProductsRemoteStoreImpl extends OvertureRestApiStore
        implements ProductsRemoteEntityStore {

    /**
     * The constructor is package-private, so code outside this package gets instances through
     * Dagger, using the factory's get() or newProductsRemoteStoreImpl.
     */
    @Inject
    ProductsRemoteStoreImpl(@NonNull Application context,
                            @NonNull OvertureRestApi overtureRestApi) {
        super(context, overtureRestApi);
    }

    @NonNull
    @Override
    public Observable<BMResponse> purchaseProducts(@NonNull CreateOrder createOrder,@NonNull Map<String,String> params) {

        return overtureRestApi
                .postPurchaseOrder(createOrder,params)
                .compose(errorHandlingTransformer);
    }

    @Override
    public Observable getPayPalToken(String shardsKey) {
        // shardsKey goes straight into the client-token request, and the result keeps the untyped
        // Observable that the interface declares.
        return overtureRestApi
                .getPayPalClientToken(shardsKey)
                .compose(errorHandlingTransformer);
    }

    @Override
    public Observable<BMResponse> getAcceptedPayments(String currencyCode) {
        // The transformer is not applied here, so subscribers see API errors in whatever form
        // OvertureRestApi emits them.
        return overtureRestApi.getAcceptedPayments(currencyCode);
    }

    @Override
    public Observable<BMResponse> getAcceptedPaymentMethods(String currencyCode, String obfuscatedEmailAddress) {
        return overtureRestApi.getAcceptedPaymentMethods(currencyCode,obfuscatedEmailAddress);

    }

    @Override
    public Observable<BMResponse> purchaseProductsForIdeal(CreateOrder createOrder, Map<String, String> underBelly) {
        return overtureRestApi
                .postPurchaseOrderForIdeal(createOrder,underBelly)
                .compose(errorHandlingTransformer);
    }

    @Override
    public Observable<BMResponse> makePayment(String orderNumber, MakePayment makePayment, String mAuthCode) {
        return overtureRestApi
                .makePayment(orderNumber,makePayment,mAuthCode)
                .compose(errorHandlingTransformer);
    }

    @Override
    public Observable<BMResponse> createOrder(CreateOrder createOrder, String authToken) {
        return overtureRestApi
                .createOrder(createOrder,authToken)
                .compose(errorHandlingTransformer)
                .compose(errorHandlingTransformer);
    }

    @Override
    public Observable<BMResponse> applyPromoCode(ApplyPromoCode applyPromoCode) {
        return overtureRestApi
                .applyPromoCode(applyPromoCode)
                .compose(errorHandlingTransformer);
    }
}
