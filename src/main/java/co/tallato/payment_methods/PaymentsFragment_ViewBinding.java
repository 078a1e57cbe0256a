/*
 * Binds PaymentsFragment's views after its layout is inflated, and releases them again. The
 * constructor looks up each required view by id, casts it to the field's type and assigns it. It
 * also routes clicks on the floating button to addCard. unbind nulls those fields and the click
 * listener.
 */
package co.tallato.payment_methods;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.design.widget.FloatingActionButton;
import android.support.v4.widget.SwipeRefreshLayout;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import co.tallato.R;
import co.tallato.widgets.LinearRecyclerView;
import co.tallato.widgets.emptystateview.EmptyStateLayout;

public class PaymentsFragment_ViewBinding implements Unbinder {
  private PaymentsFragment target;

  /**
   * Holds the button view so unbind can remove its click listener.
   */
  private View view7f090194;

  @UiThread
  public PaymentsFragment_ViewBinding(final PaymentsFragment target, View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType throws if the view is missing or of another type, and the field
    // description appears in that error.
    target.swipeRefreshLayout = Utils.findRequiredViewAsType(source, R.id.swipe_refresh_layout, "field 'swipeRefreshLayout'", SwipeRefreshLayout.class);
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerViewPayments, "field 'recyclerView'", LinearRecyclerView.class);
    target.emptyStateLayout = Utils.findRequiredViewAsType(source, co.tallato.flamingo.R.id.emptyStateLayout, "field 'emptyStateLayout'", EmptyStateLayout.class);
    view = Utils.findRequiredView(source, R.id.floatingActionButton, "field 'floatingActionButton' and method 'addCard'");
    target.floatingActionButton = Utils.castView(view, R.id.floatingActionButton, "field 'floatingActionButton'", FloatingActionButton.class);
    view7f090194 = view;
    // The debouncing listener drops clicks that come too soon after another, so a quick double tap
    // calls addCard only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.addCard();
      }
    });
    target.textViewInfo = Utils.findRequiredViewAsType(source, R.id.tv_info_text, "field 'textViewInfo'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    PaymentsFragment target = this.target;
    // Bindings can be cleared only once; a second call throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.swipeRefreshLayout = null;
    target.recyclerView = null;
    target.emptyStateLayout = null;
    target.floatingActionButton = null;
    target.textViewInfo = null;

    // Removes the listener so the button no longer holds a reference back to the fragment.
    view7f090194.setOnClickListener(null);
    view7f090194 = null;
  }
}
