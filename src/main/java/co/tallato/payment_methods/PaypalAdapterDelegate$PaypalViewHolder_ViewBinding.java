/*
 * Binds the five view fields of a PayPal row holder to views found by id in the row layout, and
 * clears them again on unbind(). The constructor fills the fields. The target reference is the
 * only record of whether the bindings are still live, so unbind() may run only once.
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

public class PaypalAdapterDelegate$PaypalViewHolder_ViewBinding implements Unbinder {
  private PaypalAdapterDelegate.PaypalViewHolder target;

  @UiThread
  public PaypalAdapterDelegate$PaypalViewHolder_ViewBinding(
      PaypalAdapterDelegate.PaypalViewHolder target, View source) {
    this.target = target;

    target.linearLayoutForeground =
        Utils.findRequiredViewAsType(
            source, R.id.linearLayoutForeground, "field 'linearLayoutForeground'", LinearLayout.class);
    target.imageViewCard =
        Utils.findRequiredViewAsType(source, R.id.imageViewCard, "field 'imageViewCard'", ImageView.class);
    target.textViewLastFour =
        Utils.findRequiredViewAsType(source, R.id.textViewLastFour, "field 'textViewLastFour'", TextView.class);
    target.textViewEmail =
        Utils.findRequiredViewAsType(source, co.tallato.R.id.textViewEmail, "field 'textViewEmail'", TextView.class);
    target.imageViewDelete =
        Utils.findRequiredViewAsType(source, co.tallato.R.id.imageViewDelete, "field 'imageViewDelete'", ImageView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    PaypalAdapterDelegate.PaypalViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.linearLayoutForeground = null;
    target.imageViewCard = null;
    target.textViewLastFour = null;
    target.textViewEmail = null;
    target.imageViewDelete = null;
  }
}
