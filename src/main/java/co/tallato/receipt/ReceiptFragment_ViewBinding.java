/*
 * Butter Knife Unbinder for ReceiptFragment. The constructor looks up each bound view by id in the
 * inflated source, casts it to the field's type and assigns it straight into the fragment. It also
 * connects the purchase-again button to rePurchaseTicket. unbind reverses this by clearing every
 * field and the click listener, and it may run only once per binding.
 */
package co.tallato.receipt;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import co.tallato.R;

public class ReceiptFragment_ViewBinding implements Unbinder {
  private ReceiptFragment target;

  /**
   * Keeps the button view so unbind can remove the listener it attaches; the other views need no
   * such reference.
   */
  private View view2131297095;

  @UiThread
  public ReceiptFragment_ViewBinding(final ReceiptFragment target, View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType fails at bind time if the id is absent or the view has another type,
    // so layout and field changes must stay in step.
    target.topLogo = Utils.findRequiredViewAsType(source, R.id.topLogo, "field 'topLogo'", ImageView.class);
    target.currentUserName = Utils.findRequiredViewAsType(source, R.id.currentUserName, "field 'currentUserName'", TextView.class);
    target.receiptPurchaseDate = Utils.findRequiredViewAsType(source, R.id.receiptPurchaseDate, "field 'receiptPurchaseDate'", TextView.class);
    target.currentUserEmail = Utils.findRequiredViewAsType(source, R.id.currentUserEmail, "field 'currentUserEmail'", TextView.class);
    target.receiptHourMin = Utils.findRequiredViewAsType(source, R.id.receiptHourMin, "field 'receiptHourMin'", TextView.class);
    target.receiptOrderNumber = Utils.findRequiredViewAsType(source, R.id.receiptOrderNumber, "field 'receiptOrderNumber'", TextView.class);
    target.cardsPayedWithRV = Utils.findRequiredViewAsType(source, R.id.cardsPayedWithRV, "field 'cardsPayedWithRV'", RecyclerView.class);
    target.receiptTicketsRV = Utils.findRequiredViewAsType(source, R.id.receiptTicketsRV, "field 'receiptTicketsRV'", RecyclerView.class);
    target.receiptTotal = Utils.findRequiredViewAsType(source, R.id.receiptTotal, "field 'receiptTotal'", TextView.class);
    // The button serves as a field and as a click source, so it is found as a plain View, cast
    // separately, and then kept for the listener.
    view = Utils.findRequiredView(source, R.id.receiptPurchaseAgainButton, "field 'receiptPurchaseAgainButton' and method 'rePurchaseTicket'");
    target.receiptPurchaseAgainButton = Utils.castView(view, R.id.receiptPurchaseAgainButton, "field 'receiptPurchaseAgainButton'", Button.class);
    view2131297095 = view;
    // Butter Knife's debouncing listener drops taps that arrive before the previous one has been
    // handled, so a double tap can't open two reorder dialogs.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.rePurchaseTicket();
      }
    });
    target.llTotalCost = Utils.findRequiredViewAsType(source, R.id.ll_total_cost, "field 'llTotalCost'", LinearLayout.class);
    target.textViewAppName = Utils.findRequiredViewAsType(source, R.id.appName, "field 'textViewAppName'", TextView.class);
    target.textViewAppNameHeader = Utils.findRequiredViewAsType(source, R.id.tv_appName, "field 'textViewAppNameHeader'", TextView.class);
    target.linearLayoutSubtotal = Utils.findRequiredViewAsType(source, R.id.linearLayoutSubtotal, "field 'linearLayoutSubtotal'", LinearLayout.class);
    target.linearLayoutDiscount = Utils.findRequiredViewAsType(source, R.id.linearLayoutDiscount, "field 'linearLayoutDiscount'", LinearLayout.class);
    target.textViewSubtotalLabel = Utils.findRequiredViewAsType(source, R.id.textViewSubtotalLabel, "field 'textViewSubtotalLabel'", TextView.class);
    target.textViewSubtotal = Utils.findRequiredViewAsType(source, R.id.textViewSubtotal, "field 'textViewSubtotal'", TextView.class);
    target.textViewDiscountLabel = Utils.findRequiredViewAsType(source, R.id.textViewDiscountLabel, "field 'textViewDiscountLabel'", TextView.class);
    target.textViewDiscount = Utils.findRequiredViewAsType(source, R.id.textViewDiscount, "field 'textViewDiscount'", TextView.class);
    target.textPaymentTypeVoucherCode = Utils.findRequiredViewAsType(source, R.id.paymentVoucherCode, "field 'textPaymentTypeVoucherCode'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ReceiptFragment target = this.target;
    // A second unbind call throws instead of silently passing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // The target reference is cleared before the fields, which is what makes a repeated call
    // detectable by the check above.
    this.target = null;

    target.topLogo = null;
    target.currentUserName = null;
    target.receiptPurchaseDate = null;
    target.currentUserEmail = null;
    target.receiptHourMin = null;
    target.receiptOrderNumber = null;
    target.cardsPayedWithRV = null;
    target.receiptTicketsRV = null;
    target.receiptTotal = null;
    target.receiptPurchaseAgainButton = null;
    target.llTotalCost = null;
    target.textViewAppName = null;
    target.textViewAppNameHeader = null;
    target.linearLayoutSubtotal = null;
    target.linearLayoutDiscount = null;
    target.textViewSubtotalLabel = null;
    target.textViewSubtotal = null;
    target.textViewDiscountLabel = null;
    target.textViewDiscount = null;
    target.textPaymentTypeVoucherCode = null;

    // Removing the listener drops the anonymous listener's hold on the fragment, so the button no
    // longer keeps the fragment alive.
    view2131297095.setOnClickListener(null);
    view2131297095 = null;
  }
}
