/*
 * Looks up the six views a menu-item row needs by resource id, stores them on the holder, and
 * nulls them again on unbind. Each lookup uses findRequiredViewAsType, which throws during
 * construction if the layout lacks the id or holds a view of another type. The failure therefore
 * surfaces when the row is created, not when it is first bound.
 */
package co.tallato.menu;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import co.tallato.R;

public class MenuAdapter$MoreInfoMenuItemHolder_ViewBinding implements Unbinder {
  private MenuAdapter.MoreInfoMenuItemHolder target;

  @UiThread
  public MenuAdapter$MoreInfoMenuItemHolder_ViewBinding(MenuAdapter.MoreInfoMenuItemHolder target,
      View source) {
    this.target = target;

    target.llMenuItemRoot = Utils.findRequiredViewAsType(source, R.id.ll_menu_item_root, "field 'llMenuItemRoot'", LinearLayout.class);
    target.image = Utils.findRequiredViewAsType(source, R.id.iv_menu_image, "field 'image'", ImageView.class);
    target.text = Utils.findRequiredViewAsType(source, R.id.tv_menu_text, "field 'text'", TextView.class);
    target.subText = Utils.findRequiredViewAsType(source, R.id.tv_menu_subtext, "field 'subText'", TextView.class);
    target.llDoubleItemRow = Utils.findRequiredViewAsType(source, R.id.ll_menu_item_double_row, "field 'llDoubleItemRow'", LinearLayout.class);
    target.singleText = Utils.findRequiredViewAsType(source, R.id.tv_menu_single_text, "field 'singleText'", TextView.class);
  }

  /**
   * Unbind works only once. The target is cleared first, so a repeated call throws
   * IllegalStateException instead of touching the holder again. Overrides must call through, as
   * CallSuper marks.
   */
  @Override
  @CallSuper
  public void unbind() {
    MenuAdapter.MoreInfoMenuItemHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.llMenuItemRoot = null;
    target.image = null;
    target.text = null;
    target.subText = null;
    target.llDoubleItemRow = null;
    target.singleText = null;
  }
}
