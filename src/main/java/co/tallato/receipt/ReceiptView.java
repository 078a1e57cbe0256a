/*
 * Declares what the receipt screen offers its presenter: listing payments and product items,
 * toggling loading, and showing the success, reorder, device-time, lost-device, session-expired
 * and default-error outcomes, plus a getter for an Activity context.
 */
package co.tallato.receipt;

import android.content.Context;
import android.support.annotation.NonNull;

import co.tallato.sdk.model.common.OrderItem;
import co.tallato.sdk.model.common.Payment;

import com.hannesdorfmann.mosby.mvp.MvpView;

import java.util.List;

interface ReceiptView extends MvpView {
    Context getActivityContext();

    void listPayments(List<Payment> pPayments);
    void listProducts(List<OrderItem> pOrderItems);
    void showDeviceTimeError();
    void showDefaultError(@NonNull String pErrorMessage);
    void hideLoading();
    void showDeviceLostOrStolenError();
    void showLoading();
    void showSuccessDialog();
    void showSessionExpiredError(String pMessage);
    void showReorderDialog();
}
