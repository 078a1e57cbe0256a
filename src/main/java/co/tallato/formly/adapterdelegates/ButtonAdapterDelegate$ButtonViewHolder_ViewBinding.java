/*
 * Looks up the button holder's three views by id, failing if any is missing or of the wrong type,
 * and clears them again on unbind.
 */
package co.tallato.formly.adapterdelegates;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import co.tallato.R;
import co.tallato.widgets.ProgressViewLayout;

public class ButtonAdapterDelegate$ButtonViewHolder_ViewBinding implements Unbinder {
  private ButtonAdapterDelegate.ButtonViewHolder target;

  @UiThread
  public ButtonAdapterDelegate$ButtonViewHolder_ViewBinding(ButtonAdapterDelegate.ButtonViewHolder target, View source) {
    this.target = target;

    // The quoted field name is used in the exception message when the view is absent or has the
    // wrong type.
    target.button = Utils.findRequiredViewAsType(source, R.id.button, "field 'button'", TextView.class);
    target.progressViewLayoutLoading = Utils.findRequiredViewAsType(source, R.id.progress_view_layout_loading, "field 'progressViewLayoutLoading'", ProgressViewLayout.class);
    target.buttonRoot = Utils.findRequiredViewAsType(source, R.id.button_root, "field 'buttonRoot'", FrameLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ButtonAdapterDelegate.ButtonViewHolder target = this.target;
    // A second unbind is rejected rather than ignored, since target is cleared on the first one.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.button = null;
    target.progressViewLayoutLoading = null;
    target.buttonRoot = null;
  }
}
