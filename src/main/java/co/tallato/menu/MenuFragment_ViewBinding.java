/*
 * Links MenuFragment's menuGroupList and scrollView fields to views found by id under the given
 * root view, and clears them again in unbind. If a view is missing from the layout or has another
 * type, the constructor throws, and unbind may run only once per binding.
 */
package co.tallato.menu;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v4.widget.NestedScrollView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import co.tallato.R;
import co.tallato.widgets.LinearRecyclerView;

public class MenuFragment_ViewBinding implements Unbinder {
  private MenuFragment target;

  @UiThread
  public MenuFragment_ViewBinding(MenuFragment target, View source) {
    this.target = target;

    target.menuGroupList = Utils.findRequiredViewAsType(source, R.id.moreInfoMenuGroupRecyclerView, "field 'menuGroupList'", LinearRecyclerView.class);
    target.scrollView = Utils.findRequiredViewAsType(source, R.id.more_info_scroll_view, "field 'scrollView'", NestedScrollView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    MenuFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Dropping the target before clearing the fields makes a second unbind fail with the exception
    // above.
    this.target = null;

    target.menuGroupList = null;
    target.scrollView = null;
  }
}
