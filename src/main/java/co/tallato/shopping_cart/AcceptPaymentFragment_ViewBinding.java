/*
 * Binds the views of an AcceptPaymentFragment layout to the fragment's fields and click handlers,
 * and later releases them. The constructor looks up each view by id inside the given source view,
 * casts it, and stores it on the fragment. For clickable views it also installs a listener that
 * calls a fragment method, and keeps that view in one of its own fields. unbind() nulls every
 * fragment field it set, detaches each listener it installed and drops its own references. It must
 * follow the constructor exactly once, since a second call throws.
 */
package co.tallato.shopping_cart;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.constraint.ConstraintLayout;
import android.support.v4.widget.NestedScrollView;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioGroup;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import co.tallato.R;
import co.tallato.widgets.CircleBorderImageView;
import co.tallato.widgets.ImageViewStrip;
import co.tallato.widgets.ProgressViewLayout;

/**
 * Implementing Unbinder gives the caller one handle whose unbind() releases everything the
 * constructor set up; each instance serves a single target for its whole life.
 */
public class AcceptPaymentFragment_ViewBinding implements Unbinder {
  /**
   * Non-null from construction until unbind(), and also serves as the flag unbind() checks to
   * reject a second call.
   */
  private AcceptPaymentFragment target;

  /**
   * This field and the twelve like it below each hold one view that got a click listener in the
   * constructor; they are kept only so unbind() can remove those listeners. Views bound without a
   * listener are not held here.
   */
  private View view2131296457;

  private View view2131296451;

  private View view2131296714;

  private View view2131297329;

  private View view2131296411;

  private View view2131296417;

  private View view2131296426;

  private View view2131296444;

  private View view2131296424;

  private View view2131296716;

  private View view2131296464;

  private View view2131296431;

  private View view2131296442;

  /**
   * Precondition: source must contain a view for every id looked up below, of the class named in
   * each call; otherwise a Utils lookup or cast throws partway through and the fields already
   * assigned stay set. The quoted description strings only name the field or method for that
   * exception's message.
   */
  @UiThread
  public AcceptPaymentFragment_ViewBinding(final AcceptPaymentFragment target, View source) {
    this.target = target;

    // Scratch holder reused for each view that also gets a listener: found once as a plain View,
    // cast into the fragment field, saved for unbind(), then given its listener.
    View view;
    target.constraintLayoutReload = Utils.findRequiredViewAsType(source, R.id.constraintLayoutReload, "field 'constraintLayoutReload'", ConstraintLayout.class);
    target.constraintLayoutReloadOptions = Utils.findRequiredViewAsType(source, R.id.constraintLayoutReloadOptions, "field 'constraintLayoutReloadOptions'", ConstraintLayout.class);
    target.radioGroup = Utils.findRequiredViewAsType(source, R.id.radioGroup, "field 'radioGroup'", RadioGroup.class);
    // The lookup is split into findRequiredView plus castView, not a single
    // findRequiredViewAsType, because the uncast View is also needed for the listener field; the
    // description names both field and method so a missing-view error points at both.
    view = Utils.findRequiredView(source, R.id.buttonOtherAmount, "field 'buttonOtherAmount' and method 'onOtherClickListener'");
    target.buttonOtherAmount = Utils.castView(view, R.id.buttonOtherAmount, "field 'buttonOtherAmount'", Button.class);
    view2131296457 = view;
    // The anonymous listener captures the final target, so this view keeps a reference to the
    // fragment until unbind() sets the listener back to null. The debouncing base class drops
    // further clicks until it re-enables itself on a later main-thread pass, so a quick double tap
    // runs the handler once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onOtherClickListener();
      }
    });
    // The amount widgets bound here share the reload flow with the buttons around them:
    // buttonDoneAmount and imageViewCloseAmount are the only ones in this group that also get
    // listeners.
    target.constraintLayoutReloadAmount = Utils.findRequiredViewAsType(source, R.id.constraintLayoutReloadAmount, "field 'constraintLayoutReloadAmount'", ConstraintLayout.class);
    target.editTextReloadAmount = Utils.findRequiredViewAsType(source, R.id.editTextReloadAmount, "field 'editTextReloadAmount'", EditText.class);
    target.textViewReloadError = Utils.findRequiredViewAsType(source, R.id.textViewReloadError, "field 'textViewReloadError'", TextView.class);
    target.textViewReloadAmount = Utils.findRequiredViewAsType(source, R.id.textViewReloadAmount, "field 'textViewReloadAmount'", TextView.class);
    view = Utils.findRequiredView(source, R.id.buttonDoneAmount, "field 'buttonDoneAmount' and method 'onDoneAmountClickListener'");
    target.buttonDoneAmount = Utils.castView(view, R.id.buttonDoneAmount, "field 'buttonDoneAmount'", Button.class);
    view2131296451 = view;
    // Same pattern as the button above: field cast, view saved for unbind(), handler
    // onDoneAmountClickListener called on a debounced click.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onDoneAmountClickListener();
      }
    });
    view = Utils.findRequiredView(source, R.id.imageViewCloseAmount, "field 'imageViewCloseAmount' and method 'onCloseAmountClickListener'");
    target.imageViewCloseAmount = Utils.castView(view, R.id.imageViewCloseAmount, "field 'imageViewCloseAmount'", ImageView.class);
    view2131296714 = view;
    // An ImageView, not a Button, receives this listener; any View can be clicked, so the cast
    // class only has to match the field's type.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onCloseAmountClickListener();
      }
    });
    // The field name and the id differ here; only the id decides which view is found, so renaming
    // the field does not change the lookup.
    target.rootLayout = Utils.findRequiredViewAsType(source, R.id.rl_shopping_cart, "field 'rootLayout'", LinearLayout.class);
    target.linearLayoutNoPaymentMethods = Utils.findRequiredViewAsType(source, R.id.ll_no_payment_methods, "field 'linearLayoutNoPaymentMethods'", LinearLayout.class);
    target.linearLayoutPaymentMethodsLoading = Utils.findRequiredViewAsType(source, R.id.ll_payment_methods_loading, "field 'linearLayoutPaymentMethodsLoading'", LinearLayout.class);
    target.linearLayoutErrorLoadingPaymentMethods = Utils.findRequiredViewAsType(source, R.id.ll_error_loading_payment_methods, "field 'linearLayoutErrorLoadingPaymentMethods'", LinearLayout.class);
    target.linearLayoutPaymentMethods = Utils.findRequiredViewAsType(source, R.id.ll_payment_methods, "field 'linearLayoutPaymentMethods'", LinearLayout.class);
    target.linearLayoutSecondPaymentMethods = Utils.findRequiredViewAsType(source, R.id.ll_second_payment_methods, "field 'linearLayoutSecondPaymentMethods'", LinearLayout.class);
    target.linearLayoutSignIn = Utils.findRequiredViewAsType(source, R.id.ll_sign_in, "field 'linearLayoutSignIn'", LinearLayout.class);
    // The first-card and second-card views are bound as parallel pairs (card type, label, number,
    // expiration); each id of a pair must exist separately in the layout.
    target.imageViewCardType = Utils.findRequiredViewAsType(source, R.id.iv_card_type, "field 'imageViewCardType'", ImageView.class);
    target.imageViewSecondCardType = Utils.findRequiredViewAsType(source, R.id.iv_second_card_type, "field 'imageViewSecondCardType'", ImageView.class);
    target.textViewCardLabel = Utils.findRequiredViewAsType(source, R.id.tv_card_label, "field 'textViewCardLabel'", TextView.class);
    target.textViewSecondCardLabel = Utils.findRequiredViewAsType(source, R.id.tv_second_card_label, "field 'textViewSecondCardLabel'", TextView.class);
    target.textViewCardNumber = Utils.findRequiredViewAsType(source, R.id.tv_card_number, "field 'textViewCardNumber'", TextView.class);
    target.textViewSecondCardNumber = Utils.findRequiredViewAsType(source, R.id.tv_second_card_number, "field 'textViewSecondCardNumber'", TextView.class);
    target.textViewCardExpiration = Utils.findRequiredViewAsType(source, R.id.tv_card_expiration, "field 'textViewCardExpiration'", TextView.class);
    target.textViewSecondCardExpiration = Utils.findRequiredViewAsType(source, R.id.tv_second_card_expiration, "field 'textViewSecondCardExpiration'", TextView.class);
    target.textViewPaymentMethods = Utils.findRequiredViewAsType(source, R.id.tv_payment_methods, "field 'textViewPaymentMethods'", TextView.class);
    // The id is spelled textViewSpitPayments while the field is textViewSplitPayments; the id must
    // keep the layout's spelling or the lookup throws.
    view = Utils.findRequiredView(source, R.id.textViewSpitPayments, "field 'textViewSplitPayments' and method 'onClickSplitPayments'");
    target.textViewSplitPayments = Utils.castView(view, R.id.textViewSpitPayments, "field 'textViewSplitPayments'", TextView.class);
    view2131297329 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickSplitPayments();
      }
    });
    // The id btn is bound to the changePayment field, and its clicks call onButtonClick; the
    // lookup depends only on the id.
    view = Utils.findRequiredView(source, R.id.btn, "field 'changePayment' and method 'onButtonClick'");
    target.changePayment = Utils.castView(view, R.id.btn, "field 'changePayment'", Button.class);
    view2131296411 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onButtonClick();
      }
    });
    target.linearLayoutNetworkConnectivityError = Utils.findRequiredViewAsType(source, R.id.ll_network_connectivity_error_cart, "field 'linearLayoutNetworkConnectivityError'", LinearLayout.class);
    target.circleBorderImageViewNetwork = Utils.findRequiredViewAsType(source, R.id.iv_network_error, "field 'circleBorderImageViewNetwork'", CircleBorderImageView.class);
    target.linearLayoutEmptyShoppingCart = Utils.findRequiredViewAsType(source, R.id.ll_empty_shopping_cart, "field 'linearLayoutEmptyShoppingCart'", LinearLayout.class);
    target.linearLayoutOrderSuccessfulText = Utils.findRequiredViewAsType(source, R.id.ll_order_success_texts, "field 'linearLayoutOrderSuccessfulText'", LinearLayout.class);
    target.linearLayoutEmptyCartText = Utils.findRequiredViewAsType(source, R.id.ll_empty_cart_texts, "field 'linearLayoutEmptyCartText'", LinearLayout.class);
    target.circleBorderImageView = Utils.findRequiredViewAsType(source, R.id.empty_cart_imageview, "field 'circleBorderImageView'", CircleBorderImageView.class);
    // buttonBuyTickets sits among the empty-cart views bound just above; its click calls
    // onBuyTicketsButtonClick.
    view = Utils.findRequiredView(source, R.id.btn_buy_tickets_empty_cart, "field 'buttonBuyTickets' and method 'onBuyTicketsButtonClick'");
    target.buttonBuyTickets = Utils.castView(view, R.id.btn_buy_tickets_empty_cart, "field 'buttonBuyTickets'", Button.class);
    view2131296417 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onBuyTicketsButtonClick();
      }
    });
    target.scrollViewShoppingCart = Utils.findRequiredViewAsType(source, R.id.scr_shopping_cart, "field 'scrollViewShoppingCart'", NestedScrollView.class);
    target.linearLayoutShoppingCartTotalDetails = Utils.findRequiredViewAsType(source, R.id.ll_shopping_cart_total_details, "field 'linearLayoutShoppingCartTotalDetails'", LinearLayout.class);
    target.textViewTotal = Utils.findRequiredViewAsType(source, R.id.tv_total, "field 'textViewTotal'", TextView.class);
    target.textViewTotalTitle = Utils.findRequiredViewAsType(source, R.id.tv_total_title, "field 'textViewTotalTitle'", TextView.class);
    // Clicks on the place-order button reach onPlaceOrderButtonClick only through this listener,
    // so a removed or renamed id here stops that method from being called.
    view = Utils.findRequiredView(source, R.id.btn_place_order, "field 'buttonPlaceOrder' and method 'onPlaceOrderButtonClick'");
    target.buttonPlaceOrder = Utils.castView(view, R.id.btn_place_order, "field 'buttonPlaceOrder'", Button.class);
    view2131296426 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onPlaceOrderButtonClick();
      }
    });
    // The promo-code apply button; its text field editTextPromoCode is bound separately further
    // down, so both ids must be present.
    view = Utils.findRequiredView(source, R.id.buttonApply, "field 'buttonApply' and method 'onPromoCodeApplyButtonClick'");
    target.buttonApply = Utils.castView(view, R.id.buttonApply, "field 'buttonApply'", Button.class);
    view2131296444 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onPromoCodeApplyButtonClick();
      }
    });
    target.linearLayoutLoadingScreen = Utils.findRequiredViewAsType(source, R.id.ll_loading_screen, "field 'linearLayoutLoadingScreen'", LinearLayout.class);
    target.progressViewLayoutPlacingYourOrder = Utils.findRequiredViewAsType(source, R.id.pvl_placing_your_order, "field 'progressViewLayoutPlacingYourOrder'", ProgressViewLayout.class);
    target.imageViewPlacingYourOrder = Utils.findRequiredViewAsType(source, R.id.iv_placing_your_order, "field 'imageViewPlacingYourOrder'", ImageView.class);
    target.linearLayoutOrderSuccessful = Utils.findRequiredViewAsType(source, R.id.ll_order_successful, "field 'linearLayoutOrderSuccessful'", LinearLayout.class);
    target.imageViewOrderSuccessful = Utils.findRequiredViewAsType(source, R.id.iv_order_successful, "field 'imageViewOrderSuccessful'", ImageView.class);
    // onMyTicketsButtonClick is wired to two views: btn_my_tickets here and btn_view_tickets
    // further down, so a tap on either runs the same fragment method.
    view = Utils.findRequiredView(source, R.id.btn_my_tickets, "field 'buttonMyTickets' and method 'onMyTicketsButtonClick'");
    target.buttonMyTickets = Utils.castView(view, R.id.btn_my_tickets, "field 'buttonMyTickets'", Button.class);
    view2131296424 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onMyTicketsButtonClick();
      }
    });
    target.infoIcon = Utils.findRequiredViewAsType(source, R.id.iv_info_icon, "field 'infoIcon'", ImageView.class);
    target.linearLayoutPaymentMethod = Utils.findRequiredViewAsType(source, R.id.ll_payment_method, "field 'linearLayoutPaymentMethod'", LinearLayout.class);
    target.linearLayoutTotalShoppingCart = Utils.findRequiredViewAsType(source, R.id.llTotalShoppingCart, "field 'linearLayoutTotalShoppingCart'", LinearLayout.class);
    target.textViewReload = Utils.findRequiredViewAsType(source, R.id.textViewReload, "field 'textViewReload'", TextView.class);
    target.textViewSummary = Utils.findRequiredViewAsType(source, R.id.textViewSummary, "field 'textViewSummary'", TextView.class);
    target.linearLayoutPromoCode = Utils.findRequiredViewAsType(source, R.id.ll_promo_code, "field 'linearLayoutPromoCode'", LinearLayout.class);
    target.linearLayoutPromoApplied = Utils.findRequiredViewAsType(source, R.id.ll_promo_code_applied, "field 'linearLayoutPromoApplied'", LinearLayout.class);
    target.tvPromoCode = Utils.findRequiredViewAsType(source, R.id.tvPromoCode, "field 'tvPromoCode'", TextView.class);
    // imageViewCross triggers onPromoCodeRemoveClick; it sits next to the applied-promo views
    // bound just above.
    view = Utils.findRequiredView(source, R.id.imageViewCross, "field 'imageViewCross' and method 'onPromoCodeRemoveClick'");
    target.imageViewCross = Utils.castView(view, R.id.imageViewCross, "field 'imageViewCross'", ImageView.class);
    view2131296716 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onPromoCodeRemoveClick();
      }
    });
    target.textPromoCode = Utils.findRequiredViewAsType(source, R.id.textPromoCode, "field 'textPromoCode'", TextView.class);
    target.textViewSignInMessage = Utils.findRequiredViewAsType(source, R.id.tv_sign_in_message, "field 'textViewSignInMessage'", TextView.class);
    // tv_order_successful_1 and tv_order_successful_2 are bound here as single fields and again
    // inside the textViewOrderSuccessful list below, so the same two TextView objects are
    // reachable through both; a change made through one is seen through the other.
    target.textViewSuccessTitle = Utils.findRequiredViewAsType(source, R.id.tv_order_successful_1, "field 'textViewSuccessTitle'", TextView.class);
    target.textViewSuccessMessage = Utils.findRequiredViewAsType(source, R.id.tv_order_successful_2, "field 'textViewSuccessMessage'", TextView.class);
    target.textViewRetrievingPaymentMethod = Utils.findRequiredViewAsType(source, R.id.tv_retrieving_payment_method, "field 'textViewRetrievingPaymentMethod'", TextView.class);
    target.linearLayoutPaymentCVV = Utils.findRequiredViewAsType(source, R.id.ll_payment_cvv, "field 'linearLayoutPaymentCVV'", LinearLayout.class);
    target.linearLayoutSecondPaymentCVV = Utils.findRequiredViewAsType(source, R.id.ll_second_payment_cvv, "field 'linearLayoutSecondPaymentCVV'", LinearLayout.class);
    // The CVV inputs come in first and second card pairs, matching the earlier card detail pairs.
    target.editTextPaymentCVV = Utils.findRequiredViewAsType(source, R.id.et_payment_cvv, "field 'editTextPaymentCVV'", EditText.class);
    target.editTextSecondPaymentCVV = Utils.findRequiredViewAsType(source, R.id.et_second_payment_cvv, "field 'editTextSecondPaymentCVV'", EditText.class);
    target.linearLayoutInfoBar = Utils.findRequiredViewAsType(source, R.id.ll_info_bar, "field 'linearLayoutInfoBar'", LinearLayout.class);
    target.textViewInfoBar = Utils.findRequiredViewAsType(source, R.id.tv_info_bar, "field 'textViewInfoBar'", TextView.class);
    target.linearLayoutPayment = Utils.findRequiredViewAsType(source, R.id.ll_payment, "field 'linearLayoutPayment'", LinearLayout.class);
    target.imageViewType = Utils.findRequiredViewAsType(source, R.id.iv_type, "field 'imageViewType'", ImageView.class);
    target.textViewLabel = Utils.findRequiredViewAsType(source, R.id.tv_label, "field 'textViewLabel'", TextView.class);
    target.textViewLabel2 = Utils.findRequiredViewAsType(source, R.id.tv_label_2, "field 'textViewLabel2'", TextView.class);
    // bottomSheet is found without a cast, so the view under this id may be of any View class.
    target.bottomSheet = Utils.findRequiredView(source, R.id.bottom_sheet, "field 'bottomSheet'");
    target.issuerList = Utils.findRequiredViewAsType(source, R.id.issuer_list, "field 'issuerList'", RecyclerView.class);
    target.imageViewStrip = Utils.findRequiredViewAsType(source, R.id.acceptedPaymentsImages, "field 'imageViewStrip'", ImageViewStrip.class);
    target.linearLayoutSummary = Utils.findRequiredViewAsType(source, R.id.linearLayoutSummary, "field 'linearLayoutSummary'", LinearLayout.class);
    // The per-card amount inputs follow the same first and second card pairing, and
    // buttonUpdateOrder below is the click target bound after them.
    target.linearLayoutFirstCardAmount = Utils.findRequiredViewAsType(source, R.id.ll_amount_first_card, "field 'linearLayoutFirstCardAmount'", LinearLayout.class);
    target.linearLayoutSecondCardAmount = Utils.findRequiredViewAsType(source, R.id.ll_amount_second_card, "field 'linearLayoutSecondCardAmount'", LinearLayout.class);
    target.editTextFirstCardAmount = Utils.findRequiredViewAsType(source, R.id.et_enter_amount_card1, "field 'editTextFirstCardAmount'", EditText.class);
    target.editTextSecondCardAmount = Utils.findRequiredViewAsType(source, R.id.et_enter_amount_card2, "field 'editTextSecondCardAmount'", EditText.class);
    view = Utils.findRequiredView(source, R.id.buttonUpdateOrder, "field 'buttonUpdateOrder' and method 'onUpdateButtonClick'");
    target.buttonUpdateOrder = Utils.castView(view, R.id.buttonUpdateOrder, "field 'buttonUpdateOrder'", Button.class);
    view2131296464 = view;
    // Debounced click that calls onUpdateButtonClick; the view is saved in its own field so
    // unbind() can clear the listener.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onUpdateButtonClick();
      }
    });
    target.editTextPromoCode = Utils.findRequiredViewAsType(source, R.id.editPromoCode, "field 'editTextPromoCode'", EditText.class);
    target.progressViewLayoutLoading = Utils.findRequiredViewAsType(source, R.id.progressViewLayoutLoading, "field 'progressViewLayoutLoading'", ProgressViewLayout.class);
    // The view under tv_sub_discount_total_title must be a LinearLayout, since the cast here
    // throws for any other class.
    target.linearLayoutSubTotalShoppingCart = Utils.findRequiredViewAsType(source, R.id.tv_sub_discount_total_title, "field 'linearLayoutSubTotalShoppingCart'", LinearLayout.class);
    target.llDiscountShoppingCart = Utils.findRequiredViewAsType(source, R.id.llDiscountShoppingCart, "field 'llDiscountShoppingCart'", LinearLayout.class);
    // This id and two of the network error text ids come from co.tallato.flamingo.R rather than
    // co.tallato.R, so they must exist in that resource set or the lookup throws.
    target.swipeRefreshLayout = Utils.findRequiredViewAsType(source, co.tallato.flamingo.R.id.swipeRefreshLayout, "field 'swipeRefreshLayout'", SwipeRefreshLayout.class);
    target.tvDiscountTotal = Utils.findRequiredViewAsType(source, R.id.tv_discount_total, "field 'tvDiscountTotal'", TextView.class);
    target.textViewSubTotal = Utils.findRequiredViewAsType(source, R.id.tv_sub_total, "field 'textViewSubTotal'", TextView.class);
    // btn_retry gets only a listener here (the description names just the method); the same view
    // is bound again as a Button inside buttonsNetwork below, which requires it to be a Button
    // instance.
    view = Utils.findRequiredView(source, R.id.btn_retry, "method 'onRetryButtonClick'");
    view2131296431 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onRetryButtonClick();
      }
    });
    // Second binding of onMyTicketsButtonClick, this time to btn_view_tickets; it too reappears in
    // buttonsNetwork, so the Button cast applies to it as well.
    view = Utils.findRequiredView(source, R.id.btn_view_tickets, "method 'onMyTicketsButtonClick'");
    view2131296442 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onMyTicketsButtonClick();
      }
    });
    // Each list is built in argument order, so code that indexes these lists depends on the order
    // written here. The third entry in this list uses co.tallato.R, unlike the two before it.
    target.textViewNetworkError = Utils.listOf(
        Utils.findRequiredViewAsType(source, co.tallato.flamingo.R.id.tv_network_error_1, "field 'textViewNetworkError'", TextView.class), 
        Utils.findRequiredViewAsType(source, co.tallato.flamingo.R.id.tv_network_error_2, "field 'textViewNetworkError'", TextView.class), 
        Utils.findRequiredViewAsType(source, R.id.tv_network_error_3, "field 'textViewNetworkError'", TextView.class));
    // Both buttons in this list already have click listeners from above; putting them in the list
    // adds no second listener.
    target.buttonsNetwork = Utils.listOf(
        Utils.findRequiredViewAsType(source, R.id.btn_view_tickets, "field 'buttonsNetwork'", Button.class), 
        Utils.findRequiredViewAsType(source, R.id.btn_retry, "field 'buttonsNetwork'", Button.class));
    // A list holding a single view; the lookup still throws if tv_empty_cart_1 is absent.
    target.textViews = Utils.listOf(
        Utils.findRequiredViewAsType(source, R.id.tv_empty_cart_1, "field 'textViews'", TextView.class));
    // The loading title and message are grouped so they can be handled together; title comes
    // first, message second.
    target.textViewPlacingYourOrder = Utils.listOf(
        Utils.findRequiredViewAsType(source, R.id.tv_loading_title, "field 'textViewPlacingYourOrder'", TextView.class), 
        Utils.findRequiredViewAsType(source, R.id.tv_loading_message, "field 'textViewPlacingYourOrder'", TextView.class));
    target.textViewOrderSuccessful = Utils.listOf(
        Utils.findRequiredViewAsType(source, R.id.tv_order_successful_1, "field 'textViewOrderSuccessful'", TextView.class), 
        Utils.findRequiredViewAsType(source, R.id.tv_order_successful_2, "field 'textViewOrderSuccessful'", TextView.class));
    // This list joins the no-payment-methods message and the error-loading message, two views from
    // different parents, in that order.
    target.textViewNoPaymentMethodsMessage = Utils.listOf(
        Utils.findRequiredViewAsType(source, R.id.tv_no_payment_methods_message, "field 'textViewNoPaymentMethodsMessage'", TextView.class), 
        Utils.findRequiredViewAsType(source, R.id.tv_error_loading_payment_method, "field 'textViewNoPaymentMethodsMessage'", TextView.class));
    // line1 resolves through com.facebook.R and line2 through co.tallato.R; the layout must carry
    // a view under each id, bound as plain Views with no cast.
    target.viewList = Utils.listOf(
        Utils.findRequiredView(source, com.facebook.R.id.line1, "field 'viewList'"), 
        Utils.findRequiredView(source, R.id.line2, "field 'viewList'"));
  }

  @Override
  @CallSuper
  public void unbind() {
    // A local copy is taken so this.target can be nulled first while the fragment's fields are
    // still cleared below.
    AcceptPaymentFragment target = this.target;
    // Guards against a second unbind(): after the first call target is null, so any repeat call
    // throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared before the remaining steps, so the instance counts as unbound even if a later step
    // fails.
    this.target = null;

    // Every field the constructor set is nulled so the fragment no longer holds these views;
    // fragment code that reads them after this call sees null.
    target.constraintLayoutReload = null;
    target.constraintLayoutReloadOptions = null;
    target.radioGroup = null;
    target.buttonOtherAmount = null;
    target.constraintLayoutReloadAmount = null;
    target.editTextReloadAmount = null;
    target.textViewReloadError = null;
    target.textViewReloadAmount = null;
    target.buttonDoneAmount = null;
    target.imageViewCloseAmount = null;
    target.rootLayout = null;
    target.linearLayoutNoPaymentMethods = null;
    target.linearLayoutPaymentMethodsLoading = null;
    target.linearLayoutErrorLoadingPaymentMethods = null;
    target.linearLayoutPaymentMethods = null;
    target.linearLayoutSecondPaymentMethods = null;
    target.linearLayoutSignIn = null;
    target.imageViewCardType = null;
    target.imageViewSecondCardType = null;
    target.textViewCardLabel = null;
    target.textViewSecondCardLabel = null;
    target.textViewCardNumber = null;
    target.textViewSecondCardNumber = null;
    target.textViewCardExpiration = null;
    target.textViewSecondCardExpiration = null;
    target.textViewPaymentMethods = null;
    target.textViewSplitPayments = null;
    target.changePayment = null;
    target.linearLayoutNetworkConnectivityError = null;
    target.circleBorderImageViewNetwork = null;
    target.linearLayoutEmptyShoppingCart = null;
    target.linearLayoutOrderSuccessfulText = null;
    target.linearLayoutEmptyCartText = null;
    target.circleBorderImageView = null;
    target.buttonBuyTickets = null;
    target.scrollViewShoppingCart = null;
    target.linearLayoutShoppingCartTotalDetails = null;
    target.textViewTotal = null;
    target.textViewTotalTitle = null;
    target.buttonPlaceOrder = null;
    target.buttonApply = null;
    target.linearLayoutLoadingScreen = null;
    target.progressViewLayoutPlacingYourOrder = null;
    target.imageViewPlacingYourOrder = null;
    target.linearLayoutOrderSuccessful = null;
    target.imageViewOrderSuccessful = null;
    target.buttonMyTickets = null;
    target.infoIcon = null;
    target.linearLayoutPaymentMethod = null;
    target.linearLayoutTotalShoppingCart = null;
    target.textViewReload = null;
    target.textViewSummary = null;
    target.linearLayoutPromoCode = null;
    target.linearLayoutPromoApplied = null;
    target.tvPromoCode = null;
    target.imageViewCross = null;
    target.textPromoCode = null;
    target.textViewSignInMessage = null;
    target.textViewSuccessTitle = null;
    target.textViewSuccessMessage = null;
    target.textViewRetrievingPaymentMethod = null;
    target.linearLayoutPaymentCVV = null;
    target.linearLayoutSecondPaymentCVV = null;
    target.editTextPaymentCVV = null;
    target.editTextSecondPaymentCVV = null;
    target.linearLayoutInfoBar = null;
    target.textViewInfoBar = null;
    target.linearLayoutPayment = null;
    target.imageViewType = null;
    target.textViewLabel = null;
    target.textViewLabel2 = null;
    target.bottomSheet = null;
    target.issuerList = null;
    target.imageViewStrip = null;
    target.linearLayoutSummary = null;
    target.linearLayoutFirstCardAmount = null;
    target.linearLayoutSecondCardAmount = null;
    target.editTextFirstCardAmount = null;
    target.editTextSecondCardAmount = null;
    target.buttonUpdateOrder = null;
    target.editTextPromoCode = null;
    target.progressViewLayoutLoading = null;
    target.linearLayoutSubTotalShoppingCart = null;
    target.llDiscountShoppingCart = null;
    target.swipeRefreshLayout = null;
    target.tvDiscountTotal = null;
    target.textViewSubTotal = null;
    // The list fields are set to null rather than emptied, so the list objects themselves are
    // dropped as well.
    target.textViewNetworkError = null;
    target.buttonsNetwork = null;
    target.textViews = null;
    target.textViewPlacingYourOrder = null;
    target.textViewOrderSuccessful = null;
    target.textViewNoPaymentMethodsMessage = null;
    target.viewList = null;

    // Each saved view has its listener removed and is then forgotten. Since each listener captures
    // the fragment, removing it breaks the view's link back to the fragment, and dropping the
    // field releases the view from this object.
    view2131296457.setOnClickListener(null);
    view2131296457 = null;
    view2131296451.setOnClickListener(null);
    view2131296451 = null;
    view2131296714.setOnClickListener(null);
    view2131296714 = null;
    view2131297329.setOnClickListener(null);
    view2131297329 = null;
    view2131296411.setOnClickListener(null);
    view2131296411 = null;
    // Same two steps for the buy-tickets button; every view saved in the constructor gets this
    // pair, so a newly added click binding needs a matching pair here.
    view2131296417.setOnClickListener(null);
    view2131296417 = null;
    view2131296426.setOnClickListener(null);
    view2131296426 = null;
    view2131296444.setOnClickListener(null);
    view2131296444 = null;
    view2131296424.setOnClickListener(null);
    view2131296424 = null;
    view2131296716.setOnClickListener(null);
    view2131296716 = null;
    view2131296464.setOnClickListener(null);
    view2131296464 = null;
    // The retry and view-tickets views are detached here too, though buttonsNetwork, which also
    // held them, was already nulled above.
    view2131296431.setOnClickListener(null);
    view2131296431 = null;
    // Last stored view; after this the instance holds no references to the fragment or any of its
    // views.
    view2131296442.setOnClickListener(null);
    view2131296442 = null;
  }
}
