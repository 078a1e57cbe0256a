/*
 * Connects the checkmark field of a CheckmarkItemRowHolder to its view in the inflated row, and
 * clears that field again on unbind.
 */
package co.tallato.use_tickets.passview;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import co.tallato.flamingo.R;
import co.tallato.widgets.CheckMarkView;

public class CheckmarkItemRowHolder_ViewBinding implements Unbinder {
  private CheckmarkItemRowHolder target;

  @UiThread
  public CheckmarkItemRowHolder_ViewBinding(CheckmarkItemRowHolder target, View source) {
    this.target = target;

    // Throws if the source view has no child with this id or it is not a CheckMarkView, so the
    // layout must contain it.
    target.checkmark = Utils.findRequiredViewAsType(source, R.id.checkmark, "field 'checkmark'", CheckMarkView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    CheckmarkItemRowHolder target = this.target;
    // A second unbind throws rather than passing silently, because the target is nulled on the
    // first.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.checkmark = null;
  }
}
