/*
 * Butter Knife binding that looks up views by id in the given root, assigns them to
 * FareMediumFragment's fields, and routes one button's clicks to the fragment's
 * onNoFareMediumClick. The constructor must run on the UI thread. unbind reverses the constructor
 * by nulling every bound field and removing the click listener, and it may be called only once.
 */
package co.tallato.use_tickets;

import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import co.tallato.R;
import co.tallato.widgets.swiperefreshlayout.BmSwipeRefreshLayout;

public final class FareMediumFragment_ViewBinding implements Unbinder {
  private FareMediumFragment target;

  /**
   * Keeps the clickable button so unbind can detach its listener after the fragment's fields are
   * cleared.
   */
  private View view2131296440;

  @UiThread
  public FareMediumFragment_ViewBinding(final FareMediumFragment target, View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType throws if the id is absent or the view has a different type; the
    // quoted text names the field in that error message.
    target.swipeRefreshLayout = Utils.findRequiredViewAsType(source, R.id.swipe_refresh_layout, "field 'swipeRefreshLayout'", BmSwipeRefreshLayout.class);
    target.fareMediumRecycler = Utils.findRequiredViewAsType(source, R.id.fare_medium_recycler_view, "field 'fareMediumRecycler'", RecyclerView.class);
    target.linearLayoutNoVirtualFareMedium = Utils.findRequiredViewAsType(source, R.id.ll_no_virtual_fare_medium, "field 'linearLayoutNoVirtualFareMedium'", LinearLayout.class);
    target.linearLayoutNotLoggedIn = Utils.findRequiredViewAsType(source, R.id.ll_not_logged_in, "field 'linearLayoutNotLoggedIn'", LinearLayout.class);
    // This id and the one two lines below come from the co.tallato.flamingo resource class rather
    // than this module's R, so the inflated layout must contain those views.
    target.linearLayoutNetworkDown = Utils.findRequiredViewAsType(source, co.tallato.flamingo.R.id.ll_network_connectivity_error_view, "field 'linearLayoutNetworkDown'", LinearLayout.class);
    target.linearLayoutNoLoggedInText = Utils.findRequiredViewAsType(source, R.id.ll_not_logged_in_texts, "field 'linearLayoutNoLoggedInText'", LinearLayout.class);
    target.linearLayoutNoNetworkText = Utils.findRequiredViewAsType(source, co.tallato.flamingo.R.id.ll_no_network_texts, "field 'linearLayoutNoNetworkText'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.btn_use_tickets_no_fare_medium, "field 'buttonNoFareMedium' and method 'onNoFareMediumClick'");
    target.buttonNoFareMedium = Utils.castView(view, R.id.btn_use_tickets_no_fare_medium, "field 'buttonNoFareMedium'", Button.class);
    view2131296440 = view;
    // DebouncingOnClickListener filters out repeated clicks that come in quick succession, so
    // rapid taps reach onNoFareMediumClick only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onNoFareMediumClick();
      }
    });
    target.buttonRetry = Utils.findRequiredViewAsType(source, R.id.btn_retry, "field 'buttonRetry'", Button.class);
    target.buttonSignIn = Utils.findRequiredViewAsType(source, R.id.btn_use_tickets_sign_in, "field 'buttonSignIn'", Button.class);
  }

  @Override
  public void unbind() {
    FareMediumFragment target = this.target;
    // A second unbind call finds target null and throws, so callers must unbind exactly once.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.swipeRefreshLayout = null;
    target.fareMediumRecycler = null;
    target.linearLayoutNoVirtualFareMedium = null;
    target.linearLayoutNotLoggedIn = null;
    target.linearLayoutNetworkDown = null;
    target.linearLayoutNoLoggedInText = null;
    target.linearLayoutNoNetworkText = null;
    target.buttonNoFareMedium = null;
    target.buttonRetry = null;
    target.buttonSignIn = null;

    view2131296440.setOnClickListener(null);
    view2131296440 = null;
  }
}
