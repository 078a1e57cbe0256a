/*
 * Looks up the eight views of an origin-destination row in a source view, stores them in the
 * holder's fields, and nulls them again on unbind. Each id is required and each view's class is
 * checked, so a layout lacking one of them fails when bound. unbind may run only once, because a
 * second call finds target already cleared and throws.
 */
package co.tallato.use_tickets.passview;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import co.tallato.R;

public class OriginDestinationItemRowHolder_ViewBinding implements Unbinder {
  private OriginDestinationItemRowHolder target;

  @UiThread
  public OriginDestinationItemRowHolder_ViewBinding(OriginDestinationItemRowHolder target,
      View source) {
    this.target = target;

    // Both frames are typed LinearLayout here, so this row's layout must use LinearLayout under
    // left_frame and right_frame, whereas the double-item binding expects FrameLayout under the
    // same ids.
    target.leftFrame = Utils.findRequiredViewAsType(source, R.id.left_frame, "field 'leftFrame'", LinearLayout.class);
    target.metaPassItemHeaderLeft = Utils.findRequiredViewAsType(source, R.id.meta_pass_item_header_left, "field 'metaPassItemHeaderLeft'", TextView.class);
    // The value views are typed TextView, so any TextView subclass under these ids is accepted.
    target.metaPassItemValueLeft = Utils.findRequiredViewAsType(source, R.id.meta_pass_item_value_left, "field 'metaPassItemValueLeft'", TextView.class);
    target.imageView = Utils.findRequiredViewAsType(source, R.id.image_view, "field 'imageView'", ImageView.class);
    target.rightFrame = Utils.findRequiredViewAsType(source, R.id.right_frame, "field 'rightFrame'", LinearLayout.class);
    target.metaPassItemHeaderRight = Utils.findRequiredViewAsType(source, R.id.meta_pass_item_header_right, "field 'metaPassItemHeaderRight'", TextView.class);
    target.metaPassItemValueRight = Utils.findRequiredViewAsType(source, R.id.meta_pass_item_value_right, "field 'metaPassItemValueRight'", TextView.class);
    target.originDestinationItemPassRoot = Utils.findRequiredViewAsType(source, R.id.origin_destination_item_pass_root, "field 'originDestinationItemPassRoot'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    // The local copy lets the holder's fields be cleared after the binding's own reference has
    // been dropped.
    OriginDestinationItemRowHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.leftFrame = null;
    target.metaPassItemHeaderLeft = null;
    target.metaPassItemValueLeft = null;
    target.imageView = null;
    target.rightFrame = null;
    target.metaPassItemHeaderRight = null;
    target.metaPassItemValueRight = null;
    target.originDestinationItemPassRoot = null;
  }
}
