/*
 * Runs checkout for a cart that is kept as JSON in shared preferences under "entity_result_list",
 * or tops up a fare medium or wallet when the launching intent carries the "reload" flag. The
 * presenter loads accepted and saved payment methods and calls back into this view, which picks a
 * default method, keeps it in one of the @State method fields (plus an optional second card for
 * split payments) and enables or disables the place-order button through validatePlaceOrderButton.
 * Placing an order checks connectivity, login and CVV, then authorizes PayPal, opens Google Pay,
 * or calls proceedToPostOrder, which gathers location and amounts and calls presenter.createOrder.
 * Outcomes return through the view callbacks and onActivityResult, which switch between the cart,
 * loading, success, error and issuer bottom-sheet layouts. A random trace number is regenerated on
 * cart saves and card selection and is sent with each order.
 */
package co.tallato.shopping_cart;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.res.ColorStateList;
import android.graphics.ColorMatrix;
import android.graphics.ColorMatrixColorFilter;
import android.graphics.drawable.GradientDrawable;
import android.location.Location;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.annotation.StringRes;
import android.support.constraint.ConstraintLayout;
import android.support.customtabs.CustomTabsIntent;
import android.support.design.widget.BottomSheetBehavior;
import android.support.design.widget.Snackbar;
import android.support.v4.app.TaskStackBuilder;
import android.support.v4.content.ContextCompat;
import android.support.v4.graphics.ColorUtils;
import android.support.v4.widget.NestedScrollView;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.Editable;
import android.text.InputFilter;
import android.text.TextUtils;
import android.text.method.DigitsKeyListener;
import android.transition.AutoTransition;
import android.transition.TransitionManager;
import android.view.View;
import android.view.accessibility.AccessibilityEvent;
import android.view.inputmethod.EditorInfo;
import android.view.inputmethod.InputMethodManager;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioGroup;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.BindViews;
import butterknife.OnClick;

import co.tallato.CustomerMobileApp;
import co.tallato.MainActivity;
import co.tallato.R;
import co.tallato.addPaymentMethods.AddPaymentMethodsActivity;
import co.tallato.add_card.AddPaymentCardActivity;
import co.tallato.add_card.helpers.PaymentCard;
import co.tallato.add_card.helpers.TextWatcherHelper;
import co.tallato.add_card.validators.CardCvvValidator;
import co.tallato.analytics.AnalyticsPlatformAdapter;
import co.tallato.authentication.AuthenticationActivity;
import co.tallato.base.BaseMvpFragment;
import co.tallato.base.TabsActivity;
import co.tallato.buy_tickets.BuyTicketsActivity;
import co.tallato.domain.interactor.product.order.PurchaseRequestValues;
import co.tallato.domain.model.common.Data;
import co.tallato.domain.model.order.OfferServe;
import co.tallato.helpers.AppConstants;
import co.tallato.helpers.ConfHelper;
import co.tallato.helpers.DigitsInputFilter;
import co.tallato.helpers.RxEventBus;
import co.tallato.payment_methods.LoadMoneyWalletActivity;
import co.tallato.payment_methods.PaymentMethodOrderComparator;
import co.tallato.payment_methods.PaymentMethodsActivity;
import co.tallato.payment_methods.PaymentsClassName;
import co.tallato.sdk.TallatoSDK;
import co.tallato.sdk.GPSTracker;
import co.tallato.sdk.Helpers.PaymentMethod;
import co.tallato.sdk.Utils;
import co.tallato.sdk.model.common.Google3DSPaylaod;
import co.tallato.sdk.model.payment_methods.BraintreePaypalPaymentMethod;
import co.tallato.sdk.model.payment_methods.Card;
import co.tallato.sdk.model.payment_methods.DotPay;
import co.tallato.sdk.model.payment_methods.GooglePay;
import co.tallato.sdk.model.payment_methods.Issuer;
import co.tallato.sdk.model.payment_methods.Wallet;
import co.tallato.sdk.model.payment_methods.WalletLoadMoneyConfig;
import co.tallato.sdk.model.product_search.entity.EntityResult;
import co.tallato.sdk.post_body.Ideal;
import co.tallato.sdk.post_body.PayNearMe;
import co.tallato.sdk.post_body.PaymentTypes;
import co.tallato.shopping_cart_new.NewShoppingCartActivity;
import co.tallato.use_tickets.BackHandler;
import co.tallato.use_tickets.UseTicketsActivity;
import co.tallato.widgets.BmRadioButton;
import co.tallato.widgets.CircleBorderImageView;
import co.tallato.widgets.ImageViewStrip;
import co.tallato.widgets.ProgressViewLayout;
import co.tallato.widgets.util.Util;

import com.afollestad.materialdialogs.MaterialDialog;
import com.braintreepayments.api.BraintreeFragment;
import com.braintreepayments.api.PayPal;
import com.braintreepayments.api.exceptions.BraintreeError;
import com.braintreepayments.api.exceptions.ErrorWithResponse;
import com.braintreepayments.api.exceptions.InvalidArgumentException;
import com.braintreepayments.api.models.PaymentMethodNonce;
import com.bumptech.glide.Glide;
import com.google.android.gms.common.api.Status;
import com.google.android.gms.wallet.AutoResolveHelper;
import com.google.android.gms.wallet.PaymentData;
import com.google.android.gms.wallet.PaymentDataRequest;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.tbruyelle.rxpermissions.RxPermissions;

import icepick.State;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.UUID;

import javax.inject.Inject;

import rx.subscriptions.CompositeSubscription;

import timber.log.Timber;

/**
 * Acts as the presenter's view, reacts to cart edits made elsewhere through the shared-preference
 * listener, and lets the host activity ask it first about back presses through BackHandler.
 */
public class AcceptPaymentFragment extends BaseMvpFragment<AcceptPaymentView, AcceptPaymentPresenter> implements
    AcceptPaymentView,
    SharedPreferences.OnSharedPreferenceChangeListener,
    BackHandler {

  /**
   * Tag values stored on the changePayment button; onButtonClick switches on the tag to add a
   * method (ADD), open the method list (CHANGE), reload methods (RETRY) or start sign-in
   * (ACCOUNT). NONE is only the starting value of navigateAwayReason.
   */
  private static final int ADD = 1;
  private static final int CHANGE = 2;
  private static final int RETRY = 3;
  private static final int ACCOUNT = 4;
  private static final int NONE = -1;
  /**
   * Layout roots for the mutually exclusive screen states: cart scroll view, empty cart, loading,
   * order success and network error. The state methods below show one and hide the others.
   */
  @BindView(R.id.rl_shopping_cart) LinearLayout rootLayout;
  @BindView(R.id.scr_shopping_cart) NestedScrollView scrollViewShoppingCart;
  @BindView(R.id.ll_empty_shopping_cart) LinearLayout linearLayoutEmptyShoppingCart;
  @BindView(R.id.ll_sign_in) LinearLayout linearLayoutSignIn;
  @BindView(R.id.ll_loading_screen) LinearLayout linearLayoutLoadingScreen;
  @BindView(R.id.ll_order_successful) LinearLayout linearLayoutOrderSuccessful;
  @BindView(R.id.ll_network_connectivity_error_cart)
  LinearLayout linearLayoutNetworkConnectivityError;
  @BindView(R.id.ll_error_loading_payment_methods)
  LinearLayout linearLayoutErrorLoadingPaymentMethods;
  @BindView(R.id.ll_payment_methods_loading) LinearLayout linearLayoutPaymentMethodsLoading;
  /**
   * Payment area rows: linearLayoutPayment shows a non-card method, linearLayoutPaymentMethods the
   * first card, linearLayoutSecondPaymentMethods the split-payment second card, and the first-card
   * amount row holds the split amount fields.
   */
  @BindView(R.id.ll_payment) LinearLayout linearLayoutPayment;
  @BindView(R.id.ll_payment_method) LinearLayout linearLayoutPaymentMethod;
  @BindView(R.id.ll_payment_methods) LinearLayout linearLayoutPaymentMethods;
  @BindView(R.id.ll_no_payment_methods) LinearLayout linearLayoutNoPaymentMethods;
  @BindView(R.id.ll_amount_first_card)
  LinearLayout linearLayoutFirstCardAmount;
  @BindView(R.id.ll_amount_second_card)
  LinearLayout linearLayoutSecondCardAmount;
  @BindView(R.id.ll_payment_cvv) LinearLayout linearLayoutPaymentCVV;
  @BindView(R.id.ll_second_payment_cvv)
  LinearLayout linearLayoutSecondPaymentCVV;
  @BindView(R.id.ll_second_payment_methods)
  LinearLayout linearLayoutSecondPaymentMethods;
  @BindView(R.id.ll_info_bar) LinearLayout linearLayoutInfoBar;
  @BindView(R.id.ll_empty_cart_texts) LinearLayout linearLayoutEmptyCartText;
  @BindView(R.id.ll_order_success_texts)
  LinearLayout linearLayoutOrderSuccessfulText;
  @BindView(R.id.ll_promo_code) LinearLayout linearLayoutPromoCode;
  @BindView(R.id.ll_promo_code_applied) LinearLayout linearLayoutPromoApplied;
  @BindView(R.id.linearLayoutSummary) LinearLayout linearLayoutSummary;
  @BindView(R.id.tv_total_title) TextView textViewTotalTitle;
  @BindView(R.id.tv_total) TextView textViewTotal;
  @BindView(R.id.textViewReloadAmount) TextView textViewReloadAmount;
  /**
   * ButterKnife list bindings are iterated in the theme methods to color each member; the
   * single-id list holds only the empty-cart text.
   */
  @BindViews(R.id.tv_empty_cart_1) List<TextView> textViews;
  @BindViews({R.id.tv_order_successful_1, R.id.tv_order_successful_2}) List<TextView> textViewOrderSuccessful;
  @BindViews({R.id.tv_loading_title, R.id.tv_loading_message}) List<TextView> textViewPlacingYourOrder;
  @BindViews(value = {R.id.tv_network_error_1, R.id.tv_network_error_2, R.id.tv_network_error_3})
  List<TextView> textViewNetworkError;
  @BindViews({R.id.tv_no_payment_methods_message, R.id.tv_error_loading_payment_method})
  List<TextView> textViewNoPaymentMethodsMessage;
  @BindView(R.id.buttonApply) Button buttonApply;
  @BindViews({R.id.btn_view_tickets, R.id.btn_retry})
  List<Button> buttonsNetwork;
  @BindView(R.id.btn_buy_tickets_empty_cart) Button buttonBuyTickets;
  @BindView(R.id.btn_my_tickets) Button buttonMyTickets;
  @BindView(R.id.btn_place_order) Button buttonPlaceOrder;
  @BindView(R.id.buttonUpdateOrder) Button buttonUpdateOrder;
  /**
   * Reload-only views: the options layout holds the preset amount radio buttons, the amount layout
   * holds the custom amount entry, and textViewReloadAmount keeps the accepted custom amount in
   * minor units as its tag.
   */
  @BindView(R.id.constraintLayoutReload)
  ConstraintLayout constraintLayoutReload;
  @BindView(R.id.constraintLayoutReloadOptions)
  ConstraintLayout constraintLayoutReloadOptions;
  @BindView(R.id.constraintLayoutReloadAmount)
  ConstraintLayout constraintLayoutReloadAmount;
  @BindView(R.id.textViewSpitPayments) TextView textViewSplitPayments;
  @BindView(R.id.editTextReloadAmount) EditText editTextReloadAmount;
  @BindView(R.id.textViewReloadError) TextView textViewReloadError;
  /**
   * changePayment's label and tag are rewritten by every state method, so the same button means
   * add, change, retry or sign in depending on the last state shown.
   */
  @BindView(R.id.btn) Button changePayment;
  @BindView(R.id.buttonDoneAmount) Button buttonDoneAmount;
  @BindView(R.id.buttonOtherAmount) Button buttonOtherAmount;
  @BindView(R.id.textViewReload) TextView textViewReload;
  @BindView(R.id.tv_payment_methods) TextView textViewPaymentMethods;
  @BindView(R.id.tv_second_card_number) TextView textViewSecondCardNumber;
  @BindView(R.id.acceptedPaymentsImages) ImageViewStrip imageViewStrip;
  @BindView(R.id.tv_retrieving_payment_method) TextView textViewRetrievingPaymentMethod;
  @BindView(R.id.tv_sign_in_message) TextView textViewSignInMessage;
  @BindView(R.id.tv_info_bar) TextView textViewInfoBar;
  @BindView(R.id.imageViewCross) ImageView imageViewCross;
  @BindView(R.id.imageViewCloseAmount) ImageView imageViewCloseAmount;
  @BindView(R.id.iv_info_icon) ImageView infoIcon;
  @BindView(R.id.iv_card_type) ImageView imageViewCardType;
  @BindView(R.id.iv_second_card_type) ImageView imageViewSecondCardType;
  @BindView(R.id.iv_type) ImageView imageViewType;
  @BindView(R.id.tv_sub_discount_total_title)
  LinearLayout linearLayoutSubTotalShoppingCart;
  @BindView(R.id.llTotalShoppingCart) LinearLayout linearLayoutTotalShoppingCart;
  @BindView(R.id.tv_sub_total) TextView textViewSubTotal;
  @BindView(R.id.swipeRefreshLayout) SwipeRefreshLayout swipeRefreshLayout;
  @BindView(R.id.ll_shopping_cart_total_details)
  LinearLayout linearLayoutShoppingCartTotalDetails;
  @BindView(R.id.llDiscountShoppingCart) LinearLayout llDiscountShoppingCart;
  @BindView(R.id.tvPromoCode) TextView tvPromoCode;
  @BindView(R.id.textPromoCode) TextView textPromoCode;
  @BindView(R.id.tv_discount_total) TextView tvDiscountTotal;
  /**
   * Promo-code progress indicator; while it is visible validatePlaceOrderButton keeps the
   * place-order button disabled.
   */
  @BindView(R.id.progressViewLayoutLoading) ProgressViewLayout progressViewLayoutLoading;
  @BindView(R.id.iv_placing_your_order) ImageView imageViewPlacingYourOrder;
  @BindView(R.id.pvl_placing_your_order) ProgressViewLayout progressViewLayoutPlacingYourOrder;
  @BindView(R.id.iv_order_successful) ImageView imageViewOrderSuccessful;
  @BindView(R.id.editPromoCode) EditText editTextPromoCode;
  @BindView(R.id.et_payment_cvv) EditText editTextPaymentCVV;
  @BindView(R.id.et_second_payment_cvv)
  EditText editTextSecondPaymentCVV;
  @BindView(R.id.et_enter_amount_card1)
  EditText editTextFirstCardAmount;
  @BindView(R.id.et_enter_amount_card2)
  EditText editTextSecondCardAmount;
  /**
   * Issuer picker bottom sheet, driven by bottomSheetBehavior and filled in showIssuerPopUp.
   */
  @BindView(R.id.bottom_sheet) View bottomSheet;
  @BindView(R.id.radioGroup) RadioGroup radioGroup;
  @BindView(R.id.empty_cart_imageview)
  CircleBorderImageView circleBorderImageView;
  @BindView(R.id.iv_network_error)
  CircleBorderImageView circleBorderImageViewNetwork;
  @BindView(R.id.issuer_list) RecyclerView issuerList;
  @BindView(R.id.tv_card_number) TextView textViewCardNumber;
  @BindView(R.id.tv_card_expiration) TextView textViewCardExpiration;
  @BindView(R.id.tv_card_label) TextView textViewCardLabel;
  @BindView(R.id.tv_second_card_label) TextView textViewSecondCardLabel;
  @BindView(R.id.tv_second_card_expiration) TextView textViewSecondCardExpiration;
  @BindView(R.id.tv_label) TextView textViewLabel;
  @BindView(R.id.tv_label_2) TextView textViewLabel2;
  @BindView(R.id.textViewSummary) TextView textViewSummary;
  @BindView(R.id.tv_order_successful_2)
  TextView textViewSuccessMessage;
  @BindView(R.id.tv_order_successful_1) TextView textViewSuccessTitle;
  @BindViews(value = {R.id.line1, R.id.line2})
  List<View> viewList;
  /**
   * Filled by onInject through the application component before the presenter is handed to the
   * base class.
   */
  @Inject AcceptPaymentPresenter presenter;
  @Inject SharedPreferences sharedPreferences;
  @Inject AnalyticsPlatformAdapter analyticsPlatformAdapter;
  @Inject RxEventBus eventBus;
  @Inject ConfHelper confHelper;
  @State int navigateAwayReason = NONE;
  /**
   * The currently chosen payment method lives in whichever of these fields is non-null;
   * placeTheOrder checks them in the order card, PayPal, Google Pay, then the rest, and
   * createOrder receives all of them.
   */
  @State Card card;
  @State DotPay dotPay;
  @State GooglePay googlePay;
  @State PayNearMe payNearMe;
  @State Wallet wallet;
  @State Ideal ideal;
  /**
   * Order id from the last issuer pop-up, kept across recreation.
   */
  @State String orderUuid;
  @Inject Gson gson;
  private BottomSheetBehavior bottomSheetBehavior;
  /**
   * Cart items read from shared preferences; replaced by getProductEntityListFromSharedPrefs and
   * updateShoppingCart and emptied on success or clearCart. It stays empty in reload mode.
   */
  private List<EntityResult> savedEntityResults = new ArrayList<>();
  /**
   * Integer amounts in the currency's minor unit: reload totals are set as whole units times 100
   * and analytics divides by 100. total starts equal to subTotal and is reduced by an applied
   * promo discount.
   */
  private int total;
  private int subTotal;
  /**
   * Random UUID sent with createOrder; updateShoppingCart(..., true) and setCardFields (when
   * isNewTraceRequried) replace it.
   */
  private String traceNumber;
  /**
   * Set by showNoPaymentMethodsView and cleared by setCardFields and setPayPal; while true
   * placeTheOrder offers to add a method instead of ordering.
   */
  private boolean isPaymentMethodsListEmpty = false;
  /**
   * Set before showOrderSuccessful removes the saved cart, so the resulting preference change no
   * longer rebuilds the cart view.
   */
  private boolean isOrderSuccess = false;
  /**
   * Launch extras read in onCreate: reload mode, the fare medium being topped up, and the wallet
   * being loaded.
   */
  private boolean isIntentForReload = false;
  private String fareMediaUuid = null;
  private Wallet reloadingWallet = null;
  /**
   * Created by initializeBrainTree; PayPal.authorizeAccount uses it when a PayPal method has
   * neither token nor nonce.
   */
  private BraintreeFragment brainTreeFragment;
  @State BraintreePaypalPaymentMethod payPal;
  /**
   * Holds only a GooglePay passed in the launch intent; onOnline selects it, places the order at
   * once and then clears it.
   */
  private PaymentMethod defaultPaymentMethod;
  /**
   * Applied promotion; kept so a cart change can reapply the discount after totals are rebuilt.
   */
  private OfferServe offerServe;
  private RxPermissions rxPermissions;
  /**
   * Methods chosen on the payment-methods screen; when it has two entries the code casts element 1
   * to Card as the split-payment second card.
   */
  private ArrayList<PaymentMethod> selectedPaymentMethods = new ArrayList<>();
  private WalletLoadMoneyConfig walletLoadMoneyConfig;
  private ArrayList<String> acceptedPaymentMethods;
  /**
   * Chooses between the multi-method add screen and the card-only add screen; set by
   * setAcceptedPaymentMethods and by the presenter.
   */
  private boolean addPaymentMethodsScreenPresent;
  /**
   * Holds the event-bus subscription for wallet load config; cleared in onDestroy.
   */
  private final CompositeSubscription subs = new CompositeSubscription();
  /**
   * Result of the presenter's Google Pay readiness check; it orders the method list and gates
   * choosing Google Pay.
   */
  private boolean googlePayReady;

  /**
   * Returns the injected presenter so the base class and this fragment use the same instance.
   */
  @NonNull
  @Override
  public AcceptPaymentPresenter createPresenter() {
    return presenter;
  }

  @Override
  protected void onInject() {
    CustomerMobileApp.Companion.getComponent().inject(this);
  }

  /**
   * Reads the reload flag, fare medium id and wallet from the host activity's intent; a
   * "paymentMethod" extra is kept only when it is a GooglePay, other types are ignored.
   */
  @Override
  public void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    isIntentForReload = getActivity().getIntent().getBooleanExtra("reload", false);
    fareMediaUuid = getActivity().getIntent().getStringExtra("fareMediumId");
    reloadingWallet = getActivity().getIntent().getParcelableExtra("wallet");
    PaymentMethod paymentMethod =
        getActivity().getIntent().getParcelableExtra("paymentMethod");
    if (paymentMethod != null && paymentMethod instanceof GooglePay) {
      defaultPaymentMethod = paymentMethod;
    }
    Timber.d("fareMediumId: " + fareMediaUuid);
    Timber.d("walletID: " + reloadingWallet);
  }

  public static AcceptPaymentFragment newInstance() {
    return new AcceptPaymentFragment();
  }

  /**
   * Sets up refresh, Google Pay, wallet config, initial visibility, cart totals and the amount
   * inputs; the cart must be read before totals and accepted methods because both read
   * savedEntityResults.
   */
  @Override
  public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
    super.onViewCreated(view, savedInstanceState);
    swipeRefreshLayout.setColorSchemeColors(confHelper.getAccentThemeBacgroundColor(),
        confHelper.getHeaderThemeAccentColor(),
        confHelper.getBackgroundThemeBackgroundColor(), confHelper.getDataThemeAccentColor());
    // Refresh reloads saved methods only when online; offline it stops the spinner at once so it
    // does not keep spinning.
    swipeRefreshLayout.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
      @Override
      public void onRefresh() {
        if (isOnline()) {
          presenter.loadPaymentMethods(getOrganizationUUIDFromEntities());
        } else {
          swipeRefreshLayout.setRefreshing(false);
        }
      }
    });

    // The payment client is always created because placeTheOrder may use it later; readiness is
    // only requested when Google Pay is enabled, and it arrives through setGooglePayReady.
    presenter.createPaymentClientForGooglePay(getActivityContext());
    if (confHelper.isGooglePayEnabled()) {
      presenter.isGooglePayReady();
    }
    rxPermissions = new RxPermissions(getActivity());
    makeAuditoryAnnouncement(view);
    // In wallet reload mode the config request is answered on the event bus as a Data event, which
    // setWalletLoadMoneyConfig turns into preset radio buttons.
    if (reloadingWallet != null) {
      presenter.getWalletLoadMoneyConfig();
      subs.add(
          eventBus.observeEvents(Data.class)
              .subscribe(payload -> setWalletLoadMoneyConfig(payload))
      );
    }
    linearLayoutErrorLoadingPaymentMethods.setVisibility(View.GONE);
    linearLayoutSignIn.setVisibility(View.GONE);
    linearLayoutNoPaymentMethods.setVisibility(View.GONE);
    linearLayoutPaymentMethodsLoading.setVisibility(View.GONE);
    linearLayoutSecondPaymentMethods.setVisibility(View.GONE);
    llDiscountShoppingCart.setVisibility(View.GONE);
    handlePromoCodeLayout();
    setBottomSheet();
    getProductEntityListFromSharedPrefs();
    // In reload mode totals are not built, so total stays 0 until proceedToPostOrder sets it from
    // the chosen reload amount.
    if (!isIntentForReload) {
      constraintLayoutReload.setVisibility(View.GONE);
      updateTotalDetails();
    } else {
      if (fareMediaUuid != null || reloadingWallet != null) {
        constraintLayoutReload.setVisibility(View.VISIBLE);
      }
    }
    if(confHelper.getOrganization().getPassConfiguration().isAutoActivation()) {
      buttonPlaceOrder.setText(getString(R.string.payment_buy_and_activate));
    }
    presenter.getAcceptedPaymentMethods(savedEntityResults, reloadingWallet);
    validatePlaceOrderButton();
    // Both split-amount filters take their upper bound from total as computed just above;
    // AmountValidator is given 0 and total as its bounds.
    editTextFirstCardAmount.setFilters(new InputFilter[]{
        new AmountValidator(0, total)
    });
    editTextSecondCardAmount.setFilters(new InputFilter[]{
        new AmountValidator(0, total)
    });
    // Default reload amount filter; setWalletLoadMoneyConfig replaces it with one sized from the
    // wallet's maximum.
    editTextReloadAmount.setFilters(new InputFilter[]{new DigitsInputFilter(3, 2)});
    // Keeps the two split amounts summing to total: strips currency marks and non-digits, parses
    // the rest as minor units and gives card two the remainder. Example: total 1000 and input
    // "$4.00" gives 400 here and 600 for card two. This listener is removed while its own field is
    // rewritten so the setText does not call it again; a parse failure such as empty text is
    // caught and printed.
    editTextFirstCardAmount.addTextChangedListener(new TextWatcherHelper() {
      @Override
      public void afterTextChanged(Editable s) {
        try {
          if (!s.toString().equals(editTextFirstCardAmount.getText())) {
            editTextFirstCardAmount.removeTextChangedListener(this);
            Integer cardOneAmount = Integer.parseInt(s.toString().replaceAll("[$,.]", "")
                .replaceAll("[^\\d]", ""));
            Integer cardTwoAmount = total - cardOneAmount;
            String oneAmount = confHelper.getConfigurationPurchaseOptionsCurrencySymbol(cardOneAmount);
            String twoAmount = confHelper.getConfigurationPurchaseOptionsCurrencySymbol(cardTwoAmount);
            editTextFirstCardAmount.setText(oneAmount);
            editTextSecondCardAmount.setText(twoAmount);
            editTextFirstCardAmount.setSelection(oneAmount.length());
            editTextSecondCardAmount.setSelection(twoAmount.length());
            editTextFirstCardAmount.addTextChangedListener(this);
            validatePlaceOrderButton();
          }
        } catch (Exception ex) {
          ex.printStackTrace();
        }
      }
    });

    // Mirror of the first-card watcher: the typed second amount is parsed the same way and the
    // first card gets total minus it, e.g. total 1000 and "$2.50" leave 750 for card one.
    editTextSecondCardAmount.addTextChangedListener(new TextWatcherHelper() {
      @Override
      public void afterTextChanged(Editable s) {
        try {
          if (!s.toString().equals(editTextSecondCardAmount.getText())) {
            editTextSecondCardAmount.removeTextChangedListener(this);
            Integer cardTwoAmount = Integer.parseInt(s.toString().replaceAll("[$,.]", "")
                .replaceAll("[^\\d]", ""));
            Integer cardOneAmount = total - cardTwoAmount;
            String oneAmount = confHelper.getConfigurationPurchaseOptionsCurrencySymbol(cardOneAmount);
            String twoAmount = confHelper.getConfigurationPurchaseOptionsCurrencySymbol(cardTwoAmount);
            editTextSecondCardAmount.setText(twoAmount);
            editTextSecondCardAmount.setSelection(twoAmount.length());
            editTextFirstCardAmount.setText(oneAmount);
            editTextFirstCardAmount.setSelection(oneAmount.length());
            editTextSecondCardAmount.addTextChangedListener(this);
            validatePlaceOrderButton();
          }
        } catch (Exception ex) {
          ex.printStackTrace();
        }
      }
    });
    // Default bounds of 500 and 25000 minor units match the 5.00 and 250.00 defaults in
    // onDoneAmountClickListener; setWalletLoadMoneyConfig rewrites both texts from the wallet
    // config.
    editTextReloadAmount.setHint(
        String.format(getString(R.string.autoload_from_upto),
            confHelper.getConfigurationPurchaseOptionsCurrencySymbolWithOutDecimal(500),
            confHelper.getConfigurationPurchaseOptionsCurrencySymbolWithOutDecimal(25000)));
    textViewReloadError.setText(
        String.format(getString(R.string.autoload_validation_between),
            confHelper.getConfigurationPurchaseOptionsCurrencySymbolWithOutDecimal(500),
            confHelper.getConfigurationPurchaseOptionsCurrencySymbolWithOutDecimal(25000)));
  }

  /**
   * The sheet starts hidden with no peek height and is GONE; when the user drags it to hidden the
   * callback shows the place-order button again, because showIssuerPopUp hid it while the sheet
   * was open.
   */
  public void setBottomSheet() {
    bottomSheetBehavior = BottomSheetBehavior.from(bottomSheet);
    bottomSheetBehavior.setState(BottomSheetBehavior.STATE_HIDDEN);
    bottomSheetBehavior.setPeekHeight(0);
    bottomSheetBehavior.setBottomSheetCallback(new BottomSheetBehavior.BottomSheetCallback() {
      @Override public void onStateChanged(@NonNull View bottomSheet, int newState) {
        if (newState == BottomSheetBehavior.STATE_HIDDEN)
          buttonPlaceOrder.setVisibility(View.VISIBLE);
      }

      @Override public void onSlide(@NonNull View bottomSheet, float slideOffset) {
      }
    });
    bottomSheet.setVisibility(View.GONE);
  }

  /**
   * Gives screen readers spoken labels for the loading, success and empty-cart blocks and
   * announces the screen once on creation.
   */
  private void makeAuditoryAnnouncement(View view) {
    linearLayoutPaymentMethodsLoading.setContentDescription(
        getString(R.string.purchase_history_payment_method));
    view.announceForAccessibility(getString(R.string.buy_tickets_button_name));
    linearLayoutOrderSuccessfulText.setContentDescription(
        getString(R.string.shopping_cart_order_successful)
            + getString(R.string.shopping_cart_order_successful_message));
    linearLayoutEmptyCartText.setContentDescription(
        getString(R.string.shopping_cart_is_empty));
  }

  /**
   * The listener registered here is removed in onPause. Payment methods are loaded here only when
   * a Google Pay default is pending; with no pending default, onOnline does the loading.
   */
  @Override
  public void onResume() {
    super.onResume();
    sharedPreferences.registerOnSharedPreferenceChangeListener(this);
    if (isOnline() && defaultPaymentMethod != null) {
      loadPaymentMethodsIfLoggedIn();
    }
    // A VIEW intent whose data host is the payment result host is the return from the browser
    // payment flow, and showResult turns its query into success or failure.
    Intent intent = getActivity().getIntent();
    String action = intent.getAction();
    Uri data = intent.getData();
    if (action != null && data != null && isActionView(action) && isHostIdeal(data)) {
      showResult(data);
    }
    initializeCardAmountEditTexts();
    validatePlaceOrderButton();
    // While an order is being placed the loading screen owns the view, so the button made visible
    // elsewhere is hidden again.
    if (linearLayoutLoadingScreen.getVisibility() == View.VISIBLE) {
      buttonPlaceOrder.setVisibility(View.GONE);
    }
  }

  private void initializeCardAmountEditTexts() {
    editTextFirstCardAmount.setImeOptions(EditorInfo.IME_ACTION_DONE);
  }

  /**
   * In cart mode a missing key, null result or empty list all show the empty-cart state; only the
   * empty-list branch also hides the info bar. In reload mode the saved cart is not read and the
   * summary is hidden when a fare-medium row configuration exists or a wallet is being loaded.
   */
  private void getProductEntityListFromSharedPrefs() {
    if (!isIntentForReload) {
      String savedEntityListJson =
          sharedPreferences.getString("entity_result_list", null);
      prepareTransition();
      if (savedEntityListJson != null) {
        savedEntityResults =
            gson.fromJson(savedEntityListJson, new TypeToken<List<EntityResult>>() {
            }.getType());
        if (savedEntityResults != null && !savedEntityResults.isEmpty()) {
          linearLayoutEmptyShoppingCart.setVisibility(View.GONE);
          buttonPlaceOrder.setVisibility(View.VISIBLE);
          scrollViewShoppingCart.setVisibility(View.VISIBLE);
        } else {
          linearLayoutEmptyShoppingCart.setVisibility(View.VISIBLE);
          scrollViewShoppingCart.setVisibility(View.GONE);
          buttonPlaceOrder.setVisibility(View.GONE);
          linearLayoutEmptyCartText.sendAccessibilityEvent(
              AccessibilityEvent.TYPE_VIEW_FOCUSED);
          linearLayoutEmptyCartText.announceForAccessibility(
              getString(R.string.shopping_cart_is_empty));
          hideInfoBar();
        }
      } else {
        linearLayoutEmptyShoppingCart.setVisibility(View.VISIBLE);
        scrollViewShoppingCart.setVisibility(View.GONE);
        buttonPlaceOrder.setVisibility(View.GONE);
        linearLayoutEmptyCartText.sendAccessibilityEvent(
            AccessibilityEvent.TYPE_VIEW_FOCUSED);
        linearLayoutEmptyCartText.announceForAccessibility(
            getString(R.string.shopping_cart_is_empty));
      }
    } else {
      if ((confHelper.getOrganization().getPassConfiguration().getFareMediumRowConfiguration() != null &&
          !confHelper.getOrganization().getPassConfiguration().getFareMediumRowConfiguration().isEmpty()) || reloadingWallet != null) {
        linearLayoutSummary.setVisibility(View.GONE);
      }
    }
  }

  /**
   * Animates the next batch of visibility changes in the root layout over 200 ms; on SDK levels
   * below M, or before views are bound, changes apply without animation.
   */
  private void prepareTransition() {
    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M &&
        rootLayout != null) {
      TransitionManager.beginDelayedTransition(rootLayout,
          new AutoTransition().setDuration(200));
    }
  }

  /**
   * Rebuilds one row per item and sums price times quantity; e.g. items at 250 x2 and 300 x1 give
   * subTotal 800. total is reset to subTotal, dropping any discount, so callers reapply the promo
   * afterwards. The title falls back to the label name, the origin/destination line needs both
   * values, and the plate/spot line needs all four checked values. With a null list the totals
   * stay 0 and the total views are left as they were.
   */
  private void updateTotalDetails() {
    total = 0;
    subTotal = 0;
    linearLayoutShoppingCartTotalDetails.removeAllViews();
    if (savedEntityResults != null) {
      for (int i = 0; i < savedEntityResults.size(); i++) {
        int price = savedEntityResults.get(i).getSalePrice();
        int quantity = savedEntityResults.get(i).getQuantity();
        subTotal = subTotal + (price * quantity);
        String title;
        if (!TextUtils.isEmpty(savedEntityResults.get(i).getName())) {
          title = savedEntityResults.get(i).getName();
        } else {
          title = savedEntityResults.get(i).getLabelName();
        }
        Boolean flag = confHelper.isDisplayLongNameForOd(savedEntityResults.get(i).getOrganization().getUuid());
        String origin = savedEntityResults.get(i).getAppliedFilters("origin", flag);
        String destination = savedEntityResults.get(i).getAppliedFilters("destination", flag);
        String od = null;
        if (origin != null && destination != null) {
          od = origin + " / " + destination;
        }
        String licensePlateNumber = null;
        if (savedEntityResults.get(i).getInputFieldRequired() != null && savedEntityResults.get(i).getInputFields() != null &&
            savedEntityResults.get(i).getInputFields().getLicensePlateNumber() != null &&
            savedEntityResults.get(i).getInputFields().getSpotNumber() != null) {
          licensePlateNumber = savedEntityResults.get(i).getInputFields().getLicensePlateNumber()
              + " / " + savedEntityResults.get(i).getInputFields().getSpotNumber();
        }
        linearLayoutShoppingCartTotalDetails.addView(
            new TotalDetailsItemView(getContext(), new TotalDetails.Builder()
                .setTitle(title)
                .setQuantity("x" + quantity)
                .setOriginDestination(od)
                .setLicenseSpot(licensePlateNumber)
                .setSubscribed(savedEntityResults.get(i).isCreateSubscription())
                .setPrice(confHelper.getConfigurationPurchaseOptionsCurrencySymbol((int) (price * quantity)))
                .setTextColor(confHelper.getDataThemePrimaryTextColor())
                .setContentDescription(quantity + " " + title + " " +
                    getString(R.string.payment_amount_is_voonly) + confHelper.
                    getConfigurationPurchaseOptionsCurrencySymbol(price * quantity)).build())
        );
      }
      total = subTotal;
      textViewSubTotal.setText(
          String.format("%s",
              confHelper.getConfigurationPurchaseOptionsCurrencySymbol(subTotal)));
      textViewTotal.setTextColor(confHelper.getDataThemePrimaryTextColor());
      textViewTotal.setText(
          String.format("%s",
              confHelper.getConfigurationPurchaseOptionsCurrencySymbol(total)));
      textViewTotalTitle.setTextColor(confHelper.getDataThemePrimaryTextColor());
      linearLayoutTotalShoppingCart.setContentDescription(
          getString(R.string.shopping_cart_total_amount_is_voonly)
              + confHelper.getConfigurationPurchaseOptionsCurrencySymbol(total));
    }
  }

  /**
   * Saves the cart on every pause; whether the trace number is renewed depends on
   * isNewTraceRequried. The listener is then removed to match onResume.
   */
  @Override
  public void onPause() {
    super.onPause();
    updateShoppingCart(savedEntityResults,isNewTraceRequried());
    sharedPreferences.unregisterOnSharedPreferenceChangeListener(this);
  }

  /**
   * False while the order network error screen is visible or when the old orders endpoint is
   * configured, so a pause in those states keeps the current trace number.
   */
  public boolean isNewTraceRequried(){
    return (
        linearLayoutNetworkConnectivityError.getVisibility()!= View.VISIBLE
        && !confHelper.isUsingOldOrdersEndPoint()
    );
  }

  /**
   * Ends presenter work and the event-bus subscription when the fragment is destroyed.
   */
  @Override
  public void onDestroy() {
    super.onDestroy();
    presenter.unSubscribe();
    subs.clear();
  }

  /**
   * Restores the payment area after connectivity returns. Saved methods are loaded only when no
   * default is pending; a pending Google Pay default is selected and the order is placed
   * immediately, then cleared so this happens once.
   */
  @Override protected void onOnline() {
    linearLayoutPaymentMethod.setVisibility(View.VISIBLE);
    linearLayoutFirstCardAmount.setVisibility(View.GONE);
    linearLayoutErrorLoadingPaymentMethods.setVisibility(View.GONE);
    if (defaultPaymentMethod == null) {
      loadPaymentMethodsIfLoggedIn();
    }
    validatePlaceOrderButton();
    if (defaultPaymentMethod != null && defaultPaymentMethod instanceof GooglePay) {
      setGooglePay((GooglePay) defaultPaymentMethod);
      onPlaceOrderButtonClick();
    }
    defaultPaymentMethod = null;
  }

  private void loadPaymentMethodsIfLoggedIn() {
    if (TallatoSDK.isLoggedIn()) {
      prepareTransition();
      presenter.getAcceptedPaymentMethods(savedEntityResults, reloadingWallet);
      linearLayoutSignIn.setVisibility(View.GONE);
      if (card == null && payPal == null && ideal == null && payNearMe == null && googlePay == null
              && dotPay == null && wallet == null) {
        presenter.loadPaymentMethods(getOrganizationUUIDFromEntities());
      }
      if (selectedPaymentMethods.size() > 1) {
        setCardFields(card);
        setSecondCardFields((Card) selectedPaymentMethods.get(1));
      } else if (this.card != null) {
        setCardFields(card);
      } else if (this.ideal != null) {
        setIdeal(ideal);
      } else if (this.payNearMe != null) {
        setPayNearMe(payNearMe);
      } else if (this.payPal != null) {
        setPayPal(payPal);
      } else if (this.googlePay != null) {
        setGooglePay(googlePay);
      } else if (this.dotPay != null) {
        setDotPay(dotPay);
      } else if (this.wallet != null) {
        setWallet(wallet);
      }
    } else {
      showLoginView();
      setVisibilityForSplitPaymentText(View.GONE);
    }
  }

  /**
   * Uses the first item's organization legacy UUID as the organization for payment calls; empty or
   * null cart, as in reload mode, gives null.
   */
  @Nullable
  private String getOrganizationUUIDFromEntities() {
    return savedEntityResults != null && savedEntityResults.size() != 0
        ? savedEntityResults.get(0).getOrganization().getLegacyUuid() : null;
  }

  /**
   * Tagging the button ACCOUNT makes onButtonClick start sign-in.
   */
  private void showLoginView() {
    prepareTransition();
    textViewPaymentMethods.setText(getString(R.string.payment_text));
    changePayment.setText(R.string.settings_sign_in);
    changePayment.setTag(ACCOUNT);
    changePayment.setContentDescription(getString(R.string.settings_sign_in));
    setVisibilityForSplitPaymentText(View.VISIBLE);
    linearLayoutPaymentMethods.setVisibility(View.GONE);
    linearLayoutNoPaymentMethods.setVisibility(View.GONE);
    linearLayoutSecondPaymentMethods.setVisibility(View.GONE);
    linearLayoutPaymentMethodsLoading.setVisibility(View.GONE);
    linearLayoutSignIn.setVisibility(View.VISIBLE);
    validatePlaceOrderButton();
  }

  /**
   * GONE requests and wallet reloads always hide the split link; a VISIBLE request shows it only
   * when logged in and more than one split payment is allowed, and otherwise leaves it as it was.
   */
  private void setVisibilityForSplitPaymentText(int visibility) {
    if (reloadingWallet != null || visibility == View.GONE) {
      textViewSplitPayments.setVisibility(View.GONE);
    } else if (visibility == View.VISIBLE) {
      if (TallatoSDK.isLoggedIn() && confHelper.getMaxSplitPayments() > 1) {
        textViewSplitPayments.setVisibility(View.VISIBLE);
      }
    }
  }

  /**
   * Offline: shows the loading-error block, switches the button to RETRY and disables ordering
   * until onOnline or a successful retry.
   */
  @Override protected void onOffline() {
    prepareTransition();
    swipeRefreshLayout.setRefreshing(false);
    linearLayoutNoPaymentMethods.setVisibility(View.GONE);
    linearLayoutPaymentMethods.setVisibility(View.GONE);
    linearLayoutSecondPaymentMethods.setVisibility(View.GONE);
    linearLayoutPaymentMethodsLoading.setVisibility(View.GONE);
    linearLayoutSignIn.setVisibility(View.GONE);
    linearLayoutPayment.setVisibility(View.GONE);
    linearLayoutErrorLoadingPaymentMethods.setVisibility(View.VISIBLE);
    textViewPaymentMethods.setText(getString(R.string.payment_text));
    changePayment.setText(getString(R.string.popup_retry));
    changePayment.setTag(RETRY);
    changePayment.setContentDescription(
        getString(R.string.payment_retry_loading_payment_options_voonly));
    setVisibilityForSplitPaymentText(View.GONE);
    buttonPlaceOrder.setEnabled(false);
  }

  @Override protected int getLayoutRes() {
    return R.layout.fragment_shopping_cart;
  }

  /**
   * Colors the success, loading, info bar and action buttons from the configured accent and
   * background themes.
   */
  @Override protected void setAccentThemeColors() {
    linearLayoutOrderSuccessful.setBackgroundColor(
        confHelper.getBackgroundThemeBackgroundColor());
    linearLayoutLoadingScreen.setBackgroundColor(
        confHelper.getBackgroundThemeBackgroundColor());
    for (int i = 0; i < textViewPlacingYourOrder.size(); i++) {
      textViewPlacingYourOrder.get(i).setTextColor(
          confHelper.getBackgroundThemePrimaryTextColor());
    }

    for (int i = 0; i < textViewOrderSuccessful.size(); i++) {
      textViewOrderSuccessful.get(i).
          setTextColor(confHelper.getBackgroundThemePrimaryTextColor());
    }

    buttonMyTickets.setBackgroundTintList(ColorStateList.valueOf(
        confHelper.getBackgroundThemeAccentColor()));
    buttonMyTickets.setTextColor(confHelper.getBackgroundThemeSecondaryTextColor());
    progressViewLayoutPlacingYourOrder.setProgressColor(confHelper.getBackgroundThemeAccentColor(),
        confHelper.getBackgroundThemeBackgroundColor());
    imageViewPlacingYourOrder.setImageTintList(ColorStateList
        .valueOf(confHelper.getBackgroundThemeAccentColor()));
    imageViewOrderSuccessful.setImageTintList(ColorStateList
        .valueOf(confHelper.getBackgroundThemeAccentColor()));
    buttonPlaceOrder.setTextColor(confHelper.getAccentThemePrimaryTextColor());
    buttonApply.setTextColor(confHelper.getCollectionThemeSecondaryTextColor());
    buttonApply.setBackgroundTintList(ColorStateList
        .valueOf(confHelper.getCollectionThemeAccentColor()));
    linearLayoutInfoBar.setBackgroundColor(confHelper.getHeaderThemeAccentColor());
    textViewInfoBar.setTextColor(confHelper.getHeaderThemeSecondaryTextColor());
    infoIcon.setImageTintList(ColorStateList.
        valueOf(confHelper.getHeaderThemeSecondaryTextColor()));
    changePayment.setTextColor(ColorStateList.
        valueOf(confHelper.getCollectionThemeAccentColor()));
  }

  /**
   * Colors the section titles and divider lines from the collection theme.
   */
  @Override protected void setBackgroundThemeColors() {
    textViewPaymentMethods.setTextColor(confHelper.getCollectionThemePrimaryTextColor());
    textViewSummary.setTextColor(confHelper.getCollectionThemePrimaryTextColor());
    textViewReload.setTextColor(confHelper.getCollectionThemePrimaryTextColor());
    tvPromoCode.setTextColor(confHelper.getCollectionThemePrimaryTextColor());
    for (View view : viewList) {
      view.setBackgroundColor(confHelper.getCollectionThemeBackgroundColor());
    }
  }

  /**
   * Colors the network error, empty cart and payment blocks from the background and data themes.
   */
  @Override protected void setDataThemeColors() {
    for (int i = 0; i < textViewNetworkError.size(); i++) {
      textViewNetworkError.get(i).
          setTextColor(ColorStateList.valueOf(
              confHelper.getBackgroundThemePrimaryTextColor()));
    }
    linearLayoutNetworkConnectivityError.setBackgroundTintList(
        ColorStateList.valueOf(confHelper.getBackgroundThemeBackgroundColor()));
    circleBorderImageViewNetwork.setImageTintList(
        ColorStateList.valueOf(confHelper.getBackgroundThemeAccentColor()));

    for (int i = 0; i < buttonsNetwork.size(); i++) {
      buttonsNetwork.get(i).setTextColor(
          ColorStateList.valueOf(confHelper.getBackgroundThemeBackgroundColor()));
      buttonsNetwork.get(i).setBackgroundTintList(
          ColorStateList.valueOf(confHelper.getBackgroundThemeAccentColor()));
    }

    for (int i = 0; i < textViews.size(); i++) {
      textViews.get(i).setTextColor(
          ColorStateList.valueOf(confHelper.getBackgroundThemePrimaryTextColor()));
    }

    linearLayoutEmptyShoppingCart.setBackgroundTintList(
        ColorStateList.valueOf(confHelper.getBackgroundThemeBackgroundColor()));
    circleBorderImageView.setImageTintList(
        ColorStateList.valueOf(confHelper.getBackgroundThemeAccentColor()));
    buttonBuyTickets.setTextColor(ColorStateList.
        valueOf(confHelper.getAccentThemePrimaryTextColor()));
    buttonBuyTickets.setBackgroundTintList(ColorStateList.
        valueOf(confHelper.getAccentThemeBacgroundColor()));
    textViewSignInMessage.setTextColor(confHelper.getDataThemePrimaryTextColor());

    for (TextView textView : textViewNoPaymentMethodsMessage) {
      textView.setTextColor(confHelper.getDataThemePrimaryTextColor());
    }
    textViewRetrievingPaymentMethod.setTextColor(confHelper.getDataThemePrimaryTextColor());
    linearLayoutPromoCode.setBackgroundColor(confHelper.getDataThemeBackgroundColor());
    linearLayoutShoppingCartTotalDetails.setBackgroundColor(confHelper.getDataThemeBackgroundColor());
    linearLayoutTotalShoppingCart.setBackgroundColor(confHelper.getDataThemeBackgroundColor());
    linearLayoutSignIn.setBackgroundColor(confHelper.getDataThemeBackgroundColor());
    linearLayoutPaymentMethodsLoading.setBackgroundColor(confHelper.getDataThemeBackgroundColor());
    linearLayoutErrorLoadingPaymentMethods.setBackgroundColor(confHelper.getDataThemeBackgroundColor());
    linearLayoutPayment.setBackgroundColor(confHelper.getDataThemeBackgroundColor());
    linearLayoutPaymentMethods.setBackgroundColor(confHelper.getDataThemeBackgroundColor());
    linearLayoutSecondPaymentMethods.setBackgroundColor(confHelper.getDataThemeBackgroundColor());
    linearLayoutNoPaymentMethods.setBackgroundColor(confHelper.getDataThemeBackgroundColor());
    linearLayoutSubTotalShoppingCart.setBackgroundColor(confHelper.getDataThemeBackgroundColor());

  }

  /**
   * While methods load the button already reads retry with the RETRY tag, so a tap restarts
   * loading.
   */
  @Override public void showLoadingPaymentMethods() {
    prepareTransition();
    textViewPaymentMethods.setText(getString(R.string.payment_loading_payments));
    changePayment.setText(getString(R.string.popup_retry));
    changePayment.setTag(RETRY);
    changePayment.setContentDescription(
        getString(R.string.payment_retry_loading_payment_options_voonly));
    linearLayoutNoPaymentMethods.setVisibility(View.GONE);
    linearLayoutPaymentMethods.setVisibility(View.GONE);
    linearLayoutSecondPaymentMethods.setVisibility(View.GONE);
    linearLayoutPayment.setVisibility(View.GONE);
    linearLayoutPaymentMethodsLoading.setVisibility(View.VISIBLE);
  }

  /**
   * Full-screen loading state for an order in progress; it hides the cart and the place button so
   * the order cannot be submitted twice from this view.
   */
  @Override public void showPlacingOrderView() {
    prepareTransition();
    hideActionBarAndDisableSwipe();
    linearLayoutLoadingScreen.setVisibility(View.VISIBLE);
    linearLayoutLoadingScreen.announceForAccessibility(
        getString(R.string.shopping_cart_placing_your_order));
    linearLayoutOrderSuccessful.setVisibility(View.GONE);
    linearLayoutEmptyShoppingCart.setVisibility(View.GONE);
    scrollViewShoppingCart.setVisibility(View.GONE);
    buttonPlaceOrder.setVisibility(View.GONE);
  }

  /**
   * In wallet reload mode the host is cast to TabsActivity, so that flow requires a TabsActivity
   * host.
   */
  private void hideActionBarAndDisableSwipe() {
    ((AppCompatActivity) getActivity()).getSupportActionBar().hide();
    if (reloadingWallet != null) {
      ((TabsActivity) getActivity()).hideTabLayout();
      ((TabsActivity) getActivity()).disableSwipe();
    }
  }

  @Override public void hidePlacingOrderView() {
    showActionBarAndEnableSwipe();
    linearLayoutLoadingScreen.setVisibility(View.GONE);
    scrollViewShoppingCart.setVisibility(View.VISIBLE);
    buttonPlaceOrder.setVisibility(View.VISIBLE);
  }

  /**
   * Counts quantities and converts total before clearing the cart, because both are needed for
   * analytics. isOrderSuccess is set before the preference key is removed so the change listener
   * ignores the removal. iDEAL and DotPay get their own message; fare-medium or wallet reloads
   * override the title, message and button text.
   */
  @Override public void showOrderSuccessful(List<EntityResult> entityResults, PaymentTypes types) {
    editTextPaymentCVV.setText(null);
    hideBottomSheet();
    prepareTransition();
    isOrderSuccess = true;
    int quantity = 0;
    for (EntityResult entityResult : savedEntityResults) {
      quantity = quantity + entityResult.getQuantity();
    }
    double total = confHelper.getConfigurationPurchaseOptionsCurrency(this.total);
    hideActionBarAndDisableSwipe();
    savedEntityResults.clear();
    sharedPreferences.edit().remove("entity_result_list").apply();
    if(types == PaymentTypes.IDEAL || types == PaymentTypes.DOTPAY) {
      textViewSuccessMessage.setText(R.string.payment_ideal_order_success_message);
    }
    if ((fareMediaUuid != null && !fareMediaUuid.equals("")) || reloadingWallet != null) {
      textViewSuccessTitle.setText(getString(R.string.success));
      textViewSuccessMessage.setText(isIntentForReload ?
          R.string.shopping_cart_value_added_successful_message :
          R.string.shopping_cart_pass_added_successful_message);
      buttonMyTickets.setText(getString(R.string.ok));
    }
    analyticsPlatformAdapter.cartPurchaseLoadingCompleted(quantity, total, isOrderSuccess);
    linearLayoutOrderSuccessful.setVisibility(View.VISIBLE);
    linearLayoutLoadingScreen.setVisibility(View.GONE);
    linearLayoutEmptyShoppingCart.setVisibility(View.GONE);
    scrollViewShoppingCart.setVisibility(View.GONE);
    buttonPlaceOrder.setVisibility(View.GONE);
    linearLayoutOrderSuccessfulText.sendAccessibilityEvent(
        AccessibilityEvent.TYPE_VIEW_FOCUSED);
    linearLayoutOrderSuccessfulText.announceForAccessibility(
        textViewSuccessTitle.getText());
    linearLayoutOrderSuccessfulText.setContentDescription(
        textViewSuccessTitle.getText() + " " + textViewSuccessMessage.getText());
    buttonMyTickets.announceForAccessibility(buttonMyTickets.getText());
  }

  /**
   * Shows the network error screen with view-tickets and retry, and reports a failed purchase with
   * zero quantity and amount.
   */
  @Override public void showPlacingOrderWithError() {
    prepareTransition();
    analyticsPlatformAdapter.cartPurchaseLoadingCompleted(0, 0.0, false);
    linearLayoutOrderSuccessful.setVisibility(View.GONE);
    linearLayoutLoadingScreen.setVisibility(View.GONE);
    linearLayoutEmptyShoppingCart.setVisibility(View.GONE);
    scrollViewShoppingCart.setVisibility(View.GONE);
    buttonPlaceOrder.setVisibility(View.GONE);
    linearLayoutNetworkConnectivityError.setVisibility(View.VISIBLE);
  }

  /**
   * An empty message while offline falls back to the network error screen; otherwise the cart
   * returns with a dialog, using the default failed title for a null title and a generic message
   * for an empty one.
   */
  @Override public void showPlacingOrderWithError(@Nullable String title, String message) {

    if(message.equals("") && !isOnline()) {
      showPlacingOrderWithError();
      return;
    }
    title = title == null ? getString(R.string.shopping_cart_popup_order_failed) : title;
    prepareTransition();
    analyticsPlatformAdapter.cartPurchaseLoadingCompleted(0, 0.0, false);
    showActionBarAndEnableSwipe();
    linearLayoutOrderSuccessful.setVisibility(View.GONE);
    linearLayoutLoadingScreen.setVisibility(View.GONE);
    linearLayoutEmptyShoppingCart.setVisibility(View.GONE);
    scrollViewShoppingCart.setVisibility(View.VISIBLE);
    buttonPlaceOrder.setVisibility(View.VISIBLE);
    showSimpleMaterialDialog(title, message.equals("") ?
        getString(R.string.something_went_wrong) : message);
  }

  /**
   * Returns to the cart and explains that the device clock is off.
   */
  @Override public void showPlacingOrderWithDeviceTimeError() {
    prepareTransition();
    showActionBarAndEnableSwipe();
    linearLayoutOrderSuccessful.setVisibility(View.GONE);
    linearLayoutLoadingScreen.setVisibility(View.GONE);
    linearLayoutEmptyShoppingCart.setVisibility(View.GONE);
    scrollViewShoppingCart.setVisibility(View.VISIBLE);
    buttonPlaceOrder.setVisibility(View.VISIBLE);
    showSimpleMaterialDialog(R.string.popup_error, R.string.device_clock_off_message);
  }

  /**
   * Clearing the CVV makes the CVV watcher set the card's CVV to null, which keeps the order
   * blocked until a full CVV is typed again.
   */
  @Override public void showCvvRequiredEditTextDialog(Card card) {
    editTextPaymentCVV.setText("");
    showInfoBar(getString(R.string.payment_incorrect_cvv));
  }

  /**
   * A lost or stolen device is handled by sending the user back to the sign-in prompt.
   */
  @Override public void showDeviceLostOrStolenErrorDialog() {
    showLoginView();
  }

  @Override public void showDeviceLostOrStolenError() {
    showDeviceLostOrStolenErrorDialog();
  }

  @Override public Context getActivityContext() {
    return getActivity();
  }

  /**
   * Shows the network error screen first, then the message dialog over it.
   */
  @Override public void showDefaultError(String message) {
    showPlacingOrderWithError();
    showDefaultErrorDialog(message);
  }

  /**
   * Tag ADD makes the button open an add-method screen; validatePlaceOrderButton runs afterwards
   * so the button state matches.
   */
  @Override public void showNoPaymentMethodsView() {
    isPaymentMethodsListEmpty = true;
    textViewPaymentMethods.setText(getString(R.string.payment_text));
    changePayment.setText(getString(R.string.add));
    changePayment.setTag(ADD);
    changePayment.setContentDescription(getString(R.string.payment_add_payment_method_voonly));
    linearLayoutPaymentMethodsLoading.setVisibility(View.GONE);
    linearLayoutPaymentMethods.setVisibility(View.GONE);
    linearLayoutSecondPaymentMethods.setVisibility(View.GONE);
    linearLayoutPayment.setVisibility(View.GONE);
    linearLayoutNoPaymentMethods.setVisibility(View.VISIBLE);
    validatePlaceOrderButton();
  }

  /**
   * Builds one list of cards, PayPal entries, the single Google Pay, iDEAL, DotPay and PayNearMe
   * entries, and stored wallets unless a wallet is being loaded. It is sorted with Google Pay
   * readiness and the default is picked from it. The switch maps the class simple name through
   * PaymentsClassName.valueOf, so each method class name must match an enum constant. Only the
   * card branch adds to selectedPaymentMethods.
   */
  @Override public void setPaymentMethods(co.tallato.sdk.model.common.Data data) {
    swipeRefreshLayout.setRefreshing(false);
    selectedPaymentMethods.clear();
    PaymentMethod paymentMethod = null;
    ArrayList<PaymentMethod> list = new ArrayList<PaymentMethod>() {{
      addAll(data.getCards());
      addAll(data.getPaypalList());
      add(data.getGooglePay());
      add(data.getIdeal());
      add(data.getDotPay());
      add(data.getPayNearMe());
      if(reloadingWallet == null && data.getStoredWallets() != null && data.getStoredWallets().getWallets() != null) {
        addAll(data.getStoredWallets().getWallets());
      }
    }};
    List<Card> cards = data.getCards();
    Collections.sort(list, new PaymentMethodOrderComparator(googlePayReady));
    paymentMethod = getDefaultpaymentMethod(list);
    if (paymentMethod != null) {
      switch (PaymentsClassName.valueOf(paymentMethod.getClass().getSimpleName())) {
        case Card:
          analyticsPlatformAdapter.cartPaymentsLoadingComplete(
              false,
              cards.size(),
              "Shopping Cart");
          this.card = (Card) paymentMethod;
          setCardFields(card);
          selectedPaymentMethods.add(card);
          break;
        case BraintreePaypalPaymentMethod:
          payPal = (BraintreePaypalPaymentMethod) paymentMethod;
          setPayPal(payPal);
          break;
        case GooglePay:
          setGooglePay((GooglePay) paymentMethod);
          break;
        case Ideal:
          setIdeal((Ideal) paymentMethod);
          break;
        case DotPay:
          setDotPay((DotPay) paymentMethod);
          break;
        case PayNearMe:
          setPayNearMe((PayNearMe) paymentMethod);
          break;
        case Wallet:
          setWallet((Wallet) paymentMethod);
          break;
      }
    } else {
      showNoPaymentMethodsView();
    }
    validatePlaceOrderButton();
  }

  /**
   * Takes the first method in sorted order. With V2 methods enabled, cards not accepted are
   * skipped and the first of them is kept as a fallback: [cardA not accepted, PayPal] gives
   * PayPal, [cardA not accepted] gives cardA, and an empty list gives null.
   */
  private PaymentMethod getDefaultpaymentMethod(ArrayList<PaymentMethod> list) {
    PaymentMethod paymentMethod = null;
    if (list.size() > 0) {
      // first non-accepted card, used only when nothing else can be selected
      Card card = null;
      for (PaymentMethod pm: list) {
        if (confHelper.isV2PaymentMethodsEnabled() && pm instanceof Card) {
          Card candidate = (Card) pm;
          if (!candidate.isAccepted()) {
            if (card == null) {
              card = candidate;
            }
            continue;
          }
        }
        paymentMethod = pm;
        break;
      }
      if (paymentMethod == null) {
        paymentMethod = card;
      }
    }
    return paymentMethod;
  }

  /**
   * Shows the card row and hides the split amount row after 200 ms. That hide is posted before
   * setSecondCardFields posts its own 200 ms show, so when a second card follows, the row ends up
   * visible. A V2 card that is not accepted gets a greyscale logo (saturation 0) and a row tap
   * that explains it cannot be used. The CVV field is cleared only when a new trace is in order.
   */
  private void setCardFields(Card selectedCard) {
    if (selectedCard != null) {
      prepareTransition();
      hideInfoBar();
      hideCvvError();
      if(isNewTraceRequried()) {
        traceNumber = generateTraceNumber();
      }
      isPaymentMethodsListEmpty = false;
      textViewPaymentMethods.setText(getString(R.string.payment_text));
      linearLayoutFirstCardAmount.postDelayed(new Runnable() {
        @Override public void run() {
          linearLayoutFirstCardAmount.setVisibility(View.GONE);
        }
      }, 200);
      changePayment.setText(getString(R.string.change));
      changePayment.setTag(CHANGE);
      changePayment.setContentDescription(getString(R.string.payment_change_payment_method_voonly));
      setVisibilityForSplitPaymentText(View.VISIBLE);
      linearLayoutPaymentMethodsLoading.setVisibility(View.GONE);
      linearLayoutNoPaymentMethods.setVisibility(View.GONE);
      linearLayoutPayment.setVisibility(View.GONE);
      linearLayoutPaymentMethods.setVisibility(View.VISIBLE);
      imageViewCardType.postDelayed(new Runnable() {
        @Override public void run() {
          checkCardType(selectedCard.getTypeName(), imageViewCardType);
        }
      }, 200);
      imageViewCardType.setColorFilter(null);
      linearLayoutPaymentMethods.setOnClickListener(null);
      if (confHelper.isV2PaymentMethodsEnabled() && !selectedCard.isAccepted()) {
        ColorMatrix colorMatrix = new ColorMatrix();
        colorMatrix.setSaturation(0);
        ColorMatrixColorFilter colorFilter = new ColorMatrixColorFilter(colorMatrix);
        imageViewCardType.setColorFilter(colorFilter);
        linearLayoutPaymentMethods.setOnClickListener((view) -> {
          Snackbar.make(view, R.string.payment_payment_type_not_accepted, Snackbar.LENGTH_LONG)
                  .show();
        });
      }

      if (selectedCard.getNickname().isEmpty()) {
        textViewCardLabel.setText(selectedCard.getTypeName());
      } else {
        textViewCardLabel.setText(selectedCard.getNickname());
      }
      textViewCardLabel.setTextColor(ColorStateList
          .valueOf(confHelper.getDataThemePrimaryTextColor()));
      textViewCardLabel.requestFocus();
      String cardNumber = String.format("*%s", selectedCard.getLastFour());
      textViewCardNumber.setText(cardNumber);
      textViewCardNumber.setContentDescription(getString(R.string.payment_card_ending_with_voonly)
          + selectedCard.getLastFour());
      textViewCardNumber.setTextColor(ColorStateList
          .valueOf(confHelper.getDataThemePrimaryTextColor()));
      String exp = String.format(getString(R.string.shopping_cart_exp),
          selectedCard.getExpirationDate());
      textViewCardExpiration.setText(exp);
      textViewCardExpiration.setContentDescription(
          getString(R.string.payment_card_expiry_is_voonly) + selectedCard.getExpirationDate());
      TransitionManager.beginDelayedTransition(linearLayoutPaymentMethods);
      if (selectedCard.getCvvRequired()) {
        linearLayoutPaymentCVV.setVisibility(View.VISIBLE);
        validateAndSaveCardCvv(editTextPaymentCVV, null, selectedCard);
      } else {
        linearLayoutPaymentCVV.setVisibility(View.GONE);
      }
      editTextPaymentCVV.clearFocus();
      if (isNewTraceRequried()) editTextPaymentCVV.setText(null);
      hideCvvError();
    }
  }

  /**
   * Shows the second-card row, then after 200 ms shows the amount row and focuses the first
   * amount; its CVV is always cleared, so a second CVV must be entered each time this runs.
   */
  private void setSecondCardFields(Card card) {
    if (card != null) {
      prepareTransition();
      hideInfoBar();
      hideCvvError();
      setVisibilityForSplitPaymentText(View.VISIBLE);
      linearLayoutPayment.setVisibility(View.GONE);
      new Handler().postDelayed(new Runnable() {
        @Override public void run() {
          linearLayoutFirstCardAmount.setVisibility(View.VISIBLE);
          editTextFirstCardAmount.requestFocus();
        }
      }, 200);
      linearLayoutSecondPaymentMethods.setVisibility(View.VISIBLE);
      checkCardType(card.getTypeName(), imageViewSecondCardType);
      if (card.getNickname().isEmpty()) {
        textViewSecondCardLabel.setText(card.getTypeName());
      } else {
        textViewSecondCardLabel.setText(card.getNickname());
      }
      textViewSecondCardLabel.setTextColor(
          ColorStateList.valueOf(confHelper.getDataThemePrimaryTextColor()));
      String cardNumber = String.format("*%s", card.getLastFour());
      textViewSecondCardNumber.setText(cardNumber);
      textViewSecondCardNumber.setContentDescription(getString(R.string.payment_card_ending_with_voonly) + card.getLastFour());
      textViewSecondCardNumber.setTextColor(ColorStateList.valueOf(confHelper.getDataThemePrimaryTextColor()));
      String exp = String.format(getString(R.string.shopping_cart_exp), card.getExpirationDate());
      textViewSecondCardExpiration.setText(exp);
      textViewSecondCardExpiration.setContentDescription(getString(R.string.payment_card_expiry_is_voonly) + card.getExpirationDate());
      TransitionManager.beginDelayedTransition(linearLayoutSecondPaymentMethods);
      if (card.getCvvRequired()) {
        linearLayoutSecondPaymentCVV.setVisibility(View.VISIBLE);
        validateAndSaveCardCvv(editTextSecondPaymentCVV, null, card);
      } else {
        linearLayoutSecondPaymentCVV.setVisibility(View.GONE);
      }
      editTextSecondPaymentCVV.clearFocus();
      editTextSecondPaymentCVV.setText(null);
      hideSecondCvvError();
    }
  }

  /**
   * Cards with type id 3 take a 4-digit CVV and the rest 3 digits. The card's CVV is stored only
   * once the field holds the full length and is set to null on any shorter text, so placeTheOrder
   * can rely on a non-null CVV. The identity check ties the Editable to this field. Every change
   * also revalidates the place button; both callers here pass no positiveAction.
   */
  private void validateAndSaveCardCvv(EditText editTextPaymentCVV, View positiveAction, Card card) {
    CardCvvValidator cardCvvValidator =
        (card.getTypeId() == 3) ? new CardCvvValidator(4)
            : new CardCvvValidator(3);
    editTextPaymentCVV.setFilters(new InputFilter[]{ new DigitsKeyListener(), cardCvvValidator });
    editTextPaymentCVV.addTextChangedListener(cardCvvValidator);
    editTextPaymentCVV.addTextChangedListener(new TextWatcherHelper() {
      @Override
      public void afterTextChanged (Editable s){
        validatePlaceOrderButton();
        if(s == editTextPaymentCVV.getText()){
          if (cardCvvValidator.hasFullLengthText()) {
            hideInfoBar();
            hideCvvError();
            card.setCvv(editTextPaymentCVV.getText().toString());
            if (positiveAction != null) {
              positiveAction.setEnabled(true);
            }
          } else {
            card.setCvv(null);
            if (positiveAction != null) {
              positiveAction.setEnabled(false);
            }
          }
        }else{
          card.setCvv(null);
          if (positiveAction != null) {
            positiveAction.setEnabled(false);
          }
        }
      }
    });
  }

  /**
   * Maps the type name to a PaymentCard and loads its logo with Glide.
   */
  private void checkCardType(String cardType, ImageView view) {
    PaymentCard card = PaymentCard.fromPaymentCardType(cardType);
    Glide.with(view.getContext()).load(card.getTypeImage()).crossFade()
        .skipMemoryCache(false).into(view);
  }

  /**
   * Shows the expired-session message in a simple dialog.
   */
  @Override public void showSessionExpiredError(String message) {
    showSimpleMaterialDialog(R.string.popup_error, message);
  }

  /**
   * An invalid client token is ignored, so brainTreeFragment keeps its previous value.
   */
  @Override public void initializeBrainTree(String clientToken) {
    try {
      brainTreeFragment = BraintreeFragment.newInstance(getActivity(), clientToken);
    } catch (InvalidArgumentException e) {
    }
  }

  /**
   * Reloads the cart view, then offers retry (treated like coming online) or cancel; cancelling
   * while offline falls back to the offline layout. The dialog cannot be dismissed by tapping
   * outside.
   */
  @Override public void showLoadingPaymentMethodsErrorDialog() {
    getProductEntityListFromSharedPrefs();
    new MaterialDialog.Builder(getContext())
        .title(R.string.payment_popup_error_loading_title)
        .content(R.string.payment_popup_error_loading_message)
        .positiveText(R.string.popup_retry)
        .positiveColor(confHelper.getDataThemeAccentColor())
        .negativeText(R.string.popup_cancel)
        .cancelable(false)
        .onPositive((dialog, which) -> onOnline())
        .onNegative((dialog, which) -> {
          if(!isOnline()) {
            onOffline();
          }
          dialog.dismiss();
        }).show();
  }

  /**
   * Same recovery with a server message; retry goes through the base class's network refresh.
   */
  @Override public void showLoadingPaymentMethodsErrorDialog(String message) {
    getProductEntityListFromSharedPrefs();
    new MaterialDialog.Builder(getContext())
        .title(R.string.payment_popup_error_loading_title)
        .content(message)
        .positiveText(R.string.popup_retry)
        .positiveColor(confHelper.getDataThemeAccentColor())
        .negativeText(R.string.popup_cancel)
        .onPositive((dialog, which) -> refreshNetworkActivity())
        .onNegative((dialog, which) -> dialog.dismiss()).show();
  }

  /**
   * Reloads the cart view before the clock error so the cart is shown behind the dialog.
   */
  @Override public void showDeviceTimeErrorDialog() {
    getProductEntityListFromSharedPrefs();
    showSimpleMaterialDialog(R.string.popup_error, R.string.device_clock_off_message);
  }

  /**
   * Dispatches on the tag the last state method set. ADD opens the multi-method add screen when it
   * is available, else the card-only screen. ACCOUNT starts sign-in from the activity with request
   * code 1, so that result goes to the activity.
   */
  @OnClick(R.id.btn) public void onButtonClick() {
    hideBottomSheet();
    switch ((int) changePayment.getTag()) {
      case ADD:
        navigateAwayReason = ADD;
        if(isAddPaymentMehodsScreenPresent()) {
          Intent payments = new Intent(getContext(), AddPaymentMethodsActivity.class);
          payments.putStringArrayListExtra("accepted_payments", acceptedPaymentMethods);
          startActivityForResult(payments, AppConstants.ADD_PAYMENT_METHOD_REQUEST_CODE);
        } else {
          Intent intent = new Intent(getContext(), AddPaymentCardActivity.class);
          intent.putExtra("shopping_cart_intent", true);
          startActivityForResult(intent, AppConstants.ADD_CARD_REQUEST_CODE);
        }
        analyticsPlatformAdapter.cartAddPaymentsMethod("Shopping Cart");
        break;
      case CHANGE:
        navigateAwayReason = CHANGE;
        Intent intent = new Intent(getContext(), PaymentMethodsActivity.class);
        intent.putExtra("shopping_cart_intent", true);
        intent.putExtra("organization_UUID", getOrganizationUUIDFromEntities());
        intent.putExtra("reloading_wallet", reloadingWallet == null ? false : true);
        startActivityForResult(intent, AppConstants.PAYMENT_METHODS_REQUEST_CODE);
        analyticsPlatformAdapter.cartChangePaymentsMethod("Shopping Cart");
        break;
      case RETRY:
        refreshNetworkActivity();
        break;
      case ACCOUNT:
        navigateAwayReason = ACCOUNT;
        if(confHelper.isAuthenticationNative()) {
          getActivity().startActivityForResult(new Intent(getActivity(), AuthenticationActivity.class), 1);
        } else {
          getActivity().startActivityForResult(new Intent(getActivity(), MainActivity.class), 1);
        }
        analyticsPlatformAdapter.authenticateButtonPressed("Shopping Cart");
        break;
    }
  }

  /**
   * Collects only the cards from the selection, as the split-payment screen expects.
   */
  private ArrayList<PaymentMethod> getSelectedCards() {
    ArrayList<PaymentMethod> cards = new ArrayList<>();
    for (PaymentMethod selectedPaymentMethod : selectedPaymentMethods) {
      if (selectedPaymentMethod instanceof Card) {
        cards.add(((Card) selectedPaymentMethod));
      }
    }
    return cards;
  }

  /**
   * Any returning screen hides the issuer sheet and info bar first.
   */
  @Override public void onActivityResult(int requestCode, int resultCode, Intent data) {
    super.onActivityResult(requestCode, resultCode, data);
    bottomSheet.setVisibility(View.GONE);
    hideInfoBar();
    switch (requestCode) {
      // Request code 1 is the sign-in launched by this fragment; methods load here unless a Google
      // Pay default is pending.
      case 1:
        if (TallatoSDK.isLoggedIn() && defaultPaymentMethod == null) {
          loadPaymentMethodsIfLoggedIn();
        }
        break;
      // Added methods are fetched only when nothing was selected yet; a card-added result code
      // also shows a confirmation dialog.
      case AppConstants.ADD_CARD_REQUEST_CODE:
      case AppConstants.ADD_PAYMENT_METHOD_REQUEST_CODE:
        if (selectedPaymentMethods.size() == 0) {
          presenter.loadPaymentMethods(getOrganizationUUIDFromEntities());
        }
        if (resultCode == AppConstants.ADD_CARD_SUCCESS_CODE) {
          showAddCardSuccessDialog();
        }
        break;
      // Any result from the PayNearMe page clears the cart and opens the use-tickets screen.
      case AppConstants.PAY_NEAR_ME_WEBVIEW_REQUEST_CODE:
        clearCartAndGoToUseTicketsScreen();
        break;
      // The methods screen returns either "deleted_payment" or "selected_card"; deletions are
      // handled first and the selection is ignored when any exist.
      case AppConstants.PAYMENT_METHODS_REQUEST_CODE:
        if (data != null) {
          ArrayList<PaymentMethod> deletedPaymentList =
              data.getParcelableArrayListExtra("deleted_payment");
          if (deletedPaymentList != null && deletedPaymentList.size() > 0) {
            // Several deletions: removed entries are dropped from the selection, the first
            // remaining card becomes the card, and saved methods are reloaded to pick a fresh
            // default.
            if (deletedPaymentList.size() > 1) {
              for (PaymentMethod paymentMethod : deletedPaymentList) {
                if (selectedPaymentMethods.contains(paymentMethod)){
                  selectedPaymentMethods.remove(paymentMethod);
                }
              }
              if (selectedPaymentMethods.size() > 0 && selectedPaymentMethods.get(0) instanceof Card) {
                card = (Card) selectedPaymentMethods.get(0);
              }else {
                card = null;
              }
              presenter.loadPaymentMethods(getOrganizationUUIDFromEntities());
            } else {
              // One deleted card only matters if it was selected; a remaining card then becomes
              // the sole card and the split rows are hidden, otherwise methods are reloaded.
              if (deletedPaymentList.get(0) instanceof Card){
                if (selectedPaymentMethods.contains(deletedPaymentList.get(0))){
                  selectedPaymentMethods.remove(deletedPaymentList.get(0));
                  if (selectedPaymentMethods.size() > 0 && selectedPaymentMethods.get(0) instanceof Card) {
                    card = (Card) selectedPaymentMethods.get(0);
                    linearLayoutSecondPaymentMethods.setVisibility(View.GONE);
                    linearLayoutFirstCardAmount.setVisibility(View.GONE);
                    setCardFields(card);
                  } else {
                    card = null;
                    presenter.loadPaymentMethods(getOrganizationUUIDFromEntities());
                  }
                }
              }else if(deletedPaymentList.get(0) instanceof BraintreePaypalPaymentMethod){
                if (this.payPal != null
                    && this.payPal.getToken()
                    .equals(((BraintreePaypalPaymentMethod) deletedPaymentList.get(0)).getToken())){
                  this.payPal = null;
                  presenter.loadPaymentMethods(getOrganizationUUIDFromEntities());
                }
              }
            }
          } else {
            // The returned list replaces the selection and may be null; one entry selects that
            // method, two entries are treated as two cards for a split payment.
            selectedPaymentMethods = data.getParcelableArrayListExtra("selected_card");
            if(selectedPaymentMethods != null && selectedPaymentMethods.size() == 1) {
              PaymentMethod selectedPayment = selectedPaymentMethods.get(0);
              boolean isPaymentValid = true;
              // A Google Pay choice counts only when the readiness check passed.
              if(selectedPayment instanceof GooglePay) {
                isPaymentValid = googlePayReady;
              }
              if(isPaymentValid) {
                linearLayoutSecondPaymentMethods.setVisibility(View.GONE);
                linearLayoutFirstCardAmount.setVisibility(View.GONE);
                setCardFields(this.card);
              }
              // Each single-method branch nulls the other method fields and draws the new one;
              // choosing PayPal also asks the presenter for a PayPal token.
              if (selectedPayment instanceof Card) {
                this.card = (Card) selectedPayment;
                this.ideal = null;
                this.payPal = null;
                this.googlePay = null;
                this.payNearMe = null;
                this.dotPay = null;
                this.wallet = null;
                setCardFields(this.card);
              } else if (selectedPayment instanceof BraintreePaypalPaymentMethod) {
                this.card = null;
                this.ideal = null;
                this.googlePay = null;
                this.payNearMe = null;
                this.dotPay = null;
                this.wallet = null;
                payPal = (BraintreePaypalPaymentMethod) selectedPayment;
                setPayPal(payPal);
                presenter.getPayPalToken();
              } else if (selectedPayment instanceof Ideal) {
                this.card = null;
                this.payPal = null;
                this.googlePay = null;
                this.payNearMe = null;
                this.dotPay = null;
                this.wallet = null;
                ideal = (Ideal) selectedPayment;
                setIdeal(ideal);
              } else if (selectedPayment instanceof PayNearMe) {
                this.card = null;
                this.payPal = null;
                this.googlePay = null;
                this.ideal = null;
                this.dotPay = null;
                this.wallet = null;
                payNearMe = (PayNearMe) selectedPayment;
                setPayNearMe(payNearMe);
              } else if (selectedPayment instanceof DotPay) {
                this.card = null;
                this.payPal = null;
                this.googlePay = null;
                this.ideal = null;
                this.payNearMe = null;
                this.wallet = null;
                dotPay = (DotPay) selectedPayment;
                setDotPay(dotPay);
              } else if (selectedPayment instanceof Wallet) {
                this.card = null;
                this.payPal = null;
                this.googlePay = null;
                this.ideal = null;
                this.payNearMe = null;
                this.dotPay = null;
                wallet = (Wallet) selectedPayment;
                setWallet(wallet);
              } else if(selectedPayment instanceof GooglePay) {
                if(googlePayReady) {
                  this.card = null;
                  this.payPal = null;
                  ideal = null;
                  payNearMe = null;
                  dotPay = null;
                  wallet = null;
                  googlePay = (GooglePay) selectedPayment;
                  showGooglePayReady();
                } else {
                  showGooglePayNotReady();
                }
              }
            } else if (selectedPaymentMethods != null && selectedPaymentMethods.size() == 2) {
              this.card = (Card) selectedPaymentMethods.get(0);
              Card secondCard = (Card) selectedPaymentMethods.get(1);
              this.ideal = null;
              this.payPal = null;
              this.googlePay = null;
              this.payNearMe = null;
              this.dotPay = null;
              this.wallet = null;
              setCardFields(this.card);
              setSecondCardFields(secondCard);
            }
          }
        }
        break;
      // The result carries a PAYMENT_RESULT string: AUTHORISED counts as success; REFUSED and
      // PENDING get their own failure texts; a missing or unknown value, or a cancelled result, is
      // treated as cancelled.
      case 107:
        switch (resultCode) {
          case Activity.RESULT_OK:
            String result = data.getStringExtra("PAYMENT_RESULT");
            if (result != null) {
              switch (result) {
                case "AUTHORISED":
                  showOrderSuccessful(savedEntityResults, PaymentTypes.IDEAL);
                  break;
                case "REFUSED":
                  webViewTransactionFailed(getString(R.string.payment_refused),
                          getString(R.string.payment_order_refused_message));
                  break;
                case "PENDING":
                  webViewTransactionFailed(getString(R.string.payment_pending),
                          getString(R.string.payment_order_pending_message));
                  break;
                default:
                  webViewTransactionFailed(getString(R.string.payment_cancelled),
                          getString(R.string.payment_order_cancelled_message));
                  break;
              }
            } else {
              webViewTransactionFailed(getString(R.string.payment_cancelled),
                      getString(R.string.payment_order_cancelled_message));
            }
            break;
          case Activity.RESULT_CANCELED:
            webViewTransactionFailed(getString(R.string.payment_cancelled),
                    getString(R.string.payment_order_cancelled_message));
            break;
          default:
            break;
        }
        break;
      // 109 is the request code placeTheOrder passes to AutoResolveHelper for Google Pay. An error
      // result is only logged and a cancelled one does nothing.
      case 109:
        switch (resultCode) {
          case AutoResolveHelper.RESULT_ERROR:
            Status status = AutoResolveHelper.getStatusFromIntent(data);
            Timber.d(status.getStatusCode() + status.getStatusMessage());
            break;
          case Activity.RESULT_OK:
            // The token JSON is parsed into a Google3DSPaylaod, signedMessage is copied to data
            // and protocolVersion to version, and the originals are nulled so Gson's default null
            // skipping leaves only the new fields in the payload sent with the order.
            PaymentData paymentData = PaymentData.getFromIntent(data);
            String token = paymentData.getPaymentMethodToken().getToken();
            Google3DSPaylaod google3DSPaylaod = gson.fromJson(token, Google3DSPaylaod.class);
            google3DSPaylaod.setData(google3DSPaylaod.getSignedMessage());
            google3DSPaylaod.setVersion(google3DSPaylaod.getProtocolVersion());
            google3DSPaylaod.setSignedMessage(null);
            google3DSPaylaod.setProtocolVersion(null);
            googlePay.setGoogle3DSPaylaod(google3DSPaylaod);
            proceedToPostOrder();
            break;
        }
        break;
      default:
        break;
    }
  }

  /**
   * Confirms that a new card was added.
   */
  private void showAddCardSuccessDialog() {
    new MaterialDialog.Builder(getContext())
        .title(R.string.payment_popup_new_card_added_title)
        .content(R.string.payment_popup_new_card_added_message)
        .positiveText(R.string.bt_confirm)
        .positiveColor(confHelper.getDataThemeAccentColor())
        .onPositive((dialog, which) -> dialog.dismiss())
        .show();
  }

  /**
   * Only shows the promo block when allowed; it never hides it here.
   */
  private void handlePromoCodeLayout() {
    if (confHelper.isPromotionalCodesAllowed()) {
      tvPromoCode.setVisibility(View.VISIBLE);
      linearLayoutPromoCode.setVisibility(View.VISIBLE);
    }
  }

  private boolean isActionView(String action) {
    return action.contentEquals(Intent.ACTION_VIEW);
  }

  private boolean isHostIdeal(Uri uri) {
    return uri.getHost().contentEquals("adyen_result");
  }

  /**
   * Maps the parsed authResult the same way as the result-code path: AUTHORISED succeeds, REFUSED
   * and PENDING fail with their own text, and anything else or no value counts as cancelled.
   */
  private void showResult(Uri data) {
    String value = parseAndGetAuthResult(data.getQuery());
    if(value != null) {
      switch (value) {
        case "AUTHORISED":
          showOrderSuccessful(savedEntityResults, PaymentTypes.IDEAL);
          break;
        case "REFUSED":
          webViewTransactionFailed(getString(R.string.payment_refused),
              getString(R.string.payment_order_refused_message));
          break;
        case "PENDING":
          webViewTransactionFailed(getString(R.string.payment_pending),
              getString(R.string.payment_order_pending_message));
          break;
        default:
          webViewTransactionFailed(getString(R.string.payment_cancelled),
                  getString(R.string.payment_order_cancelled_message));
          break;
      }
    } else {
      webViewTransactionFailed(getString(R.string.payment_cancelled),
              getString(R.string.payment_order_cancelled_message));
    }
  }

  /**
   * Takes the text after the first "authResult" up to the next "&" and drops "=". Example:
   * "a=1&authResult=REFUSED&b=2" gives "=REFUSED", then "REFUSED". A missing key or null query
   * throws, is logged, and null is returned.
   */
  private String parseAndGetAuthResult(String queryString) {
    String authResult = null;
    try {
      authResult = queryString.split("authResult")[1].split("&")[0].replace("=", "");
    } catch (Exception e) {
      Timber.e(e);
    }
    return authResult;
  }

  /**
   * Closes the sheet and restores the cart with the failure dialog.
   */
  private void webViewTransactionFailed(String title, String message) {
    hideBottomSheet();
    buttonPlaceOrder.setVisibility(View.VISIBLE);
    showPlacingOrderWithError(title, message);
  }

  /**
   * Any key change rebuilds the cart and totals, then reapplies the promo, because
   * updateTotalDetails resets total to subTotal. After a successful order nothing is rebuilt.
   */
  @Override public void onSharedPreferenceChanged(SharedPreferences sharedPreferences, String key) {
    if (!isOrderSuccess) {
      getProductEntityListFromSharedPrefs();
      if (!isIntentForReload) {
        updateTotalDetails();
        if (offerServe != null) {
          updateSummarywithDiscount(offerServe);
        }
      }
    }
  }

  /**
   * Closes the screen so the user goes back to shopping.
   */
  @OnClick(R.id.btn_buy_tickets_empty_cart) public void onBuyTicketsButtonClick() {
    analyticsPlatformAdapter.cartViewStorePressed("Shopping Cart");
    getActivity().finish();
  }

  /**
   * Offline or logged-out users get a dialog instead of a request. The apply button stays hidden
   * until showPromoCodeError or removePromoCode shows it again.
   */
  @OnClick(R.id.buttonApply) public void onPromoCodeApplyButtonClick() {
    if (!isOnline()) {
      showSimpleMaterialDialog(R.string.payment_popup_promo_code_failed, R.string.network_connectivity_error_message);
      return;
    }
    if (!TallatoSDK.isLoggedIn()) {
      showSigninMaterialDialog(R.string.sign_in_required, R.string.sign_in_required_message_promo_popup);
      return;
    }
    buttonApply.setVisibility(View.GONE);
    presenter.applyPromoCode(editTextPromoCode.getText().toString(),
        savedEntityResults);
  }

  /**
   * Asks for confirmation before the promotion is removed.
   */
  @OnClick(R.id.imageViewCross) public void onPromoCodeRemoveClick() {
    new MaterialDialog.Builder(getContext())
        .title(R.string.shopping_cart_popup_remove_promo_code)
        .content(R.string.shopping_cart_popup_remove_promo_message)
        .positiveText(R.string.v3_popup_yes)
        .positiveColor(confHelper.getDataThemeAccentColor())
        .onPositive((dialog, which) -> {
          removePromoCode();
          dialog.dismiss();
        })
        .negativeText(R.string.v3_popup_no)
        .show();
  }

  /**
   * Dropping offerServe before rebuilding totals restores total to subTotal and shows the code
   * entry again.
   */
  private void removePromoCode() {
    offerServe = null;
    updateTotalDetails();
    linearLayoutPromoApplied.setVisibility(View.GONE);
    linearLayoutPromoCode.setVisibility(View.VISIBLE);
    buttonApply.setVisibility(View.VISIBLE);
    llDiscountShoppingCart.setVisibility(View.GONE);
  }

  @Override public void setPromoCodeProgressViewVisibility(int visibility) {
    progressViewLayoutLoading.setVisibility(visibility);
  }

  /**
   * Shows the first offer code's text and applies the discount to the totals.
   */
  @Override public void showPromoCodeSuccess(OfferServe offerServe) {
    this.offerServe = offerServe;
    hideKeyboard();
    linearLayoutPromoCode.setVisibility(View.GONE);
    linearLayoutPromoApplied.setVisibility(View.VISIBLE);
    textPromoCode.setText(offerServe.getOfferConfig().getOfferCodes().get(0).getText());
    updateSummarywithDiscount(offerServe);
  }

  /**
   * total becomes subTotal minus the presenter's discount, e.g. subTotal 1000 with discount 150
   * gives 850, shown as "-" plus the formatted 150.
   */
  private void updateSummarywithDiscount(OfferServe offerServe) {
    total = subTotal - presenter.getDiscountPrice(offerServe, savedEntityResults);
    tvDiscountTotal.setText("-" +
        confHelper.getConfigurationPurchaseOptionsCurrencySymbol(
            presenter.getDiscountPrice(offerServe, savedEntityResults)));
    llDiscountShoppingCart.setVisibility(View.VISIBLE);
    textViewTotal.setText(String.format("%s",
        confHelper.getConfigurationPurchaseOptionsCurrencySymbol(total)));
    linearLayoutTotalShoppingCart.setContentDescription(
        getString(R.string.shopping_cart_total_amount_is_voonly)
            + confHelper.getConfigurationPurchaseOptionsCurrencySymbol(total));
  }

  /**
   * Shows the error and brings back the apply button so the user can try again.
   */
  @Override public void showPromoCodeError(String message) {
    showDefaultErrorDialog(message);
    buttonApply.setVisibility(View.VISIBLE);
  }

  /**
   * Each tap saves the cart and renews the trace number before ordering.
   */
  @OnClick(R.id.btn_place_order) public void onPlaceOrderButtonClick() {
    updateShoppingCart(savedEntityResults, true);
    placeTheOrder();
  }

  /**
   * With the old orders endpoint a retry keeps the trace number; otherwise a new one is made.
   */
  @OnClick(R.id.btn_retry) public void onRetryButtonClick() {
    if(confHelper.isUsingOldOrdersEndPoint()){
      updateShoppingCart(savedEntityResults, false);
    } else {
      updateShoppingCart(savedEntityResults,true);
    }
    placeTheOrder();

  }

  /**
   * Checks connectivity, then login, then whether any method exists, then whether one is chosen;
   * each failed check shows its own dialog.
   */
  void placeTheOrder() {
    hideKeyboard();
    if (isOnline()) {
      if (TallatoSDK.isLoggedIn()) {
        if (!isPaymentMethodsListEmpty) {
          if (this.card != null || this.ideal != null || this.payPal != null
                  || this.googlePay != null || this.payNearMe != null || this.dotPay != null || this.wallet != null) {
            Card secondCard = null;
            if (selectedPaymentMethods.size() > 1) {
              secondCard = (Card) selectedPaymentMethods.get(1);
            }
            // When both split cards need a CVV, both stored CVVs must be present; otherwise the
            // info bar asks for it and the cart view is redrawn.
            if(this.card != null && secondCard != null && this.card.getCvvRequired() &&
                secondCard.getCvvRequired()) {
              if (this.card.getCvv() != null && secondCard.getCvv() != null) {
                proceedToPostOrder();
              } else {
                linearLayoutNetworkConnectivityError.setVisibility(View.GONE);
                getProductEntityListFromSharedPrefs();
                showCvvError();
                showInfoBar(getString(R.string.payment_please_type_your_cvv));
              }
            } else if (this.card != null && this.card.getCvvRequired()) {
              if (this.card.getCvv() != null) {
                proceedToPostOrder();
              } else {
                linearLayoutNetworkConnectivityError.setVisibility(View.GONE);
                getProductEntityListFromSharedPrefs();
                showCvvError();
                showInfoBar(getString(R.string.payment_please_type_your_cvv));
              }
            }
            else if (this.payPal != null) {

              // Without a token or nonce PayPal must authorize first; the nonce arrives in
              // onPaymentMethodNonceCreated, which posts the order.
              if(TextUtils.isEmpty(this.payPal.getToken()) && this.payPal.getPayPalNonce() == null){
                PayPal.authorizeAccount(brainTreeFragment);
              }else{
                proceedToPostOrder();
              }
              linearLayoutNetworkConnectivityError.setVisibility(View.GONE);


            } else if(googlePay != null) {
              // The Google Pay request carries total as a string; the sheet's result returns in
              // onActivityResult with code 109.
              if (confHelper.getGooglePayConfiguration() != null) {
                PaymentDataRequest request =
                        presenter.getPaymentDataRequest(String.valueOf(total));
                if (request != null) {
                  AutoResolveHelper.resolveTask(
                          presenter.getPaymentClient().loadPaymentData(request),
                          getActivity(),
                          109);
                }
              } else {
                showGooglePayNotReady();
              }
            }
            else {
              linearLayoutNetworkConnectivityError.setVisibility(View.GONE);
              proceedToPostOrder();
            }
          } else {
            showSimpleMaterialDialog(R.string.shopping_cart_popup_order_failed,
                    R.string.payment_popup_order_failed_message);
          }
        } else {
          // With no saved methods, a dialog that cannot be dismissed by tapping outside offers the
          // same add screens as the ADD tag.
          new MaterialDialog.Builder(getContext())
              .title(R.string.payment_popup_required)
              .content(R.string.payment_popup_please_add)
              .positiveText(R.string.add)
              .positiveColor(confHelper.getDataThemeAccentColor())
              .negativeText(R.string.popup_cancel)
              .cancelable(false)
              .onPositive((dialog, which) -> {
                if(isAddPaymentMehodsScreenPresent()) {
                  Intent payments = new Intent(getContext(), AddPaymentMethodsActivity.class);
                  payments.putExtra("organization_UUID", getOrganizationUUIDFromEntities());
                  payments.putStringArrayListExtra("accepted_payments", acceptedPaymentMethods);
                  startActivityForResult(payments, AppConstants.ADD_PAYMENT_METHOD_REQUEST_CODE);
                } else {
                  Intent intent = new Intent(getContext(), AddPaymentCardActivity.class);
                  intent.putExtra("shopping_cart_intent", true);
                  startActivityForResult(intent, AppConstants.ADD_CARD_REQUEST_CODE);
                }
              }).onNegative((dialog, which) -> dialog.dismiss()).show();
        }
      } else {
        showSigninMaterialDialog(R.string.sign_in_required, R.string.sign_in_required_message);
      }
    } else {
      showSimpleMaterialDialog(
          R.string.shopping_cart_popup_order_failed, R.string.network_connectivity_error_message);
    }
  }

  /**
   * With native login the fragment starts sign-in so the result comes back through
   * onActivityResult code 1; otherwise the activity starts it.
   */
  private void showSigninMaterialDialog(@StringRes int title, @StringRes int message) {
    new MaterialDialog.Builder(getContext())
        .title(title)
        .content(message)
        .positiveText(R.string.settings_sign_in)
        .positiveColor(confHelper.getDataThemeAccentColor())
        .negativeText(R.string.popup_cancel)
        .onPositive((dialog, which) -> {
          dialog.dismiss();
          if(confHelper.isNativeLogin()) {
            startActivityForResult(new Intent(getActivity(), AuthenticationActivity.class), 1);
          } else {
            getActivity().startActivityForResult(new Intent(getActivity(), MainActivity.class), 1);
          }
          analyticsPlatformAdapter.authenticateButtonPressed("Shopping Cart");
        })
        .onNegative((dialog, which) -> dialog.dismiss()).show();
  }

  /**
   * Resolves the string resources and hands off to the String overload that builds the dialog; it
   * cannot be dismissed by tapping outside.
   */
  private void showSimpleMaterialDialog(@StringRes int title, @StringRes int message) {
    showSimpleMaterialDialog(title, getString(message));
  }

  private void showSimpleMaterialDialog(@StringRes int title, String message) {
    showSimpleMaterialDialog(getString(title), message);
  }

  private void showSimpleMaterialDialog(String title, String message) {
    new MaterialDialog.Builder(getContext())
        .title(title)
        .content(message)
        .positiveText(R.string.ok)
        .cancelable(false)
        .positiveColor(confHelper.getDataThemeAccentColor())
        .onPositive((dialog, which) -> dialog.dismiss()).show();
  }

  /**
   * Opens the methods screen in split mode with the currently selected cards.
   */
  @OnClick(R.id.textViewSpitPayments) public void onClickSplitPayments() {
    Intent payments = new Intent(getContext(), PaymentMethodsActivity.class);
    payments.putExtra("organization_UUID", getOrganizationUUIDFromEntities());
    payments.putExtra("shopping_cart_intent", true);
    payments.putExtra("split_payment", true);
    payments.putParcelableArrayListExtra("selected_card", getSelectedCards());
    startActivityForResult(payments, AppConstants.PAYMENT_METHODS_REQUEST_CODE);
    analyticsPlatformAdapter.cartChangePaymentsMethod("Shopping Cart");
  }

  /**
   * Requires the CVV row background to be a GradientDrawable; a 2 dp stroke in the error color
   * marks it.
   */
  private void showCvvError() {
    ((GradientDrawable) (linearLayoutPaymentCVV.getBackground())).
        setStroke(Util.dpToPx(2),
            confHelper.getIndicatorsError());
  }

  /**
   * Colour 0 is fully transparent, so the stroke keeps its width but disappears.
   */
  private void hideCvvError() {
    ((GradientDrawable) (linearLayoutPaymentCVV.getBackground())).setStroke(Util.dpToPx(2), 0);
  }
  private void showSecondCvvError() {
    ((GradientDrawable) (linearLayoutSecondPaymentCVV.getBackground())).
        setStroke(Util.dpToPx(2),
            confHelper.getIndicatorsError());
  }

  private void hideSecondCvvError() {
    ((GradientDrawable) (linearLayoutSecondPaymentCVV.getBackground())).setStroke(Util.dpToPx(2), 0);
  }

  /**
   * Announces the message, focuses the CVV field and opens the keyboard after 100 ms, after the
   * focus change has been handled.
   */
  private void showInfoBar(String message) {
    getView().announceForAccessibility(message);
    linearLayoutInfoBar.setVisibility(View.VISIBLE);
    textViewInfoBar.setText(message);
    editTextPaymentCVV.requestFocus();
    editTextPaymentCVV.postDelayed(new Runnable() {
      @Override public void run() {
        InputMethodManager imm =
            (InputMethodManager) getActivity().getSystemService(Context.INPUT_METHOD_SERVICE);
        imm.showSoftInput(editTextPaymentCVV, 0);
      }
    }, 100);
  }

  private void hideInfoBar() {
    linearLayoutInfoBar.setVisibility(View.GONE);
  }

  /**
   * A fresh random UUID string for each renewal.
   */
  private String generateTraceNumber() {
    return UUID.randomUUID().toString();
  }

  /**
   * Runs only with cart items, a fare medium or a wallet; an item with quantity 0 blocks the order
   * unless a fare medium is topped up. The rest runs after the location permission answer, with 0
   * coordinates when denied or no fix.
   */
  private void proceedToPostOrder() {
    if (savedEntityResults.size() > 0 || fareMediaUuid != null || reloadingWallet != null) {
      boolean isQuantityZero = false;
      for (EntityResult result : savedEntityResults) {
        if (result.getQuantity() == 0) {
          isQuantityZero = true;
        }
      }
      if (fareMediaUuid == null && isQuantityZero) {
        showSimpleMaterialDialog(
            R.string.payment_popup_product_item_required,
            R.string.payment_popup_product_item_required_message);
      } else {
        rxPermissions
            .request(android.Manifest.permission.ACCESS_FINE_LOCATION)
            .doOnError(Throwable::printStackTrace)
            .subscribe(granted -> {
              double latitude = 0;
              double longitude = 0;
              Location location = GPSTracker.getLocation(getActivity());
              if (granted && location != null) {
                latitude = location.getLatitude();
                longitude = location.getLongitude();
              }
              Card cardTwo = null;
              String walletUuid = null;
              // Reload amount: a preset fare-medium option maps to whole units times 100
              // (radioButtonTen gives 1000), a wallet option uses the radio button's tag, and a
              // custom amount uses textViewReloadAmount's tag. With no option checked or no amount
              // layout visible the order is dropped without a message.
              if(isIntentForReload) {
                if (constraintLayoutReloadOptions.getVisibility() == View.VISIBLE) {
                  if (radioGroup.getCheckedRadioButtonId() == -1) {
                    return;
                  }
                  if (fareMediaUuid != null) {
                    int id = radioGroup.getCheckedRadioButtonId();
                    if (id == R.id.radioButtonFive) {
                      total = 5 * 100;
                    } else if (id == R.id.radioButtonTen) {
                      total = 10 * 100;
                    } else if (id == R.id.radioButtonFifteen) {
                      total = 15 * 100;
                    } else if (id == R.id.radioButtonTwenty) {
                      total = 20 * 100;
                    } else if (id == R.id.radioButtonTwentyFive) {
                      total = 25 * 100;
                    }
                  } else if (reloadingWallet != null) {
                    int id = radioGroup.getCheckedRadioButtonId();
                    total = (int) getActivity().findViewById(id).getTag();
                  }
                } else if (constraintLayoutReloadAmount.getVisibility() == View.VISIBLE) {
                  total = (int) textViewReloadAmount.getTag();
                } else {
                  return;
                }
                if (selectedPaymentMethods.size() > 1) {
                  cardTwo = (Card) selectedPaymentMethods.get(1);
                }
                walletUuid = reloadingWallet != null ? reloadingWallet.getUuid() : null;
              }else{
                // For a cart split, each card's amount is parsed from its field the same way the
                // text watchers parse it, e.g. "$4.00" becomes 400.
                if(selectedPaymentMethods.size() > 1) {
                  card.setAmount(Integer.parseInt(editTextFirstCardAmount.getText().toString().
                      replaceAll("[$,.]", "").replaceAll("[^\\d]", "")));
                  cardTwo = (Card) selectedPaymentMethods.get(1);
                  cardTwo.setAmount(Integer.parseInt(editTextSecondCardAmount.getText().toString().
                      replaceAll("[$,.]", "").replaceAll("[^\\d]", "")));
                }
              }
              presenter.createOrder(savedEntityResults, fareMediaUuid, walletUuid, isIntentForReload,
                  card, cardTwo, ideal, dotPay, payNearMe, googlePay, wallet, total, traceNumber, latitude,
                  longitude, payPal, offerServe);
              // One checkout event per item, with total in whole units by integer division, e.g.
              // 1050 becomes 10.
              for (int i = 0; i < savedEntityResults.size(); i++) {
                analyticsPlatformAdapter.startCheckout("Start Checkout",
                    total/100,
                    confHelper.getConfigurationPurchaseOptionsCurrencyCode(),
                    savedEntityResults.get(i).getQuantity(), null);
              }
            });
      }
    } else {
      // With nothing to order the empty-cart view is shown and the action bar comes back.
      showActionBarAndEnableSwipe();
      linearLayoutEmptyShoppingCart.setVisibility(View.VISIBLE);
    }
  }

  /**
   * Mirrors hideActionBarAndDisableSwipe, including the TabsActivity cast in wallet reload mode.
   */
  private void showActionBarAndEnableSwipe() {
    ((AppCompatActivity) getActivity()).getSupportActionBar().show();
    if (reloadingWallet != null) {
      ((TabsActivity) getActivity()).showTabLayout();
      ((TabsActivity) getActivity()).enableSwipe();
    }
  }

  /**
   * A wallet reload returns to the caller with result code 113 instead of opening the tickets
   * screen.
   */
  @OnClick({ R.id.btn_view_tickets, R.id.btn_my_tickets }) public void onMyTicketsButtonClick() {
    if (reloadingWallet == null) {
      analyticsPlatformAdapter.cartUseTicketsPressed("Shopping Cart");
      clearCartAndGoToUseTicketsScreen();
    } else {
      getActivity().setResult(113);
      getActivity().finish();
    }
  }

  private void clearCartAndGoToUseTicketsScreen() {
    clearCart();
    Intent intent = new Intent(getContext(), UseTicketsActivity.class);
    createBackStack(intent);
  }

  private void clearCartAndGoToBuyTicketsScreen() {
    clearCart();
    Intent intent = new Intent(getContext(), BuyTicketsActivity.class);
    createBackStack(intent);
  }

  /**
   * Removing the key also fires the preference listener, which then sees an empty cart.
   */
  private void clearCart() {
    if (!savedEntityResults.isEmpty()) {
      savedEntityResults.clear();
      sharedPreferences.edit().remove("entity_result_list").apply();
    }
  }

  /**
   * Starts the target with its declared parent activities underneath so back navigation goes
   * through them.
   */
  private void createBackStack(Intent intent) {
    TaskStackBuilder builder = TaskStackBuilder.create(getActivity());
    builder.addNextIntentWithParentStack(intent);
    builder.startActivities();
  }

  /**
   * Writing the JSON fires onSharedPreferenceChanged, which re-reads the cart and rebuilds totals.
   */
  public void updateShoppingCart(List<EntityResult> entityResults, boolean isPaymentChanged ) {
    if(isPaymentChanged) {
      traceNumber = generateTraceNumber();
    }
    savedEntityResults = entityResults;
    String json = gson.toJson(entityResults);
    sharedPreferences.edit().putString("entity_result_list", json).apply();
  }

  /**
   * Every cancellation is handled the same way, whatever the request code.
   */
  public void onCancel(int requestCode) {
    webViewTransactionFailed(getString(R.string.payment_cancelled), getString(R.string.payment_order_cancelled_message));
  }

  /**
   * Only a card expiration-month error from the gateway is shown; other errors pass without a
   * message.
   */
  public void onError(Exception error) {
    if(error instanceof ErrorWithResponse) {
      ErrorWithResponse errorWithResponse = (ErrorWithResponse) error;
      BraintreeError cardErrors = errorWithResponse.errorFor("creditCard");
      if (cardErrors != null) {
        BraintreeError expirationMonthError = cardErrors.errorFor("expirationMonth");
        if (expirationMonthError != null) {
          webViewTransactionFailed(getString(R.string.popup_error), expirationMonthError.getMessage());
        }
      }
    }
  }

  /**
   * Stores the PayPal nonce, then proceedToPostOrder places the order with it.
   */
  public void onPaymentMethodNonceCreated(PaymentMethodNonce paymentMethodNonce) {
    payPal.setPayPalNonce(paymentMethodNonce.getNonce());
    proceedToPostOrder();
  }

  /**
   * Switches to the single-method row and hides the card rows after 200 and 250 ms so the
   * transition can run. It does not null other method fields; callers that switch methods clear
   * them first.
   */
  public void setPayPal(BraintreePaypalPaymentMethod paymentMethod) {
    this.payPal = paymentMethod;
    prepareTransition();
    hideInfoBar();
    isPaymentMethodsListEmpty = false;
    textViewPaymentMethods.setText(getString(R.string.payment_text));
    changePayment.setText(getString(R.string.change));
    changePayment.setTag(CHANGE);
    changePayment.setContentDescription(getString(R.string.payment_change_payment_method_voonly));
    setVisibilityForSplitPaymentText(View.VISIBLE);
    linearLayoutPaymentMethodsLoading.setVisibility(View.GONE);
    linearLayoutNoPaymentMethods.setVisibility(View.GONE);
    linearLayoutPaymentMethods.postDelayed(new Runnable() {
      @Override public void run() {
        linearLayoutPaymentMethods.setVisibility(View.GONE);
      }
    }, 200);
    linearLayoutSecondPaymentMethods.postDelayed(new Runnable() {
      @Override public void run() {
        linearLayoutSecondPaymentMethods.setVisibility(View.GONE);
      }
    }, 250);
    linearLayoutPayment.setVisibility(View.VISIBLE);
    imageViewType.setImageDrawable(getResources().getDrawable(R.drawable.bt_ic_paypal));
    textViewLabel.setText(getText(R.string.payment_paypal));
    textViewLabel2.setVisibility(View.GONE);
  }

  /**
   * Same display switch for PayNearMe, but the second-card row is not hidden here.
   */
  protected void setPayNearMe(PayNearMe payNearMe) {
    this.payNearMe = payNearMe;
    prepareTransition();
    hideInfoBar();
    textViewPaymentMethods.setText(getString(R.string.payment_text));
    changePayment.setText(getString(R.string.change));
    changePayment.setTag(CHANGE);
    changePayment.setContentDescription(getString(R.string.payment_change_payment_method_voonly));
    setVisibilityForSplitPaymentText(View.VISIBLE);
    linearLayoutPaymentMethodsLoading.setVisibility(View.GONE);
    linearLayoutNoPaymentMethods.setVisibility(View.GONE);
    linearLayoutPaymentMethods.postDelayed(new Runnable() {
      @Override public void run() {
        linearLayoutPaymentMethods.setVisibility(View.GONE);
      }
    }, 200);
    linearLayoutPayment.setVisibility(View.VISIBLE);
    imageViewType.setImageDrawable(getResources().getDrawable(R.drawable.pay_near_me_logo));
    textViewLabel.setText(getText(R.string.payment_pay_with_pay_near_me));
    textViewLabel2.setVisibility(View.GONE);
  }

  /**
   * iDEAL variant of the single-method row; the other method fields are left as they are.
   */
  public void setIdeal(Ideal ideal) {
    this.ideal = ideal;
    prepareTransition();
    hideInfoBar();
    textViewPaymentMethods.setText(getString(R.string.payment_text));
    changePayment.setText(getString(R.string.change));
    changePayment.setTag(CHANGE);
    changePayment.setContentDescription(getString(R.string.payment_change_payment_method_voonly));
    setVisibilityForSplitPaymentText(View.VISIBLE);
    linearLayoutPaymentMethodsLoading.setVisibility(View.GONE);
    linearLayoutNoPaymentMethods.setVisibility(View.GONE);
    linearLayoutPaymentMethods.postDelayed(new Runnable() {
      @Override public void run() {
        linearLayoutPaymentMethods.setVisibility(View.GONE);
      }
    }, 200);
    linearLayoutSecondPaymentMethods.postDelayed(new Runnable() {
      @Override public void run() {
        linearLayoutSecondPaymentMethods.setVisibility(View.GONE);
      }
    }, 250);
    linearLayoutPayment.setVisibility(View.VISIBLE);
    imageViewType.setImageDrawable(getResources().getDrawable(R.drawable.ic_ideal));
    textViewLabel.setText(getText(R.string.payment_ideal));
    textViewLabel2.setVisibility(View.GONE);
  }

  /**
   * DotPay variant of the same display switch.
   */
  public void setDotPay(DotPay dotPay) {
    this.dotPay = dotPay;
    prepareTransition();
    hideInfoBar();
    textViewPaymentMethods.setText(getString(R.string.payment_text));
    changePayment.setText(getString(R.string.change));
    changePayment.setTag(CHANGE);
    changePayment.setContentDescription(getString(R.string.payment_change_payment_method_voonly));
    setVisibilityForSplitPaymentText(View.VISIBLE);
    linearLayoutPaymentMethodsLoading.setVisibility(View.GONE);
    linearLayoutNoPaymentMethods.setVisibility(View.GONE);
    linearLayoutPaymentMethods.postDelayed(new Runnable() {
      @Override public void run() {
        linearLayoutPaymentMethods.setVisibility(View.GONE);
      }
    }, 200);
    linearLayoutSecondPaymentMethods.postDelayed(new Runnable() {
      @Override public void run() {
        linearLayoutSecondPaymentMethods.setVisibility(View.GONE);
      }
    }, 250);
    linearLayoutPayment.setVisibility(View.VISIBLE);
    imageViewType.setImageDrawable(getResources().getDrawable(R.drawable.ic_dot_pay));
    textViewLabel.setText(getText(R.string.payment_dot_pay));
    textViewLabel2.setVisibility(View.GONE);
  }

  /**
   * With a nickname the label shows it and the second label shows the available amount; without
   * one the amount takes the main label.
   */
  public void setWallet(Wallet wallet) {
    this.wallet = wallet;
    prepareTransition();
    hideInfoBar();
    textViewPaymentMethods.setText(getString(R.string.payment_text));
    changePayment.setText(getString(R.string.change));
    changePayment.setTag(CHANGE);
    changePayment.setContentDescription(getString(R.string.payment_change_payment_method_voonly));
    setVisibilityForSplitPaymentText(View.VISIBLE);
    linearLayoutPaymentMethodsLoading.setVisibility(View.GONE);
    linearLayoutNoPaymentMethods.setVisibility(View.GONE);
    linearLayoutPaymentMethods.postDelayed(new Runnable() {
      @Override public void run() {
        linearLayoutPaymentMethods.setVisibility(View.GONE);
      }
    }, 200);
    linearLayoutSecondPaymentMethods.postDelayed(new Runnable() {
      @Override public void run() {
        linearLayoutSecondPaymentMethods.setVisibility(View.GONE);
      }
    }, 250);
    linearLayoutPayment.setVisibility(View.VISIBLE);
    imageViewType.setImageDrawable(getResources().getDrawable(R.drawable.ic_wallet));
    String availableAmount = String.format(getString(R.string.payments_available),
        confHelper.getConfigurationPurchaseOptionsCurrencySymbol(wallet.getAvailableAmount()));
    if(wallet.getNickName() != null && !wallet.getNickName().isEmpty()) {
      textViewLabel.setText(wallet.getNickName());
      textViewLabel2.setVisibility(View.VISIBLE);
      textViewLabel2.setText(availableAmount);
    } else {
      textViewLabel.setText(availableAmount);
      textViewLabel2.setVisibility(View.GONE);
    }
  }

  /**
   * Stores the method, then the no-argument overload clears the other fields and shows it.
   */
  public void setGooglePay(GooglePay googlePay) {
    this.googlePay = googlePay;
    setGooglePay();
  }

  /**
   * Nulls card, PayPal, iDEAL, DotPay and wallet; payNearMe is left as it is. Then it shows the
   * Google Pay row and revalidates.
   */
  public void setGooglePay() {
    this.card = null;
    this.payPal = null;
    this.ideal = null;
    this.dotPay = null;
    this.wallet = null;
    prepareTransition();
    hideInfoBar();
    textViewPaymentMethods.setText(getString(R.string.payment_text));
    changePayment.setText(getString(R.string.change));
    changePayment.setTag(CHANGE);
    changePayment.setContentDescription(getString(R.string.payment_change_payment_method_voonly));
    setVisibilityForSplitPaymentText(View.VISIBLE);
    linearLayoutPaymentMethodsLoading.setVisibility(View.GONE);
    linearLayoutNoPaymentMethods.setVisibility(View.GONE);
    linearLayoutPaymentMethods.postDelayed(new Runnable() {
      @Override public void run() {
        linearLayoutPaymentMethods.setVisibility(View.GONE);
      }
    }, 200);
    linearLayoutSecondPaymentMethods.postDelayed(new Runnable() {
      @Override public void run() {
        linearLayoutSecondPaymentMethods.setVisibility(View.GONE);
      }
    }, 250);
    linearLayoutPayment.setVisibility(View.VISIBLE);
    imageViewType.setImageDrawable(getResources().getDrawable(R.drawable.ic_google_pay_mark));
    textViewLabel.setText(getText(R.string.payment_google_pay));
    textViewLabel2.setVisibility(View.GONE);
    validatePlaceOrderButton();
  }

  /**
   * Returns true when the back press is consumed: closing the sheet, or ignoring it while an order
   * is being placed. After success it clears the cart, opens buy tickets and lets the host
   * continue.
   */
  @Override public boolean onBackPressed() {
    if (isBottomSheetExpanded()) {
      hideBottomSheet();
      return true;
    } else if (linearLayoutOrderSuccessful.getVisibility() == View.VISIBLE) {
      clearCartAndGoToBuyTicketsScreen();
      return false;
    } else if (linearLayoutLoadingScreen.getVisibility() == View.VISIBLE) {
      return true;
    } else {
      return false;
    }
  }

  /**
   * Acts only on an expanded sheet and shows the place button again.
   */
  public void hideBottomSheet() {
    if (isBottomSheetExpanded()) {
      bottomSheetBehavior.setState(BottomSheetBehavior.STATE_HIDDEN);
      bottomSheetBehavior.setPeekHeight(0);
      buttonPlaceOrder.setVisibility(View.VISIBLE);
    }
  }

  /**
   * Only the expanded state counts; collapsed or dragging states return false.
   */
  public boolean isBottomSheetExpanded() {
    return bottomSheetBehavior.getState() == BottomSheetBehavior.STATE_EXPANDED;
  }

  /**
   * Opens "action?params". PayNearMe uses a request code so onActivityResult can clear the cart;
   * other flows return through the deep link handled in onResume.
   */
  @Override public void launchWebViewPaymentsFlow(PaymentTypes paymentType, String action, String urlParams) {
    bottomSheetBehavior.setState(BottomSheetBehavior.STATE_HIDDEN);
    Intent intent = createRedirectIntent(action + "?" + urlParams);
    intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
    if(paymentType == PaymentTypes.PAY_NEAR_ME) {
      startActivityForResult(intent, AppConstants.PAY_NEAR_ME_WEBVIEW_REQUEST_CODE);
    } else {
      startActivity(intent);
    }
  }

  /**
   * RedirectUtil decides whether an app handles the URL; otherwise a chooser for a plain VIEW
   * intent is returned.
   */
  private Intent createRedirectIntent(@NonNull String url) {
    Uri uri = Uri.parse(url);
    final RedirectUtil.ResolveResult resolveResult = RedirectUtil.determineResolveResult(getActivity(), uri);
    final Intent intent;
    if (resolveResult.getResolveType() == RedirectUtil.ResolveType.APPLICATION) {
      intent = new Intent(Intent.ACTION_VIEW, uri);
    } else {
      CustomTabsIntent customTabIntent = new CustomTabsIntent.Builder()
              .setShowTitle(true)
              .setToolbarColor(ContextCompat.getColor(getActivity(), R.color.white))
              .build();
      customTabIntent.intent.setData(uri);
      intent = Intent.createChooser(new Intent(Intent.ACTION_VIEW, uri), null);
    }
    return intent;
  }

  /**
   * Keeps the order id, shows the cart under the sheet and hides the place button. Choosing an
   * issuer closes the sheet and asks the presenter to pay with it. With null issuers the sheet is
   * made visible but stays in its hidden state.
   */
  @Override public void showIssuerPopUp(String uuid, List<Issuer> issuers,
      PurchaseRequestValues requestValues) {
    orderUuid = uuid;
    bottomSheet.setVisibility(View.VISIBLE);
    prepareTransition();
    showActionBarAndEnableSwipe();
    linearLayoutOrderSuccessful.setVisibility(View.GONE);
    linearLayoutLoadingScreen.setVisibility(View.GONE);
    linearLayoutEmptyShoppingCart.setVisibility(View.GONE);
    scrollViewShoppingCart.setVisibility(View.VISIBLE);
    buttonPlaceOrder.setVisibility(View.GONE);
    if (issuers != null) {
      issuerList.setLayoutManager(new LinearLayoutManager(getActivityContext()));
      issuerList.setAdapter(new IssuerAdapter(issuers,(selectedIssuer) -> {
        bottomSheetBehavior.setState(BottomSheetBehavior.STATE_HIDDEN);
        bottomSheet.setVisibility(View.GONE);
        presenter.makePayment(uuid, selectedIssuer, requestValues);
      }));
      bottomSheetBehavior.setState(BottomSheetBehavior.STATE_EXPANDED);
      bottomSheetBehavior.setPeekHeight(Utils.dpToPx(150));
      bottomSheetBehavior.setHideable(true);
    }
  }

  /**
   * Shows the accepted method logos and speaks the method names as one description.
   */
  @Override
  public void showStripView(List<Integer> imageResources, List<String> acceptedPaymentMethods) {
    imageViewStrip.setImageResources(imageResources);
    imageViewStrip.setContentDescription(getString(R.string.payment_accepted_payment_voonly)
        + acceptedPaymentMethods.toString());
  }

  /**
   * Drops the Google Pay choice and explains that it is unavailable.
   */
  private void showGooglePayNotReady() {
    googlePay = null;
    showSimpleMaterialDialog(R.string.popup_error, R.string.payment_popup_google_pay_not_ready);
  }

  private void showGooglePayReady() {
    setGooglePay();
  }

  /**
   * isValid starts from the promo progress check alone; the method block can only turn it false
   * for a V2 card that is not accepted, so when logged out or with no method the button stays
   * enabled and placeTheOrder reports the problem. In the CVV condition && binds tighter than ||.
   */
  private void validatePlaceOrderButton() {
    boolean isValid = progressViewLayoutLoading.getVisibility() != View.VISIBLE;
    if (isValid && TallatoSDK.isLoggedIn() && (this.card != null || this.payPal != null || ideal != null
        || googlePay != null || dotPay != null || wallet != null)) {
      if (this.card == null || !this.card.getCvvRequired()
          || this.card.getTypeId() == 3 && editTextPaymentCVV.getText().toString().length() == 4
          || editTextPaymentCVV.getText().toString().length() == 3) {
        isValid = true;
      }
      if(this.card != null && confHelper.isV2PaymentMethodsEnabled() && !this.card.isAccepted()) {
        isValid = false;
      }
    }
    // Reload mode overrides the result: a preset list needs a checked option, and the custom entry
    // needs a non-zero amount tag.
    if (isIntentForReload) {
      if (constraintLayoutReloadOptions.getVisibility() == View.VISIBLE) {
        if (radioGroup.getCheckedRadioButtonId() == -1) {
          isValid = false;
        } else {
          isValid = true;
        }
      } else if (constraintLayoutReloadAmount.getVisibility() == View.VISIBLE) {
        Integer amount = (Integer) textViewReloadAmount.getTag();
        if (amount == null || amount == 0) {
          isValid = false;
        } else {
          isValid = true;
        }
      }
    }
    // Split mode: the second card's CVV must have its full length (4 digits for type id 3,
    // otherwise 3), and both amounts must add up to total, e.g. 400 + 600 for 1000.
    if (TallatoSDK.isLoggedIn() && selectedPaymentMethods.size() > 1) {
      Card card = (Card) selectedPaymentMethods.get(1);
      if (this.card == null || !this.card.getCvvRequired()
          || this.card.getTypeId() == 3 && editTextPaymentCVV.getText().toString().length() == 4
          || editTextPaymentCVV.getText().toString().length() == 3) {
        isValid = true;
      }
      if (isValid) {
        if (card != null && card.getCvvRequired()) {
          if (card.getTypeId() == 3 && editTextSecondPaymentCVV.getText().toString().length() == 4) {
            isValid = true;
          } else if (editTextSecondPaymentCVV.getText().toString().length() == 3) {
            isValid = true;
          } else {
            isValid = false;
          }
        }
      }
      if (isValid) {
        try {
          Integer amountFirstCard = Integer.parseInt(editTextFirstCardAmount.getText().toString().
              replaceAll("[$,.]", "").replaceAll("[^\\d]", ""));
          Integer amountSecondCard = Integer.parseInt(editTextSecondCardAmount.getText().toString().
              replaceAll("[$,.]", "").replaceAll("[^\\d]", ""));
          isValid = amountFirstCard + amountSecondCard == total;
        } catch (Exception ex) {
          // unparsable split amounts keep the button disabled
          isValid = false;
        }
      }
    }
    // A disabled button uses the accent colour at alpha 26 of 255 so it looks faded.
    if(!isValid) {
      int color = ColorUtils.setAlphaComponent(confHelper.getAccentThemeBacgroundColor(), 26);
      buttonPlaceOrder.setBackgroundTintList(ColorStateList.valueOf(color));
    } else {
      buttonPlaceOrder.setBackgroundTintList(ColorStateList.valueOf(confHelper
          .getAccentThemeBacgroundColor()));
    }
    buttonPlaceOrder.setEnabled(isValid);
  }

  /**
   * Opens the cart editor and closes this screen.
   */
  @OnClick(R.id.buttonUpdateOrder) public void onUpdateButtonClick() {
    if (getActivity() != null) {
      getActivity().startActivity(new Intent(getActivity(), NewShoppingCartActivity.class));
      getActivity().finish();
    }
  }

  /**
   * Stores readiness for sorting and for checks when Google Pay is chosen.
   */
  @Override
  public void setGooglePayReady(boolean googlePayReady) {
    this.googlePayReady = googlePayReady;
  }

  /**
   * Swaps the preset options for the custom amount entry; the button is disabled until an amount
   * is accepted.
   */
  @OnClick(R.id.buttonOtherAmount)
  public void onOtherClickListener() {
    constraintLayoutReloadOptions.setVisibility(View.GONE);
    constraintLayoutReloadAmount.setVisibility(View.VISIBLE);
    buttonDoneAmount.setVisibility(View.VISIBLE);
    editTextReloadAmount.setVisibility(View.VISIBLE);
    textViewReloadAmount.setVisibility(View.GONE);
    validatePlaceOrderButton();
  }

  /**
   * The range defaults to 5.00 to 250.00, or the wallet config's minor-unit limits divided by 100.
   * Input "12.50" is stored as 1250 minor units in the tag. Text that does not parse, and a wallet
   * without config yet, both end in the catch and show the error.
   */
  @OnClick(R.id.buttonDoneAmount)
  public void onDoneAmountClickListener(){
    try {
      Double minLoad = 5.00;
      Double maxLoad = 250.00;
      if(reloadingWallet != null){
        minLoad = Double.parseDouble(String.valueOf(walletLoadMoneyConfig.getMinWalletLoadValue()))/100;
        maxLoad = Double.parseDouble(String.valueOf(walletLoadMoneyConfig.getMaxWalletLoadValue()))/100;
      }
      Double otherAmount = Double.valueOf(editTextReloadAmount.getText().toString().trim());
      if(otherAmount < minLoad || otherAmount > maxLoad){
        textViewReloadError.setVisibility(View.VISIBLE);
      }else{
        int amount = (int) Math.round(otherAmount * 100);
        String displayAmount = confHelper.getConfigurationPurchaseOptionsCurrencySymbol(amount);
        buttonDoneAmount.setVisibility(View.GONE);
        editTextReloadAmount.setVisibility(View.GONE);
        textViewReloadError.setVisibility(View.GONE);
        textViewReloadAmount.setVisibility(View.VISIBLE);
        textViewReloadAmount.setText(displayAmount);
        textViewReloadAmount.setTag(amount);
        validatePlaceOrderButton();
        hideKeyboard();
      }
    } catch (Exception e){
      textViewReloadError.setVisibility(View.VISIBLE);

    }
  }

  /**
   * Discards the custom amount and its tag, then returns to the preset options.
   */
  @OnClick(R.id.imageViewCloseAmount)
  public void onCloseAmountClickListener(){
    constraintLayoutReloadAmount.setVisibility(View.GONE);
    editTextReloadAmount.setText("");
    textViewReloadAmount.setText("");
    textViewReloadAmount.setTag(null);
    textViewReloadError.setVisibility(View.GONE);
    constraintLayoutReloadOptions.setVisibility(View.VISIBLE);
    validatePlaceOrderButton();
    hideKeyboard();
  }

  /**
   * Puts the cart back on screen before the base class shows the update dialog.
   */
  @Override
  public void showAppUpdateDialog() {
    prepareTransition();
    showActionBarAndEnableSwipe();
    linearLayoutOrderSuccessful.setVisibility(View.GONE);
    linearLayoutLoadingScreen.setVisibility(View.GONE);
    linearLayoutEmptyShoppingCart.setVisibility(View.GONE);
    scrollViewShoppingCart.setVisibility(View.VISIBLE);
    buttonPlaceOrder.setVisibility(View.VISIBLE);
    super.showAppUpdateDialog();
  }

  /**
   * A null config leaves the screen unchanged. Each load value becomes a radio button whose tag
   * proceedToPostOrder reads as the total, and the first is preselected. The filter's first
   * argument is the max value's digit count minus 2, e.g. 25000 gives 3.
   */
  @Override
  public void setWalletLoadMoneyConfig(Data payload) {
    walletLoadMoneyConfig = payload.getWalletLoadMoneyConfig();
    if (walletLoadMoneyConfig == null) return;
    constraintLayoutReload.setVisibility(View.VISIBLE);
    radioGroup.removeAllViews();
    for(int loadVal: walletLoadMoneyConfig.getLoadValues()) {
      BmRadioButton radioButton = new BmRadioButton(getActivity());
      String txt = confHelper.getConfigurationPurchaseOptionsCurrencySymbolWithOutDecimal(loadVal);
      radioButton.setText(txt);
      radioButton.setTag(loadVal);
      radioGroup.addView(radioButton);
    }
    if(radioGroup.getChildCount() > 0) {
      ((BmRadioButton)radioGroup.getChildAt(0)).setChecked(true);
    }
    editTextReloadAmount.setHint(String.format(getString(R.string.autoload_from_upto),
        confHelper.getConfigurationPurchaseOptionsCurrencySymbol(
            walletLoadMoneyConfig.getMinWalletLoadValue()),
        confHelper.getConfigurationPurchaseOptionsCurrencySymbol(
            walletLoadMoneyConfig.getMaxWalletLoadValue())));
    textViewReloadError.setText(String.format(getString(R.string.autoload_validation_between),
        confHelper.getConfigurationPurchaseOptionsCurrencySymbol(
            walletLoadMoneyConfig.getMinWalletLoadValue()),
        confHelper.getConfigurationPurchaseOptionsCurrencySymbol(
            walletLoadMoneyConfig.getMaxWalletLoadValue())));
    editTextReloadAmount.setFilters(new InputFilter[]{new DigitsInputFilter(
        String.valueOf(walletLoadMoneyConfig.getMaxWalletLoadValue()).length()-2, 2) });
  }

  /**
   * Any method name containing "paypal" or "walletpay", ignoring case, turns on the multi-method
   * add screen; this method never turns it off.
   */
  @Override
  public void setAcceptedPaymentMethods(ArrayList<String> acceptedPaymentMethods) {
    this.acceptedPaymentMethods = acceptedPaymentMethods;
    for(String method : acceptedPaymentMethods) {
      if(isIntentForReload && getActivity() instanceof LoadMoneyWalletActivity
          && (method.toLowerCase().contains("paypal"))) {
        addPaymentMethodsScreenPresent = true;
      } else if(method.toLowerCase().contains("paypal")
          || method.toLowerCase().contains("walletpay")) {
        addPaymentMethodsScreenPresent = true;
      }
    }
  }

  /**
   * Lets the presenter set the flag either way.
   */
  @Override
  public void setAddPaymentMethodsScreenPresent(boolean addPaymentMethodsScreenPresent) {
    this.addPaymentMethodsScreenPresent = addPaymentMethodsScreenPresent;
  }

  private boolean isAddPaymentMehodsScreenPresent() {
    return addPaymentMethodsScreenPresent;
  }
}
