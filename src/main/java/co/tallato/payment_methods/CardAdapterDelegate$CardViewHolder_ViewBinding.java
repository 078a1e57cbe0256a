/*
 * Attaches the views of one card row to a CardAdapterDelegate.CardViewHolder and later detaches
 * them. The constructor looks up five required views in the inflated row by id and expected type
 * and stores each one in the matching holder field. unbind clears the same five fields, so the
 * holder no longer references the row's views. Binding must come first, and each binding can be
 * released only once.
 */
package co.tallato.payment_methods;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import co.tallato.flamingo.R;

public class CardAdapterDelegate$CardViewHolder_ViewBinding implements Unbinder {
  private CardAdapterDelegate.CardViewHolder target;

  @UiThread
  public CardAdapterDelegate$CardViewHolder_ViewBinding(CardAdapterDelegate.CardViewHolder target,
      View source) {
    this.target = target;

    // Utils.findRequiredViewAsType throws an exception naming the field when a view with that id
    // is missing or has another type, so the row layout must contain all five ids.
    target.imageViewCard = Utils.findRequiredViewAsType(source, R.id.imageViewCard, "field 'imageViewCard'", ImageView.class);
    target.textViewLastFour = Utils.findRequiredViewAsType(source, R.id.textViewLastFour, "field 'textViewLastFour'", TextView.class);
    target.textViewExpiration = Utils.findRequiredViewAsType(source, co.tallato.R.id.textViewExpiration, "field 'textViewExpiration'", TextView.class);
    target.linearLayout = Utils.findRequiredViewAsType(source, R.id.linearLayout, "field 'linearLayout'", LinearLayout.class);
    target.imageViewDelete = Utils.findRequiredViewAsType(source, co.tallato.R.id.imageViewDelete, "field 'imageViewDelete'", ImageView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    CardAdapterDelegate.CardViewHolder target = this.target;
    // The target is nulled before the fields are cleared, so a second unbind fails here instead of
    // quietly repeating the work.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.imageViewCard = null;
    target.textViewLastFour = null;
    target.textViewExpiration = null;
    target.linearLayout = null;
    target.imageViewDelete = null;
  }
}
