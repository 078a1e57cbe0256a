/*
 * Connects a SignInSelectionFragment to whichever of its layouts was inflated. Most views are
 * looked up as optional, so a layout that lacks them leaves those fields null. The Google button,
 * the Facebook button and the forgot-password view are required, and construction throws if any is
 * absent. Click listeners on optional views are attached only when the view exists, and each wired
 * view is kept in its own field so unbind can detach exactly those listeners. unbind clears every
 * bound field and may run only once.
 */
package co.tallato.authentication.sign_in_selection;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.design.widget.TextInputEditText;
import android.support.design.widget.TextInputLayout;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import co.tallato.R;
import co.tallato.widgets.CheckMarkView;
import co.tallato.widgets.ProgressViewLayout;

import com.facebook.login.widget.LoginButton;

public class SignInSelectionFragment_ViewBinding implements Unbinder {
  /**
   * Non-null while bound. unbind sets it to null and relies on that to reject a second call.
   */
  private SignInSelectionFragment target;

  /**
   * Each ...ClickView field holds the view a listener was attached to. For optional views it stays
   * null when the view was missing from the layout.
   */
  private View signUpClickView;

  private View signInEmailClickView;

  private View signInFacebookClickView;

  private View useTicketsSignInClickView;

  private View signUpTextClickView;

  private View googleSignInClickView;

  private View facebookSignInClickView;

  private View forgotPasswordClickView;

  @UiThread
  public SignInSelectionFragment_ViewBinding(final SignInSelectionFragment target, View source) {
    this.target = target;

    // findOptionalViewAsType returns null when the id is absent from this layout. It still throws
    // if a view with that id has a different type than the one named.
    target.authenticationDontHaveAccount = Utils.findOptionalViewAsType(source, R.id.authentication_dont_have_account, "field 'authenticationDontHaveAccount'", TextView.class);
    // Plain findViewById is used because this view is optional yet also a click target. castView
    // passes a null view through as null, hence the null check before wiring.
    View view = source.findViewById(R.id.authentication_sign_up);
    target.authenticationSignUp = Utils.castView(view, R.id.authentication_sign_up, "field 'authenticationSignUp'", TextView.class);
    if (view != null) {
      signUpClickView = view;
      // The clicked view is passed on because the sign-up, email and Facebook text views all share
      // onViewClicked, which must tell them apart.
      view.setOnClickListener(new DebouncingOnClickListener() {
        @Override
        public void doClick(View p0) {
          target.onViewClicked(p0);
        }
      });
    }
    target.authenticationHeroImage = Utils.findOptionalViewAsType(source, R.id.authentication_hero_image, "field 'authenticationHeroImage'", ImageView.class);
    target.authenticationHeroTagline = Utils.findOptionalViewAsType(source, R.id.authentication_hero_tagline, "field 'authenticationHeroTagline'", TextView.class);
    // The same local is reused for each lookup. The listeners capture target, not view, so
    // reassigning view does not affect listeners already attached.
    view = source.findViewById(R.id.authentication_sign_in_email);
    target.authenticationSignInEmail = Utils.castView(view, R.id.authentication_sign_in_email, "field 'authenticationSignInEmail'", TextView.class);
    if (view != null) {
      signInEmailClickView = view;
      view.setOnClickListener(new DebouncingOnClickListener() {
        @Override
        public void doClick(View p0) {
          target.onViewClicked(p0);
        }
      });
    }
    view = source.findViewById(R.id.authentication_sign_in_facebook);
    target.authenticationSignInFacebook = Utils.castView(view, R.id.authentication_sign_in_facebook, "field 'authenticationSignInFacebook'", TextView.class);
    if (view != null) {
      signInFacebookClickView = view;
      view.setOnClickListener(new DebouncingOnClickListener() {
        @Override
        public void doClick(View p0) {
          target.onViewClicked(p0);
        }
      });
    }
    // Optional here, whereas the sign-in fragment's binding requires a view with this same id.
    target.facebookLoginButton = Utils.findOptionalViewAsType(source, R.id.login_button, "field 'facebookLoginButton'", LoginButton.class);
    target.linearLayout = Utils.findOptionalViewAsType(source, R.id.list_container, "field 'linearLayout'", LinearLayout.class);
    target.email = Utils.findOptionalViewAsType(source, R.id.email, "field 'email'", TextInputEditText.class);
    target.password = Utils.findOptionalViewAsType(source, R.id.password, "field 'password'", TextInputEditText.class);
    target.emailLayout = Utils.findOptionalViewAsType(source, R.id.email_layout, "field 'emailLayout'", TextInputLayout.class);
    target.passwordLayout = Utils.findOptionalViewAsType(source, R.id.password_layout, "field 'passwordLayout'", TextInputLayout.class);
    // The ticket form's sign-in button calls its own onSigninClick rather than the shared
    // onViewClicked.
    view = source.findViewById(R.id.btn_use_tickets_sign_in);
    target.signin = Utils.castView(view, R.id.btn_use_tickets_sign_in, "field 'signin'", Button.class);
    if (view != null) {
      useTicketsSignInClickView = view;
      view.setOnClickListener(new DebouncingOnClickListener() {
        @Override
        public void doClick(View p0) {
          target.onSigninClick();
        }
      });
    }
    // Unlike authentication_sign_up above, this sign-up view has a dedicated handler,
    // onSignUpClick.
    view = source.findViewById(R.id.signup);
    target.signup = Utils.castView(view, R.id.signup, "field 'signup'", TextView.class);
    if (view != null) {
      signUpTextClickView = view;
      view.setOnClickListener(new DebouncingOnClickListener() {
        @Override
        public void doClick(View p0) {
          target.onSignUpClick();
        }
      });
    }
    // This id is taken from a different R class than the other lookups here.
    target.checkMark = Utils.findOptionalViewAsType(source, co.tallato.flamingo.R.id.checkmark, "field 'checkMark'", CheckMarkView.class);
    target.authenticationWelcomeBack = Utils.findOptionalViewAsType(source, R.id.authentication_welcome_back, "field 'authenticationWelcomeBack'", TextView.class);
    target.authenticationUserName = Utils.findOptionalViewAsType(source, R.id.authentication_user_name, "field 'authenticationUserName'", TextView.class);
    target.rootScrollLayout = Utils.findOptionalViewAsType(source, R.id.root_layout, "field 'rootScrollLayout'", ScrollView.class);
    target.progressViewLayoutLoading = Utils.findOptionalViewAsType(source, R.id.progress_view_layout_loading, "field 'progressViewLayoutLoading'", ProgressViewLayout.class);
    target.signupTextContainer = Utils.findOptionalViewAsType(source, R.id.signup_text_container, "field 'signupTextContainer'", RelativeLayout.class);
    target.horizontalViewContainer = Utils.findOptionalViewAsType(source, R.id.horizontal_view_container, "field 'horizontalViewContainer'", LinearLayout.class);
    target.logo = Utils.findOptionalViewAsType(source, R.id.logo, "field 'logo'", ImageView.class);
    target.termsAndCondition = Utils.findOptionalViewAsType(source, R.id.terms_and_conditions, "field 'termsAndCondition'", TextView.class);
    target.socialSgnInLinearLayout = Utils.findOptionalViewAsType(source, R.id.social_sign_in_linear_layout, "field 'socialSgnInLinearLayout'", LinearLayout.class);
    // Required: if the layout lacks this id, findRequiredView throws with the given description.
    // Every layout used with this binding must therefore contain the Google, Facebook and
    // forgot-password views.
    view = Utils.findRequiredView(source, R.id.google_sign_in_button, "method 'googleSignIn'");
    target.googleSignInButton = Utils.castView(view, R.id.google_sign_in_button, "field 'googleSignInButton'", Button.class);
    googleSignInClickView = view;
    // Debounced like the others, so rapid repeat taps produce a single googleSignIn call.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.googleSignIn();
      }
    });
    view = Utils.findRequiredView(source, R.id.facebook_sign_in_button, "method 'facebookLoginClick'");
    target.facebookSignInButton = Utils.castView(view, R.id.facebook_sign_in_button, "field 'facebookSignInButton'", Button.class);
    facebookSignInClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.facebookLoginClick();
      }
    });
    view = Utils.findRequiredView(source, R.id.forgot_password, "method 'goToForgotPassword'");
    target.forgotPassword = Utils.castView(view, R.id.forgot_password, "field 'forgotPassword'", TextView.class);
    forgotPasswordClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.goToForgotPassword();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    SignInSelectionFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Fields are cleared so the fragment no longer holds views from a destroyed hierarchy.
    target.authenticationDontHaveAccount = null;
    target.authenticationSignUp = null;
    target.authenticationHeroImage = null;
    target.authenticationHeroTagline = null;
    target.authenticationSignInEmail = null;
    target.authenticationSignInFacebook = null;
    target.facebookLoginButton = null;
    target.linearLayout = null;
    target.email = null;
    target.password = null;
    target.emailLayout = null;
    target.passwordLayout = null;
    target.signin = null;
    target.signup = null;
    target.checkMark = null;
    target.authenticationWelcomeBack = null;
    target.authenticationUserName = null;
    target.rootScrollLayout = null;
    target.progressViewLayoutLoading = null;
    target.signupTextContainer = null;
    target.horizontalViewContainer = null;
    target.logo = null;
    target.termsAndCondition = null;
    target.socialSgnInLinearLayout = null;
    target.googleSignInButton = null;
    target.facebookSignInButton = null;
    target.forgotPassword = null;

    // Optional click views are null-checked because they were wired only when found. The three
    // required ones below were always wired, so they are cleared unconditionally.
    if (signUpClickView != null) {
      signUpClickView.setOnClickListener(null);
      signUpClickView = null;
    }
    if (signInEmailClickView != null) {
      signInEmailClickView.setOnClickListener(null);
      signInEmailClickView = null;
    }
    if (signInFacebookClickView != null) {
      signInFacebookClickView.setOnClickListener(null);
      signInFacebookClickView = null;
    }
    if (useTicketsSignInClickView != null) {
      useTicketsSignInClickView.setOnClickListener(null);
      useTicketsSignInClickView = null;
    }
    if (signUpTextClickView != null) {
      signUpTextClickView.setOnClickListener(null);
      signUpTextClickView = null;
    }
    googleSignInClickView.setOnClickListener(null);
    googleSignInClickView = null;
    facebookSignInClickView.setOnClickListener(null);
    facebookSignInClickView = null;
    forgotPasswordClickView.setOnClickListener(null);
    forgotPasswordClickView = null;
  }
}
