/*
 * Looks up the three views of one card-details row inside the row view and stores them in the view
 * holder's fields, then sets those fields back to null on unbind. The constructor must run before
 * unbind, and unbind works only once: it clears target first, so a second call finds null and
 * throws IllegalStateException.
 */
package co.tallato.manage;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import co.tallato.R;

public class FareMediumCardDetailsAdapter$FareMediumCardDetailsViewHolder_ViewBinding implements Unbinder {
  private FareMediumCardDetailsAdapter.FareMediumCardDetailsViewHolder target;

  @UiThread
  public FareMediumCardDetailsAdapter$FareMediumCardDetailsViewHolder_ViewBinding(FareMediumCardDetailsAdapter.FareMediumCardDetailsViewHolder target,
      View source) {
    this.target = target;

    // findRequiredViewAsType throws, with a message naming the field, if the id is absent from the
    // row or the view is not of the requested class, so a layout without these ids cannot be
    // bound.
    target.linearLayoutFareMediaCardDetails = Utils.findRequiredViewAsType(source, R.id.ll_fare_media_card_details_item, "field 'linearLayoutFareMediaCardDetails'", LinearLayout.class);
    target.labelName = Utils.findRequiredViewAsType(source, R.id.label_name, "field 'labelName'", TextView.class);
    target.arrow = Utils.findRequiredViewAsType(source, R.id.arrow, "field 'arrow'", ImageView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    FareMediumCardDetailsAdapter.FareMediumCardDetailsViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.linearLayoutFareMediaCardDetails = null;
    target.labelName = null;
    target.arrow = null;
  }
}
