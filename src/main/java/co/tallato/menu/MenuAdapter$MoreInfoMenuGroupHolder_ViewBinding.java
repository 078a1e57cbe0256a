/*
 * Binds the group holder's header and footer TextViews from the item view, after the parent
 * binding has handled the inherited fields. unbind nulls these two fields before delegating to the
 * parent. A second unbind throws IllegalStateException, because the target reference is already
 * gone.
 */
package co.tallato.menu;

import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.internal.Utils;

import co.tallato.R;
import co.tallato.widgets.dynamicmenu.AbstractMenuGroupAdapter$AbstractMenuGroupHolder_ViewBinding;

public class MenuAdapter$MoreInfoMenuGroupHolder_ViewBinding extends AbstractMenuGroupAdapter$AbstractMenuGroupHolder_ViewBinding {
  private MenuAdapter.MoreInfoMenuGroupHolder target;

  @UiThread
  public MenuAdapter$MoreInfoMenuGroupHolder_ViewBinding(MenuAdapter.MoreInfoMenuGroupHolder target,
      View source) {
    super(target, source);

    this.target = target;

    target.header = Utils.findRequiredViewAsType(source, R.id.tv_menu_group_header, "field 'header'", TextView.class);
    target.footer = Utils.findRequiredViewAsType(source, R.id.tv_menu_group_footer, "field 'footer'", TextView.class);
  }

  @Override
  public void unbind() {
    MenuAdapter.MoreInfoMenuGroupHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.header = null;
    target.footer = null;

    super.unbind();
  }
}
