/*
 * Finds the four views of one fare row inside the row view and assigns them to the view holder's
 * fields, and on unbind sets those fields back to null. Unbind clears target before the fields, so
 * a second call finds null and throws IllegalStateException and does not touch the holder again.
 */
package co.tallato.manage;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import co.tallato.R;

public class FaresAdapter$FareViewHolder_ViewBinding implements Unbinder {
  private FaresAdapter.FareViewHolder target;

  @UiThread
  public FaresAdapter$FareViewHolder_ViewBinding(FaresAdapter.FareViewHolder target,
      View source) {
    this.target = target;

    // Each lookup throws if its id is missing from the row layout or the view found is not of the
    // requested class.
    target.linearLayoutFareItem = Utils.findRequiredViewAsType(source, R.id.ll_fare_item, "field 'linearLayoutFareItem'", LinearLayout.class);
    target.fareTitle = Utils.findRequiredViewAsType(source, R.id.fare_title, "field 'fareTitle'", TextView.class);
    target.fareExpiration = Utils.findRequiredViewAsType(source, R.id.fare_expiration, "field 'fareExpiration'", TextView.class);
    target.fareActive = Utils.findRequiredViewAsType(source, R.id.fare_active, "field 'fareActive'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    FaresAdapter.FareViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.linearLayoutFareItem = null;
    target.fareTitle = null;
    target.fareExpiration = null;
    target.fareActive = null;
  }
}
