/*
 * Binds imageViewAnimationDestination on top of the bindings MasterActivity_ViewBinding makes, and
 * clears it before handing unbind to the superclass.
 */
package co.tallato.buy_tickets;

import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;

import co.tallato.R;
import butterknife.internal.Utils;

import co.tallato.base.MasterActivity_ViewBinding;

public class BuyTicketsActivity_ViewBinding extends MasterActivity_ViewBinding {
  private BuyTicketsActivity target;

  @UiThread
  public BuyTicketsActivity_ViewBinding(BuyTicketsActivity target) {
    // Uses the window's decor view as the search root, so the activity's content must already be
    // set.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public BuyTicketsActivity_ViewBinding(final BuyTicketsActivity target, View source) {
    super(target, source);

    this.target = target;
    target.imageViewAnimationDestination = Utils.findRequiredViewAsType(source, R.id.iv_animate_dest, "field 'imageViewAnimationDestination'", ImageView.class);
  }

  @Override
  public void unbind() {
    BuyTicketsActivity target = this.target;
    // A second unbind throws here before reaching super.unbind.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.imageViewAnimationDestination = null;

    super.unbind();
  }
}
