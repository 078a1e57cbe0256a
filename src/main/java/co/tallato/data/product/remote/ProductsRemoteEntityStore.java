/*
 * Declares the network operations behind product orders and payments: purchasing, fetching a
 * PayPal client token, listing accepted payments and payment methods for a currency, creating an
 * order, paying for it and applying a promo code. Each call returns an Observable of the server's
 * response, and getPayPalToken's Observable carries no type parameter.
 */
package co.tallato.data.product.remote;

import co.tallato.data.data_store.remote.RemoteEntityStore;
import co.tallato.domain.model.common.BMResponse;
import co.tallato.domain.model.order.ApplyPromoCode;
import co.tallato.sdk.post_body.CreateOrder;
import co.tallato.sdk.post_body.MakePayment;

import java.util.Map;

import rx.Observable;

public interface ProductsRemoteEntityStore extends RemoteEntityStore {
    Observable<BMResponse> purchaseProducts(CreateOrder createOrder, Map<String, String> underBelly);

    Observable getPayPalToken(String shardsKey);

    Observable<BMResponse> getAcceptedPayments(String currencyCode);

    Observable<BMResponse> getAcceptedPaymentMethods(String currencyCode, String obfuscatedEmailAddress);

    Observable<BMResponse> purchaseProductsForIdeal(CreateOrder createOrder, Map<String, String> underBelly);

    Observable<BMResponse> makePayment(String orderNumber, MakePayment makePayment, String mAuthCode);

    Observable<BMResponse> createOrder(CreateOrder createOrder, String authToken);

    Observable<BMResponse> applyPromoCode(ApplyPromoCode applyPromoCode);

}
