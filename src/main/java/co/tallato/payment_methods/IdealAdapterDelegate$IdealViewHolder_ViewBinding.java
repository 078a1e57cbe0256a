/*
 * Attaches the views of one iDEAL row to an IdealAdapterDelegate.IdealViewHolder and later
 * detaches them. The constructor finds three required views by id and expected type and assigns
 * them to the holder, and unbind nulls them. Calls must go bind, then unbind, and unbind works
 * once per binding.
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

public class IdealAdapterDelegate$IdealViewHolder_ViewBinding implements Unbinder {
  private IdealAdapterDelegate.IdealViewHolder target;

  @UiThread
  public IdealAdapterDelegate$IdealViewHolder_ViewBinding(
      IdealAdapterDelegate.IdealViewHolder target, View source) {
    this.target = target;

    // A missing id or a view of the wrong type makes this lookup throw an exception that names the
    // field.
    target.linearLayoutForeground = Utils.findRequiredViewAsType(source, R.id.linearLayoutForeground, "field 'linearLayoutForeground'", LinearLayout.class);
    target.imageViewCard = Utils.findRequiredViewAsType(source, R.id.imageViewCard, "field 'imageViewCard'", ImageView.class);
    target.textViewLastFour = Utils.findRequiredViewAsType(source, R.id.textViewLastFour, "field 'textViewLastFour'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    IdealAdapterDelegate.IdealViewHolder target = this.target;
    // A second unbind finds the target already null and throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.linearLayoutForeground = null;
    target.imageViewCard = null;
    target.textViewLastFour = null;
  }
}
