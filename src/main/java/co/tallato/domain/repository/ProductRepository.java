/*
 * Declares the purchase calls. It can create an order and then pay for it with an auth token, or
 * buy products in a single call with extra request parameters, which also has an iDEAL variant. It
 * can list accepted payments and payment methods for a currency, fetch a PayPal token and apply a
 * promo code. Each call returns a BMResponse; getPayPalToken and applyPromoCode carry no @NonNull
 * promise.
 */
package co.tallato.domain.repository;

import android.support.annotation.NonNull;

import co.tallato.domain.model.common.BMResponse;
import co.tallato.domain.model.order.ApplyPromoCode;
import co.tallato.sdk.post_body.CreateOrder;
import co.tallato.sdk.post_body.MakePayment;

import java.util.Map;

import rx.Observable;

public interface ProductRepository extends Repository {

    @NonNull
    Observable<BMResponse> purchaseProducts(@NonNull CreateOrder createOrder, @NonNull Map<String, String> params);

    Observable<BMResponse> getPayPalToken(String shardsKey);

    @NonNull
    Observable<BMResponse> getAcceptedPayments(String currencyCode);

    @NonNull
    Observable<BMResponse> getAcceptedPaymentMethods(String currencyCode, String obfuscatedEmailAddress);

    @NonNull
    Observable<BMResponse> purchaseProductsForIdeal(CreateOrder createOrder, Map<String, String> params);

    @NonNull
    Observable<BMResponse> makePayment(String orderNumber, MakePayment makePayment, String authToken);

    @NonNull
    Observable<BMResponse> createOrder(CreateOrder createOrder, String authToken);

    Observable<BMResponse> applyPromoCode(ApplyPromoCode applyPromoCode);
}
