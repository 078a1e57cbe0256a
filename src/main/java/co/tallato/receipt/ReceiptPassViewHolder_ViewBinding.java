/*
 * Performs the view lookups for ReceiptPassViewHolder. The constructor finds each id under the
 * source view and assigns it to the holder's matching field, and unbind later sets every field
 * back to null. The target reference is kept only so that unbind knows which holder to clear.
 */
package co.tallato.receipt;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.CardView;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import co.tallato.R;

public class ReceiptPassViewHolder_ViewBinding implements Unbinder {
  private ReceiptPassViewHolder target;

  @UiThread
  public ReceiptPassViewHolder_ViewBinding(ReceiptPassViewHolder target, View source) {
    this.target = target;

    // Each lookup fails with an exception naming the field if the id is missing from the layout or
    // the view has the wrong type, so the layout and these ids must stay in step.
    target.ticketTitle = Utils.findRequiredViewAsType(source, R.id.ticketTitle, "field 'ticketTitle'", TextView.class);
    target.ticketUseByDate = Utils.findRequiredViewAsType(source, R.id.ticketUseByDate, "field 'ticketUseByDate'", TextView.class);
    target.ticketOriginDestination = Utils.findRequiredViewAsType(source, R.id.ticketOriginDestination, "field 'ticketOriginDestination'", TextView.class);
    target.ticketLicenceSpot = Utils.findRequiredViewAsType(source, R.id.ticketLicenceSpot, "field 'ticketLicenceSpot'", TextView.class);
    target.ticketPrice = Utils.findRequiredViewAsType(source, R.id.ticketPrice, "field 'ticketPrice'", TextView.class);
    target.ticketSubType = Utils.findRequiredViewAsType(source, R.id.ticketSubType, "field 'ticketSubType'", TextView.class);
    target.textViewDiscount = Utils.findRequiredViewAsType(source, R.id.textViewDiscount, "field 'textViewDiscount'", TextView.class);
    target.linearLayoutDiscount = Utils.findRequiredViewAsType(source, R.id.linearLayoutDiscount, "field 'linearLayoutDiscount'", LinearLayout.class);
    target.cardViewReceiptsTicketItem = Utils.findRequiredViewAsType(source, R.id.cvReceiptTicketItem, "field 'cardViewReceiptsTicketItem'", CardView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ReceiptPassViewHolder target = this.target;
    // A second unbind throws, because the first one already nulled target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Clearing the fields lets the holder drop its references to the view tree.
    target.ticketTitle = null;
    target.ticketUseByDate = null;
    target.ticketOriginDestination = null;
    target.ticketLicenceSpot = null;
    target.ticketPrice = null;
    target.ticketSubType = null;
    target.textViewDiscount = null;
    target.linearLayoutDiscount = null;
    target.cardViewReceiptsTicketItem = null;
  }
}
