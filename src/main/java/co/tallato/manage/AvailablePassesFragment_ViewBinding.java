/*
 * Connects AvailablePassesFragment's four view fields to views looked up by id in an inflated
 * layout, and clears them again in unbind.
 */
package co.tallato.manage;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import co.tallato.flamingo.R;
import co.tallato.widgets.emptystateview.EmptyStateLayout;

public class AvailablePassesFragment_ViewBinding implements Unbinder {
  private AvailablePassesFragment target;

  @UiThread
  public AvailablePassesFragment_ViewBinding(AvailablePassesFragment target, View source) {
    this.target = target;

    // findRequiredViewAsType throws when the id is missing from the layout or the view has another
    // type; the descriptive string names the field in that error. The empty-state id comes from
    // the flamingo R class, while the other three come from co.tallato.R.
    target.emptyStateLayout = Utils.findRequiredViewAsType(source, R.id.emptyStateLayout, "field 'emptyStateLayout'", EmptyStateLayout.class);
    // The list field is bound to the recyclerViewFares id, not to an id named after the field.
    target.recyclerViewAvailablePasses = Utils.findRequiredViewAsType(source, co.tallato.R.id.recyclerViewFares, "field 'recyclerViewAvailablePasses'", RecyclerView.class);
    target.textViewFareMediaNickname = Utils.findRequiredViewAsType(source, co.tallato.R.id.textViewFareMediaNickname, "field 'textViewFareMediaNickname'", TextView.class);
    target.textViewId = Utils.findRequiredViewAsType(source, co.tallato.R.id.textViewId, "field 'textViewId'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    // The target is cleared before its fields are, so a second unbind call fails on the null check
    // with "Bindings already cleared."
    AvailablePassesFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.emptyStateLayout = null;
    target.recyclerViewAvailablePasses = null;
    target.textViewFareMediaNickname = null;
    target.textViewId = null;
  }
}
