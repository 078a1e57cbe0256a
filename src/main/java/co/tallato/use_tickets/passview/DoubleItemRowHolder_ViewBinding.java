/*
 * Looks up each view of a two-sided pass row inside a source view and stores it in the matching
 * field of a DoubleItemRowHolder, then clears those fields again in unbind. The constructor must
 * get the inflated row as source. unbind may run only once, because the first call drops the
 * holder reference that later calls check.
 */
package co.tallato.use_tickets.passview;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import co.tallato.R;
import co.tallato.widgets.LoadingTextView;

public class DoubleItemRowHolder_ViewBinding implements Unbinder {
  /**
   * Holder whose fields this binding fills. It is set in the constructor and nulled by the first
   * unbind, and that null is how a repeated unbind is detected.
   */
  private DoubleItemRowHolder target;

  @UiThread
  public DoubleItemRowHolder_ViewBinding(DoubleItemRowHolder target, View source) {
    this.target = target;

    // Each lookup here is required: Utils.findRequiredViewAsType throws, naming the field, if
    // source lacks the id or the view is not of the given class. A layout missing any one of these
    // fifteen ids cannot be bound.
    target.imagePassItemLeft = Utils.findRequiredViewAsType(source, R.id.image_pass_item_left, "field 'imagePassItemLeft'", ImageView.class);
    target.textPassItemLeft = Utils.findRequiredViewAsType(source, R.id.text_pass_item_left, "field 'textPassItemLeft'", TextView.class);
    target.metaPassItemHeaderLeft = Utils.findRequiredViewAsType(source, R.id.meta_pass_item_header_left, "field 'metaPassItemHeaderLeft'", TextView.class);
    // The value and sub-value views on both sides are looked up as LoadingTextView, so the layout
    // must use that widget under these ids.
    target.metaPassItemValueLeft = Utils.findRequiredViewAsType(source, R.id.meta_pass_item_value_left, "field 'metaPassItemValueLeft'", LoadingTextView.class);
    target.metaPassItemSubValueLeft = Utils.findRequiredViewAsType(source, R.id.meta_pass_item_sub_value_left, "field 'metaPassItemSubValueLeft'", LoadingTextView.class);
    target.metaPassItemLeft = Utils.findRequiredViewAsType(source, R.id.meta_pass_item_left, "field 'metaPassItemLeft'", LinearLayout.class);
    target.imagePassItemRight = Utils.findRequiredViewAsType(source, R.id.image_pass_item_right, "field 'imagePassItemRight'", ImageView.class);
    target.textPassItemRight = Utils.findRequiredViewAsType(source, R.id.text_pass_item_right, "field 'textPassItemRight'", TextView.class);
    target.metaPassItemHeaderRight = Utils.findRequiredViewAsType(source, R.id.meta_pass_item_header_right, "field 'metaPassItemHeaderRight'", TextView.class);
    target.metaPassItemValueRight = Utils.findRequiredViewAsType(source, R.id.meta_pass_item_value_right, "field 'metaPassItemValueRight'", LoadingTextView.class);
    target.metaPassItemSubValueRight = Utils.findRequiredViewAsType(source, R.id.meta_pass_item_sub_value_right, "field 'metaPassItemSubValueRight'", LoadingTextView.class);
    target.metaPassItemRight = Utils.findRequiredViewAsType(source, R.id.meta_pass_item_right, "field 'metaPassItemRight'", LinearLayout.class);
    target.doubleItemPassRoot = Utils.findRequiredViewAsType(source, R.id.double_item_pass_root, "field 'doubleItemPassRoot'", LinearLayout.class);
    // The two frames are typed FrameLayout here, so this row's layout must use FrameLayout for
    // right_frame and left_frame.
    target.rightFrame = Utils.findRequiredViewAsType(source, R.id.right_frame, "field 'rightFrame'", FrameLayout.class);
    target.leftFrame = Utils.findRequiredViewAsType(source, R.id.left_frame, "field 'leftFrame'", FrameLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    // The field is copied into a local before it is nulled, so the clearing below still reaches
    // the holder while any later call sees null and throws.
    DoubleItemRowHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Once these are nulled the holder no longer references any view of the row, so it can outlive
    // the view tree without keeping it reachable.
    target.imagePassItemLeft = null;
    target.textPassItemLeft = null;
    target.metaPassItemHeaderLeft = null;
    target.metaPassItemValueLeft = null;
    target.metaPassItemSubValueLeft = null;
    target.metaPassItemLeft = null;
    target.imagePassItemRight = null;
    target.textPassItemRight = null;
    target.metaPassItemHeaderRight = null;
    target.metaPassItemValueRight = null;
    target.metaPassItemSubValueRight = null;
    target.metaPassItemRight = null;
    target.doubleItemPassRoot = null;
    target.rightFrame = null;
    target.leftFrame = null;
  }
}
