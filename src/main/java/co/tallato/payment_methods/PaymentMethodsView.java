/*
 * Lists the screen operations the payments presenter drives, from loading states and error views
 * to the card list, the restart request and deletion analytics.
 */
package co.tallato.payment_methods;

import android.content.Context;

import co.tallato.sdk.model.payment_methods.Card;

import com.hannesdorfmann.mosby.mvp.MvpView;

import java.util.ArrayList;

interface PaymentMethodsView extends MvpView {

    void showLoading();

    void hideLoading();

    /**
     * The overload without a message serves unexpected failures, and the one with a message shows
     * the server's error text.
     */
    void showLoadingPaymentMethodsErrorDialog();

    void showLoadingPaymentMethodsErrorDialog(String message);

    void showNoPaymentMethodsView();

    /**
     * Refreshing controls the spinner, while enabled controls whether the user can pull to refresh
     * at all.
     */
    void setSwipeRefreshLayoutRefreshing(boolean refreshing);

    void setSwipeRefreshLayoutEnabled(boolean enable);

    void showNetworkConnectionErrorView();

    void hideNetworkConnectionErrorView();

    void setCards(ArrayList<Card> cards);

    Context getActivityContext();

    void requestRestart();

    void showSessionExpiredError(String errorMessage);

    void showDeviceLostOrStolenError();

    void showDeviceTimeError();

    void showDeletingPaymentMethodsErrorDialog();

    void showConfirmDeleting();

    void showDefaultError(String errorMessage);

    void hideConfirmDeleting();

    void registerCardDeletionCompletedAnalytics(String cardType);

}
