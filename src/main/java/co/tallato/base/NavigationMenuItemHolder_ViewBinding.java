/*
 * ButterKnife binding for the navigation row holder. The constructor finds the icon and title
 * views in the row and assigns them to the holder. It throws if either id is missing or has the
 * wrong type.
 */
package co.tallato.base;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import co.tallato.R;

public class NavigationMenuItemHolder_ViewBinding implements Unbinder {
  private NavigationMenuItemHolder target;

  @UiThread
  public NavigationMenuItemHolder_ViewBinding(NavigationMenuItemHolder target, View source) {
    this.target = target;

    target.image = Utils.findRequiredViewAsType(source, R.id.navigation_item_image, "field 'image'", ImageView.class);
    target.text = Utils.findRequiredViewAsType(source, R.id.navigation_item_text, "field 'text'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    NavigationMenuItemHolder target = this.target;
    // Clearing target first makes a second unbind call fail here instead of silently doing
    // nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.image = null;
    target.text = null;
  }
}
