/*
 * Runs the sign-in screen: onCreate either finishes at once with a result code (SDK not
 * initialized 100, no network 107, stored auth token RESULT_OK) or loads the server's login page
 * in a WebView, with app, device and a random state value appended to the login URL. MyWebClient
 * watches each page load; Facebook and Google links hand off to the native SDKs, whose tokens are
 * posted back to the same URL, and a finished page carrying the matching state and an access_token
 * starts doLogin. Calls to finishWithResult set a numeric result code for the caller before
 * finishing; the app-update dialog calls finish directly.
 */
package co.tallato;

import android.app.AlertDialog;
import android.app.ProgressDialog;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.net.http.SslError;
import android.os.Build;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.view.Window;
import android.webkit.SslErrorHandler;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.Toast;

import co.tallato.analytics.AnalyticsPlatformAdapter;
import co.tallato.base.MasterActivity;
import co.tallato.helpers.ConfHelper;
import co.tallato.sdk.Api.ApiUtility;
import co.tallato.sdk.TallatoSDK;
import co.tallato.sdk.IdentifiersDatabaseManager;
import co.tallato.sdk.UserAccountDatabaseManager;
import co.tallato.use_tickets.UseTicketsActivity;

import com.facebook.AccessToken;
import com.facebook.CallbackManager;
import com.facebook.FacebookCallback;
import com.facebook.FacebookException;
import com.facebook.GraphRequest;
import com.facebook.login.LoginManager;
import com.facebook.login.LoginResult;
import com.google.android.gms.auth.api.Auth;
import com.google.android.gms.auth.api.signin.GoogleSignInAccount;
import com.google.android.gms.auth.api.signin.GoogleSignInOptions;
import com.google.android.gms.auth.api.signin.GoogleSignInResult;
import com.google.android.gms.auth.api.signin.GoogleSignInStatusCodes;
import com.google.android.gms.common.ConnectionResult;
import com.google.android.gms.common.api.GoogleApiClient;

import java.io.UnsupportedEncodingException;
import java.net.URLEncoder;
import java.util.ArrayList;
import java.util.GregorianCalendar;
import java.util.List;
import java.util.UUID;

import javax.inject.Inject;

import org.apache.http.util.EncodingUtils;
import org.json.JSONException;

public class MainActivity extends MasterActivity implements GoogleApiClient.OnConnectionFailedListener {

    private static final String TAG = "MainActivity";

    /**
     * Values held in signInProgress.
     */
    private static final int STATE_DEFAULT = 0;
    private static final int STATE_SIGN_IN = 1;
    @Inject
    ConfHelper confHelper;
    @Inject
    AnalyticsPlatformAdapter analyticsPlatformAdapter;
    private WebView webView;
    private GoogleApiClient googleApiClient;
    /**
     * Restored from and saved to the instance-state bundle under SAVED_PROGRESS; onActivityResult
     * sets it to STATE_SIGN_IN after a successful Google picker result and back to STATE_DEFAULT
     * otherwise.
     */
    private int signInProgress;
    /**
     * Created only when a Facebook login starts without an existing access token, so it stays null
     * otherwise and onActivityResult checks it before forwarding.
     */
    private CallbackManager callbackManager;
    /**
     * Read permissions requested from Facebook; the double-brace initializer builds an anonymous
     * ArrayList subclass holding the single entry.
     */
    private final List<String> permission = new ArrayList<String>() {{
        add("email");
    }};

    private static final String SAVED_PROGRESS = "sign_in_progress";

    /**
     * Reported to analytics when finishing with RESULT_OK; switched to Google or Facebook only if
     * authToken is already non-empty when that provider's branch runs.
     */
    private String signInMethod = "Native Account";

    //String for generating the full login url with parameters
    private String fullUrl;

    /**
     * Reset to an empty string on every finished page and refilled from the page URL's
     * access_token parameter.
     */
    private String authToken;

    /**
     * Created only after every early exit in onCreate has been passed, so it exists whenever the
     * WebView flow runs.
     */
    private ProgressDialog dialog;

    @Override
    protected int getLayoutRes() {
        return R.layout.activity_main;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Injection must come before the next line, which is the first read of confHelper.
        CustomerMobileApp.Companion.getComponent().inject(this);
        setToolbarTitle(confHelper.getSettingsMenuScreenTitleFromTheConfig(false, false, "authentication"));
        setStatusBarColor();

        // Configure sign-in to request the user's ID, email address, and basic
        // profile. ID and basic profile are included in DEFAULT_SIGN_IN.
        GoogleSignInOptions gso = new GoogleSignInOptions.Builder(GoogleSignInOptions.DEFAULT_SIGN_IN)
                .requestIdToken(getString(R.string.server_client_id))
                .requestEmail()
                .build();

        // Build a GoogleApiClient with access to the Google Sign-In API and the
        // options specified by gso.
        googleApiClient = new GoogleApiClient.Builder(this)
                .enableAutoManage(this, this)
                .addApi(Auth.GOOGLE_SIGN_IN_API, gso)
                .build();

        // A missing key falls back to STATE_DEFAULT.
        if (savedInstanceState != null) {
            signInProgress = savedInstanceState.getInt(SAVED_PROGRESS, STATE_DEFAULT);
        }

        // Check SDK is initialized
        if (!TallatoSDK.isInitialized()) {
            // Each early exit returns right after finishing, so the WebView, URL and dialog are
            // never set up on these paths.
            finishWithResult(100);
            return;
        }

        // Last Access time update
        UserAccountDatabaseManager.getInstance(this).insertOrUpdateLastAccessTime(new GregorianCalendar());

        // check network connectivity before showing webview
        if (!ApiUtility.internetIsAvailable(this)) {
            finishWithResult(107);
            return;
        }
        // Already logged in
        if (TallatoSDK.SDKUtility.getAuthToken() != null && !TallatoSDK.SDKUtility.getAuthToken().equals("")) {
            // Updates the current installation on Authentication server
            TallatoSDK.updateAppInstallationId().subscribe(response -> { }, throwable -> Log.e(TAG, "" + throwable.getMessage()));

            // Updates User Info table
            TallatoSDK.updateUserInfoDatabase().subscribe();

            // The two subscriptions above run on their own and do not hold up this finish;
            // signInMethod is still Native Account here, which is what analytics receives if user
            // info exists.
            finishWithResult(RESULT_OK);
            return;
        }

        webView = (WebView) findViewById(R.id.webView);

        // Enable JavaScript
        webView.getSettings().setJavaScriptEnabled(true);

        // Build the URL
        String loginUrl = TallatoSDK.SDKUtility.getLoginUrl();
        String mAppVersion = TallatoSDK.SDKUtility.getAppVersion();

        String aii = IdentifiersDatabaseManager.getInstance(this).getAttribute("aii");
        String osi = TallatoSDK.SDKUtility.getDeviceOsi();
        String device_os = "android";
        String device_os_version = Build.VERSION.RELEASE;
        // A fresh random value per screen; onPageFinished logs in only when the redirect carries
        // this exact value back.
        String state = UUID.randomUUID().toString();
        // Both stay null if encoding throws, and the concatenation below then writes the text null
        // into the URL.
        String device_model = null;
        String device_time = null;
        try {
            device_model = URLEncoder.encode(Build.MODEL, "UTF-8");
            device_time = URLEncoder.encode(ApiUtility.getSFromCalendar(new GregorianCalendar()), "UTF-8");
        } catch (UnsupportedEncodingException e) {
            e.printStackTrace();
            finishWithResult(102);
        }
        // Every parameter begins with an ampersand, so the login URL already has to carry a query
        // string, e.g. loginUrl?x=1&app_version=...&state=uuid; only device_model and device_time
        // are URL-encoded, the rest are appended as they are.
        fullUrl = loginUrl + "&app_version=" + mAppVersion
                + "&aii=" + aii
                + "&osi=" + osi
                + "&device_model=" + device_model
                + "&device_os=" + device_os
                + "&device_os_version=" + device_os_version
                + "&device_time=" + device_time
                + "&state=" + state;

        // Create the Web View Client
        webView.setWebViewClient(new MyWebClient(state));

        // Non-cancelable so the user cannot dismiss it while a page loads; onPageFinished and
        // doLogin dismiss it.
        dialog = new ProgressDialog(this);
        dialog.setMessage(getString(R.string.loading));
        dialog.setCancelable(false);

        loadHomeUrl();
    }

    /**
     * Also used by redirectToHomePage to restart the flow; history is cleared first so canGoBack
     * reflects only navigation after this load.
     */
    private void loadHomeUrl() {
        webView.clearHistory();
        //loads the url
        webView.loadUrl(fullUrl);

        dialog.show();
    }

    /**
     * Web view client class
     */
    private class MyWebClient extends WebViewClient {
        /**
         * The state value this client accepts in onPageFinished.
         */
        final String mStateParameter;

        private MyWebClient(String stateParameter) {
            this.mStateParameter = stateParameter;
        }

        @Override
        public void onPageStarted(WebView view, final String url, Bitmap favicon) {
            // Plain substring checks against the whole URL, tested in order, so a URL that
            // contains facebook.com anywhere is treated as a Facebook login even if it also
            // contains google.com or access_token.
            if (url.contains("facebook.com")) {
                webView.setVisibility(View.GONE);
                // Loading about:blank replaces the provider page; that load comes back through
                // this method with a URL that matches no branch.
                webView.loadUrl("about:blank");
                facebookLoginClick();
            } else if (url.contains("google.com")) {

                webView.loadUrl("about:blank");
                Log.d(TAG, "time for google+ signin");

                // The account picker is launched only while the client is not in the middle of
                // connecting.
                if (!googleApiClient.isConnecting())
                    getIdToken();

            } else if (url.contains("access_token")) {
                // The redirect that carries the token shows the dialog; onPageFinished parses the
                // token and dismisses it.
                dialog.show();
            }
        }

        @Override
        public void onReceivedSslError(WebView view, final SslErrorHandler handler, SslError error) {
            // The platform default cancels the load; inform the user about the certificate error
            super.onReceivedSslError(view, handler, error);
            // Uses the AppCompat dialog builder rather than the imported android.app.AlertDialog;
            // the lambda's dialog parameter and the local below shadow the progress dialog field.
            android.support.v7.app.AlertDialog.Builder builder = new android.support.v7.app.AlertDialog.Builder(MainActivity.this);
            builder.setMessage(R.string.login_popup_notification_error_ssl_cert_invalid);
            builder.setNegativeButton(R.string.popup_cancel, (dialog, which) -> dialog.dismiss());
            final android.support.v7.app.AlertDialog dialog = builder.create();
            dialog.show();
        }

        @Override
        public void onPageFinished(WebView view, String url) {
            // Runs for every finished page, including about:blank and the page returned after the
            // Google token post.
            if (googleApiClient.isConnected()) {
                googleSignOut();
            }

            // Page loads can finish after the activity is destroyed, so the dismiss is skipped
            // then.
            if (!isDestroyed())
                dialog.dismiss();

            //Parsing the access_token and state params
            String[] params = url.split("=|#|&|\\?");

            authToken = "";
            String state = "";
            // Each key takes the element after it; a repeated key keeps the later value, and a key
            // in the last position leaves the value unchanged.
            for (int pos = 0; pos < params.length; pos++) {
                if (params[pos].equals("state")) {
                    if (params.length > pos + 1) {
                        state = params[pos + 1];
                    }
                }
                if (params[pos].equals("access_token")) {
                    if (params.length > pos + 1) {
                        authToken = params[pos + 1];
                    }
                }
            }
            // Pages without a state parameter, such as the login page itself, or with another
            // state stop here and never log in.
            if (!state.equals(mStateParameter)) {
                return;
            }
            if (!authToken.isEmpty()) {
                if (!isDestroyed())
                    dialog.dismiss();
                doLogin(authToken);
            }
        }
    }


    /**
     * Analytics platforms are started here and stopped in onStop, matching the visible lifetime of
     * the screen.
     */
    @Override
    public void onStart() {
        super.onStart();
        analyticsPlatformAdapter.startAnalyticsPlatforms(this);

    }

    @Override
    public void onStop() {
        analyticsPlatformAdapter.stopAnalyticsPlatforms(this);

        super.onStop();
    }

    /**
     * The colour comes from the configuration through confHelper.
     */
    private void setStatusBarColor() {
        Window window = this.getWindow();
        window.setStatusBarColor(confHelper.getStatusBarColor());
    }

    /**
     * The picker's result returns to onActivityResult under RC_GOOGLE_SIGN_IN, which hands it to
     * handleSignInResult.
     */
    private void getIdToken() {
        // Show an account picker to let the user choose a Google account from the device.
        Intent signInIntent = Auth.GoogleSignInApi.getSignInIntent(googleApiClient);
        startActivityForResult(signInIntent, RC_GOOGLE_SIGN_IN);
    }

    /**
     * On success the Google ID token is posted to the login URL with service=googleplus, and the
     * server's reply is then handled by onPageFinished; on failure the status text is shown and
     * the flow restarts or ends through redirectToHomePage.
     */
    private void handleSignInResult(GoogleSignInResult result) {
        Log.d(TAG, "handleSignInResult:" + result.isSuccess());
        if (result.isSuccess()) {

            // Signed in successfully, show authenticated UI.
            GoogleSignInAccount account = result.getSignInAccount();
            if (account != null) {
                if (!TextUtils.isEmpty(account.getIdToken())) {
                    String token = account.getIdToken();
                    Log.d(TAG, "handleSignInResult: " + account.getId());
                    dialog.show();
                    // The token travels in the URL's query string rather than in the request body.
                    webView.postUrl(fullUrl + "&service=googleplus&service_access_token=" + token + "&Allow=true", EncodingUtils.getBytes("", "BASE64"));
                }
            }

            // postUrl only starts a load, so authToken here still holds whatever the latest
            // onPageFinished parsed.
            if (!TextUtils.isEmpty(authToken)) {
                signInMethod = "Google";
                doLogin(authToken);
            }
        } else {
            // Signed out, show unauthenticated UI.
            Toast.makeText(this, GoogleSignInStatusCodes.getStatusCodeString(result.getStatus().getStatusCode()), Toast.LENGTH_SHORT).show();
            redirectToHomePage();
        }
    }

    // This method is invoked when the connection to Google Play services is lost
    // during the initial sign in flow
    @Override
    public void onConnectionFailed(@NonNull ConnectionResult connectionResult) {
        // Could not connect to Google Play Services.
        // The error that should be visible to the user is provided in the result.
        Log.d(TAG, "onConnectionFailed:" + connectionResult);
    }

    /**
     * Sign out if user had already logged in.
     */
    private void googleSignOut() {
        // Google sign out
        Auth.GoogleSignInApi.signOut(googleApiClient).setResultCallback(
                status -> Log.d(TAG, "signOut:onResult:" + status));
    }

    /**
     * Facebook is logged in already?
     */
    private boolean isFacebookLoggedIn() {
        // Only checks for a cached Facebook token; its expiry is not looked at.
        return AccessToken.getCurrentAccessToken() != null;
    }

    private void facebookLoginClick() {
        // When a Facebook token already exists it is posted to the login page directly.
        if (!isFacebookLoggedIn()) {
            // A new manager is made per login attempt and fed by onActivityResult; registering the
            // callback right after launching the login still precedes delivery, since the result
            // arrives later through onActivityResult.
            callbackManager = CallbackManager.Factory.create();
            LoginManager.getInstance().logInWithReadPermissions(MainActivity.this, permission);
            LoginManager.getInstance().registerCallback(callbackManager,
                    new FacebookCallback<LoginResult>() {
                        @Override
                        public void onSuccess(final LoginResult loginResult) {
                            Log.d("TAG", "SUCCESS");

                            // The Graph request fetches the profile fields set below; only the
                            // email is read, and only for logging, while the post uses the login
                            // access token.
                            GraphRequest request = GraphRequest.newMeRequest(
                                    loginResult.getAccessToken(),
                                    (object, response) -> {
                                        Log.v("LoginActivity", response.toString());

                                        try {
                                            String email = null;
                                            if (object.has("email")) {
                                                email = object.getString("email");
                                            }
                                            Log.d("TAG", "FACEBOOK EMAIL: " + email);
                                            webView.setVisibility(View.VISIBLE);
                                            // Makes the WebView visible again, since onPageStarted
                                            // hid it when the Facebook link was caught.
                                            webView.postUrl(fullUrl + "&service=facebook&service_access_token=" + loginResult.getAccessToken().getToken() + "&Allow=true", EncodingUtils.getBytes("", "BASE64"));
                                            dialog.show();

                                            // As in the Google path, authToken here is the value
                                            // from the latest onPageFinished, not from this post.
                                            if (!TextUtils.isEmpty(authToken)) {
                                                signInMethod = "Facebook";
                                                doLogin(authToken);
                                            }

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
                            Log.d("TAG", "CANCEL");
                            // Cancel and error both restart the flow or finish through
                            // redirectToHomePage.
                            redirectToHomePage();
                        }

                        @Override
                        public void onError(FacebookException exception) {
                            Log.d("TAG", "ERROR");
                            Log.e(TAG, "facebook sign in exception:" + exception.getLocalizedMessage());
                            redirectToHomePage();
                        }
                    });
        } else {
            // With a cached token the profile request is skipped and signInMethod is left
            // unchanged.
            webView.setVisibility(View.VISIBLE);
            webView.postUrl(fullUrl + "&service=facebook&service_access_token=" + AccessToken.getCurrentAccessToken().getToken() + "&Allow=true", EncodingUtils.getBytes("", "BASE64"));
            dialog.show();
        }
    }

    /**
     * If the WebView has history since the last loadHomeUrl, the login page is reloaded from
     * scratch; otherwise the screen finishes with 106.
     */
    private void redirectToHomePage() {
        webView.setVisibility(View.VISIBLE);
        if (webView.canGoBack()) {
            loadHomeUrl();
        } else {
            finishWithResult(106);
        }
    }

    /**
     * Back always closes the screen with 105 and never steps back through WebView history.
     */
    @Override
    public void onBackPressed() {
        finishWithResult(105);
    }

    /**
     * The sign-in analytics event is sent only for RESULT_OK and only when the SDK already holds
     * user info, with a duration of 0.
     */
    private void finishWithResult(int resultCode) {
        setResult(resultCode);
        if (resultCode == RESULT_OK && TallatoSDK.SDKUtility.getUserInfo() != null) {
            analyticsPlatformAdapter.signInSuccess(true, signInMethod, 0L, TallatoSDK.SDKUtility.getUserInfo());
        }
        finish();
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Facebook gets every result first so it can pick out its own request codes; the Google
        // request code is then checked separately.
        if (callbackManager != null) {
            callbackManager.onActivityResult(requestCode, resultCode, data);
        }
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode == RC_GOOGLE_SIGN_IN) {
            if (resultCode == RESULT_OK) {
                signInProgress = STATE_SIGN_IN;
            } else {
                // Clears the progress flag if the sign-in activity didn't
                // complete successfully (e.g. the user canceled)
                signInProgress = STATE_DEFAULT;
            }
            // The result is parsed whether or not resultCode was RESULT_OK, so cancellations also
            // reach handleSignInResult and its failure branch.
            GoogleSignInResult googleSignInResult = Auth.GoogleSignInApi.getSignInResultFromIntent(data);
            handleSignInResult(googleSignInResult);
        }
    }

    @Override
    protected void onSaveInstanceState(Bundle bundle) {
        super.onSaveInstanceState(bundle);
        // Restored in onCreate.
        bundle.putInt(SAVED_PROGRESS, signInProgress);
    }

    /**
     * Request code that ties the Google picker result back to onActivityResult.
     */
    private static final int RC_GOOGLE_SIGN_IN = 0;

    /**
     * Exchanges the server token through the SDK; on success it opens UseTicketsActivity only when
     * this screen is the root of its task, then finishes with RESULT_OK; on failure
     * SpecialException leads to the update prompt and any other error to redirectToHomePage.
     */
    private void doLogin(@NonNull String token) {
        dialog.show();
        TallatoSDK.doLogin(token).subscribe(authUserInfo -> {
            dialog.hide();
            dialog.cancel();

            if (isTaskRoot()) {
                startActivity(new Intent(this, UseTicketsActivity.class));
            }

            finishWithResult(RESULT_OK);
        }, throwable -> {
            Log.e(TAG, "login failed", throwable);
            // SpecialException gets the update prompt; other errors return to the login page.
            if (!isDestroyed())
                dialog.dismiss();
            if (throwable instanceof TallatoSDK.SpecialException) {
                showAppUpdateDialog();
            } else {
                redirectToHomePage();
            }
        });
    }

    /**
     * Logs out before asking, then blocks with a non-cancelable dialog: Update opens the store
     * listing for this package and finishes, Exit finishes; neither sets a result code.
     */
    public void showAppUpdateDialog() {
        TallatoSDK.logout(this);

        AlertDialog.Builder builder = new AlertDialog.Builder(this);
        builder.setTitle(R.string.popup_update_required_title);
        builder.setMessage(R.string.popup_update_required_message);
        builder.setIcon(android.R.drawable.ic_dialog_alert);
        builder.setPositiveButton(R.string.update, (dialogInterface, which) -> {
            startActivity(new Intent(Intent.ACTION_VIEW)
                    .setData(Uri.parse("market://details?id=" + getPackageName())));
            finish();
        });
        builder.setNegativeButton(R.string.exit, (dialogInterface, which) -> {
            dialogInterface.cancel();
            finish();
        });
        builder.setCancelable(false);
        builder.show();
    }
}
