/*
 * Binds the fragment's imageView to the photoView view of a given layout and clears it again. The
 * constructor fails if photoView is absent or is not an ImageView; unbind may run only once.
 */
package co.tallato.static_resource;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import co.tallato.R;

public class ImageRendererFragment_ViewBinding implements Unbinder {
  private ImageRendererFragment target;

  @UiThread
  public ImageRendererFragment_ViewBinding(ImageRendererFragment target, View source) {
    this.target = target;

    target.imageView = Utils.findRequiredViewAsType(source, R.id.photoView, "field 'imageView'", ImageView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ImageRendererFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing target before the field makes a repeated unbind hit the check above.
    this.target = null;

    target.imageView = null;
  }
}
