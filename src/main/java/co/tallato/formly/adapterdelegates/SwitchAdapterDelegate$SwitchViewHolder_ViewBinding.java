/*
 * Ties the switch view holder's single field to the switch in its item view and clears it on
 * unbind; the binding keeps the holder only until unbind.
 */
package co.tallato.formly.adapterdelegates;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Switch;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import co.tallato.R;

public class SwitchAdapterDelegate$SwitchViewHolder_ViewBinding implements Unbinder {
  private SwitchAdapterDelegate.SwitchViewHolder target;

  @UiThread
  public SwitchAdapterDelegate$SwitchViewHolder_ViewBinding(SwitchAdapterDelegate.SwitchViewHolder target,
      View source) {
    this.target = target;

    // Throws if the item view lacks that id or if the view found is not a Switch.
    target.someSwitch = Utils.findRequiredViewAsType(source, R.id.switch1, "field 'someSwitch'", Switch.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    SwitchAdapterDelegate.SwitchViewHolder target = this.target;
    // A second unbind fails here because the holder reference was already dropped.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.someSwitch = null;
  }
}
