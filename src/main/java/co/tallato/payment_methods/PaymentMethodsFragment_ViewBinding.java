/*
 * Wires the payment-methods fragment to its inflated layout. The constructor looks up each
 * required view under source, stores it in the fragment's fields, and attaches click handlers that
 * call the fragment's retry or addCard methods. The four clickable views are also kept in this
 * object so unbind can detach their listeners later. Construction must come first and unbind may
 * run only once. After unbind every bound field on the fragment is null again, so the fragment
 * must not touch those views until it binds anew.
 */
package co.tallato.payment_methods;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.design.widget.CoordinatorLayout;
import android.support.design.widget.FloatingActionButton;
import android.support.v4.widget.SwipeRefreshLayout;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ScrollView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import co.tallato.R;
import co.tallato.widgets.CircleBorderImageView;
import co.tallato.widgets.ProgressViewLayout;
import co.tallato.widgets.stackview.StackViewLayout;

public class PaymentMethodsFragment_ViewBinding implements Unbinder {
  /**
   * Cleared by unbind; a null value here marks the binding as already released.
   */
  private PaymentMethodsFragment target;

  /**
   * These clickable views are kept only so unbind can remove their listeners, because unbind nulls
   * the fragment's fields before it reaches the listeners.
   */
  private View retryView;
  private View fabView;
  private View addCardLoadingView;
  private View addCardNoPaymentView;

  @UiThread
  public PaymentMethodsFragment_ViewBinding(final PaymentMethodsFragment target, View source) {
    this.target = target;

    target.loadingPaymentMethods = Utils.findRequiredViewAsType(source, R.id.ll_loading_payment_methods, "field 'loadingPaymentMethods'", LinearLayout.class);
    target.linearLayoutNoPaymentMethods = Utils.findRequiredViewAsType(source, R.id.ll_no_payment_methods, "field 'linearLayoutNoPaymentMethods'", LinearLayout.class);
    // These two ids come from the co.tallato.flamingo R class rather than the app's own R, so
    // they must exist in that module's resources.
    target.linearLayoutNoNetworkText = Utils.findRequiredViewAsType(source, co.tallato.flamingo.R.id.ll_no_network_texts, "field 'linearLayoutNoNetworkText'", LinearLayout.class);
    target.linearLayoutNoPaymentMethodText = Utils.findRequiredViewAsType(source, R.id.ll_no_payment_method_texts, "field 'linearLayoutNoPaymentMethodText'", LinearLayout.class);
    target.linearLayoutNetworkConnectivityErrorView = Utils.findRequiredViewAsType(source, co.tallato.flamingo.R.id.ll_network_connectivity_error_view, "field 'linearLayoutNetworkConnectivityErrorView'", LinearLayout.class);
    // Reused for each view that needs both a field and a click handler.
    View view;
    view = Utils.findRequiredView(source, R.id.btn_retry, "field 'buttonRetry' and method 'retry'");
    target.buttonRetry = Utils.castView(view, R.id.btn_retry, "field 'buttonRetry'", Button.class);
    retryView = view;
    // The debouncing listener filters taps that arrive in quick succession before it forwards one
    // to retry.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.retry();
      }
    });
    target.swipeRefreshLayoutPaymentMethods = Utils.findRequiredViewAsType(source, R.id.swipe_refresh_layout, "field 'swipeRefreshLayoutPaymentMethods'", SwipeRefreshLayout.class);
    target.imageViewPaymentCard = Utils.findRequiredViewAsType(source, R.id.payments_card_imageview, "field 'imageViewPaymentCard'", CircleBorderImageView.class);
    target.imageViewNetworkError = Utils.findRequiredViewAsType(source, R.id.iv_network_error, "field 'imageViewNetworkError'", CircleBorderImageView.class);
    target.progressViewLayout = Utils.findRequiredViewAsType(source, R.id.pvl, "field 'progressViewLayout'", ProgressViewLayout.class);
    target.coordinatorLayoutPaymentMethods = Utils.findRequiredViewAsType(source, R.id.cl_payment_methods, "field 'coordinatorLayoutPaymentMethods'", CoordinatorLayout.class);
    target.imageViewLoadingPayment = Utils.findRequiredViewAsType(source, R.id.iv_loading_payment, "field 'imageViewLoadingPayment'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.fab, "field 'floatingActionButton' and method 'addCard'");
    target.floatingActionButton = Utils.castView(view, R.id.fab, "field 'floatingActionButton'", FloatingActionButton.class);
    fabView = view;
    // This button and the two add-card buttons below all forward to addCard, so any change to that
    // method affects all three.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.addCard();
      }
    });
    target.linearLayoutDeviceTimeError = Utils.findRequiredViewAsType(source, R.id.ll_device_time_error_view, "field 'linearLayoutDeviceTimeError'", LinearLayout.class);
    target.linearLayoutDeviceLostOrStolen = Utils.findRequiredViewAsType(source, R.id.ll_device_lost_or_stolen_view, "field 'linearLayoutDeviceLostOrStolen'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.btn_add_card_loading_view, "field 'buttonAddCardLoadingView' and method 'addCard'");
    target.buttonAddCardLoadingView = Utils.castView(view, R.id.btn_add_card_loading_view, "field 'buttonAddCardLoadingView'", Button.class);
    addCardLoadingView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.addCard();
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_add_card_no_payment_view, "field 'buttonAddCardNoPaymentView' and method 'addCard'");
    target.buttonAddCardNoPaymentView = Utils.castView(view, R.id.btn_add_card_no_payment_view, "field 'buttonAddCardNoPaymentView'", Button.class);
    addCardNoPaymentView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.addCard();
      }
    });
    // The order of lookups has no effect beyond which missing view is reported first.
    target.cardScrollView = Utils.findRequiredViewAsType(source, R.id.sv_stack_view, "field 'cardScrollView'", ScrollView.class);
    target.cardStackLayout = Utils.findRequiredViewAsType(source, R.id.stack_view, "field 'cardStackLayout'", StackViewLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    PaymentMethodsFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling each field keeps the fragment from holding views of a destroyed layout, and any
    // field added in the constructor needs a matching line here.
    target.loadingPaymentMethods = null;
    target.linearLayoutNoPaymentMethods = null;
    target.linearLayoutNoNetworkText = null;
    target.linearLayoutNoPaymentMethodText = null;
    target.linearLayoutNetworkConnectivityErrorView = null;
    target.buttonRetry = null;
    target.swipeRefreshLayoutPaymentMethods = null;
    target.imageViewPaymentCard = null;
    target.imageViewNetworkError = null;
    target.progressViewLayout = null;
    target.coordinatorLayoutPaymentMethods = null;
    target.imageViewLoadingPayment = null;
    target.floatingActionButton = null;
    target.linearLayoutDeviceTimeError = null;
    target.linearLayoutDeviceLostOrStolen = null;
    target.buttonAddCardLoadingView = null;
    target.buttonAddCardNoPaymentView = null;
    target.cardScrollView = null;
    target.cardStackLayout = null;

    // Listeners are removed because each anonymous listener captures target and would otherwise
    // keep the fragment reachable from its views.
    retryView.setOnClickListener(null);
    retryView = null;
    fabView.setOnClickListener(null);
    fabView = null;
    addCardLoadingView.setOnClickListener(null);
    addCardLoadingView = null;
    addCardNoPaymentView.setOnClickListener(null);
    addCardNoPaymentView = null;
  }
}
