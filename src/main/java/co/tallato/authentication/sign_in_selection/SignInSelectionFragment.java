/*
 * Runs the screen where a user signs in with an email and password, with Facebook or with Google,
 * and opens the sign-up, forgot-password and email sign-in screens. Each sign-in path builds a map
 * holding the credentials and device details. It passes that map to the presenter through
 * updateLoginModelFromSocialSignin and then calls presenter.signIn(). The presenter answers
 * through the SignIn.View callbacks, such as userSignedIn, showErrorMessage and
 * showEmailConfirmationDialog. A single ProgressDialog field is created on first use and dismissed
 * on every success or failure path. The Google client must be built in onCreate before
 * googleSignIn runs, and the Google result comes back through onActivityResult under
 * GOOGLE_SIGNIN_REQUEST_CODE.
 */
package co.tallato.authentication.sign_in_selection;

import android.app.Activity;
import android.app.ProgressDialog;
import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.design.widget.TextInputEditText;
import android.support.design.widget.TextInputLayout;
import android.support.v4.view.animation.LinearOutSlowInInterpolator;
import android.text.Html;
import android.text.TextUtils;
import android.transition.ArcMotion;
import android.transition.Fade;
import android.transition.TransitionManager;
import android.util.Log;
import android.util.Patterns;
import android.view.Gravity;
import android.view.View;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.OnClick;
import butterknife.Optional;

import co.tallato.CustomerMobileApp;
import co.tallato.R;
import co.tallato.analytics.AnalyticsPlatformAdapter;
import co.tallato.authentication.AuthenticationActivity;
import co.tallato.authentication.forgot_password.ForgotPasswordFragment;
import co.tallato.authentication.sign_in.SignIn;
import co.tallato.authentication.sign_in.SignInFragment;
import co.tallato.authentication.sign_up.SignUpFragment;
import co.tallato.base.BaseMvpFragment;
import co.tallato.domain.model.authentication.Formly;
import co.tallato.helpers.AppConstants;
import co.tallato.helpers.ConfHelper;
import co.tallato.helpers.RatingAndFeedBackHelper;
import co.tallato.sdk.Api.ApiUtility;
import co.tallato.sdk.TallatoSDK;
import co.tallato.sdk.IdentifiersDatabaseManager;
import co.tallato.sdk.model.common.User;
import co.tallato.use_tickets.UseTicketsActivity;
import co.tallato.widgets.CheckMarkView;
import co.tallato.widgets.ProgressViewLayout;
import co.tallato.widgets.transition.MoveTransition;
import co.tallato.widgets.transition.SuperAutoTransition;

import com.afollestad.materialdialogs.MaterialDialog;
import com.facebook.AccessToken;
import com.facebook.CallbackManager;
import com.facebook.FacebookCallback;
import com.facebook.FacebookException;
import com.facebook.GraphRequest;
import com.facebook.GraphResponse;
import com.facebook.HttpMethod;
import com.facebook.login.LoginManager;
import com.facebook.login.LoginResult;
import com.facebook.login.widget.LoginButton;
import com.google.android.gms.auth.api.signin.GoogleSignIn;
import com.google.android.gms.auth.api.signin.GoogleSignInAccount;
import com.google.android.gms.auth.api.signin.GoogleSignInClient;
import com.google.android.gms.auth.api.signin.GoogleSignInOptions;
import com.google.android.gms.auth.api.signin.GoogleSignInStatusCodes;
import com.google.android.gms.common.api.ApiException;
import com.google.android.gms.tasks.Task;
import com.jakewharton.rxbinding.widget.RxTextView;

import java.io.UnsupportedEncodingException;
import java.net.URLEncoder;
import java.util.Calendar;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import javax.inject.Inject;

import org.json.JSONException;

import rx.Observable;

public class SignInSelectionFragment extends BaseMvpFragment<SignIn.View, SignIn.Presenter> implements SignIn.View {

    /**
     * Tag for the log lines written by the Facebook callbacks.
     */
    private static final String TAG = "SignInActivity";
    private GoogleSignInClient googleSignInClient;
    /**
     * onActivityResult compares against this code to pick out the Google chooser's result; results
     * with any other request code are passed to the superclass only.
     */
    private static final int GOOGLE_SIGNIN_REQUEST_CODE = 9001;
    /**
     * Created on first use by showLoadingDialog, so it stays null until a social sign-in button is
     * tapped; dismissDialog checks for null because of this.
     */
    private ProgressDialog dialog;
    /**
     * Root view saved in onViewCreated so its accessibility importance can be switched off while a
     * child fragment covers it and switched back on when the back stack empties.
     */
    private View mView;

    @Nullable
    @BindView(R.id.horizontal_view_container)
    LinearLayout horizontalViewContainer;

    @Nullable
    @BindView(R.id.facebook_sign_in_button)
    Button facebookSignInButton;

    @Nullable
    @BindView(R.id.google_sign_in_button)
    Button googleSignInButton;

    @Nullable
    @BindView(R.id.forgot_password)
    TextView forgotPassword;

    @Nullable
    @BindView(R.id.email)
    TextInputEditText email;

    @Nullable
    @BindView(R.id.password)
    TextInputEditText password;

    @Nullable
    @BindView(R.id.logo)
    ImageView logo;

    @Nullable
    @BindView(R.id.btn_use_tickets_sign_in)
    Button signin;

    @Nullable
    @BindView(R.id.list_container)
    LinearLayout linearLayout;

    @Nullable
    @BindView(R.id.social_sign_in_linear_layout)
    LinearLayout socialSgnInLinearLayout;

    @Nullable
    @BindView(R.id.progress_view_layout_loading)
    ProgressViewLayout progressViewLayoutLoading;

    @Nullable
    @BindView(R.id.signup_text_container)
    RelativeLayout signupTextContainer;

    @Nullable
    @BindView(R.id.terms_and_conditions)
    TextView termsAndCondition;

    @Nullable
    @BindView(R.id.signup)
    TextView signup;

    @Nullable
    @BindView(R.id.root_layout)
    ScrollView rootScrollLayout;

    @Nullable
    @BindView(R.id.login_button)
    LoginButton facebookLoginButton;

    @Nullable
    @BindView(R.id.email_layout)
    TextInputLayout emailLayout;

    @Nullable
    @BindView(R.id.password_layout)
    TextInputLayout passwordLayout;

    @Nullable
    @BindView(R.id.authentication_hero_image)
    ImageView authenticationHeroImage;

    @Nullable
    @BindView(R.id.authentication_hero_tagline)
    TextView authenticationHeroTagline;

    @Nullable
    @BindView(R.id.authentication_sign_in_facebook)
    TextView authenticationSignInFacebook;

    @Nullable
    @BindView(R.id.authentication_sign_in_email)
    TextView authenticationSignInEmail;

    @Nullable
    @BindView(R.id.authentication_dont_have_account)
    TextView authenticationDontHaveAccount;

    @Nullable
    @BindView(R.id.authentication_sign_up)
    TextView authenticationSignUp;

    /**
     * Bound through the R class of another package, unlike the other views.
     */
    @Nullable
    @BindView(co.tallato.flamingo.R.id.checkmark)
    CheckMarkView checkMark;

    @Nullable
    @BindView(R.id.authentication_user_name)
    TextView authenticationUserName;

    @Nullable
    @BindView(R.id.authentication_welcome_back)
    TextView authenticationWelcomeBack;
    /**
     * Set in onCreate; analytics calls report System.currentTimeMillis() minus this value. For
     * example, created at 1000 ms and signed in at 6500 ms reports 5500 ms.
     */
    private long enterTime;

    @Inject
    SignIn.Presenter presenter;

    @Inject
    public AnalyticsPlatformAdapter analyticsPlatformAdapter;

    @Inject
    ConfHelper confHelper;

    @Override
    protected int getLayoutRes() {
        return R.layout.fragment_sign_in_new;
    }

    public static SignInSelectionFragment newInstance() {
        return new SignInSelectionFragment();
    }

    @Override
    protected void onInject() {
        // Fills the @Inject fields; createPresenter returns the injected presenter, so this must
        // run first.
        CustomerMobileApp.Companion.getComponent().inject(this);
    }

    @NonNull
    @Override
    public SignIn.Presenter createPresenter() {
        return presenter;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Start of the timer used by logSignInAnalytics and showErrorMessage.
        enterTime = System.currentTimeMillis();
        presenter.logAccessTime(getActivity());
        // The Google client has to exist before googleSignIn or completeGoogleSignOut can use it.
        configureGoogleSigninOption();
        // The global flag is cleared right after the rating popup is shown, so it appears once for
        // each time the flag is set.
        if (CustomerMobileApp.Companion.getIsRatingPopUPRequired()) {
            RatingAndFeedBackHelper ratingAndFeedBackHelper = new RatingAndFeedBackHelper(getActivity());
            ratingAndFeedBackHelper.showRatingPopUP();
            CustomerMobileApp.Companion.setRatingPopUpRequired(false);
        }
    }

    @Override
    public void onAttach(Activity activity) {
        super.onAttach(activity);
        // Keeps the soft keyboard hidden when the screen opens, even though it holds text fields.
        activity.getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_HIDDEN);
    }

    @Override
    public void onResume() {
        super.onResume();
        // Notifications reload on every resume; the count comes back through
        // setUnreadNotificationsCount.
        presenter.loadNotifications();
    }

    private void configureGoogleSigninOption() {
        // requestIdToken makes account.getIdToken() return a token, which handleSignInResult sends
        // as access_token; requestEmail fills account.getEmail().
        GoogleSignInOptions gso = new GoogleSignInOptions.Builder(GoogleSignInOptions.DEFAULT_SIGN_IN)
                .requestIdToken(getString(R.string.server_client_id))
                .requestEmail()
                .build();
        // Build a GoogleSignInClient with the options specified by gso.
        googleSignInClient = GoogleSignIn.getClient(getActivity(), gso);
    }

    /**
     * combineLatest emits only after both fields have emitted once. Each stream skips its first
     * value, so validation and the button state change only after the user has edited both fields,
     * and then on every later change. Because && short-circuits in isValid, an invalid email
     * leaves the password error untouched.
     */
    private void setupTextChangeObservablesAndSubscribe() {
        Observable.combineLatest(
                getTextChangeObservableFor(email),
                getTextChangeObservableFor(password),
                this::isValid)
                .doOnNext(this::updateButton)
                .subscribe();
    }

    private Observable<String> getTextChangeObservableFor(TextView textView) {
        // skip(1) drops the value RxTextView sends as soon as it subscribes, so no error text
        // shows before the user types.
        return RxTextView.textChanges(textView).skip(1).map(Object::toString);
    }

    /**
     * A disabled button is drawn at 30% opacity, so its look matches its enabled state.
     */
    private void updateButton(Boolean isValid) {
        if (isValid) {
            signin.setAlpha(1.0f);
        } else {
            signin.setAlpha(0.3f);
        }
        signin.setEnabled(isValid);
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        // Config-driven visibility is applied before the text observables are bound and before the
        // screen-shown analytics event is sent.
        super.onViewCreated(view, savedInstanceState);
        checkConfigForSocialSignIns();
        checkConfigAndChangeVisibilityForLogo();
        setupTextChangeObservablesAndSubscribe();
        analyticsPlatformAdapter.signInSelectionDisplayed();
        mView = view;
        enableAccessibility();
    }

    /**
     * When the back stack has zero entries again (the added sign-up or forgot-password fragment
     * was popped), the root view becomes important for accessibility again, undoing
     * NO_HIDE_DESCENDANTS. Each call registers another listener.
     */
    public void enableAccessibility(){
        getFragmentManager().addOnBackStackChangedListener(()->{
            if(getFragmentManager().getBackStackEntryCount() == 0){
                if(mView!=null){
                    mView.setImportantForAccessibility(View.IMPORTANT_FOR_ACCESSIBILITY_YES);
                }
            }
        });
    }

    /**
     * Names are matched without regard to case, and unknown names are ignored. Buttons are only
     * ever made visible here, so a provider that is missing from the list, or a null list, keeps
     * the visibility set in the layout.
     */
    private void checkConfigForSocialSignIns() {
        List<String> socialSignInList = CustomerMobileApp.Companion.getConf().getClients().getCustomerMobile().getSocialSignInList();
        if (socialSignInList != null) {
            for (String client : socialSignInList) {
                switch (client.toLowerCase()) {
                    case "facebook":
                        facebookSignInButton.setVisibility(View.VISIBLE);
                        break;
                    case "google":
                        googleSignInButton.setVisibility(View.VISIBLE);
                        break;
                    default:
                        break;
                }
            }
        }
    }

    /**
     * Shows the configured terms text parsed as HTML when it is non-empty and removes the view
     * otherwise.
     */
    private void checkConfigAndChangeVisibilityForTermsAndConditions() {
        if (!TextUtils.isEmpty(confHelper.getTermsAndConditions())) {
            termsAndCondition.setVisibility(View.VISIBLE);
            termsAndCondition.setText(Html.fromHtml(confHelper.getTermsAndConditions()));
        } else {
            termsAndCondition.setVisibility(View.GONE);
        }
    }

    private void checkConfigAndChangeVisibilityForLogo() {
        logo.setVisibility(confHelper.isSignInLogoVisible() ? View.VISIBLE : View.GONE);
    }

    @Override
    protected void setBackgroundThemeColors() {
        int backgroundThemeBackgroundColor = confHelper.getBackgroundThemeBackgroundColor();
        rootScrollLayout.setBackgroundColor(backgroundThemeBackgroundColor);
    }

    /**
     * Builds the 300 ms arc-path transition with a decelerating interpolator, used before the
     * native sign-in call.
     */
    private SuperAutoTransition setupTransition() {
        SuperAutoTransition superAutoTransition = new SuperAutoTransition();
        superAutoTransition.setPathMotion(new ArcMotion());
        superAutoTransition.setDuration(300);
        superAutoTransition.setInterpolator(new LinearOutSlowInInterpolator());
        return superAutoTransition;
    }

    /**
     * Native email sign-in. presenter.signIn() runs only when the transition ends, so the progress
     * view has finished animating in before the request starts.
     */
    @Optional
    @OnClick(R.id.btn_use_tickets_sign_in)
    public void onSigninClick() {
        hideKeyboard();
        // Clears parameters left over from an earlier attempt, so stale social fields such as
        // login_type are not sent again.
        presenter.clearLoginParams();
        // An empty login type makes buildQueryMap add the password field, and an empty token is
        // left out of the map.
        presenter.updateLoginModelFromSocialSignin(buildQueryMap(email.getText().toString(), "", ""));
        SuperAutoTransition superAutoTransition = setupTransition();
        superAutoTransition.doOnEnd(() -> presenter.signIn());
        // beginDelayedTransition captures the current layout, so the visibility change that
        // follows is animated; calling it afterwards would skip the animation.
        TransitionManager.beginDelayedTransition(rootScrollLayout, superAutoTransition);
        progressViewLayoutLoading.setVisibility(View.VISIBLE);
    }

    /**
     * Adds the sign-up fragment on top of this one instead of replacing it, so this view stays
     * underneath and is hidden from accessibility services until enableAccessibility's listener
     * sees the back stack empty.
     */
    @Optional
    @OnClick(R.id.signup)
    public void onSignUpClick() {
        mView.setImportantForAccessibility(View.IMPORTANT_FOR_ACCESSIBILITY_NO_HIDE_DESCENDANTS);
        SignUpFragment signUpFragment = SignUpFragment.newInstance();
        signUpFragment.setSharedElementEnterTransition(new MoveTransition());
        signUpFragment.setEnterTransition(new Fade());
        setExitTransition(new Fade());
        getFragmentManager()
                .beginTransaction()
                .setReorderingAllowed(true)
                .add(R.id.fragment, signUpFragment)
                .addToBackStack("test")
                .commit();
    }

    @OnClick(R.id.forgot_password)
    public void goToForgotPassword(){

        // Hides this screen from accessibility services while the forgot-password fragment sits on
        // top; it is restored when the back stack empties.
        mView.setImportantForAccessibility(View.IMPORTANT_FOR_ACCESSIBILITY_NO_HIDE_DESCENDANTS);

        ForgotPasswordFragment forgotPasswordFragment = ForgotPasswordFragment.newInstance();
        forgotPasswordFragment.setSharedElementEnterTransition(new MoveTransition());
        forgotPasswordFragment.setEnterTransition(new Fade());
        setExitTransition(new Fade());

        getFragmentManager()
                .beginTransaction()
                .setReorderingAllowed(true)
                .add(R.id.fragment, forgotPasswordFragment)
                .addToBackStack(null)
                .commit();
    }

    /**
     * No accent or data colours are applied on this screen.
     */
    @Override
    protected void setAccentThemeColors() {

    }

    @Override
    protected void setDataThemeColors() {

    }

    /**
     * The spinner shows before the Google chooser opens. handleSignInResult dismisses it on
     * failure, and the presenter callbacks dismiss it after the request.
     */
    @OnClick(R.id.google_sign_in_button)
    public void googleSignIn() {
        showLoadingDialog();
        Intent signInIntent = googleSignInClient.getSignInIntent();
        startActivityForResult(signInIntent, GOOGLE_SIGNIN_REQUEST_CODE);
    }

    /**
     * The Facebook entry only logs analytics. The email and sign-up entries replace this fragment,
     * unlike onSignUpClick, which adds one. They use the tapped view as the shared element under
     * its own transition name.
     */
    @Optional
    @OnClick({R.id.authentication_sign_in_email, R.id.authentication_sign_in_facebook, R.id.authentication_sign_up})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.authentication_sign_in_facebook:
                analyticsPlatformAdapter.signInMethodSelected("Facebook");
                break;
            case R.id.authentication_sign_in_email:
                SignInFragment signInFragment = SignInFragment.newInstance();
                signInFragment.setSharedElementEnterTransition(new MoveTransition());
                signInFragment.setEnterTransition(new Fade());
                setExitTransition(new Fade());
                getFragmentManager()
                        .beginTransaction()
                        .setReorderingAllowed(true)
                        .replace(R.id.fragment, signInFragment)
                        .addSharedElement(authenticationSignInEmail, authenticationSignInEmail.getTransitionName())
                        .addToBackStack(null)
                        .commit();
                analyticsPlatformAdapter.signInMethodSelected("Native Account");
                break;
            case R.id.authentication_sign_up:
                SignUpFragment signUpFragment = SignUpFragment.newInstance();
                signUpFragment.setSharedElementEnterTransition(new MoveTransition());
                signUpFragment.setEnterTransition(new Fade());
                setExitTransition(new Fade());
                getFragmentManager()
                        .beginTransaction()
                        .setReorderingAllowed(true)
                        .replace(R.id.fragment, signUpFragment)
                        .addSharedElement(authenticationSignUp, authenticationSignUp.getTransitionName())
                        .addToBackStack(null)
                        .commit();
                break;
        }
    }

    private Map<String, String> buildQueryMap(String email, String socialLoginType, String facebookAccessToken) {
        Map<String, String> queryMap = new HashMap<>();
        // A null or empty email is left out, for example when a Facebook profile returns no email.
        if (!TextUtils.isEmpty(email)) {
            queryMap.put("email", email);
        }
        if (!TextUtils.isEmpty(socialLoginType)) {
            queryMap.put("login_type", socialLoginType);
        } else {
            // The password field is read only for native sign-in, that is, when no social login
            // type is given.
            queryMap.put("password", password.getText().toString());
        }
        if (!TextUtils.isEmpty(facebookAccessToken)) {
            queryMap.put("access_token", facebookAccessToken);
        }

        return updateQueryMap(queryMap);
    }

    /**
     * Facebook sign-in runs through the hidden LoginButton. A new CallbackManager is given to the
     * host AuthenticationActivity together with the LoginManager, the email permission is
     * requested, and the callback is registered before performClick starts the login.
     */
    @OnClick(R.id.facebook_sign_in_button)
    public void facebookLoginClick() {
        showLoadingDialog();
        CallbackManager fbCallbackManager = CallbackManager.Factory.create();
        // The cast assumes the host is an AuthenticationActivity.
        AuthenticationActivity activity = (AuthenticationActivity) getActivity();
        activity.setCallbackManager(fbCallbackManager, LoginManager.getInstance());
        facebookLoginButton.setReadPermissions("email");

        facebookLoginButton.registerCallback(fbCallbackManager, new FacebookCallback<LoginResult>() {
            @Override
            public void onSuccess(LoginResult loginResult) {
                // After login, a Graph "me" request asks for profile fields; only email is read
                // from the reply.
                GraphRequest request = GraphRequest.newMeRequest(
                        loginResult.getAccessToken(),

                        (object, response) -> {
                            Log.v(TAG, response.toString());
                            try {
                                String email = null;
                                if (object.has("email")) {
                                    email = object.getString("email");
                                }
                                // buildQueryMap already adds the device fields; the outer
                                // updateQueryMap writes the same keys again with current values,
                                // including device_time.
                                presenter.updateLoginModelFromSocialSignin(updateQueryMap(buildQueryMap(email, "Facebook", loginResult.getAccessToken().getToken())));
                                presenter.signIn();
                            } catch (JSONException e) {
                                e.printStackTrace();
                            }
                        });

                Bundle parameters = new Bundle();
                parameters.putString("fields", "id,name,email,gender,birthday");
                request.setParameters(parameters);
                request.executeAsync();
            }

            @Override
            public void onCancel() {
                // On cancel, both the dialog and the progress view are cleared so the screen can
                // be used again.
                dismissDialog();
                progressViewLayoutLoading.setVisibility(View.GONE);
            }

            @Override
            public void onError(FacebookException error) {
                Log.d(TAG, "ERROR");
                // handleError shows a generic error when online and a connection dialog when
                // offline.
                handleError();
                progressViewLayoutLoading.setVisibility(View.GONE);
            }
        });
        // Starts the SDK login; it must come after registerCallback so the result reaches the
        // callback above.
        facebookLoginButton.performClick();
    }

    /**
     * Revokes the app's Facebook permissions with a Graph DELETE on /me/permissions and clears the
     * local Facebook login only once that request completes.
     */
    private void completeFaceBookLogOut() {
        new GraphRequest(AccessToken.getCurrentAccessToken(), "/me/permissions/", null, HttpMethod.DELETE, new GraphRequest
                .Callback() {
            @Override
            public void onCompleted(GraphResponse graphResponse) {
                LoginManager.getInstance().logOut();
            }
        }).executeAsync();
    }

    private void completeGoogleSignOut() {
        // Revokes this app's access for the signed-in Google account.
        googleSignInClient.revokeAccess();
    }

    /**
     * Adds device and app details to the given map, changing it in place, and returns the same
     * map. The model name is URL-encoded as UTF-8, so "Pixel 4" becomes "Pixel+4"; it is used for
     * both device_model and device_nickname.
     */
    @NonNull
    private Map<String, String> updateQueryMap(Map<String, String> queryMap) {
        String model = null;
        try {
            model = URLEncoder.encode(android.os.Build.MODEL, "UTF-8");
        } catch (UnsupportedEncodingException e) {
            e.printStackTrace();
        }
        queryMap.put("device_os_version", android.os.Build.VERSION.RELEASE);
        queryMap.put("device_os", "android");
        queryMap.put("osi", TallatoSDK.SDKUtility.getDeviceOsi());
        queryMap.put("device_model", model);
        queryMap.put("device_nickname", model);
        queryMap.put("aii", IdentifiersDatabaseManager.getInstance(getActivity()).getAttribute("aii"));
        queryMap.put("app_version", TallatoSDK.SDKUtility.getAppVersion());
        queryMap.put("client_id", TallatoSDK.SDKUtility.getClientId());
        queryMap.put("device_time", ApiUtility.getSFromCalendar(Calendar.getInstance()));
        return queryMap;
    }

    /**
     * Plays three chained transitions. The first hides the form and centres the welcome text. When
     * it ends, the second shows the user's name and announces it. When that ends, the third hides
     * the progress view and shows the check mark. After a further 400 ms the activity finishes
     * with RESULT_OK. A null user only dismisses the dialog.
     */
    @Override
    public void userSignedIn(User user) {
        if (user != null) {
            hideKeyboard();
            SuperAutoTransition superAutoTransition = new SuperAutoTransition();
            superAutoTransition.setPathMotion(new ArcMotion());
            superAutoTransition.setDuration(300);
            superAutoTransition.setInterpolator(new LinearOutSlowInInterpolator());
            superAutoTransition.doOnEnd(() -> {
                SuperAutoTransition superAutoTransition1 = new SuperAutoTransition();
                superAutoTransition1.doOnEnd(() -> {
                    SuperAutoTransition superAutoTransition2 = new SuperAutoTransition();
                    superAutoTransition2.doOnEnd(() -> {
                        checkMark.setSelected(true);
                        checkMark.postDelayed(() -> {
                            // The 400 ms delay can outlive the activity, so the callback checks it
                            // still exists and is not finishing before starting anything.
                            if (getActivity() != null && !getActivity().isFinishing()) {
                                // If nothing sits below this activity in its task,
                                // UseTicketsActivity is started first so the app does not close
                                // when this activity finishes.
                                if (getActivity().isTaskRoot()) {
                                    startActivity(new Intent(getActivity(), UseTicketsActivity.class));
                                }
                                finishWithResult(Activity.RESULT_OK);
                            }
                        }, 400);
                    });
                    TransitionManager.beginDelayedTransition(rootScrollLayout, superAutoTransition2);
                    progressViewLayoutLoading.setVisibility(View.GONE);
                    checkMark.setVisibility(View.VISIBLE);
                });
                TransitionManager.beginDelayedTransition(rootScrollLayout, superAutoTransition1);
                // Shows the full name if present and falls back to the email; if both are empty
                // the label keeps its layout text but is still made visible.
                if(!TextUtils.isEmpty(user.getFullName())) {
                    authenticationUserName.setText(user.getFullName());
                } else if(!TextUtils.isEmpty(user.getEmail())) {
                    authenticationUserName.setText(user.getEmail());
                }

                authenticationUserName.setVisibility(View.VISIBLE);
                if(getView() != null) {
                    // Screen readers hear the welcome text followed by the name.
                    getView().announceForAccessibility(authenticationWelcomeBack.getText() + " " + authenticationUserName.getText());
                }
            });

            // hideUI runs before beginDelayedTransition, so the views it hides vanish at once;
            // only the changes made after the transition starts are animated.
            hideUI();

            TransitionManager.beginDelayedTransition(rootScrollLayout, superAutoTransition);
            emailLayout.setVisibility(View.GONE);
            passwordLayout.setVisibility(View.GONE);
            facebookSignInButton.setVisibility(View.GONE);
            logo.setVisibility(View.GONE);
            signupTextContainer.setVisibility(View.GONE);
            horizontalViewContainer.setVisibility(View.GONE);
            // Centres the remaining content for the welcome-back state.
            linearLayout.setGravity(Gravity.CENTER);
            authenticationWelcomeBack.setVisibility(View.VISIBLE);
            authenticationWelcomeBack.setGravity(Gravity.CENTER);
            ((LinearLayout.LayoutParams) authenticationWelcomeBack.getLayoutParams()).gravity = Gravity.CENTER_HORIZONTAL;
        }
        // Runs on both the null and non-null paths, so the spinner never stays up after the
        // presenter answers.
        dismissDialog();
    }

    @Override
    public void setUnreadNotificationsCount(int unReadNotifications) {
        // The cast assumes the host is an AuthenticationActivity.
        AuthenticationActivity activity = (AuthenticationActivity) getActivity();
        activity.onUnreadNotificationsCountChanged(unReadNotifications);
    }

    /**
     * The SDK is marked as awaiting logout, and the dialog cannot be cancelled, so the user must
     * choose. OK logs out. Resend shows progress and asks the presenter, whose answer arrives in
     * resendVerificationEmailResult, which also logs out when OK is pressed.
     */
    @Override
    public void showEmailConfirmationDialog() {
        dismissDialog();
        TallatoSDK.setAwaitingLogout(getContext());
        progressViewLayoutLoading.setVisibility(View.GONE);
        MaterialDialog.Builder builder = new MaterialDialog.Builder(getActivity());
        builder.title(R.string.sign_in_cant_login)
                .content(R.string.sign_in_email_verification_required)
                .positiveText(android.R.string.ok)
                .negativeText(R.string.resend_verification_email)
                .cancelable(false)
                .onPositive((dialog, which) -> {
                    dialog.dismiss();
                    TallatoSDK.logout(getContext());
                    progressViewLayoutLoading.setVisibility(View.GONE);
                })
                .onNegative((dialog, which) -> {
                    progressViewLayoutLoading.setVisibility(View.VISIBLE);
                    presenter.resendVerificationEmail();
                })
                .show();
    }

    /**
     * Shows either the sent message or the failure message for the resend request. Pressing OK
     * hides the progress view and logs the SDK session out.
     */
    @Override
    public void resendVerificationEmailResult(boolean isSuccess) {
        String okMessage = getString(R.string.msg_verification_email_sent);
        String errMessage = getString(R.string.msg_problem_sending_verification_email);

        String content = isSuccess ? okMessage : errMessage;
        MaterialDialog.Builder builder = new MaterialDialog.Builder(getActivity());
        builder.title(R.string.resend_verification_email)
                .positiveText(android.R.string.ok)
                .content(content)
                .onPositive((dialog, which) -> {
                    dialog.dismiss();
                    progressViewLayoutLoading.setVisibility(View.GONE);
                    TallatoSDK.logout(getContext());})
                .show();
    }

    /**
     * When offline, a connection dialog replaces the wrong-credentials message. The spinner and
     * button loading state are cleared either way.
     */
    @Override
    public void showDefaultErrorDialog() {
        if(isOnline()) {
            new MaterialDialog.Builder(getActivity())
                    .title(R.string.sign_in_cant_login)
                    .positiveText(android.R.string.ok)
                    .content(R.string.sign_in_popup_wrong_credentials)
                    .show();
        } else {
            connectionErrorDialog();
        }
        dismissDialog();
        hideButtonLoading();
    }

    @Override
    public void showAppUpdateDialog() {
        // Loading state is cleared before the base class shows its update dialog.
        dismissDialog();
        hideButtonLoading();
        super.showAppUpdateDialog();
    }

    @Override
    public void hideLoading() {
        // Left blank on purpose
    }

    @Override
    public void showLoading() {
        // Left blank on purpose
    }

    @Override
    public void setForms(@NonNull List<Formly> forms) {
        // Left blank on purpose
    }

    /**
     * Shows the server message in a dialog and reports the failure to analytics with the elapsed
     * time since enterTime, the status and the message.
     */
    @Override
    public void showErrorMessage(int status, @NonNull String message) {
        dismissDialog();
        hideButtonLoading();
        new MaterialDialog.Builder(getActivity())
                .title(R.string.sign_in_cant_login)
                .positiveText(android.R.string.ok)
                .content(message)
                .show();

        analyticsPlatformAdapter.signInFailed(false,"Native Account",
                System.currentTimeMillis() - enterTime,
                status,
                message);
    }

    @Override
    protected void onOnline() {

    }

    @Override
    protected void onOffline() {

    }

    @Override
    public void closeSession() {
        // Ending the session reuses the default error dialog, including its online check.
        showDefaultErrorDialog();
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only the Google request code is handled here.
        if (requestCode == GOOGLE_SIGNIN_REQUEST_CODE) {
            Task<GoogleSignInAccount> task = GoogleSignIn.getSignedInAccountFromIntent(data);
            handleSignInResult(task);
        }
    }

    /**
     * getResult throws ApiException when sign-in fails. On success, the account's ID token is sent
     * as access_token with login_type "googleplus". On failure, status 7 while offline shows the
     * connection dialog; every other failure shows a toast with the status code's name.
     */
    private void handleSignInResult(Task<GoogleSignInAccount> task) {
        try {
            GoogleSignInAccount account = task.getResult(ApiException.class);
            presenter.updateLoginModelFromSocialSignin(buildQueryMap(account.getEmail(), "googleplus", account.getIdToken()));
            presenter.signIn();
        } catch (ApiException e) {
            dismissDialog();
            // The ApiException status code indicates the detailed failure reason.
            if(e.getStatusCode() == 7 && !isOnline()){
                connectionErrorDialog();
            } else {
                Toast.makeText(getContext(), GoogleSignInStatusCodes.getStatusCodeString(e.getStatusCode()), Toast.LENGTH_SHORT).show();
            }
        }
    }

    /**
     * Calls the one-argument showDefaultErrorDialog, not this class's no-argument version, so no
     * credential message is shown.
     */
    private void handleError() {
        dismissDialog();
        if(isOnline()) {
            showDefaultErrorDialog(getString(R.string.something_went_wrong));
        } else {
            connectionErrorDialog();
        }
    }

    /**
     * Brings the sign-in button back and hides the progress view, animating the change.
     */
    private void hideButtonLoading() {
        TransitionManager.beginDelayedTransition(rootScrollLayout);
        signin.setVisibility(View.VISIBLE);
        progressViewLayoutLoading.setVisibility(View.GONE);
    }

    /**
     * The dialog cannot be cancelled with back or an outside tap, so it stays up until a callback
     * dismisses it.
     */
    private void createLoadingDialog() {
        dialog = new ProgressDialog(getActivity());
        dialog.setProgressStyle(ProgressDialog.STYLE_SPINNER);
        dialog.setTitle(getString(R.string.loading));
        dialog.setMessage(getString(R.string.popup_please_wait));
        dialog.setIndeterminate(true);
        dialog.setCancelable(false);
        dialog.setCanceledOnTouchOutside(false);
    }

    /**
     * Reuses one dialog instance; the isShowing check avoids showing it twice when it is tapped
     * again.
     */
    private void showLoadingDialog() {
        if(dialog == null) createLoadingDialog();
        if (!dialog.isShowing()) {
            dialog.show();
        }
    }

    private void dismissDialog() {
        if (dialog != null) {
            dialog.dismiss();
        }
    }

    /**
     * Hides the button, the social row, the sign-up link and the forgot-password link before the
     * welcome-back animation, and dismisses the spinner.
     */
    private void hideUI() {
        signin.setVisibility(View.GONE);
        horizontalViewContainer.setVisibility(View.GONE);
        forgotPassword.setVisibility(View.GONE);
        socialSgnInLinearLayout.setVisibility(View.GONE);
        signupTextContainer.setVisibility(View.GONE);
        dismissDialog();
    }

    private Boolean isValid(String email, String password) {
        return isValidEmail(email) && isValidPassword(password);
    }

    /**
     * Updates the email field's error text as a side effect of validating, using the platform
     * email pattern.
     */
    private boolean isValidEmail(String email) {
        if (Patterns.EMAIL_ADDRESS.matcher(email).matches()) {
            emailLayout.setError("");
            return true;
        } else {
            emailLayout.setError(getString(R.string.sign_in_invalid_email));
            return false;
        }
    }

    /**
     * A password counts as valid when it is not empty; length is not checked here.
     */
    private boolean isValidPassword(String password) {
        if (!TextUtils.isEmpty(password)) {
            passwordLayout.setError("");
            return true;
        } else {
            passwordLayout.setError(getString(R.string.sign_in_password_cannot_be_empty));
            return false;
        }
    }

    /**
     * A null or empty password counts as too short.
     */
    private boolean isLessThanMinLength(String pass) {
        return TextUtils.isEmpty(pass) || pass.length() < AppConstants.MIN_PASSWORD_LENGTH;
    }

    /**
     * A null password counts as not too long.
     */
    private boolean isGreaterThanMaxLength(String pass) {
        return pass != null && pass.length() > AppConstants.MAX_PASSWORD_LENGTH;
    }

    /**
     * The method strings match those passed to buildQueryMap: "Facebook" revokes the Facebook
     * permissions and "googleplus" revokes Google access. Null or any other value does nothing.
     */
    @Override
    public void clearSocialTokens(String loginMethod) {
        if (loginMethod != null) {
            if (loginMethod.equals("Facebook")) {
                completeFaceBookLogOut();
            } else if (loginMethod.equals("googleplus")) {
                completeGoogleSignOut();
            }
        }
    }

    /**
     * Maps the login method to an analytics label: null becomes "Native Account", "googleplus"
     * becomes "Google", and "Facebook" and any other value are sent unchanged.
     */
    @Override
    public void logSignInAnalytics(User user, String loginMethod) {
        if(loginMethod == null) {
            loginMethod="Native Account";
        } else {
            if(loginMethod.equals("Facebook")) {
                loginMethod="Facebook";
            } else if (loginMethod.equals("googleplus")) {
                loginMethod="Google";
            }
        }

        analyticsPlatformAdapter.signInSuccess(true, loginMethod,
                System.currentTimeMillis() - enterTime,
                user);
    }

    /**
     * Sets the result code on the host activity and closes it.
     */
    private void finishWithResult(int resultCode) {
        getActivity().setResult(resultCode);
        getActivity().finish();
    }
}
