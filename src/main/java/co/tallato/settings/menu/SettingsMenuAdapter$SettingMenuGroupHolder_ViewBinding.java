/*
 * Binds the header text view of a settings menu group row on top of the bindings its base holder
 * class makes. The constructor lets the superclass bind first and then takes the header. unbind
 * clears the header before handing over to the superclass, which clears its own fields.
 */
package co.tallato.settings.menu;

import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.internal.Utils;

import co.tallato.R;
import co.tallato.widgets.dynamicmenu.AbstractMenuGroupAdapter$AbstractMenuGroupHolder_ViewBinding;

public class SettingsMenuAdapter$SettingMenuGroupHolder_ViewBinding extends AbstractMenuGroupAdapter$AbstractMenuGroupHolder_ViewBinding {
  private SettingsMenuAdapter.SettingMenuGroupHolder target;

  @UiThread
  public SettingsMenuAdapter$SettingMenuGroupHolder_ViewBinding(SettingsMenuAdapter.SettingMenuGroupHolder target,
      View source) {
    super(target, source);

    this.target = target;

    target.header = Utils.findRequiredViewAsType(source, R.id.tv_menu_group_header, "field 'header'", TextView.class);
  }

  @Override
  public void unbind() {
    SettingsMenuAdapter.SettingMenuGroupHolder target = this.target;
    // A repeated unbind throws here, before the superclass unbind is reached.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.header = null;

    super.unbind();
  }
}
