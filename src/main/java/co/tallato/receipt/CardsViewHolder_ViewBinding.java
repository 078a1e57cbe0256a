/*
 * Looks up the five views of a payment row by id and stores them in CardsViewHolder's fields,
 * throwing if any is missing or has the wrong type. There is no click handling here, so unbind
 * only nulls the fields again.
 */
package co.tallato.receipt;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import co.tallato.R;

public class CardsViewHolder_ViewBinding implements Unbinder {
  private CardsViewHolder target;

  @UiThread
  public CardsViewHolder_ViewBinding(CardsViewHolder target, View source) {
    this.target = target;

    target.receiptLastFourOfCard = Utils.findRequiredViewAsType(source, R.id.receiptLastFourOfCard, "field 'receiptLastFourOfCard'", TextView.class);
    target.cardTypeUsed = Utils.findRequiredViewAsType(source, R.id.cardTypeUsed, "field 'cardTypeUsed'", TextView.class);
    target.cardTotal = Utils.findRequiredViewAsType(source, R.id.cardTotal, "field 'cardTotal'", TextView.class);
    target.stars = Utils.findRequiredViewAsType(source, R.id.stars, "field 'stars'", TextView.class);
    target.parentLayoutReceiptCardItem = Utils.findRequiredViewAsType(source, R.id.ll_receipt_card_item, "field 'parentLayoutReceiptCardItem'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    CardsViewHolder target = this.target;
    // The first unbind nulls target, so a second call throws instead of silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.receiptLastFourOfCard = null;
    target.cardTypeUsed = null;
    target.cardTotal = null;
    target.stars = null;
    target.parentLayoutReceiptCardItem = null;
  }
}
