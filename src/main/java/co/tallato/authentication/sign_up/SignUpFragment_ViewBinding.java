/*
 * Connects a SignUpFragment's view fields to the views in its layout and releases them again. The
 * constructor finds each of the eight views by id under the given root and checks its type. unbind
 * sets those same fields back to null, so the fragment must not touch them after unbinding. A
 * binding can be cleared only once.
 */
package co.tallato.authentication.sign_up;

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
import co.tallato.widgets.ProgressViewLayout;

public class SignUpFragment_ViewBinding implements Unbinder {
  private SignUpFragment target;

  @UiThread
  public SignUpFragment_ViewBinding(SignUpFragment target, View source) {
    this.target = target;

    // Each lookup fails with an exception naming the field if the id is missing or the view is not
    // of the expected type, so a layout lacking any of these views cannot be bound.
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.rv_authentication, "field 'recyclerView'", LinearRecyclerView.class);
    target.rootScrollLayout = Utils.findRequiredViewAsType(source, R.id.root_layout, "field 'rootScrollLayout'", NestedScrollView.class);
    target.signUpHeader = Utils.findRequiredViewAsType(source, R.id.sign_up_header, "field 'signUpHeader'", TextView.class);
    target.listContainer = Utils.findRequiredViewAsType(source, R.id.list_container, "field 'listContainer'", LinearLayout.class);
    target.authenticationUserName = Utils.findRequiredViewAsType(source, R.id.authentication_user_name, "field 'authenticationUserName'", TextView.class);
    target.checkmark = Utils.findRequiredViewAsType(source, co.tallato.flamingo.R.id.checkmark, "field 'checkmark'", CheckMarkView.class);
    target.authenticationLoggedIn = Utils.findRequiredViewAsType(source, R.id.authentication_logged_in, "field 'authenticationLoggedIn'", TextView.class);
    target.progressBar = Utils.findRequiredViewAsType(source, co.tallato.data.R.id.progressBar, "field 'progressBar'", ProgressViewLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    SignUpFragment target = this.target;
    // A second unbind throws, since the first one nulled target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.recyclerView = null;
    target.rootScrollLayout = null;
    target.signUpHeader = null;
    target.listContainer = null;
    target.authenticationUserName = null;
    target.checkmark = null;
    target.authenticationLoggedIn = null;
    target.progressBar = null;
  }
}
