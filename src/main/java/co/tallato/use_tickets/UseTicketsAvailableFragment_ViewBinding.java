/*
 * Wires the views of a ticket-list screen's layout into fields of a UseTicketsAvailableFragment
 * and routes its button clicks to the fragment's handler methods. The constructor looks up each
 * required view in the source view by id and stores it on the target. It also gives nine clickable
 * views a debouncing click listener and keeps those nine views in its own fields. unbind()
 * reverses this by nulling every view field on the target and removing each listener. It can run
 * once only, because it clears the stored target before anything else.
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

public class UseTicketsAvailableFragment_ViewBinding implements Unbinder {
  /**
   * Fragment whose fields are filled in. unbind() sets it to null, and that null is how a second
   * unbind() call is detected.
   */
  private UseTicketsAvailableFragment target;

  /**
   * Kept so unbind() can remove the listener set on this view; the other eight click-view fields
   * below do the same for their own buttons.
   */
  private View buyTicketsClickView;

  private View buyTicketsNoTicketsClickView;

  private View refreshTicketsClickView;

  private View signInClickView;

  private View retryClickView;

  private View gotItClickView;

  private View showMeLaterClickView;

  private View activateClickView;

  private View loadMoreClickView;

  /**
   * Must run on the main thread. Each findRequired call throws an exception naming the quoted
   * field when the id is missing from source or the view has another type, so the layout must
   * contain every view listed here. The quoted text only feeds that error message.
   */
  @UiThread
  public UseTicketsAvailableFragment_ViewBinding(final UseTicketsAvailableFragment target,
      View source) {
    this.target = target;

    // Reused for each clickable view: it is found once, cast into the fragment field, remembered
    // for unbind(), then given its listener.
    View view;
    target.loadingUseTickets = Utils.findRequiredViewAsType(source, R.id.ll_loading_use_tickets, "field 'loadingUseTickets'", LinearLayout.class);
    target.linearLayoutNoTickets = Utils.findRequiredViewAsType(source, R.id.ll_no_tickets, "field 'linearLayoutNoTickets'", LinearLayout.class);
    target.availableTicketsLayout = Utils.findRequiredViewAsType(source, R.id.available_tickets_layout, "field 'availableTicketsLayout'", LinearLayout.class);
    target.linearLayoutNoVirtualFareMedium = Utils.findRequiredViewAsType(source, R.id.ll_no_virtual_fare_medium, "field 'linearLayoutNoVirtualFareMedium'", LinearLayout.class);
    // Some ids come from co.tallato.flamingo.R instead of the app's R. Moving those views to
    // another layout means changing the R class used here as well.
    target.imageViewNoFareMedium = Utils.findRequiredViewAsType(source, co.tallato.flamingo.R.id.imageViewNoFareMedium, "field 'imageViewNoFareMedium'", CircleBorderImageView.class);
    target.buttonNoFareMedium = Utils.findRequiredViewAsType(source, R.id.btn_use_tickets_no_fare_medium, "field 'buttonNoFareMedium'", Button.class);
    target.linearLayoutNetworkDown = Utils.findRequiredViewAsType(source, co.tallato.flamingo.R.id.ll_network_connectivity_error_view, "field 'linearLayoutNetworkDown'", LinearLayout.class);
    target.linearLayoutLogin = Utils.findRequiredViewAsType(source, R.id.ll_not_logged_in, "field 'linearLayoutLogin'", LinearLayout.class);
    target.linearLayoutNoTicketsText = Utils.findRequiredViewAsType(source, R.id.ll_no_tickets_text, "field 'linearLayoutNoTicketsText'", LinearLayout.class);
    target.linearLayoutNoNetworkText = Utils.findRequiredViewAsType(source, co.tallato.flamingo.R.id.ll_no_network_texts, "field 'linearLayoutNoNetworkText'", LinearLayout.class);
    target.linearLayoutNoLoggedInText = Utils.findRequiredViewAsType(source, R.id.ll_not_logged_in_texts, "field 'linearLayoutNoLoggedInText'", LinearLayout.class);
    target.progressViewLayout = Utils.findRequiredViewAsType(source, R.id.pvl, "field 'progressViewLayout'", ProgressViewLayout.class);
    target.imageViewLoadingTickets = Utils.findRequiredViewAsType(source, R.id.iv_loading_tickets, "field 'imageViewLoadingTickets'", ImageView.class);
    target.imageViewNetworkError = Utils.findRequiredViewAsType(source, R.id.iv_network_error, "field 'imageViewNetworkError'", CircleBorderImageView.class);
    target.imageViewNoTickets = Utils.findRequiredViewAsType(source, R.id.use_tickets_image_view, "field 'imageViewNoTickets'", CircleBorderImageView.class);
    target.imageViewLoggedOut = Utils.findRequiredViewAsType(source, R.id.use_tickets_logged_out_image, "field 'imageViewLoggedOut'", CircleBorderImageView.class);
    // This button and btn_buy_tickets_no_tickets below both end in onBuyTicketsClick, so either
    // one runs the same handler.
    view = Utils.findRequiredView(source, R.id.btn_buy_tickets, "field 'buttonBuyTickets' and method 'onBuyTicketsClick'");
    target.buttonBuyTickets = Utils.castView(view, R.id.btn_buy_tickets, "field 'buttonBuyTickets'", Button.class);
    buyTicketsClickView = view;
    // DebouncingOnClickListener ignores a click that arrives before it re-enables itself on a
    // later main-thread message, so a fast double tap calls onBuyTicketsClick once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onBuyTicketsClick();
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_buy_tickets_no_tickets, "field 'buttonBuyTicketsNoTickets' and method 'onBuyTicketsClick'");
    target.buttonBuyTicketsNoTickets = Utils.castView(view, R.id.btn_buy_tickets_no_tickets, "field 'buttonBuyTicketsNoTickets'", Button.class);
    buyTicketsNoTicketsClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onBuyTicketsClick();
      }
    });
    // This view and btn_retry below both call target.retry(). This field is cast to TextView
    // rather than Button, so the layout view here only has to be some TextView.
    view = Utils.findRequiredView(source, R.id.btn_refresh_tickets, "field 'buttonRefreshTickets' and method 'retry'");
    target.buttonRefreshTickets = Utils.castView(view, R.id.btn_refresh_tickets, "field 'buttonRefreshTickets'", TextView.class);
    refreshTicketsClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.retry();
      }
    });
    target.swipeRefreshLayout = Utils.findRequiredViewAsType(source, R.id.swipe_refresh_layout, "field 'swipeRefreshLayout'", BmSwipeRefreshLayout.class);
    view = Utils.findRequiredView(source, R.id.btn_use_tickets_sign_in, "field 'buttonSignIn' and method 'signClick'");
    target.buttonSignIn = Utils.castView(view, R.id.btn_use_tickets_sign_in, "field 'buttonSignIn'", Button.class);
    signInClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.signClick();
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_retry, "field 'buttonRetry' and method 'retry'");
    target.buttonRetry = Utils.castView(view, R.id.btn_retry, "field 'buttonRetry'", Button.class);
    retryClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.retry();
      }
    });
    target.noTicketsText = Utils.findRequiredViewAsType(source, R.id.tv_no_tickets_1, "field 'noTicketsText'", TextView.class);
    target.linearLayoutTicketStorage = Utils.findRequiredViewAsType(source, R.id.ll_ticket_storage, "field 'linearLayoutTicketStorage'", LinearLayout.class);
    target.textViewTicketStorage = Utils.findRequiredViewAsType(source, R.id.tv_ticket_storage, "field 'textViewTicketStorage'", TextView.class);
    view = Utils.findRequiredView(source, R.id.btn_got_it, "field 'buttonGotIt' and method 'onGotItButtonClick'");
    target.buttonGotIt = Utils.castView(view, R.id.btn_got_it, "field 'buttonGotIt'", Button.class);
    gotItClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onGotItButtonClick();
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_show_me_later, "field 'buttonShowMeLater' and method 'onShowMeLaterButtonClick'");
    target.buttonShowMeLater = Utils.castView(view, R.id.btn_show_me_later, "field 'buttonShowMeLater'", Button.class);
    showMeLaterClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onShowMeLaterButtonClick();
      }
    });
    target.availableTicketsRecycler = Utils.findRequiredViewAsType(source, R.id.available_tickets_recycler_view, "field 'availableTicketsRecycler'", RecyclerView.class);
    view = Utils.findRequiredView(source, R.id.activate_button, "field 'activateButton' and method 'onActivateButtonClicked'");
    target.activateButton = Utils.castView(view, R.id.activate_button, "field 'activateButton'", Button.class);
    activateClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onActivateButtonClicked();
      }
    });
    view = Utils.findRequiredView(source, R.id.load_more_button, "field 'loadMoreButton' and method 'onLoadMoreButtonClicked'");
    target.loadMoreButton = Utils.castView(view, R.id.load_more_button, "field 'loadMoreButton'", Button.class);
    loadMoreClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onLoadMoreButtonClicked();
      }
    });
    target.availableTicketsText = Utils.findRequiredViewAsType(source, R.id.available_ticktes_text, "field 'availableTicketsText'", TextView.class);
    // Collects five text views into one list field, in this order. The first two ids come from
    // co.tallato.flamingo.R and the rest from the app's R, so the list spans views named for
    // network error, loading, no tickets and no fare medium. Anything the fragment does to this
    // list as a group affects all five.
    target.textViewNetworkError = Utils.listOf(
        Utils.findRequiredViewAsType(source, co.tallato.flamingo.R.id.tv_network_error_1, "field 'textViewNetworkError'", TextView.class), 
        Utils.findRequiredViewAsType(source, co.tallato.flamingo.R.id.tv_network_error_2, "field 'textViewNetworkError'", TextView.class), 
        Utils.findRequiredViewAsType(source, R.id.tv_loading_1, "field 'textViewNetworkError'", TextView.class), 
        Utils.findRequiredViewAsType(source, R.id.tv_no_tickets_2, "field 'textViewNetworkError'", TextView.class), 
        Utils.findRequiredViewAsType(source, R.id.tv_no_fare_medium_1, "field 'textViewNetworkError'", TextView.class));
  }

  @Override
  @CallSuper
  public void unbind() {
    // Copied to a local before the field is nulled so the fragment's view fields can still be
    // cleared through it.
    UseTicketsAvailableFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // After this block the fragment holds no reference to any bound view.
    target.loadingUseTickets = null;
    target.linearLayoutNoTickets = null;
    target.availableTicketsLayout = null;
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
    target.noTicketsText = null;
    target.linearLayoutTicketStorage = null;
    target.textViewTicketStorage = null;
    target.buttonGotIt = null;
    target.buttonShowMeLater = null;
    target.availableTicketsRecycler = null;
    target.activateButton = null;
    target.loadMoreButton = null;
    target.availableTicketsText = null;
    target.textViewNetworkError = null;

    // Each anonymous listener captures the final target. Removing it from its view stops a view
    // that is still referenced elsewhere from keeping the fragment reachable or calling its
    // handlers after unbind.
    buyTicketsClickView.setOnClickListener(null);
    buyTicketsClickView = null;
    buyTicketsNoTicketsClickView.setOnClickListener(null);
    buyTicketsNoTicketsClickView = null;
    refreshTicketsClickView.setOnClickListener(null);
    refreshTicketsClickView = null;
    signInClickView.setOnClickListener(null);
    signInClickView = null;
    retryClickView.setOnClickListener(null);
    retryClickView = null;
    gotItClickView.setOnClickListener(null);
    gotItClickView = null;
    showMeLaterClickView.setOnClickListener(null);
    showMeLaterClickView = null;
    activateClickView.setOnClickListener(null);
    activateClickView = null;
    loadMoreClickView.setOnClickListener(null);
    loadMoreClickView = null;
  }
}
