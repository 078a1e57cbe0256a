/*
 * Shows the customer's stored payment methods in a swipe-to-refresh list, and lets the hosting
 * activity pick or delete methods and get them back as an activity result. Intent extras read in
 * onViewCreated choose the mode: card selection, split payment, wallet reload or autoload.
 * onOnline asks the presenter for payments and accepted methods. The presenter answers through
 * setCards, setAcceptedPaymentMethods, setGooglePayReady, showFloatingActionButton and the error
 * methods. The floating button opens one of two add screens, and a return from either of them, or
 * from loading a wallet, reloads the list.
 */
package co.tallato.payment_methods;

import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.design.widget.FloatingActionButton;
import android.support.v4.widget.SwipeRefreshLayout;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import co.tallato.CustomerMobileApp;
import co.tallato.R;
import co.tallato.addPaymentMethods.AddPaymentMethodsActivity;
import co.tallato.add_card.AddPaymentCardActivity;
import co.tallato.analytics.AnalyticsPlatformAdapter;
import co.tallato.base.BaseMvpFragment;
import co.tallato.helpers.AppConstants;
import co.tallato.sdk.TallatoSDK;
import co.tallato.sdk.Helpers.PaymentMethod;
import co.tallato.sdk.model.common.Data;
import co.tallato.sdk.model.payment_methods.BraintreePaypalPaymentMethod;
import co.tallato.sdk.model.payment_methods.Card;
import co.tallato.sdk.model.payment_methods.GooglePay;
import co.tallato.sdk.model.payment_methods.Wallet;
import co.tallato.sdk.post_body.Ideal;
import co.tallato.widgets.LinearRecyclerView;
import co.tallato.widgets.emptystateview.EmptyStateLayout;

import com.afollestad.materialdialogs.MaterialDialog;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import javax.inject.Inject;

public class PaymentsFragment extends BaseMvpFragment<Payments.View, Payments.Presenter> implements Payments.View, PaymentsAdapter.Callback {


    @BindView(R.id.swipe_refresh_layout)
    SwipeRefreshLayout swipeRefreshLayout;

    @BindView(R.id.recyclerViewPayments)
    LinearRecyclerView recyclerView;

    @BindView(co.tallato.flamingo.R.id.emptyStateLayout)
    EmptyStateLayout emptyStateLayout;

    @BindView(R.id.floatingActionButton)
    FloatingActionButton floatingActionButton;

    @BindView(R.id.tv_info_text)
    TextView textViewInfo;

    /**
     * createPresenter hands back this injected instance, so injection has to run before the
     * presenter is requested.
     */
    @Inject
    Payments.Presenter presenter;

    @Inject
    AnalyticsPlatformAdapter analyticsPlatformAdapter;

    private PaymentsAdapter paymentsAdapter;
    /**
     * Read from the "organization_UUID" extra and passed to every load call; it is null when the
     * extra is absent.
     */
    private String organizationUUID;
    /**
     * Comes from the "shopping_cart_intent" extra; while it is false, every onSelect callback does
     * nothing.
     */
    private boolean isCardSelectionEnabled;
    /**
     * Preselected methods passed in by the caller and handed to the adapter; it stays an empty
     * list when the extra is missing, so the adapter never receives null.
     */
    private ArrayList<PaymentMethod> selectedPaymentMethods = new ArrayList<>();
    /**
     * Collects every method deleted while this screen is open, and the whole list goes into the
     * result on each deletion, so the caller sees all deletions rather than only the last one.
     */
    private ArrayList<PaymentMethod> deletedPaymentMethods = new ArrayList<>();
    /**
     * Split mode limits the list to cards and shows the info text.
     */
    private boolean isSplitPaymentSelected;
    /**
     * Only ever set to true, by setAcceptedPaymentMethods, and never reset; it picks which add
     * screen the button opens.
     */
    private boolean isAddPaymentMethodScreenPresent;
    private ArrayList<String> acceptedPaymentMethods;
    /**
     * In reload mode, stored wallets are left out of the list and "walletpay" is removed from the
     * accepted methods sent to the add screen.
     */
    private boolean reloadWalletIntent;
    /**
     * In autoload mode, setCards lists cards only.
     */
    private boolean autoloadWalletIntent;
    /**
     * Set asynchronously by the presenter and read only when sorting in setCards, so the order
     * uses whatever value is known at that moment.
     */
    private boolean googlePayReady;

    /**
     * Reused list that each setCards clears, refills and hands to the adapter.
     */
    private List<PaymentMethod> paymentMethods = new ArrayList<>();

    @NonNull
    @Override
    public Payments.Presenter createPresenter() {
        return presenter;
    }

    @Override
    protected void onInject() {
        CustomerMobileApp.Companion.getComponent().inject(this);
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        organizationUUID = getActivity().getIntent().getStringExtra("organization_UUID");

        // The Google Pay readiness check starts before any list load, so its answer can reach
        // setGooglePayReady in time for the sort in setCards.
        presenter.createGoolglePayClient(getActivity());
        presenter.isGoolePayReady();

        isCardSelectionEnabled = getActivity().getIntent().getBooleanExtra("shopping_cart_intent",false);

        isSplitPaymentSelected = getActivity().getIntent().getBooleanExtra("split_payment",false);

        reloadWalletIntent = getActivity().getIntent().getBooleanExtra("reloading_wallet",false);

        autoloadWalletIntent = getActivity().getIntent().getBooleanExtra("AUTOLOAD",false);

        // The default empty list is replaced only when the extra exists.
        if (getActivity().getIntent().getParcelableArrayListExtra("selected_card") != null) {
            selectedPaymentMethods = getActivity().getIntent().getParcelableArrayListExtra("selected_card");
        }

        analyticsPlatformAdapter.notificationListScreenDisplayed(TallatoSDK.isLoggedIn());
        // This fragment is the adapter's Callback, so select, delete and load-money taps on rows
        // come back to the methods below.
        paymentsAdapter = new PaymentsAdapter(confHelper, this, isSplitPaymentSelected, getActivity().getApplicationContext(), selectedPaymentMethods);
        recyclerView.setAdapter(paymentsAdapter);

        // The loading state stays until setCards or an error method replaces it; the fetch itself
        // starts in onOnline.
        showLoading();

        // The info text is made visible only in split mode; otherwise it keeps its layout
        // visibility.
        if(isSplitPaymentSelected){
            textViewInfo.setVisibility(View.VISIBLE);
        }
    }


    @Override
    public void onResume() {
        super.onResume();

        setSwipeRefreshLayoutListener();
    }

    private void setSwipeRefreshLayoutListener() {
        // A pull-to-refresh reloads payments only, not the accepted methods.
        swipeRefreshLayout.setOnRefreshListener(() -> presenter.loadPayments(organizationUUID));
    }

    @Override
    protected void onOnline() {
        // The button stays hidden until the presenter calls showFloatingActionButton.
        showLoading();
        presenter.loadPayments(organizationUUID);
        presenter.loadAcceptedPaymentMethod(organizationUUID);
        floatingActionButton.hide();
    }

    private void showLoading() {
        emptyStateLayout.showLoading(R.drawable.payment_card_material, R.string.payment_loading_payment_methods);
    }

    @Override
    protected void onOffline() {
        emptyStateLayout.showError(R.drawable.error_material, R.string.network_connectivity_error, R.string.network_connectivity_error_message);
    }


    @Override
    public void setCards(Data data) {
          // Stops the pull-to-refresh spinner, because a delivered result ends any refresh.
          swipeRefreshLayout.setRefreshing(false);
        // Autoload mode ignores every kind except cards.
        if(autoloadWalletIntent) {
            if (data.getCards().isEmpty()) {
                emptyStateLayout.showEmpty(R.drawable.payment_card_material, R.string.payment_you_have_no_pay_methods, R.string.payment_no_pay_method_desc);
            } else {
                emptyStateLayout.showContent();
                paymentMethods.clear();
                paymentMethods.addAll(data.getCards());
                Collections.sort(paymentMethods, new PaymentMethodOrderComparator(googlePayReady));
                paymentsAdapter.setPaymentMethods(paymentMethods);
            }
        }else {
            // The empty state shows only when no kind is present and split mode is off. A non-null
            // stored-wallet object counts as present even with zero wallets. For example, if all
            // cards and other kinds are empty but the wallet object holds zero wallets, control
            // reaches the last branch and shows content with an empty list.
            if (data.getCards().isEmpty() && (data.getPaypalList() == null || data.getPaypalList().isEmpty()) && data.getIdeal() == null && data.getGooglePay() == null && data.getPayNearMe() == null && data.getDotPay() == null && (data.getStoredWallets() == null) && !isSplitPaymentSelected) {
                emptyStateLayout.showEmpty(R.drawable.payment_card_material, R.string.payment_you_have_no_pay_methods, R.string.payment_no_pay_method_desc);
            } else if (data.getCards().isEmpty() && isSplitPaymentSelected) {
                emptyStateLayout.showEmpty(R.drawable.payment_card_material, R.string.payment_you_have_no_pay_methods, R.string.payment_no_pay_method_desc);
            } else {
                // Cards are always listed; the other kinds are added only outside split mode, and
                // wallets are also skipped in reload mode.
                emptyStateLayout.showContent();
                paymentMethods.clear();
                if (data.getCards() != null && !data.getCards().isEmpty()) {
                    paymentMethods.addAll(data.getCards());
                }
                if (!isSplitPaymentSelected) {
                    if (data.getPaypalList() != null && !data.getPaypalList().isEmpty()) {
                        paymentMethods.addAll(data.getPaypalList());
                    }
                }
                if (!isSplitPaymentSelected) {
                    if (data.getIdeal() != null) {
                        paymentMethods.add(data.getIdeal());
                    }
                }
                if (!isSplitPaymentSelected) {
                    if (data.getPayNearMe() != null) {
                        paymentMethods.add(data.getPayNearMe());
                    }
                }
                if (!isSplitPaymentSelected) {
                    if (data.getGooglePay() != null) {
                        paymentMethods.add(data.getGooglePay());
                    }
                }
                if (!isSplitPaymentSelected) {
                    if (data.getDotPay() != null) {
                        paymentMethods.add(data.getDotPay());
                    }
                }
                if (!isSplitPaymentSelected && !reloadWalletIntent) {
                    if (data.getStoredWallets() != null && data.getStoredWallets().getWallets().size() > 0) {
                        paymentMethods.addAll(data.getStoredWallets().getWallets());
                    }
                }
                // The comparator receives the Google Pay readiness flag, so the same data can sort
                // differently depending on whether that answer has arrived.
                Collections.sort(paymentMethods, new PaymentMethodOrderComparator(googlePayReady));
                paymentsAdapter.setPaymentMethods(paymentMethods);
            }
        }
    }

    @Override
    public void showLoadingPaymentMethodsErrorDialog() {
          swipeRefreshLayout.setRefreshing(false);
        new MaterialDialog.Builder(getContext())
                .title(R.string.payment_popup_something_happened)
                .content(R.string.payment_popup_could_not_load)
                .positiveText(R.string.ok)
                .positiveColor(confHelper.getDataThemeAccentColor())
                .onPositive((dialog, which) -> dialog.dismiss())
                .show();
    }

    @Override
    public void showDeviceLostOrStolenError() {
        floatingActionButton.setVisibility(View.GONE);
        swipeRefreshLayout.setRefreshing(false);
        emptyStateLayout.showError(R.drawable.error_material, R.string.device_lost_stolen_title, R.string
                .device_lost_stolen_body);
    }

    @Override
    public void showSessionExpiredError(String message) {
        floatingActionButton.setVisibility(View.GONE);
        // When the app update dialog is already showing, the error goes into the layout instead of
        // a second dialog. Otherwise the dialog cannot be cancelled, and OK finishes the activity,
        // so the user cannot stay on the screen.
        if (appUpdateDialog == null || !appUpdateDialog.isShowing()) {
            new MaterialDialog.Builder(getContext())
                    .title(R.string.popup_error)
                    .content(message)
                    .cancelable(false)
                    .positiveText(R.string.ok)
                    .positiveColor(confHelper.getDataThemeAccentColor())
                    .onPositive((dialog, which) -> {
                                dialog.dismiss();
                                getActivity().finish();
                            })
                    .show();
        } else {
            emptyStateLayout.showError(R.drawable.error_material, R.string.popup_error, "");
        }
    }

    @Override
    public void closeSession() {
        // Leaves the screen through the activity's own back handling.
        getActivity().onBackPressed();
    }

    @Override
    public void showDeviceTimeError() {
        floatingActionButton.setVisibility(View.GONE);
        emptyStateLayout.showError(R.drawable.error_material, R.string.device_time_error, R.string.device_time_error_message);
    }

    @Override
    public void showLoadingPaymentMethodsErrorDialog(String errorMessage) {
        // Same dialog as the no-argument form, but showing the given message.
        new MaterialDialog.Builder(getContext())
                .title(R.string.payment_popup_something_happened)
                .content(errorMessage)
                .positiveText(R.string.ok)
                .positiveColor(confHelper.getDataThemeAccentColor())
                .onPositive((dialog, which) -> dialog.dismiss())
                .show();
    }

    @Override
    public void showAppUpdateDialog() {
        // Puts the layout into an error state behind the update dialog, so the list does not stay
        // in its loading state.
        emptyStateLayout.showError(R.drawable.error_material, R.string.popup_error, "");
        super.showAppUpdateDialog();
    }

    @Override
    public void setAcceptedPaymentMethods(ArrayList<String> payMethods) {
        acceptedPaymentMethods = payMethods;
        // Each accepted entry is checked by substring, and one match is enough because the flag is
        // never cleared. For example, ["card", "paypal_x"] sets it, while ["card"] leaves it
        // false.
        for (String payMeths : payMethods) {
            if(reloadWalletIntent && payMeths.contains("paypal"))
                isAddPaymentMethodScreenPresent = true;
            else if((payMeths.contains("paypal") ||
                    payMeths.contains("walletpay")))
                isAddPaymentMethodScreenPresent = true;
        }
    }

    @Override
    public void showFloatingActionButton() {
        floatingActionButton.show();
    }

    @Override
    public void showDeletingPaymentMethodsErrorDialog() {

    }

    @OnClick(R.id.floatingActionButton)
    public void addCard() {
        // The multi-method screen opens only if some accepted method matched and both split and
        // autoload modes are off.
        if(isAddPaymentMethodScreenPresent && !isSplitPaymentSelected && !autoloadWalletIntent){
            Intent intent = new Intent(getActivity(), AddPaymentMethodsActivity.class);
            if(reloadWalletIntent){
                // This removes "walletpay" from the stored list itself, so it stays removed for
                // later taps.
                acceptedPaymentMethods.remove("walletpay");
            }
            intent.putStringArrayListExtra("accepted_payments", acceptedPaymentMethods);
            startActivityForResult(intent, AppConstants.ADD_PAYMENT_METHOD_REQUEST_CODE);
        }else{
            // The card-only screen receives the same shopping-cart flag this screen was opened
            // with.
            Intent intent = new Intent(getActivity(), AddPaymentCardActivity.class);
            intent.putExtra("shopping_cart_intent", getActivity().getIntent().getBooleanExtra("shopping_cart_intent", false));
            startActivityForResult(intent, AppConstants.ADD_CARD_REQUEST_CODE);
        }
    }

    @Override
    public void requestRestart() {
        // Shows the loading state and reloads payments only.
        showLoading();
        presenter.loadPayments(organizationUUID);
    }

    @Override
    public void registerCardDeletionCompletedAnalytics(String lastDigits) {
        // Reports the deletion with the fixed label "Card" and the card's last digits.
        analyticsPlatformAdapter.listPaymentMethodDeletionCompleted("Card",lastDigits);
    }

    @Override
    public void showDefaultError(String errorMessage) {
        swipeRefreshLayout.setRefreshing(false);
        showDefaultErrorDialog(errorMessage);
    }

    @Override
    public void setGooglePayReady(boolean googlePayReady) {
        this.googlePayReady = googlePayReady;
    }


    @Override
    protected int getLayoutRes() {
        return R.layout.fragment_payments;
    }

    @Override
    protected void setDataThemeColors() {

    }

    @Override
    protected void setBackgroundThemeColors() {

    }

    @Override
    protected void setAccentThemeColors() {

    }

    @Override
    public void onSelectCard(Card card) {
        // Returns the card under "selected_card" with result code 103 and closes the screen. The
        // other onSelect methods use the same key, so the caller must check the type.
        if (isCardSelectionEnabled) {
            Intent intent = new Intent();
            intent.putExtra("selected_card", card);
            getActivity().setResult(103, intent);
            getActivity().finish();
        }
    }

    @Override
    public void onDeleteCard(Card card) {
        // Both texts are filled with the card's type name and last four digits.
        String dialogTitle = String.format(getContext().getString(R.string.payment_popup_remove_card_title), card.getTypeName(), card.getLastFour());
        String dialogContent = String.format(getContext().getString(R.string.payment_popup_remove_card_content), card.getTypeName(), card.getLastFour());

        new MaterialDialog.Builder(getContext())
                .title(dialogTitle)
                .content(dialogContent)
                .positiveText(R.string.ok)
                .positiveColor(confHelper.getDataThemeAccentColor())
                .onPositive((dialog, which) -> {
                    dialog.dismiss();
                    // On OK the deletion is requested and recorded at once, without waiting for
                    // the presenter's result. The activity is not finished, so the user can delete
                    // more, and each deletion resets the result with the grown list.
                    presenter.deletePayments(card);
                    deletedPaymentMethods.add(card);
                    Intent intent = new Intent();
                    intent.putParcelableArrayListExtra("deleted_payment", deletedPaymentMethods);
                    getActivity().setResult(103, intent);
                })
                .negativeText(R.string.popup_cancel)
                .onNegative((dialog, which) -> dialog.dismiss())
                .show();
    }

    @Override
    public void onSelectPaypal(BraintreePaypalPaymentMethod paypalPaymentMethod) {
        if (isCardSelectionEnabled) {
            Intent intent = new Intent();
            intent.putExtra("selected_card", paypalPaymentMethod);
            getActivity().setResult(103, intent);
            getActivity().finish();
        }
    }

    @Override
    public void onSelectIdeal(Ideal ideal) {
        if (isCardSelectionEnabled) {
            Intent intent = new Intent();
            intent.putExtra("selected_card", ideal);
            getActivity().setResult(103, intent);
            getActivity().finish();
        }
    }

    @Override
    public void onDeletePaypal(BraintreePaypalPaymentMethod paypalPaymentMethod) {

        String dialogTitle = getContext().getString(R.string.payment_remove_paypal_title);
        // Same pattern as card deletion, with the text built from the account's email.
        String dialogContent = String.format(getContext().getString(R.string.payment_remove_paypal_content), paypalPaymentMethod.getEmail());

        new MaterialDialog.Builder(getContext())
                .title(dialogTitle)
                .content(dialogContent)
                .positiveText(R.string.ok)
                .positiveColor(confHelper.getDataThemeAccentColor())
                .onPositive((dialog, which) -> {
                    dialog.dismiss();
                    presenter.deletePayPalAccount(paypalPaymentMethod);
                    deletedPaymentMethods.add(paypalPaymentMethod);
                    Intent intent = new Intent();
                    intent.putParcelableArrayListExtra("deleted_payment", deletedPaymentMethods);
                    getActivity().setResult(103, intent);
                })
                .negativeText(R.string.popup_cancel)
                .onNegative((dialog, which) -> dialog.dismiss())
                .show();
    }

    @Override
    public void onSelectGooglePay(GooglePay payPal) {
        if (isCardSelectionEnabled) {
            Intent intent = new Intent();
            intent.putExtra("selected_card", payPal);
            getActivity().setResult(103, intent);
            getActivity().finish();
        }
    }

    @Override
    public void onSelectPaymentMethods(ArrayList<PaymentMethod> selectedPaymentMethods) {
        if (isCardSelectionEnabled) {
            Intent intent = new Intent();
            // A multiple selection goes back as a parcelable list under the same "selected_card"
            // key.
            intent.putParcelableArrayListExtra("selected_card", selectedPaymentMethods);
            getActivity().setResult(103, intent);
            getActivity().finish();
        }
    }

    @Override
    public void onClickLoadMoney(Wallet wallet) {
        // The guard keeps a detached fragment from starting the activity.
        if(getActivity()!= null){
            Intent intent = new Intent(getActivity(), LoadMoneyWalletActivity.class);
            intent.putExtra("wallet", wallet);
            startActivityForResult(intent, AppConstants.LOAD_MONEY_REQUEST_CODE);
        }

    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Any of the three request codes triggers a reload when online, whatever the result code,
        // including a cancel.
        if( requestCode == AppConstants.ADD_CARD_REQUEST_CODE || requestCode == AppConstants.ADD_PAYMENT_METHOD_REQUEST_CODE
                 || requestCode == AppConstants.LOAD_MONEY_REQUEST_CODE) {
            if (isOnline()) {
                requestRestart();
            }
             // The success dialog appears only for the add-card success code; other results just
             // reload.
             if(resultCode == AppConstants.ADD_CARD_SUCCESS_CODE){
                 showAddCardSuccessDialog();
             }
        }
    }

    private void showAddCardSuccessDialog() {
        new MaterialDialog.Builder(getContext())
                .title(R.string.payment_popup_new_card_added_title)
                .content(R.string.payment_popup_new_card_added_message)
                .positiveText(R.string.bt_confirm)
                .positiveColor(confHelper.getDataThemeAccentColor())
                .onPositive((dialog, which) -> dialog.dismiss())
                .show();
    }
}
