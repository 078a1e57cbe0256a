/*
 * Butter Knife binding for CardHistoryViewHolder: the constructor looks up each annotated view in
 * the inflated row and assigns it to the holder's package-private fields, and unbind clears them
 * again. The binding keeps the holder as target until unbind, which may run only once.
 */
package co.tallato.card_history;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.constraint.ConstraintLayout;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import co.tallato.R;

public class CardHistoryAdapter$CardHistoryViewHolder_ViewBinding implements Unbinder {
  private CardHistoryAdapter.CardHistoryViewHolder target;

  @UiThread
  public CardHistoryAdapter$CardHistoryViewHolder_ViewBinding(CardHistoryAdapter.CardHistoryViewHolder target,
      View source) {
    this.target = target;

    // findRequiredViewAsType throws if the id is absent from the row layout or the view has
    // another type, so the layout and these field types must stay in step.
    target.linearLayoutCardHistory = Utils.findRequiredViewAsType(source, R.id.linearLayoutCardHistory, "field 'linearLayoutCardHistory'", ConstraintLayout.class);
    target.textViewTime = Utils.findRequiredViewAsType(source, R.id.textViewTime, "field 'textViewTime'", TextView.class);
    target.textViewTransactionType = Utils.findRequiredViewAsType(source, R.id.textViewTransactionType, "field 'textViewTransactionType'", TextView.class);
    target.textViewDescription = Utils.findRequiredViewAsType(source, R.id.textViewDescription, "field 'textViewDescription'", TextView.class);
    target.textViewLocation = Utils.findRequiredViewAsType(source, R.id.textViewLocation, "field 'textViewLocation'", TextView.class);
    target.textViewAmount = Utils.findRequiredViewAsType(source, R.id.textViewAmount, "field 'textViewAmount'", TextView.class);
    // The balance id comes from the co.tallato.flamingo R class, matching the holder's @BindView,
    // not from co.tallato.R.
    target.textViewBalance = Utils.findRequiredViewAsType(source, co.tallato.flamingo.R.id.textViewBalance, "field 'textViewBalance'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    CardHistoryAdapter.CardHistoryViewHolder target = this.target;
    // A second unbind fails here because the first one set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.linearLayoutCardHistory = null;
    target.textViewTime = null;
    target.textViewTransactionType = null;
    target.textViewDescription = null;
    target.textViewLocation = null;
    target.textViewAmount = null;
    target.textViewBalance = null;
  }
}
