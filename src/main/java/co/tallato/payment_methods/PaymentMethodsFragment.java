package co.tallato.payment_methods;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.design.widget.CoordinatorLayout;
import android.support.design.widget.FloatingActionButton;
import android.support.v4.widget.SwipeRefreshLayout;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ScrollView;

import butterknife.BindView;
import butterknife.OnClick;

import co.tallato.CustomerMobileApp;
import co.tallato.R;
import co.tallato.add_card.AddPaymentCardActivity;
import co.tallato.add_card.helpers.PaymentCard;
import co.tallato.base.BaseMvpFragment;
import co.tallato.helpers.AnimationHelper;
import co.tallato.helpers.ConfHelper;
import co.tallato.payment_methods.adapter.CardHolder;
import co.tallato.sdk.model.payment_methods.Card;
import co.tallato.widgets.CircleBorderImageView;
import co.tallato.widgets.ProgressViewLayout;
import co.tallato.widgets.stackview.StackAdapter;
import co.tallato.widgets.stackview.StackViewLayout;

import com.afollestad.materialdialogs.MaterialDialog;

import java.util.ArrayList;

import javax.inject.Inject;

import timber.log.Timber;

/**
 * The earlier payment methods screen: the saved cards as a card stack, from the legacy
 * payment_methods endpoint. A tap picks a card for the cart, a long press offers to remove it.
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

    private String organizationUuid;

    @NonNull
    @Override
    public PaymentMethodsPresenter createPresenter() {
        return new PaymentMethodsPresenter();
    }

    @Override
    protected int getLayoutRes() {
        return R.layout.fragment_payment_methods;
    }

    @Override
    protected void onInject() {
        CustomerMobileApp.Companion.getComponent().inject(this);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        organizationUuid = getActivity().getIntent().getStringExtra("organization_UUID");
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        swipeRefreshLayoutPaymentMethods.setOnRefreshListener(() -> presenter.loadPaymentMethods(organizationUuid));
    }

    @Override
    protected void onOnline() {
        hideNetworkConnectionErrorView();
        showLoading();
        presenter.loadPaymentMethods(organizationUuid);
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

    @Override
    public void onDestroy() {
        super.onDestroy();
        presenter.unSubscribe();
    }

    void retry() {
        refreshNetworkActivity();
    }

    void addCard() {
        Intent intent = new Intent(getActivity(), AddPaymentCardActivity.class);
        intent.putExtra("shopping_cart_intent", getActivity().getIntent().getBooleanExtra("shopping_cart_intent", false));
        startActivityForResult(intent, 102);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode == 102 && resultCode == 700) {
            requestRestart();
        }
    }

    private void showOnly(View visible) {
        for (View view : new View[]{loadingPaymentMethods, linearLayoutNoPaymentMethods, linearLayoutNetworkConnectivityErrorView,
                linearLayoutDeviceTimeError, linearLayoutDeviceLostOrStolen, cardScrollView}) {
            view.setVisibility(view == visible ? View.VISIBLE : View.GONE);
        }
    }

    @Override
    public void showLoading() {
        showOnly(loadingPaymentMethods);
    }

    @Override
    public void hideLoading() {
        loadingPaymentMethods.setVisibility(View.GONE);
    }

    @Override
    public void showLoadingPaymentMethodsErrorDialog() {
        showLoadingPaymentMethodsErrorDialog(getString(R.string.payment_popup_error_loading_message));
    }

    @Override
    public void showLoadingPaymentMethodsErrorDialog(String message) {
        new MaterialDialog.Builder(getActivity())
                .title(R.string.payment_popup_error_loading_title)
                .content(message)
                .positiveText(R.string.popup_retry)
                .negativeText(R.string.popup_cancel)
                .onPositive((dialog, which) -> requestRestart())
                .show();
    }

    @Override
    public void showNoPaymentMethodsView() {
        showOnly(linearLayoutNoPaymentMethods);
    }

    @Override
    public void setSwipeRefreshLayoutRefreshing(boolean refreshing) {
        swipeRefreshLayoutPaymentMethods.setRefreshing(refreshing);
    }

    @Override
    public void setSwipeRefreshLayoutEnabled(boolean enable) {
        swipeRefreshLayoutPaymentMethods.setEnabled(enable);
    }

    @Override
    public void showNetworkConnectionErrorView() {
        showOnly(linearLayoutNetworkConnectivityErrorView);
    }

    @Override
    public void hideNetworkConnectionErrorView() {
        linearLayoutNetworkConnectivityErrorView.setVisibility(View.GONE);
    }

    @Override
    public void setCards(ArrayList<Card> cards) {
        CardStackAdapter adapter = new CardStackAdapter(getActivity());
        cardStackLayout.setAdapter(adapter);
        adapter.addFirstList(cards);
        showOnly(cardScrollView);
    }

    @Override
    public Context getActivityContext() {
        return getActivity();
    }

    @Override
    public void requestRestart() {
        showLoading();
        presenter.loadPaymentMethods(organizationUuid);
    }

    @Override
    public void showSessionExpiredError(String errorMessage) {
        showDefaultErrorDialog(errorMessage);
    }

    @Override
    public void showDeviceLostOrStolenError() {
        showOnly(linearLayoutDeviceLostOrStolen);
    }

    @Override
    public void showDeviceTimeError() {
        showOnly(linearLayoutDeviceTimeError);
    }

    @Override
    public void showDeletingPaymentMethodsErrorDialog() {
        showDefaultErrorDialog(getString(R.string.payment_popup_something_happened));
    }

    @Override
    public void showConfirmDeleting() {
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

    @Override
    public void registerCardDeletionCompletedAnalytics(String cardType) {
        Timber.d("Card deleted: %s", cardType);
    }

    private void confirmDelete(Card card) {
        new MaterialDialog.Builder(getActivity())
                .title(R.string.payment_popup_remove_card_title)
                .content(R.string.payment_popup_remove_card_content)
                .positiveText(R.string.v3_popup_yes)
                .negativeText(R.string.v3_popup_no)
                .onPositive((dialog, which) -> {
                    showConfirmDeleting();
                    presenter.deletePaymentMethod(card);
                })
                .show();
    }

    private void select(Card card) {
        if (getActivity().getIntent().getBooleanExtra("shopping_cart_intent", false)) {
            ArrayList<Card> selected = new ArrayList<>();
            selected.add(card);
            getActivity().setResult(103, new Intent().putParcelableArrayListExtra("selected_card", selected));
            getActivity().finish();
        }
    }

    private class CardStackAdapter extends StackAdapter<Card, CardHolder> {

        CardStackAdapter(Activity activity) {
            super(activity);
        }

        @Override
        public CardHolder createView(int section, ViewGroup parent) {
            return new CardHolder(getLayoutInflater().inflate(R.layout.payment_card_item, parent, false));
        }

        @Override
        protected void bindFirstSectionView(Card card, int position, CardHolder holder) {
            holder.bind(card.getNickname(), String.format("*%s", card.getLastFour()),
                    String.format(getString(R.string.payment_expiration_date), card.getExpirationDate()),
                    PaymentCard.fromPaymentCardType(card.getTypeName()).getTypeImage());
            holder.rootView.setOnClickListener(view -> select(card));
            holder.rootView.setOnLongClickListener(view -> {
                confirmDelete(card);
                return true;
            });
        }

        @Override
        protected void bindSecondSectionView(Card card, int position, CardHolder holder) {
        }

        @Override
        protected void bindThirdSectionView(Card card, int position, CardHolder holder) {
        }

        @Override
        protected void bindFourthSectionView(Card card, int position, CardHolder holder) {
        }
    }
}
