/*
 * Defines the callbacks the payment presenter uses to drive the checkout screen. They cover order
 * placement progress and errors, web-based payment flows, promo codes, card expiry pickers,
 * payment method loading, Google Pay readiness and wallet top-up configuration.
 */
package co.tallato.shopping_cart;

import android.content.Context;

import co.tallato.domain.interactor.product.order.PurchaseRequestValues;
import co.tallato.domain.model.order.OfferServe;
import co.tallato.sdk.model.common.Data;
import co.tallato.sdk.model.payment_methods.Card;
import co.tallato.sdk.model.payment_methods.Issuer;
import co.tallato.sdk.model.product_search.entity.EntityResult;
import co.tallato.sdk.post_body.PaymentTypes;

import com.hannesdorfmann.mosby.mvp.MvpView;

import java.util.ArrayList;
import java.util.List;

interface AcceptPaymentView extends MvpView {
    Context getActivityContext();

    void showCvvRequiredEditTextDialog(Card paymentMethod);

    /**
     * Carries the pending purchase request so the view can resume the order once the user picks an
     * issuer.
     */
    void showIssuerPopUp(String language, List<Issuer> issuers, PurchaseRequestValues purchaseOrderUseCaseRequest);

    void showPlacingOrderWithDeviceTimeError();

    void showPlacingOrderWithError();

    void showPlacingOrderView();

    /**
     * Overload of the no-argument variant that lets the caller supply the title and message text.
     */
    void showPlacingOrderWithError(String title, String msg);

    void hidePlacingOrderView();

    void launchWebViewPaymentsFlow(PaymentTypes paymentTypes, String url, String credentials);

    void showOrderSuccessful(List<EntityResult> entityResults, PaymentTypes paymentMethod);

    void showPromoCodeSuccess(OfferServe offerServe);

    void showPromoCodeError(String error);

    /**
     * The visibility argument is an int, so callers pass View visibility constants.
     */
    void setPromoCodeProgressViewVisibility(int visibility);

    void showStripView(List<Integer> years, List<String> months);

    void showDeviceTimeErrorDialog();

    void showSessionExpiredError(String title);

    void showLoadingPaymentMethods();
    void setPaymentMethods(Data paymentMethodsData);
    void showDeviceLostOrStolenErrorDialog();
    void setAcceptedPaymentMethods(ArrayList<String> validPaymentMethods);
    void setGooglePayReady(boolean status);
    void showLoadingPaymentMethodsErrorDialog(String error);
    void showNoPaymentMethodsView();
    void showAppUpdateDialog();
    void showDeviceLostOrStolenError();
    void initializeBrainTree(String token);
    void showDefaultError(String errorMsg);

    /**
     * Overload without a message, alongside the String variant above.
     */
    void showLoadingPaymentMethodsErrorDialog();

    void setAddPaymentMethodsScreenPresent(boolean addPaymentMethodsScreenPresent);

    /**
     * Fully qualified because this Data is the domain model type, while the imported Data used by
     * setPaymentMethods comes from the sdk package.
     */
    void setWalletLoadMoneyConfig(co.tallato.domain.model.common.Data walletLoadMoneyData);
}
