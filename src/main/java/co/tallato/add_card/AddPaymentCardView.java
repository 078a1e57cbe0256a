/*
 * Contract the add-card presenter uses to drive its screen: navigation to payment methods after
 * success, one method per kind of error dialog, and access to the activity context. It is
 * package-private, so only types in this package can implement it.
 */
package co.tallato.add_card;

import android.content.Context;

import com.hannesdorfmann.mosby.mvp.MvpView;

interface AddPaymentCardView extends MvpView {

    void showNetworkConnectionErrorDialog();

    void showAppUpdateDialog();

    void showSessionExpiredError(String errorMessage);

    void showDefaultError(String errorMessage);

    void showAddCardErrorDialog();

    void showPaymentMethodsActivity();

    void showDeviceLostOrStolenError();

    void showDeviceTimeError();

    Context getActivityContext();
}
