/*
 * Binds and releases the optional menu item list view of a group holder, in the form of
 * ButterKnife's generated view-binding code.
 */
package co.tallato.widgets.dynamicmenu;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import co.tallato.R;
import co.tallato.widgets.LinearDividerRecyclerView;

public class AbstractMenuGroupAdapter$AbstractMenuGroupHolder_ViewBinding implements Unbinder {
  private AbstractMenuGroupAdapter.AbstractMenuGroupHolder target;

  @UiThread
  public AbstractMenuGroupAdapter$AbstractMenuGroupHolder_ViewBinding(
      AbstractMenuGroupAdapter.AbstractMenuGroupHolder target, View source) {
    this.target = target;

    // The lookup is optional, so a layout without this id leaves the field null instead of
    // failing; the group adapter checks for that null before using it.
    target.menuItemList = Utils.findOptionalViewAsType(source, R.id.dynamic_menu_item_list, "field 'menuItemList'", LinearDividerRecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    AbstractMenuGroupAdapter.AbstractMenuGroupHolder target = this.target;
    // unbind may run only once; a second call throws because the target was already cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.menuItemList = null;
  }
}
