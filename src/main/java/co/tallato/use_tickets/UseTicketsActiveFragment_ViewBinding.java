/*
 * Looks up every view the ticket fragment needs from the inflated layout, stores each one in a
 * field of the fragment, and wires eight buttons to fragment handler methods through ButterKnife.
 * The constructor does all lookups and listener wiring in one pass. unbind() undoes it by nulling
 * the fragment's fields and detaching the listeners, using the eight view references this class
 * keeps for that purpose. The constructor must run before unbind(), and unbind() may run only
 * once.
 */
package co.tallato.use_tickets;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import co.tallato.R;
import co.tallato.widgets.CircleBorderImageView;
import co.tallato.widgets.ProgressViewLayout;
import co.tallato.widgets.swiperefreshlayout.BmSwipeRefreshLayout;

/**
 * Implements ButterKnife's Unbinder, so the fragment can hold this object and release its views
 * when its own view is destroyed.
 */
public class UseTicketsActiveFragment_ViewBinding implements Unbinder {
  private UseTicketsActiveFragment target;

  /**
   * Each of these eight fields holds one clickable view whose listener is set in the constructor,
   * so unbind() can later remove exactly those listeners.
   */
  private View buyTicketsView;

  private View buyTicketsNoTicketsView;

  private View refreshTicketsView;

  private View signInView;

  private View retryView;

  private View gotItView;

  private View showMeLaterView;

  private View displayButtonView;

  /**
   * Must run on the main thread because it reads and changes views. Any required id missing from
   * source, or any view of the wrong class, makes a lookup throw, so a layout change that drops
   * one of these ids fails here rather than later.
   */
  @UiThread
  public UseTicketsActiveFragment_ViewBinding(final UseTicketsActiveFragment target, View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType finds the view by id under source and checks its class in one call;
    // the quoted string only names the field in the error message.
    target.loadingUseTickets =
        Utils.findRequiredViewAsType(source, R.id.ll_loading_use_tickets, "field 'loadingUseTickets'", LinearLayout.class);
    target.linearLayoutNoTickets =
        Utils.findRequiredViewAsType(source, R.id.ll_no_tickets, "field 'linearLayoutNoTickets'", LinearLayout.class);
    target.activeTicketsLayout =
        Utils.findRequiredViewAsType(source, R.id.active_tickets_layout, "field 'activeTicketsLayout'", LinearLayout.class);
    target.linearLayoutNoVirtualFareMedium =
        Utils.findRequiredViewAsType(source, R.id.ll_no_virtual_fare_medium, "field 'linearLayoutNoVirtualFareMedium'", LinearLayout.class);
    // This id comes from the co.tallato.flamingo R class, not the app's own R, so the matching
    // view is declared in that package's resources.
    target.imageViewNoFareMedium =
        Utils.findRequiredViewAsType(source, co.tallato.flamingo.R.id.imageViewNoFareMedium, "field 'imageViewNoFareMedium'", CircleBorderImageView.class);
    target.buttonNoFareMedium =
        Utils.findRequiredViewAsType(source, R.id.btn_use_tickets_no_fare_medium, "field 'buttonNoFareMedium'", Button.class);
    target.linearLayoutNetworkDown =
        Utils.findRequiredViewAsType(source, co.tallato.flamingo.R.id.ll_network_connectivity_error_view, "field 'linearLayoutNetworkDown'", LinearLayout.class);
    target.linearLayoutLogin =
        Utils.findRequiredViewAsType(source, R.id.ll_not_logged_in, "field 'linearLayoutLogin'", LinearLayout.class);
    target.linearLayoutNoTicketsText =
        Utils.findRequiredViewAsType(source, R.id.ll_no_tickets_text, "field 'linearLayoutNoTicketsText'", LinearLayout.class);
    target.linearLayoutNoNetworkText =
        Utils.findRequiredViewAsType(source, co.tallato.flamingo.R.id.ll_no_network_texts, "field 'linearLayoutNoNetworkText'", LinearLayout.class);
    target.linearLayoutNoLoggedInText =
        Utils.findRequiredViewAsType(source, R.id.ll_not_logged_in_texts, "field 'linearLayoutNoLoggedInText'", LinearLayout.class);
    target.progressViewLayout =
        Utils.findRequiredViewAsType(source, R.id.pvl, "field 'progressViewLayout'", ProgressViewLayout.class);
    target.imageViewLoadingTickets =
        Utils.findRequiredViewAsType(source, R.id.iv_loading_tickets, "field 'imageViewLoadingTickets'", ImageView.class);
    target.imageViewNetworkError =
        Utils.findRequiredViewAsType(source, R.id.iv_network_error, "field 'imageViewNetworkError'", CircleBorderImageView.class);
    target.imageViewNoTickets =
        Utils.findRequiredViewAsType(source, R.id.use_tickets_image_view, "field 'imageViewNoTickets'", CircleBorderImageView.class);
    target.imageViewLoggedOut =
        Utils.findRequiredViewAsType(source, R.id.use_tickets_logged_out_image, "field 'imageViewLoggedOut'", CircleBorderImageView.class);
    // For clickable views the lookup is split into findRequiredView and castView so the untyped
    // view can be kept in buyTicketsView for unbind() while the typed Button goes to the fragment.
    view = Utils.findRequiredView(source, R.id.btn_buy_tickets, "field 'buttonBuyTickets' and method 'onBuyTicketsClick'");
    target.buttonBuyTickets = Utils.castView(view, R.id.btn_buy_tickets, "field 'buttonBuyTickets'", Button.class);
    buyTicketsView = view;
    // DebouncingOnClickListener forwards the click to doClick only when it is enabled, which drops
    // rapid repeat taps so onBuyTicketsClick is not started twice by a double tap.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onBuyTicketsClick();
      }
    });
    // This second buy button calls the same onBuyTicketsClick handler, so either button starts the
    // same flow.
    view = Utils.findRequiredView(source, R.id.btn_buy_tickets_no_tickets, "field 'buttonBuyTicketsNoTickets' and method 'onBuyTicketsClick'");
    target.buttonBuyTicketsNoTickets = Utils.castView(view, R.id.btn_buy_tickets_no_tickets, "field 'buttonBuyTicketsNoTickets'", Button.class);
    buyTicketsNoTicketsView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onBuyTicketsClick();
      }
    });
    // This refresh control is bound as a TextView, not a Button, and shares the retry() handler
    // with buttonRetry.
    view = Utils.findRequiredView(source, R.id.btn_refresh_tickets, "field 'buttonRefreshTickets' and method 'retry'");
    target.buttonRefreshTickets = Utils.castView(view, R.id.btn_refresh_tickets, "field 'buttonRefreshTickets'", TextView.class);
    refreshTicketsView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.retry();
      }
    });
    target.swipeRefreshLayout =
        Utils.findRequiredViewAsType(source, R.id.swipe_refresh_layout, "field 'swipeRefreshLayout'", BmSwipeRefreshLayout.class);
    view = Utils.findRequiredView(source, R.id.btn_use_tickets_sign_in, "field 'buttonSignIn' and method 'signClick'");
    target.buttonSignIn = Utils.castView(view, R.id.btn_use_tickets_sign_in, "field 'buttonSignIn'", Button.class);
    signInView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.signClick();
      }
    });
    // Calls the same retry() as the refresh control, so both paths reload the same way.
    view = Utils.findRequiredView(source, R.id.btn_retry, "field 'buttonRetry' and method 'retry'");
    target.buttonRetry = Utils.castView(view, R.id.btn_retry, "field 'buttonRetry'", Button.class);
    retryView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.retry();
      }
    });
    target.linearLayoutTicketStorage =
        Utils.findRequiredViewAsType(source, R.id.ll_ticket_storage, "field 'linearLayoutTicketStorage'", LinearLayout.class);
    target.textViewTicketStorage =
        Utils.findRequiredViewAsType(source, R.id.tv_ticket_storage, "field 'textViewTicketStorage'", TextView.class);
    view = Utils.findRequiredView(source, R.id.btn_got_it, "field 'buttonGotIt' and method 'onGotItButtonClick'");
    target.buttonGotIt = Utils.castView(view, R.id.btn_got_it, "field 'buttonGotIt'", Button.class);
    gotItView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onGotItButtonClick();
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_show_me_later, "field 'buttonShowMeLater' and method 'onShowMeLaterButtonClick'");
    target.buttonShowMeLater = Utils.castView(view, R.id.btn_show_me_later, "field 'buttonShowMeLater'", Button.class);
    showMeLaterView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onShowMeLaterButtonClick();
      }
    });
    target.activeTicketsRecycler =
        Utils.findRequiredViewAsType(source, R.id.active_tickets_recycler_view, "field 'activeTicketsRecycler'", RecyclerView.class);
    target.activeTicketsText =
        Utils.findRequiredViewAsType(source, R.id.active_tickets_text, "field 'activeTicketsText'", TextView.class);
    view = Utils.findRequiredView(source, R.id.display_button, "field 'displayButton' and method 'onDisplayButtonClicked'");
    target.displayButton = Utils.castView(view, R.id.display_button, "field 'displayButton'", Button.class);
    displayButtonView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onDisplayButtonClicked();
      }
    });
    target.noTicketsText =
        Utils.findRequiredViewAsType(source, R.id.tv_no_tickets_1, "field 'noTicketsText'", TextView.class);
    target.tv_no_tickets_2 =
        Utils.findRequiredViewAsType(source, R.id.tv_no_tickets_2, "field 'tv_no_tickets_2'", TextView.class);
    // Gathers six text views into one list, in this order: two network-error texts, a loading
    // text, two no-tickets texts and a no-fare-medium text. The two no-tickets entries are the
    // same view objects already stored in noTicketsText and tv_no_tickets_2, so a change made
    // through the list also shows through those fields.
    target.textViewNetworkError = Utils.listOf(
        Utils.findRequiredViewAsType(source, co.tallato.flamingo.R.id.tv_network_error_1, "field 'textViewNetworkError'", TextView.class), 
        Utils.findRequiredViewAsType(source, co.tallato.flamingo.R.id.tv_network_error_2, "field 'textViewNetworkError'", TextView.class), 
        Utils.findRequiredViewAsType(source, R.id.tv_loading_1, "field 'textViewNetworkError'", TextView.class), 
        Utils.findRequiredViewAsType(source, R.id.tv_no_tickets_1, "field 'textViewNetworkError'", TextView.class), 
        Utils.findRequiredViewAsType(source, R.id.tv_no_tickets_2, "field 'textViewNetworkError'", TextView.class), 
        Utils.findRequiredViewAsType(source, R.id.tv_no_fare_medium_1, "field 'textViewNetworkError'", TextView.class));
  }

  @Override
  @CallSuper
  public void unbind() {
    UseTicketsActiveFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing target before anything else makes a second unbind() call hit the null check above
    // and throw, instead of calling setOnClickListener on the already-nulled view fields.
    this.target = null;

    // Nulling every bound field keeps the fragment from holding references to views after they are
    // torn down; any later use of these fields in the fragment will see null.
    target.loadingUseTickets = null;
    target.linearLayoutNoTickets = null;
    target.activeTicketsLayout = null;
    target.linearLayoutNoVirtualFareMedium = null;
    target.imageViewNoFareMedium = null;
    target.buttonNoFareMedium = null;
    target.linearLayoutNetworkDown = null;
    target.linearLayoutLogin = null;
    target.linearLayoutNoTicketsText = null;
    target.linearLayoutNoNetworkText = null;
    target.linearLayoutNoLoggedInText = null;
    target.progressViewLayout = null;
    target.imageViewLoadingTickets = null;
    target.imageViewNetworkError = null;
    target.imageViewNoTickets = null;
    target.imageViewLoggedOut = null;
    target.buttonBuyTickets = null;
    target.buttonBuyTicketsNoTickets = null;
    target.buttonRefreshTickets = null;
    target.swipeRefreshLayout = null;
    target.buttonSignIn = null;
    target.buttonRetry = null;
    target.linearLayoutTicketStorage = null;
    target.textViewTicketStorage = null;
    target.buttonGotIt = null;
    target.buttonShowMeLater = null;
    target.activeTicketsRecycler = null;
    target.activeTicketsText = null;
    target.displayButton = null;
    target.noTicketsText = null;
    target.tv_no_tickets_2 = null;
    target.textViewNetworkError = null;

    // Each listener was created as an anonymous class that captures target, so removing it cuts
    // the path from the view back to the fragment before the view reference itself is dropped.
    buyTicketsView.setOnClickListener(null);
    buyTicketsView = null;
    buyTicketsNoTicketsView.setOnClickListener(null);
    buyTicketsNoTicketsView = null;
    refreshTicketsView.setOnClickListener(null);
    refreshTicketsView = null;
    signInView.setOnClickListener(null);
    signInView = null;
    retryView.setOnClickListener(null);
    retryView = null;
    gotItView.setOnClickListener(null);
    gotItView = null;
    showMeLaterView.setOnClickListener(null);
    showMeLaterView = null;
    displayButtonView.setOnClickListener(null);
    displayButtonView = null;
  }
}
