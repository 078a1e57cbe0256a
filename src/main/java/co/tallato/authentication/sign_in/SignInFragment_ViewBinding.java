/*
 * Connects a SignInFragment to its inflated layout. The constructor looks up each view by id,
 * stores it in a fragment field and routes taps on the email sign-in button to
 * onSignInButtonClick. unbind later clears all of those references. Every lookup is required, so a
 * layout missing any of these ids makes construction throw rather than leave a field null. The
 * stored target also marks whether the binding is still live, so unbind may run only once.
 */
package co.tallato.authentication.sign_in;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import co.tallato.R;
import co.tallato.widgets.CheckMarkView;
import co.tallato.widgets.LinearRecyclerView;
import co.tallato.widgets.ProgressViewLayout;

import com.facebook.login.widget.LoginButton;

public class SignInFragment_ViewBinding implements Unbinder {
  private SignInFragment target;

  /**
   * Kept only so unbind can detach the listener from the same view it was attached to.
   */
  private View signInButtonClickView;

  @UiThread
  public SignInFragment_ViewBinding(final SignInFragment target, View source) {
    this.target = target;

    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.rv_authentication, "field 'recyclerView'", LinearRecyclerView.class);
    // The view is found once and used both as the field value and as the click source. The
    // description string is what the thrown error shows if the id is missing.
    View view = Utils.findRequiredView(source, R.id.authentication_sign_in_email, "field 'signInButton' and method 'onSignInButtonClick'");
    target.signInButton = Utils.castView(view, R.id.authentication_sign_in_email, "field 'signInButton'", TextView.class);
    signInButtonClickView = view;
    // The debouncing listener collapses rapid repeat taps into a single onSignInButtonClick call.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onSignInButtonClick();
      }
    });
    target.rootScrollLayout = Utils.findRequiredViewAsType(source, R.id.root_layout, "field 'rootScrollLayout'", ScrollView.class);
    target.linearLayout = Utils.findRequiredViewAsType(source, R.id.list_container, "field 'linearLayout'", LinearLayout.class);
    target.authenticationWelcomeBack = Utils.findRequiredViewAsType(source, R.id.authentication_welcome_back, "field 'authenticationWelcomeBack'", TextView.class);
    target.authenticationUserName = Utils.findRequiredViewAsType(source, R.id.authentication_user_name, "field 'authenticationUserName'", TextView.class);
    target.progressViewLayoutLoading = Utils.findRequiredViewAsType(source, R.id.progress_view_layout_loading, "field 'progressViewLayoutLoading'", ProgressViewLayout.class);
    // This id is taken from a different R class than the other lookups in this binding.
    target.checkMark = Utils.findRequiredViewAsType(source, co.tallato.flamingo.R.id.checkmark, "field 'checkMark'", CheckMarkView.class);
    target.loginButton = Utils.findRequiredViewAsType(source, R.id.login_button, "field 'loginButton'", LoginButton.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    SignInFragment target = this.target;
    // A second call throws, because the first one nulled target on the next line.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.recyclerView = null;
    target.signInButton = null;
    target.rootScrollLayout = null;
    target.linearLayout = null;
    target.authenticationWelcomeBack = null;
    target.authenticationUserName = null;
    target.progressViewLayoutLoading = null;
    target.checkMark = null;
    target.loginButton = null;

    // Removing the listener stops a tap on a view that outlives the binding from reaching the
    // fragment.
    signInButtonClickView.setOnClickListener(null);
    signInButtonClickView = null;
  }
}
