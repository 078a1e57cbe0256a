/*
 * Binds the six views of a settings menu item row and clears them on unbind. One layout holds both
 * a single-line title and a title-with-subtitle pair. The lookups run once, in the constructor.
 * unbind may run only once, and after it the holder keeps no references to its views.
 */
package co.tallato.settings.menu;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import co.tallato.R;

public class SettingsMenuAdapter$SettingsMenuItemHolder_ViewBinding implements Unbinder {
  private SettingsMenuAdapter.SettingsMenuItemHolder target;

  @UiThread
  public SettingsMenuAdapter$SettingsMenuItemHolder_ViewBinding(SettingsMenuAdapter.SettingsMenuItemHolder target,
      View source) {
    this.target = target;

    // Both text variants are bound even though only one of singleText and llDoubleItemRow is shown
    // at a time. The layout must therefore contain all six ids, or construction throws.
    target.llMenuItemRoot = Utils.findRequiredViewAsType(source, R.id.ll_menu_item_root, "field 'llMenuItemRoot'", LinearLayout.class);
    target.image = Utils.findRequiredViewAsType(source, R.id.iv_menu_image, "field 'image'", ImageView.class);
    target.singleText = Utils.findRequiredViewAsType(source, R.id.tv_menu_text, "field 'singleText'", TextView.class);
    target.llDoubleItemRow = Utils.findRequiredViewAsType(source, R.id.ll_menu_item_double_row, "field 'llDoubleItemRow'", LinearLayout.class);
    target.text = Utils.findRequiredViewAsType(source, R.id.tv_menu_double_text, "field 'text'", TextView.class);
    target.subText = Utils.findRequiredViewAsType(source, R.id.tv_menu_subtext, "field 'subText'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    SettingsMenuAdapter.SettingsMenuItemHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.llMenuItemRoot = null;
    target.image = null;
    target.singleText = null;
    target.llDoubleItemRow = null;
    target.text = null;
    target.subText = null;
  }
}
