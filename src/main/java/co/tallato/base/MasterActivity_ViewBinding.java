/*
 * Binds MasterActivity's annotated view fields by looking up each id in a root view and casting it
 * to the field's type, then clears them all in unbind. The one-argument constructor uses the
 * window's decor view as the root, so the content view must already be set. findRequiredViewAsType
 * treats a missing or mistyped view as an error and names the field in its message. unbind works
 * once: it drops the target first, so a second call throws IllegalStateException.
 */
package co.tallato.base;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.design.widget.CoordinatorLayout;
import android.support.design.widget.NavigationView;
import android.support.v4.widget.DrawerLayout;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import co.tallato.R;
import co.tallato.widgets.LinearRecyclerView;

public class MasterActivity_ViewBinding implements Unbinder {
  private MasterActivity target;

  @UiThread
  public MasterActivity_ViewBinding(MasterActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public MasterActivity_ViewBinding(MasterActivity target, View source) {
    this.target = target;

    target.navigationView = Utils.findRequiredViewAsType(source, R.id.nav_view, "field 'navigationView'", NavigationView.class);
    // The toolbar id comes from another package's R class than the other views, so the layout must
    // contain a view with that id.
    target.toolbar = Utils.findRequiredViewAsType(source, co.tallato.flamingo.R.id.toolbar, "field 'toolbar'", Toolbar.class);
    target.drawer = Utils.findRequiredViewAsType(source, R.id.drawer_layout, "field 'drawer'", DrawerLayout.class);
    target.ivNavBranding = Utils.findRequiredViewAsType(source, R.id.iv_nav_branding, "field 'ivNavBranding'", ImageView.class);
    target.llNavHeader = Utils.findRequiredViewAsType(source, R.id.ll_nav_header, "field 'llNavHeader'", LinearLayout.class);
    target.navigationList = Utils.findRequiredViewAsType(source, R.id.navigation_recycler_view, "field 'navigationList'", LinearRecyclerView.class);
    target.coordinatorLayout = Utils.findRequiredViewAsType(source, R.id.coordinatorLayout, "field 'coordinatorLayout'", CoordinatorLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    MasterActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.navigationView = null;
    target.toolbar = null;
    target.drawer = null;
    target.ivNavBranding = null;
    target.llNavHeader = null;
    target.navigationList = null;
    target.coordinatorLayout = null;
  }
}
