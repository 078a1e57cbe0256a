/*
 * Binds the ForgotPasswordFragment's view fields to views found under a layout root, and clears
 * them again later. The constructor looks up each id under source and casts the view to the
 * field's type. It fails at once if a view is missing or of another type. unbind nulls every field
 * and the stored target, so it can be called only once per binding.
 */
package co.tallato.authentication.forgot_password;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v4.widget.NestedScrollView;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import co.tallato.R;
import co.tallato.widgets.CheckMarkView;
import co.tallato.widgets.LinearRecyclerView;

public class ForgotPasswordFragment_ViewBinding implements Unbinder {
  private ForgotPasswordFragment target;

  /**
   * Must run on the UI thread; the fragment's view fields can be used only after this returns.
   */
  @UiThread
  public ForgotPasswordFragment_ViewBinding(ForgotPasswordFragment target, View source) {
    this.target = target;

    target.forgotPasswordList = Utils.findRequiredViewAsType(source, R.id.forgot_password_list, "field 'forgotPasswordList'", LinearRecyclerView.class);
    target.rootScrollLayout = Utils.findRequiredViewAsType(source, R.id.root_layout, "field 'rootScrollLayout'", NestedScrollView.class);
    target.listContainer = Utils.findRequiredViewAsType(source, R.id.list_container, "field 'listContainer'", LinearLayout.class);
    target.authenticationForgotPassword = Utils.findRequiredViewAsType(source, R.id.authentication_forgot_password, "field 'authenticationForgotPassword'", TextView.class);
    target.forgotPasswordSuccess = Utils.findRequiredViewAsType(source, R.id.forgot_password_success, "field 'forgotPasswordSuccess'", TextView.class);
    // The checkmark id comes from the co.tallato.flamingo R class, not the app's own R.
    target.checkmark = Utils.findRequiredViewAsType(source, co.tallato.flamingo.R.id.checkmark, "field 'checkmark'", CheckMarkView.class);
    target.okButton = Utils.findRequiredViewAsType(source, R.id.button_ok, "field 'okButton'", Button.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ForgotPasswordFragment target = this.target;
    // A second unbind throws here, because the first call set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Setting the fields to null makes the fragment drop its view references; any later use of
    // them throws a NullPointerException.
    target.forgotPasswordList = null;
    target.rootScrollLayout = null;
    target.listContainer = null;
    target.authenticationForgotPassword = null;
    target.forgotPasswordSuccess = null;
    target.checkmark = null;
    target.okButton = null;
  }
}
