/*
 * Connects a SettingsFragment's view fields to the views inside a given root view, and later
 * clears them. The constructor fills six fields at once on the UI thread. unbind undoes this one
 * time, dropping the target reference and every field so the fragment no longer points at views it
 * has let go.
 */
package co.tallato.settings;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v4.widget.NestedScrollView;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import co.tallato.R;
import co.tallato.widgets.LinearRecyclerView;

public class SettingsFragment_ViewBinding implements Unbinder {
  private SettingsFragment target;

  @UiThread
  public SettingsFragment_ViewBinding(SettingsFragment target, View source) {
    this.target = target;

    // Each lookup throws if the id is missing from the layout or the view is not of the given
    // class. The quoted field name appears in that error so the failing binding can be found.
    target.ivBrandingLogo = Utils.findRequiredViewAsType(source, R.id.iv_branding_logo, "field 'ivBrandingLogo'", ImageView.class);
    target.tvBrandingName = Utils.findRequiredViewAsType(source, R.id.tv_branding_name, "field 'tvBrandingName'", TextView.class);
    target.tvAppName = Utils.findRequiredViewAsType(source, R.id.tv_app_name, "field 'tvAppName'", TextView.class);
    target.tvAppVersion = Utils.findRequiredViewAsType(source, R.id.tv_app_version, "field 'tvAppVersion'", TextView.class);
    target.menuGroupList = Utils.findRequiredViewAsType(source, R.id.settingsMenuGroupRecyclerView, "field 'menuGroupList'", LinearRecyclerView.class);
    target.scrollView = Utils.findRequiredViewAsType(source, R.id.settings_scroll_view, "field 'scrollView'", NestedScrollView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    SettingsFragment target = this.target;
    // A second unbind finds target already null and throws instead of silently doing nothing.
    // Subclasses that override this must call it, as CallSuper requires.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivBrandingLogo = null;
    target.tvBrandingName = null;
    target.tvAppName = null;
    target.tvAppVersion = null;
    target.menuGroupList = null;
    target.scrollView = null;
  }
}
