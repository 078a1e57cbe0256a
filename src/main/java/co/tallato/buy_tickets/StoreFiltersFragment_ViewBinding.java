/*
 * Binds the fragment's four view fields from its inflated layout and clears them again on unbind.
 * Each binding can be unbound only once.
 */
package co.tallato.buy_tickets;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ScrollView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import co.tallato.flamingo.R;
import co.tallato.widgets.LinearRecyclerView;
import co.tallato.widgets.emptystateview.EmptyStateLayout;

public class StoreFiltersFragment_ViewBinding implements Unbinder {
  private StoreFiltersFragment target;

  @UiThread
  public StoreFiltersFragment_ViewBinding(StoreFiltersFragment target, View source) {
    this.target = target;

    // Each lookup throws if the id is absent from the layout or the view has a different type, so
    // the layout must contain all four views.
    target.emptyStateLayout = Utils.findRequiredViewAsType(source, R.id.emptyStateLayout, "field 'emptyStateLayout'", EmptyStateLayout.class);
    target.scrollView = Utils.findRequiredViewAsType(source, co.tallato.R.id.scrollView, "field 'scrollView'", ScrollView.class);
    target.textView = Utils.findRequiredViewAsType(source, co.tallato.R.id.textView, "field 'textView'", TextView.class);
    target.recyclerView = Utils.findRequiredViewAsType(source, co.tallato.data.R.id.recyclerView, "field 'recyclerView'", LinearRecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    StoreFiltersFragment target = this.target;
    // A second unbind throws IllegalStateException because target was already cleared on the first
    // call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.emptyStateLayout = null;
    target.scrollView = null;
    target.textView = null;
    target.recyclerView = null;
  }
}
