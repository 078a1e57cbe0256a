/*
 * Attaches the views of one Google Pay row to a GooglePayAdapterDelegate.GooglePayViewHolder and
 * later detaches them. The constructor looks up three required views by id and type and stores
 * them in the holder's fields, and unbind sets those fields back to null. Binding has to happen
 * before unbind, and unbind succeeds only once.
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

public class GooglePayAdapterDelegate$GooglePayViewHolder_ViewBinding implements Unbinder {
  private GooglePayAdapterDelegate.GooglePayViewHolder target;

  @UiThread
  public GooglePayAdapterDelegate$GooglePayViewHolder_ViewBinding(
      GooglePayAdapterDelegate.GooglePayViewHolder target, View source) {
    this.target = target;

    // Each lookup throws an exception naming the field if the id is missing from the inflated
    // layout or refers to a view of another type.
    target.linearLayoutForeground = Utils.findRequiredViewAsType(source, R.id.linearLayoutForeground, "field 'linearLayoutForeground'", LinearLayout.class);
    target.imageViewCard = Utils.findRequiredViewAsType(source, R.id.imageViewCard, "field 'imageViewCard'", ImageView.class);
    target.textViewLastFour = Utils.findRequiredViewAsType(source, R.id.textViewLastFour, "field 'textViewLastFour'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    GooglePayAdapterDelegate.GooglePayViewHolder target = this.target;
    // Nulling the target first makes a repeated unbind throw here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.linearLayoutForeground = null;
    target.imageViewCard = null;
    target.textViewLastFour = null;
  }
}
