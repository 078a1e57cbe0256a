/*
 * Butter Knife binding for the list fragment that finds ten widgets by id and assigns them to its
 * fields. The sign-in button is looked up as a plain View so it can be cast into its field and
 * also receive a click listener that calls signClick. That listener is Butter Knife's debouncing
 * listener, which suppresses rapid repeat clicks. unbind nulls every field and detaches the
 * listener, and calling unbind a second time throws.
 */
package co.tallato.appnotification;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v4.widget.SwipeRefreshLayout;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import co.tallato.R;
import co.tallato.widgets.LinearDividerRecyclerView;
import co.tallato.widgets.emptystateview.EmptyStateLayout;

public class NotificationFragment_ViewBinding implements Unbinder {
  private NotificationFragment target;

  /**
   * Kept so that unbind can remove the click listener after the fragment's button field has
   * already been nulled.
   */
  private View btnNotificationSignInView;

  @UiThread
  public NotificationFragment_ViewBinding(final NotificationFragment target, View source) {
    this.target = target;

    View view;
    target.swipeRefreshLayout = Utils.findRequiredViewAsType(source, R.id.swipe_refresh_layout, "field 'swipeRefreshLayout'", SwipeRefreshLayout.class);
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.rv_notification, "field 'recyclerView'", LinearDividerRecyclerView.class);
    // The empty-state layout id comes from the co.tallato.flamingo R class and not the app's own.
    target.emptyStateLayout = Utils.findRequiredViewAsType(source, co.tallato.flamingo.R.id.emptyStateLayout, "field 'emptyStateLayout'", EmptyStateLayout.class);
    target.subscribed_text = Utils.findRequiredViewAsType(source, R.id.subscribed_text, "field 'subscribed_text'", TextView.class);
    target.subscribedlayout = Utils.findRequiredViewAsType(source, R.id.subscribedlayout, "field 'subscribedlayout'", LinearLayout.class);
    target.ll_not_logged_in = Utils.findRequiredViewAsType(source, R.id.ll_not_logged_in, "field 'll_not_logged_in'", LinearLayout.class);
    target.subscribed_text_tv = Utils.findRequiredViewAsType(source, R.id.subscribed_text_tv, "field 'subscribed_text_tv'", TextView.class);
    target.noNotificationsText = Utils.findRequiredViewAsType(source, R.id.noNotificationsText, "field 'noNotificationsText'", TextView.class);
    target.linearLayoutNoLoggedInText = Utils.findRequiredViewAsType(source, R.id.ll_not_logged_in_texts, "field 'linearLayoutNoLoggedInText'", LinearLayout.class);
    // The description names both the field and the method, so a missing id produces an error that
    // mentions both.
    view = Utils.findRequiredView(source, R.id.btn_notification_sign_in, "field 'btn_notification_sign_in' and method 'signClick'");
    target.btn_notification_sign_in = Utils.castView(view, R.id.btn_notification_sign_in, "field 'btn_notification_sign_in'", Button.class);
    btnNotificationSignInView = view;
    // The anonymous listener captures the final target, so the button holds a reference to the
    // fragment until unbind detaches it.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.signClick();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    NotificationFragment target = this.target;
    // A second unbind throws here, before any field is touched.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.swipeRefreshLayout = null;
    target.recyclerView = null;
    target.emptyStateLayout = null;
    target.subscribed_text = null;
    target.subscribedlayout = null;
    target.ll_not_logged_in = null;
    target.subscribed_text_tv = null;
    target.noNotificationsText = null;
    target.linearLayoutNoLoggedInText = null;
    target.btn_notification_sign_in = null;

    // Detaching the listener releases its reference to the fragment, so a click on the view after
    // unbind no longer reaches signClick.
    btnNotificationSignInView.setOnClickListener(null);
    btnNotificationSignInView = null;
  }
}
