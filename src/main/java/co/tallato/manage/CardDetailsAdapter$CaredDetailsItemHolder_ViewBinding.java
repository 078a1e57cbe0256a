/*
 * Binds the root layout and the title text of a card-details item holder to views found by id, and
 * nulls both when unbound.
 */
package co.tallato.manage;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.constraint.ConstraintLayout;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import co.tallato.R;

public class CardDetailsAdapter$CaredDetailsItemHolder_ViewBinding implements Unbinder {
  private CardDetailsAdapter.CaredDetailsItemHolder target;

  @UiThread
  public CardDetailsAdapter$CaredDetailsItemHolder_ViewBinding(
      CardDetailsAdapter.CaredDetailsItemHolder target, View source) {
    this.target = target;

    target.llMenuItemRoot = Utils.findRequiredViewAsType(source, R.id.ll_menu_item_root, "field 'llMenuItemRoot'", ConstraintLayout.class);
    // The title view id comes from the flamingo R class, while the root id comes from
    // co.tallato.R; a missing or mistyped view makes findRequiredViewAsType throw.
    target.singleText = Utils.findRequiredViewAsType(source, co.tallato.flamingo.R.id.textViewTitle, "field 'singleText'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    CardDetailsAdapter.CaredDetailsItemHolder target = this.target;
    // Unbinding twice throws, because the target reference is cleared on the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.llMenuItemRoot = null;
    target.singleText = null;
  }
}
