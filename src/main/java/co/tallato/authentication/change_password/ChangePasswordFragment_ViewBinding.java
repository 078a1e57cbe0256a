/*
 * Binds the fragment's six view fields to views in the inflated layout and clears them again on
 * unbind. Each lookup fails with an exception naming the field if the id is missing from the
 * layout or has another type. This makes a layout and field mismatch surface when the view is
 * bound rather than on first use.
 */
package co.tallato.authentication.change_password;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v4.widget.NestedScrollView;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import co.tallato.R;
import co.tallato.widgets.CheckMarkView;
import co.tallato.widgets.LinearRecyclerView;

public class ChangePasswordFragment_ViewBinding implements Unbinder {
  private ChangePasswordFragment target;

  @UiThread
  public ChangePasswordFragment_ViewBinding(ChangePasswordFragment target, View source) {
    this.target = target;

    target.changePasswordList = Utils.findRequiredViewAsType(source, R.id.change_password_list, "field 'changePasswordList'", LinearRecyclerView.class);
    target.rootScrollLayout = Utils.findRequiredViewAsType(source, R.id.root_layout, "field 'rootScrollLayout'", NestedScrollView.class);
    target.listContainer = Utils.findRequiredViewAsType(source, R.id.list_container, "field 'listContainer'", LinearLayout.class);
    target.authenticationChangePassword = Utils.findRequiredViewAsType(source, R.id.authentication_change_password, "field 'authenticationChangePassword'", TextView.class);
    target.changePasswordSuccess = Utils.findRequiredViewAsType(source, R.id.change_password_success, "field 'changePasswordSuccess'", TextView.class);
    // The checkmark id is taken from the co.tallato.flamingo R class, not the app's own R, so the
    // layout must include that module's view with this id.
    target.checkmark = Utils.findRequiredViewAsType(source, co.tallato.flamingo.R.id.checkmark, "field 'checkmark'", CheckMarkView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ChangePasswordFragment target = this.target;
    // A second unbind throws, because target was nulled by the first.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // target is cleared before the fields, so a repeated call is detected even if unbinding is
    // interrupted.
    this.target = null;

    // After this point, any fragment code that reads these fields gets null.
    target.changePasswordList = null;
    target.rootScrollLayout = null;
    target.listContainer = null;
    target.authenticationChangePassword = null;
    target.changePasswordSuccess = null;
    target.checkmark = null;
  }
}
