/*
 * Attaches the five views of a CardHolder (label, number, expiry, type icon and card container) by
 * id, and detaches them on unbind(). Binding happens once, in the constructor, and the held target
 * reference records whether the bindings are still active.
 */
package co.tallato.payment_methods.adapter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.CardView;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import co.tallato.R;

public class CardHolder_ViewBinding implements Unbinder {
  private CardHolder target;

  @UiThread
  public CardHolder_ViewBinding(CardHolder target, View source) {
    this.target = target;

    target.cardLabel =
        Utils.findRequiredViewAsType(source, R.id.tv_card_label, "field 'cardLabel'", TextView.class);
    target.cardNumber =
        Utils.findRequiredViewAsType(source, R.id.tv_card_number, "field 'cardNumber'", TextView.class);
    target.cardExpiration =
        Utils.findRequiredViewAsType(source, R.id.tv_card_expiration, "field 'cardExpiration'",
            TextView.class);
    target.cardType =
        Utils.findRequiredViewAsType(source, R.id.iv_card_type, "field 'cardType'", ImageView.class);
    target.cardViewPaymentCard =
        Utils.findRequiredViewAsType(source, R.id.cv_payment_card, "field 'cardViewPaymentCard'",
            CardView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    CardHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.cardLabel = null;
    target.cardNumber = null;
    target.cardExpiration = null;
    target.cardType = null;
    target.cardViewPaymentCard = null;
  }
}
