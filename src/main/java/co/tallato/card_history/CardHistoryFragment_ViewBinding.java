/*
 * Butter Knife binding for CardHistoryFragment: the constructor finds each annotated view in the
 * fragment's root view and assigns it to the matching field, and unbind sets them all to null
 * once. A missing id or wrong view type fails at bind time rather than on first use.
 */
package co.tallato.card_history;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ProgressBar;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import co.tallato.flamingo.R;
import co.tallato.widgets.emptystateview.EmptyStateLayout;

public class CardHistoryFragment_ViewBinding implements Unbinder {
  private CardHistoryFragment target;

  @UiThread
  public CardHistoryFragment_ViewBinding(CardHistoryFragment target, View source) {
    this.target = target;

    // Ids come from three R classes, flamingo, co.tallato and data, each matching the @BindView on
    // its field.
    target.emptyStateLayout = Utils.findRequiredViewAsType(source, R.id.emptyStateLayout, "field 'emptyStateLayout'", EmptyStateLayout.class);
    target.recyclerViewTransactions = Utils.findRequiredViewAsType(source, co.tallato.R.id.recyclerViewTransactions, "field 'recyclerViewTransactions'", RecyclerView.class);
    target.textViewFareMediaNickname = Utils.findRequiredViewAsType(source, co.tallato.R.id.textViewFareMediaNickname, "field 'textViewFareMediaNickname'", TextView.class);
    target.textViewId = Utils.findRequiredViewAsType(source, co.tallato.R.id.textViewId, "field 'textViewId'", TextView.class);
    target.progressBar = Utils.findRequiredViewAsType(source, co.tallato.data.R.id.progressBar, "field 'progressBar'", ProgressBar.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    CardHistoryFragment target = this.target;
    // Unbinding twice throws, since the first call sets target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.emptyStateLayout = null;
    target.recyclerViewTransactions = null;
    target.textViewFareMediaNickname = null;
    target.textViewId = null;
    target.progressBar = null;
  }
}
