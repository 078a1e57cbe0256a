/*
 * Fills the three view fields of an ImageViewRowHolder from a source view and nulls them on
 * unbind, which may run only once.
 */
package co.tallato.use_tickets.passview;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import co.tallato.R;

public class ImageViewRowHolder_ViewBinding implements Unbinder {
  private ImageViewRowHolder target;

  @UiThread
  public ImageViewRowHolder_ViewBinding(ImageViewRowHolder target, View source) {
    this.target = target;

    target.image = Utils.findRequiredViewAsType(source, R.id.image, "field 'image'", ImageView.class);
    // This id is taken from co.tallato.data rather than co.tallato. It is still required, so
    // source must contain it.
    target.progressBar = Utils.findRequiredViewAsType(source, co.tallato.data.R.id.progressBar, "field 'progressBar'", ProgressBar.class);
    target.imageItemPassRoot = Utils.findRequiredViewAsType(source, R.id.image_item_pass_root, "field 'imageItemPassRoot'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ImageViewRowHolder target = this.target;
    // A second unbind finds target already null and throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.image = null;
    target.progressBar = null;
    target.imageItemPassRoot = null;
  }
}
