/*
 * Shows a purchase receipt for one order and lets the user buy the same order again. The order
 * arrives as a parcelable in the fragment arguments and is extracted by the presenter in
 * onViewCreated. setReceiptData then fills the header, date, time, totals, discount rows and
 * accessibility descriptions from that order, the signed-in user and the confHelper formats. Item
 * and payment lists reach the two recycler adapters through listProducts and listPayments. A
 * reorder goes from the purchase-again button through a confirmation dialog to
 * presenter.processReorder, and the loading, success, retry and error dialogs are raised through
 * the ReceiptView callbacks.
 */
package co.tallato.receipt;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import co.tallato.CustomerMobileApp;
import co.tallato.R;
import co.tallato.base.BaseMvpFragment;
import co.tallato.sdk.Api.ApiUtility;
import co.tallato.sdk.TallatoSDK;
import co.tallato.sdk.model.common.Order;
import co.tallato.sdk.model.common.OrderItem;
import co.tallato.sdk.model.common.Payment;
import co.tallato.sdk.model.common.User;
import co.tallato.use_tickets.UseTicketsActivity;

import com.afollestad.materialdialogs.DialogAction;
import com.afollestad.materialdialogs.MaterialDialog;

import java.util.Date;
import java.util.List;

/**
 * The bound view fields are package-private because the view binding class assigns them directly,
 * and each must have a matching id in the fragment_receipt layout.
 */
public class ReceiptFragment extends BaseMvpFragment<ReceiptView, ReceiptPresenter> implements ReceiptView {
    @BindView(R.id.topLogo)
    ImageView topLogo;
    @BindView(R.id.currentUserName)
    TextView currentUserName;
    @BindView(R.id.currentUserEmail)
    TextView currentUserEmail;
    @BindView(R.id.receiptPurchaseDate)
    TextView receiptPurchaseDate;
    @BindView(R.id.receiptHourMin)
    TextView receiptHourMin;
    @BindView(R.id.receiptOrderNumber)
    TextView receiptOrderNumber;
    @BindView(R.id.cardsPayedWithRV)
    RecyclerView cardsPayedWithRV;
    @BindView(R.id.receiptTicketsRV)
    RecyclerView receiptTicketsRV;
    @BindView(R.id.receiptTotal)
    TextView receiptTotal;
    @BindView(R.id.receiptPurchaseAgainButton)
    Button receiptPurchaseAgainButton;
    @BindView(R.id.ll_total_cost)
    LinearLayout llTotalCost;
    @BindView(R.id.linearLayoutSubtotal)
    LinearLayout linearLayoutSubtotal;
    @BindView(R.id.linearLayoutDiscount)
    LinearLayout linearLayoutDiscount;
    @BindView(R.id.appName)
    TextView textViewAppName;
    @BindView(R.id.tv_appName)
    TextView textViewAppNameHeader;
    @BindView(R.id.textViewSubtotalLabel)
    TextView textViewSubtotalLabel;
    @BindView(R.id.textViewSubtotal)
    TextView textViewSubtotal;
    @BindView(R.id.textViewDiscountLabel)
    TextView textViewDiscountLabel;
    @BindView(R.id.textViewDiscount)
    TextView textViewDiscount;
    @BindView(R.id.paymentVoucherCode)
    TextView textPaymentTypeVoucherCode;

    /**
     * Adapters are created in onViewCreated; listPayments and listProducts write into them, so
     * they must exist before those callbacks arrive.
     */
    CardsPaidWithAdapter cardsPaidAdapter;
    ReceiptPassAdapter receiptPassAdapter;
    /**
     * Set from the fragment arguments in onViewCreated and reused by both reorder paths and by the
     * success message.
     */
    Order order;
    /**
     * Holds only the progress dialog from showLoading; the other dialogs in this class are shown
     * without being stored.
     */
    private MaterialDialog dialog;

    public ReceiptFragment() {
    }

    /**
     * The order is stored under the "Receipt" key, and onViewCreated passes the whole bundle back
     * to presenter.extractReceiptData.
     */
    public static Fragment newInstance(Order order) {
        ReceiptFragment receiptFragment = new ReceiptFragment();
        Bundle bundle = new Bundle();
        bundle.putParcelable("Receipt", order);
        receiptFragment.setArguments(bundle);
        return receiptFragment;
    }

    @NonNull
    @Override
    public ReceiptPresenter createPresenter() {
        return new ReceiptPresenter();

    }

    @Override
    protected void onInject() {
        CustomerMobileApp.Companion.getComponent().inject(this);
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Without arguments nothing is set up: no adapters are attached and no receipt data is
        // shown.
        if (getArguments() != null) {
            receiptPassAdapter = new ReceiptPassAdapter();
            receiptTicketsRV.setAdapter(receiptPassAdapter);
            cardsPaidAdapter = new CardsPaidWithAdapter();
            cardsPayedWithRV.setAdapter(cardsPaidAdapter);
            // The adapters are attached before the order is extracted and the views are filled.
            order = presenter.extractReceiptData(getArguments());
            setReceiptData();
        }
    }

    private void setReceiptData() {
        // The name and email rows are filled only when a user is signed in; otherwise they keep
        // their layout values.
        User currentUser = TallatoSDK.SDKUtility.getUserInfo();
        if (currentUser != null) {
            currentUserName.setText(currentUser.getFullName());
            currentUserName.setContentDescription(getString(R.string.receipt_user_full_name_is_voonly) + currentUser.getFullName());

            currentUserEmail.setText(currentUser.getEmail());
            currentUserEmail.setContentDescription(getString(R.string.receipt_user_email_id_is_voonly) + currentUser.getEmail());
        }
        // One Date serves both the date line and the hour-minute line, so the two can't disagree.
        Date date = ApiUtility.getCalendarFromS(order.getTimePurchased()).getTime();
        // Subtotal and discount rows are forced visible only when there is a positive discount;
        // with zero or negative discount their visibility is left as the layout sets it.
        if (order.getTotalOrderDiscount() > 0) {
            linearLayoutSubtotal.setVisibility(View.VISIBLE);
            linearLayoutDiscount.setVisibility(View.VISIBLE);

            textViewSubtotal.setText(String.format(" %s", confHelper.getConfigurationPurchaseOptionsCurrencySymbol(order.getOriginalTotal())) + " " + confHelper.getConfigurationPurchaseOptionsCurrencyCode());
            linearLayoutSubtotal.setContentDescription(getString(R.string.receipt_subtotal_amount_is_voonly) + String.format(" %s", confHelper.getConfigurationPurchaseOptionsCurrencySymbol(order.getOriginalTotal())) + " " + confHelper.getConfigurationPurchaseOptionsCurrencyCode());

            // The minus sign is prepended to the currency-formatted discount, giving text of the
            // form " -<amount> <code>".
            textViewDiscount.setText(String.format(" %s", "-" + confHelper.getConfigurationPurchaseOptionsCurrencySymbol(order.getTotalOrderDiscount()) + " " + confHelper.getConfigurationPurchaseOptionsCurrencyCode()));
            // The spoken description is built from the discount label's current text plus the "is"
            // string, so it follows whatever that label shows.
            linearLayoutDiscount.setContentDescription(textViewDiscountLabel.getText() + " " + getString(R.string.is) + String.format(" %s", "-" + confHelper.getConfigurationPurchaseOptionsCurrencySymbol(order.getTotalOrderDiscount()) + " " + confHelper.getConfigurationPurchaseOptionsCurrencyCode()));

        }
        receiptPurchaseDate.setText(String.format(" %s", confHelper.getDateDisplayFormat().format(date)));
        receiptHourMin.setText(confHelper.getTimeDisplayFormat().format(date));
        receiptOrderNumber.setText(order.getReferenceNumber());
        receiptTotal.setText(String.format(" %s", confHelper.getConfigurationPurchaseOptionsCurrencySymbol(order.getTotal()) + " " + confHelper.getConfigurationPurchaseOptionsCurrencyCode()));
        // Reads the text set on receiptTotal just above, so it must stay after that line.
        llTotalCost.setContentDescription(getString(R.string.receipt_total_cost_is_voonly) + receiptTotal.getText().toString());
        topLogo.setImageResource(R.mipmap.app_icon);
        // The regex puts a space after every character except the last so a screen reader spells
        // the number out, then dashes and zeros are spoken as words; "AB-10" becomes "A B - 1 0"
        // and then "A B dash 1 zero".
        String accessibleOrderNumber = String.format(getString(R.string.purchase_history_order_number_is), order.getReferenceNumber().replaceAll(".(?!$)", "$0 ").replace("-", "dash").replace("0", "zero"));
        receiptOrderNumber.setContentDescription(accessibleOrderNumber);
        textViewAppName.setText(String.format("%s%s", order.getMerchantName(), getString(R.string.receipt_exclamation)));
        // The merchant name line is filled and then hidden; the visible merchant name is the
        // header text set next.
        textViewAppName.setVisibility(View.GONE);
        textViewAppNameHeader.setText(order.getMerchantName());
        // Voucher-code orders swap the card list for a single voucher label; any other or missing
        // payment type leaves the card list as is.
        if (order.getPaymentType() != null && order.getPaymentType().equals("VOUCHER_CODE")) {
            cardsPayedWithRV.setVisibility(View.GONE);
            textPaymentTypeVoucherCode.setVisibility(View.VISIBLE);
            textPaymentTypeVoucherCode.setText(getString(R.string.voucher_code_str));
        }

    }

    /**
     * Connectivity is checked before the confirmation appears. The dialog can't be cancelled by
     * tapping outside it, so the user must answer Yes or Cancel, and only Yes starts
     * processReorder.
     */
    @OnClick(R.id.receiptPurchaseAgainButton)
    public void rePurchaseTicket() {
        if (isOnline()) {
            new MaterialDialog.Builder(getActivity())
                    .title(R.string.receipt_popup_should_purchase_again)
                    .content(R.string.receipt_popup_repurchase_again)
                    .cancelable(false)
                    .positiveText(R.string.v3_popup_yes)
                    .negativeText(R.string.receipt_popup_cancel)
                    .onPositive((dialog, action) ->
                            presenter.processReorder(order))
                    .show();
        } else {
            showConnectionRequiredDialog();
        }
    }

    /**
     * Resource ids given to the base class for its data-color hook; some, such as tv_receipt and
     * invoice, are layout labels with no bound field here.
     */
    @NonNull
    @Override
    protected int[] getTintableViewIdsForDataColor() {
        return new int[]{
                R.id.tv_appName,
                R.id.tv_receipt,
                R.id.tv_prepared_for,
                R.id.tv_date_issued,
                R.id.currentUserName,
                R.id.receiptPurchaseDate,
                R.id.currentUserEmail,
                R.id.receiptHourMin,
                R.id.tv_orderNumber,
                R.id.receiptOrderNumber,
                R.id.tv_payment_methods,
                R.id.amount,
                R.id.invoice,
                R.id.description,
                R.id.totalcost,
                R.id.receiptTotal,
                R.id.tv_thank_you,
                R.id.appName
        };
    }

    @Override
    protected int getLayoutRes() {
        return R.layout.fragment_receipt;
    }

    @Override
    protected void setBackgroundThemeColors() {

    }

    @Override
    protected void setDataThemeColors() {
    }


    /**
     * Any earlier progress dialog is dismissed first, so the field never loses track of a visible
     * one. The new dialog is indeterminate and can't be cancelled, so it closes only through
     * hideLoading, showDefaultError, displaySuccessDialog or another call to showLoading.
     */
    @Override
    public void showLoading() {
        dismissDialog();
        dialog = new MaterialDialog.Builder(getActivity())
                .content(getActivity().getString(R.string.purchase_history_popup_process_reorder))
                .progress(true, 0)
                .cancelable(false)
                .build();
        dialog.show();
    }

    @Override
    public void hideLoading() {
        dismissDialog();
    }

    @Override
    public void showSuccessDialog() {
        displaySuccessDialog();
    }

    @Override
    public void listProducts(List<OrderItem> orderItems) {
        receiptPassAdapter.setProducts(orderItems);
    }

    @Override
    public void listPayments(List<Payment> payments) {
        cardsPaidAdapter.setCards(payments);
    }

    @Override
    protected void onOnline() {

    }

    @Override
    protected void onOffline() {

    }

    /**
     * The purchase-again button takes its colors from the header theme, not the data theme.
     */
    @Override
    protected void setAccentThemeColors() {
        receiptPurchaseAgainButton.setTextColor(confHelper.getHeaderThemeSecondaryTextColor());
        receiptPurchaseAgainButton.setBackgroundColor(confHelper.getHeaderThemeAccentColor());
    }

    /**
     * The progress dialog is always closed, but an error dialog appears only for a non-empty
     * message; an empty string just ends the loading state.
     */
    @Override
    public void showDefaultError(@NonNull String errorMessage) {
        dismissDialog();
        if (errorMessage.length() > 0)
            new MaterialDialog.Builder(getActivity())
                    .title(R.string.v3_popup_error)
                    .content(errorMessage)
                    .positiveText(R.string.v3_popup_ok)
                    .show();
    }

    @Override
    public void showReorderDialog() {
        displayReorderDialog();
    }

    @Override
    public void showDeviceLostOrStolenError() {
        showDeviceLostOrStolenErrorDialog();
    }

    /**
     * The dialog can't be cancelled, so the only way out is OK, which closes it and finishes the
     * host activity.
     */
    @Override
    public void showSessionExpiredError(String message) {
        new MaterialDialog.Builder(getContext())
                .title(R.string.v3_popup_error)
                .content(message)
                .cancelable(false)
                .positiveText(R.string.v3_popup_ok).positiveColor(confHelper.getDataThemeAccentColor())
                .onPositive((dialog, action) -> {
                    dialog.dismiss();
                    getActivity().finish();
                })
                .show();
    }


    /**
     * Finishes the host activity and leaves the receipt screen.
     */
    @Override
    public void onDeviceLostOrStolenButtonClick() {
        getActivity().finish();
    }

    @Override
    public Context getActivityContext() {
        return getActivity();
    }

    @Override
    public void showDeviceTimeError() {
        showDeviceTimeErrorDialog();
    }

    /**
     * Closes the progress dialog before showing the result. The message is built by the presenter
     * from the current order, and OK starts UseTicketsActivity; this fragment's activity is not
     * finished.
     */
    public void displaySuccessDialog() {
        dismissDialog();
        new MaterialDialog.Builder(getActivity())
                .title(R.string.receipt_popup_purchase_complete)
                .content(presenter.getSuccessMessageString(getActivity(), order))
                .positiveText(R.string.ok)
                .onPositive((dialog, action) -> getActivity().startActivity(new Intent(getActivity(), UseTicketsActivity.class)))
                .cancelable(false)
                .show();
    }

    private void showConnectionRequiredDialog() {
        new MaterialDialog.Builder(getActivity())
                .title(R.string.connection_required)
                .content(R.string.connection_required_message)
                .negativeText(R.string.popup_dismiss)
                .show();
    }

    /**
     * The dialog field is still null until the first showLoading, hence the check.
     */
    private void dismissDialog() {
        if (dialog != null)
            dialog.dismiss();
    }

    /**
     * Retry checks connectivity again when tapped, so a connection lost after the first failure
     * leads to the connection-required dialog and no request.
     */
    private void displayReorderDialog() {
        new MaterialDialog.Builder(getActivity())
                .title(R.string.receipt_popup_con_req)
                .content(R.string.receipt_popup_order_not_successful)
                .positiveText(R.string.popup_retry)
                .onPositive((dialog, action) -> {
                    if (isOnline())
                        presenter.processReorder(order);
                    else {
                        showConnectionRequiredDialog();
                    }
                })
                .onNegative((MaterialDialog dialog1, DialogAction action) -> dialog1.dismiss())
                .show();

    }
}
