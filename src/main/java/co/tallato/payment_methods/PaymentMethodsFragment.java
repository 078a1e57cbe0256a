/*
 * Drives a payment methods screen through PaymentMethodsView. The presenter is built here rather
 * than injected, and it loads using the organization_UUID extra of the hosting activity's intent.
 * Most view methods switch the visibility of the loading, empty, network, device time and
 * lost-or-stolen panels, or show an error dialog through the base fragment. Going online reloads
 * and going offline shows the network error panel, while the theme hooks and the analytics hook do
 * nothing.
 */
package co.tallato.payment_methods;

import android.content.Context;
import android.content.Intent;
import android.support.annotation.NonNull;
import android.support.design.widget.CoordinatorLayout;
import android.support.design.widget.FloatingActionButton;
import android.support.v4.widget.SwipeRefreshLayout;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ScrollView;

import butterknife.BindView;

import co.tallato.CustomerMobileApp;
import co.tallato.R;
import co.tallato.add_card.AddPaymentCardActivity;
import co.tallato.base.BaseMvpFragment;
import co.tallato.helpers.AnimationHelper;
import co.tallato.helpers.ConfHelper;
import co.tallato.sdk.model.payment_methods.Card;
import co.tallato.widgets.CircleBorderImageView;
import co.tallato.widgets.ProgressViewLayout;
import co.tallato.widgets.stackview.StackViewLayout;

import java.util.ArrayList;

import javax.inject.Inject;

/**
 * The earlier payment methods screen, from the legacy payment_methods endpoint. No activity hosts
 * it (activity_payment_methods hosts PaymentsFragment); it holds what its committed view binding
 * and injector set.
 */
public class PaymentMethodsFragment extends BaseMvpFragment<PaymentMethodsView, PaymentMethodsPresenter> implements PaymentMethodsView {

    @Inject
    AnimationHelper animationHelper;
    @Inject
    ConfHelper confHelper;

    @BindView(R.id.ll_loading_payment_methods)
    LinearLayout loadingPaymentMethods;
    @BindView(R.id.ll_no_payment_methods)
    LinearLayout linearLayoutNoPaymentMethods;
    @BindView(co.tallato.flamingo.R.id.ll_no_network_texts)
    LinearLayout linearLayoutNoNetworkText;
    @BindView(R.id.ll_no_payment_method_texts)
    LinearLayout linearLayoutNoPaymentMethodText;
    @BindView(co.tallato.flamingo.R.id.ll_network_connectivity_error_view)
    LinearLayout linearLayoutNetworkConnectivityErrorView;
    @BindView(R.id.btn_retry)
    Button buttonRetry;
    @BindView(R.id.swipe_refresh_layout)
    SwipeRefreshLayout swipeRefreshLayoutPaymentMethods;
    @BindView(R.id.payments_card_imageview)
    CircleBorderImageView imageViewPaymentCard;
    @BindView(R.id.iv_network_error)
    CircleBorderImageView imageViewNetworkError;
    @BindView(R.id.pvl)
    ProgressViewLayout progressViewLayout;
    @BindView(R.id.cl_payment_methods)
    CoordinatorLayout coordinatorLayoutPaymentMethods;
    @BindView(R.id.iv_loading_payment)
    ImageView imageViewLoadingPayment;
    @BindView(R.id.fab)
    FloatingActionButton floatingActionButton;
    @BindView(R.id.ll_device_time_error_view)
    LinearLayout linearLayoutDeviceTimeError;
    @BindView(R.id.ll_device_lost_or_stolen_view)
    LinearLayout linearLayoutDeviceLostOrStolen;
    @BindView(R.id.btn_add_card_loading_view)
    Button buttonAddCardLoadingView;
    @BindView(R.id.btn_add_card_no_payment_view)
    Button buttonAddCardNoPaymentView;
    @BindView(R.id.sv_stack_view)
    ScrollView cardScrollView;
    @BindView(R.id.stack_view)
    StackViewLayout cardStackLayout;

    @NonNull
    @Override
    public PaymentMethodsPresenter createPresenter() {
        // The presenter is created directly, so it receives nothing from the component that fills
        // this fragment's own fields.
        return new PaymentMethodsPresenter();
    }

    @Override
    protected int getLayoutRes() {
        return R.layout.fragment_payment_methods;
    }

    @Override
    protected void onInject() {
        // Fills animationHelper and confHelper from the application-wide component.
        CustomerMobileApp.Companion.getComponent().inject(this);
    }

    @Override
    protected void onOnline() {
        // Reloads through requestRestart, so it depends on the activity's organization_UUID extra
        // as well.
        requestRestart();
    }

    @Override
    protected void onOffline() {
        showNetworkConnectionErrorView();
    }

    @Override
    protected void setAccentThemeColors() {
    }

    @Override
    protected void setBackgroundThemeColors() {
    }

    @Override
    protected void setDataThemeColors() {
    }

    void retry() {
        // Does not reload directly; it hands the work to the base fragment's
        // refreshNetworkActivity.
        refreshNetworkActivity();
    }

    void addCard() {
        // Starts AddPaymentCardActivity on top of the current activity and does not wait for a
        // result.
        startActivity(new Intent(getActivity(), AddPaymentCardActivity.class));
    }

    @Override
    public void showLoading() {
        // Only the loading panel changes; panels shown earlier, such as the network error view,
        // keep their visibility.
        loadingPaymentMethods.setVisibility(View.VISIBLE);
    }

    @Override
    public void hideLoading() {
        loadingPaymentMethods.setVisibility(View.GONE);
    }

    @Override
    public void showLoadingPaymentMethodsErrorDialog() {
        // Both overloads end in the base class's default error dialog; this one uses the generic
        // something_went_wrong text.
        showDefaultErrorDialog(getString(R.string.something_went_wrong));
    }

    @Override
    public void showLoadingPaymentMethodsErrorDialog(String message) {
        showDefaultErrorDialog(message);
    }

    @Override
    public void showNoPaymentMethodsView() {
        linearLayoutNoPaymentMethods.setVisibility(View.VISIBLE);
    }

    @Override
    public void setSwipeRefreshLayoutRefreshing(boolean refreshing) {
        // This controls the pull-to-refresh spinner, while setSwipeRefreshLayoutEnabled controls
        // whether the user can pull at all.
        swipeRefreshLayoutPaymentMethods.setRefreshing(refreshing);
    }

    @Override
    public void setSwipeRefreshLayoutEnabled(boolean enable) {
        swipeRefreshLayoutPaymentMethods.setEnabled(enable);
    }

    @Override
    public void showNetworkConnectionErrorView() {
        // Shown by onOffline and by the presenter; only hideNetworkConnectionErrorView hides it
        // again.
        linearLayoutNetworkConnectivityErrorView.setVisibility(View.VISIBLE);
    }

    @Override
    public void hideNetworkConnectionErrorView() {
        linearLayoutNetworkConnectivityErrorView.setVisibility(View.GONE);
    }

    @Override
    public void setCards(ArrayList<Card> cards) {
        cardScrollView.setVisibility(View.VISIBLE);
    }

    @Override
    public Context getActivityContext() {
        return getActivity();
    }

    @Override
    public void requestRestart() {
        // The organization UUID comes from the hosting activity's intent, so without the
        // "organization_UUID" extra the presenter gets null. A fragment with no activity cannot
        // reach this line.
        presenter.loadPaymentMethods(getActivity().getIntent().getStringExtra("organization_UUID"));
    }

    @Override
    public void showSessionExpiredError(String errorMessage) {
        // A session expiry is shown like any other error: in the default dialog with the given
        // text.
        showDefaultErrorDialog(errorMessage);
    }

    /**
     * The lost-or-stolen and device time panels are only made visible here; nothing in this class
     * hides them again.
     */
    @Override
    public void showDeviceLostOrStolenError() {
        linearLayoutDeviceLostOrStolen.setVisibility(View.VISIBLE);
    }

    @Override
    public void showDeviceTimeError() {
        linearLayoutDeviceTimeError.setVisibility(View.VISIBLE);
    }

    @Override
    public void showDeletingPaymentMethodsErrorDialog() {
        showDefaultErrorDialog(getString(R.string.something_went_wrong));
    }

    @Override
    public void showConfirmDeleting() {
        // Confirming a deletion reuses the loading panel, and hideConfirmDeleting hides it again
        // through hideLoading.
        showLoading();
    }

    @Override
    public void showDefaultError(String errorMessage) {
        showDefaultErrorDialog(errorMessage);
    }

    @Override
    public void hideConfirmDeleting() {
        hideLoading();
    }

    /**
     * No analytics event is recorded for a deleted card.
     */
    @Override
    public void registerCardDeletionCompletedAnalytics(String cardType) {
    }
}
