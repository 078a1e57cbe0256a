/*
 * Runs a sign-in flow in a WebView and returns the outcome to the calling activity as a result
 * code. onCreate closes early with a result code when the SDK is not initialized, there is no
 * network, or an auth token is already stored; otherwise it builds a login URL with device details
 * and a random state value and loads it. MyWebClient watches navigation: a Facebook page hands off
 * to native Facebook login, whose listener posts the Facebook token back through the WebView, and
 * a finished page whose state matches and that carries access_token triggers doLogin, which closes
 * with RESULT_OK on success. The Facebook client is fetched in onResume and is used by the
 * Facebook hand-off and by onActivityResult.
 */
package co.tallato.sdk;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.Dialog;
import android.app.PendingIntent;
import android.app.ProgressDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.IntentSender;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.net.http.SslError;
import android.os.Build;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.v4.app.FragmentActivity;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.SslErrorHandler;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.LinearLayout;

import co.tallato.sdk.Api.ApiUtility;
import co.tallato.sdk.model.common.Response;

import com.sromku.simple.fb.Permission;
import com.sromku.simple.fb.SimpleFacebook;
import com.sromku.simple.fb.SimpleFacebookConfiguration;
import com.sromku.simple.fb.listeners.OnLoginListener;
import com.sromku.simple.fb.listeners.OnLogoutListener;

import java.io.UnsupportedEncodingException;
import java.net.URLEncoder;
import java.util.GregorianCalendar;
import java.util.List;
import java.util.UUID;

import org.apache.http.util.EncodingUtils;

import rx.functions.Action1;

public class LoginActivity extends FragmentActivity {

    //region member variables
    private static final String TAG = LoginActivity.class.getSimpleName();
    /**
     * Bundle key for mSignInProgress; onSaveInstanceState writes it and onCreate reads it back.
     */
    private static final String SAVED_PROGRESS = "sign_in_progress";
    /**
     * Values held by mSignInProgress; onActivityResult, resolveSignInError and the error dialog
     * move between them.
     */
    private static final int STATE_DEFAULT = 0;
    private static final int STATE_SIGN_IN = 1;
    private static final int STATE_IN_PROGRESS = 2;
    private static final int DIALOG_PLAY_SERVICES_ERROR = 0;
    /**
     * Request code for the intent started by resolveSignInError; onActivityResult matches on it.
     * It shares the value 0 with DIALOG_PLAY_SERVICES_ERROR, but one is an activity request code
     * and the other a dialog id, so they do not meet.
     */
    private static final int RC_SIGN_IN = 0;

    /**
     * Resource ids looked up by name at runtime, so the host app must define these strings; they
     * are only filled on the not-signed-in path of onCreate.
     */
    private int mFacebookAuthTokenId, mFacebookNamespaceId, mPlayServicesErrorId, mSignedInAsId, mCloseId;
    private int mSignInProgress;
    private PendingIntent mSignInIntent;
    private int mSignInError;
    private WebView mWebview;
    /**
     * Token parsed from the most recently finished page; onPageFinished resets it to empty on
     * every page, and the Facebook listener reads it after posting.
     */
    private String authToken;

    private SimpleFacebook mSimpleFacebook;

    /**
     * permissionsGranted checks Facebook's accepted list against these, also accepting
     * PUBLIC_PROFILE in place of USER_ABOUT_ME.
     */
    private Permission[] permissions = new Permission[]{
            Permission.USER_ABOUT_ME,
            Permission.EMAIL
    };


    private ProgressDialog dialog;
    /**
     * Complete login URL; reloaded when Google native sign-in is on and used as the prefix of the
     * Facebook post.
     */
    private String fullUrl;
    private String googlePlusScopes = "oauth2:https://www.googleapis.com/auth/userinfo.email " +
            " https://www.googleapis.com/auth/userinfo.profile";
    private String googlePlusToken;
    private String googlePlusName;
    private LinearLayout container_layout;
    //endregion

    //region overridden methods
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // restore state
        if (savedInstanceState != null) {
            // Falls back to STATE_DEFAULT when the bundle has no saved value.
            mSignInProgress = savedInstanceState.getInt(SAVED_PROGRESS, STATE_DEFAULT);
        }

        // if tallato failed to init, close activity
        if (!TallatoSDK.isInitialized()) {
            // Each early exit uses its own result code so the caller can tell why the activity
            // closed; the return stops the rest of setup.
            finishWithResult(100);
            return;
        }

        // update last access time at the start of activity
        UserAccountDatabaseManager.getInstance(this).insertOrUpdateLastAccessTime(new GregorianCalendar());

        // check if internet is available
        if (!ApiUtility.internetIsAvailable(this)) {
            finishWithResult(107);
            return;
        }

        // if already signed in, close activity immediately.
        // otherwise initialize ui elements
        if (TallatoSDK.SDKUtility.getAuthToken() != null && !TallatoSDK.SDKUtility.getAuthToken().equals("")) {
            // Already signed in: refresh the installation id and user info in the background and
            // close with RESULT_OK without showing any UI.
            TallatoSDK.updateAppInstallationId().subscribe(response -> { }, throwable -> Log.e(TAG, "" + throwable.getMessage()));
            TallatoSDK.updateUserInfoDatabase().subscribe();
            finishWithResult(Activity.RESULT_OK);
            return;
        } else {
            // getIdentifier returns 0 for a name that is not found.
            mFacebookAuthTokenId = getResources().getIdentifier("facebook_authtoken", "string", getPackageName());
            mFacebookNamespaceId = getResources().getIdentifier("facebook_namespace", "string", getPackageName());
            mSignedInAsId = getResources().getIdentifier("signed_in_as", "string", getPackageName());
            mPlayServicesErrorId = getResources().getIdentifier("play_services_error", "string", getPackageName());
            mCloseId = getResources().getIdentifier("close", "string", getPackageName());
        }

        // initialize webview
        mWebview = new WebView(this);
        mWebview.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        mWebview.setBackgroundColor(Color.WHITE);
        mWebview.getSettings().setJavaScriptEnabled(true);

        // wrap the webview in a container layout
        container_layout = new LinearLayout(this);
        container_layout.addView(mWebview);
        setContentView(container_layout);

        // get parameters used to populate url
        String baseURL = TallatoSDK.SDKUtility.getLoginUrl();
        String app_version = TallatoSDK.SDKUtility.getAppVersion();
        String aii = IdentifiersDatabaseManager.getInstance(this).getAttribute("aii");
        String osi = TallatoSDK.SDKUtility.getDeviceOsi();
        String device_os_version = Build.VERSION.RELEASE;
        // Random per-launch value; MyWebClient keeps it and acts on a finished page only when its
        // URL echoes the same value.
        String state = UUID.randomUUID().toString();

        // url-encode device model and device time
        String device_model = null;
        String device_time = null;
        // Every Java platform must support UTF-8, so the catch branch is not expected to run.
        try {
            device_model = URLEncoder.encode(android.os.Build.MODEL, "UTF-8");
            device_time = URLEncoder.encode(ApiUtility.getSFromCalendar(new GregorianCalendar()), "UTF-8");
        } catch (UnsupportedEncodingException e) {
            e.printStackTrace();
            finishWithResult(102);
        }

        // Parameters are joined with '&', so the configured login URL must already contain a query
        // string; only the model and device time are URL-encoded.
        this.fullUrl = baseURL + "&app_version=" + app_version + "&aii=" + aii + "&osi=" + osi
                + "&device_model=" + device_model + "&device_os=android&device_os_version=" + device_os_version
                + "&device_time=" + device_time + "&state=" + state;

        // set up webiew client and load
        MyWebClient wbc = new MyWebClient(state);
        // The client is set before loadUrl so the first page is already observed.
        mWebview.setWebViewClient(wbc);
        mWebview.loadUrl(fullUrl);

        // progress dialog
        dialog = new ProgressDialog(this);
        dialog.setMessage("Loading");
        // Dismissed by onPageFinished once a page completes.
        dialog.show();

    }

    /**
     * Builds the Facebook configuration from the resource ids found in onCreate and starts native
     * login; the outcome arrives at onLoginListener. mSimpleFacebook must already be set by
     * onResume.
     */
    private void loginToFacebook() {
        SimpleFacebookConfiguration configuration = new SimpleFacebookConfiguration.Builder()
                .setAppId(getResources().getString(mFacebookAuthTokenId))
                .setNamespace(getResources().getString(mFacebookNamespaceId))
                .setPermissions(permissions)
                .setAskForAllPermissionsAtOnce(false)
                .build();

        SimpleFacebook.setConfiguration(configuration);
        mSimpleFacebook.login(onLoginListener);
    }

    /**
     * True only for a non-null list containing EMAIL and either USER_ABOUT_ME or PUBLIC_PROFILE;
     * for example [PUBLIC_PROFILE, EMAIL] passes, while [USER_ABOUT_ME] fails for lack of EMAIL.
     */
    private boolean permissionsGranted(List<Permission> permissions) {
        return permissions != null
                && (permissions.contains(Permission.USER_ABOUT_ME) || permissions.contains(Permission.PUBLIC_PROFILE))
                && permissions.contains(Permission.EMAIL);
    }

    @Override
    protected void onStart() {
        super.onStart();
    }

    @Override
    protected void onStop() {
        super.onStop();
    }

    /**
     * On exception, failure or cancel the listener shows the WebView again and steps back past the
     * page that triggered Facebook login; with no history to go back to it closes with 106.
     */
    private OnLoginListener onLoginListener = new OnLoginListener() {

        @Override
        public void onException(Throwable throwable) {
            Log.e(TAG, "facebook sign in exception:" + throwable.getLocalizedMessage());
            mWebview.setVisibility(View.VISIBLE);
            if (mWebview.canGoBack()) {
                mWebview.goBack();
            } else {
                finishWithResult(106);
            }
        }

        @Override
        public void onFail(String reason) {
            Log.e(TAG, "facebook sign in fail:" + reason);
            mWebview.setVisibility(View.VISIBLE);
            if (mWebview.canGoBack()) {
                mWebview.goBack();
            } else {
                finishWithResult(106);
            }
        }

        @Override
        public void onLogin(String fbAccessToken, List<Permission> acceptedPermissions, List<Permission> declinedPermissions) {
            if (permissionsGranted(acceptedPermissions)) {
                Log.i(TAG, "Logged in");
                mWebview.setVisibility(View.VISIBLE);

                String postString = fullUrl + "&service=facebook"
                        + "&service_access_token=" + fbAccessToken
                        + "&Allow=true";
                byte[] postParam = EncodingUtils.getBytes("", "BASE64");

                mWebview.postUrl(postString, postParam);
                mSimpleFacebook.logout(onLogoutListener);
                dialog.show();
                // authToken still holds whatever the last finished page carried, so login runs at
                // once if that was non-empty.
                if (!TextUtils.isEmpty(authToken)) {
                    doLogin(authToken);
                }
            } else {
                mWebview.setVisibility(View.VISIBLE);
            }
        }

        @Override
        public void onCancel() {
            Log.e(TAG, "onCancel: ");
            mWebview.setVisibility(View.VISIBLE);
            if (mWebview.canGoBack()) {
                mWebview.goBack();
            } else {
                finishWithResult(106);
            }
        }
    };

    private OnLogoutListener onLogoutListener = new OnLogoutListener() {
        @Override
        public void onLogout() {
        }
    };

    private class MyWebClient extends WebViewClient {

        String mStateParameter;

        public MyWebClient(String stateParameter) {
            mStateParameter = stateParameter;
        }

        @Override
        public void onPageStarted(WebView view, String url, Bitmap favicon) {
            // Matching is by substring anywhere in the URL; the WebView is hidden and sent to
            // about:blank so the Facebook page does not render while native login runs.
            if (url.contains("facebook.com")) {
                mWebview.setVisibility(View.GONE);
                mWebview.loadUrl("about:blank");
                loginToFacebook();
            } else if (TallatoSDK.SDKUtility.getGoogleNativeSigninEnabled() && url.contains("google.com")) {
                // with google native signin enabled, reload the login page instead of the google page
                mWebview.loadUrl(fullUrl);
            }
        }

        @Override
        public void onPageFinished(WebView view, String url) {
            // The callback can arrive after the activity is destroyed, when the dialog's window is
            // gone.
            if(!isDestroyed()) {
                dialog.dismiss();
            }

            // Splitting on =, #, & and ? makes each value follow its key; for example
            // "...#state=abc&access_token=t1" gives [..., "state", "abc", "access_token", "t1"],
            // so state is "abc" and the token "t1". A later repeat of a key wins.
            String[] split = url.split("=|#|&|\\?");
            String state = "";

            authToken = "";

            for (int i = 0; i < split.length; i++) {
                if (split[i].equals("state") && split.length > i + 1) {
                    state = split[i + 1];
                }
                if (split[i].equals("access_token") && split.length > i + 1) {
                    authToken = split[i + 1];
                }
            }

            // Pages whose state differs from this launch's value are not acted on, though
            // authToken has already been updated from them.
            if (!state.equals(mStateParameter)) {
                return;
            }

            // A matching page with a token ends the flow through doLogin; with no token the
            // WebView simply stays on the page.
            if (!authToken.isEmpty()) {
                if(!isDestroyed()) {
                    dialog.dismiss();
                }
                doLogin(authToken);
                return;
            }
        }

        /**
         * Offers only Cancel, which tells the handler to stop loading the page with the
         * certificate error.
         */
        @Override
        public void onReceivedSslError(final WebView view, final SslErrorHandler handler, SslError err) {
            AlertDialog.Builder builder = new AlertDialog.Builder(LoginActivity.this);
            builder.setMessage(R.string.login_popup_notification_error_ssl_cert_invalid);
            builder.setNegativeButton("Cancel", new DialogInterface.OnClickListener() {
                @Override
                public void onClick(DialogInterface dialog, int which) {
                    handler.cancel();

                }
            });
            final AlertDialog dialog = builder.create();
            dialog.show();
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        // Fetched on every resume and tied to this activity; loginToFacebook and onActivityResult
        // both rely on it.
        mSimpleFacebook = SimpleFacebook.getInstance(this);
    }


    @Override
    public void onBackPressed() {
        // Back closes the activity with 105 instead of navigating back inside the WebView.
        finishWithResult(105);
    }

    /**
     * setResult runs before finish so the caller receives the code.
     */
    private void finishWithResult(int result) {
        setResult(result);
        finish();
    }


    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Forwarded first so Facebook login results reach the library before the RC_SIGN_IN branch
        // updates progress.
        mSimpleFacebook.onActivityResult(requestCode, resultCode, data);
        super.onActivityResult(requestCode, resultCode, data);

        switch (requestCode) {
            case RC_SIGN_IN:
                if (resultCode == RESULT_OK) {
                    mSignInProgress = STATE_SIGN_IN;
                } else {
                    mSignInProgress = STATE_DEFAULT;
                }
                break;
        }
    }

    @Override
    protected void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        // Persisted so onCreate can restore the progress after recreation.
        outState.putInt(SAVED_PROGRESS, mSignInProgress);
    }

    /**
     * Starts the pending sign-in intent under RC_SIGN_IN and marks progress as in progress; if
     * sending fails, progress returns to STATE_SIGN_IN. With no intent, showDialog leads to
     * onCreateDialog.
     */
    private void resolveSignInError() {
        if (mSignInIntent != null) {
            try {
                mSignInProgress = STATE_IN_PROGRESS;
                startIntentSenderForResult(mSignInIntent.getIntentSender(), RC_SIGN_IN, null, 0, 0, 0);
            } catch (IntentSender.SendIntentException e) {
                Log.i(TAG, "Sign in intent could not be sent: " + e.getLocalizedMessage());
                mSignInProgress = STATE_SIGN_IN;
            }
        } else {
            showDialog(DIALOG_PLAY_SERVICES_ERROR);
        }
    }

    @Override
    protected Dialog onCreateDialog(int id) {
        // The id is ignored, so every id gets the same dialog; pressing close logs mSignInError
        // and resets progress to STATE_DEFAULT.
        return new AlertDialog.Builder(this)
                .setMessage(mPlayServicesErrorId)
                .setPositiveButton(mCloseId, new DialogInterface.OnClickListener() {
                    public void onClick(DialogInterface dialog, int which) {
                        Log.e(TAG, "Google Play services error could not be resolved: " + mSignInError);
                        mSignInProgress = STATE_DEFAULT;
                    }
                }).create();
    }


    /**
     * Exchanges the token through TallatoSDK.doLogin; success closes with RESULT_OK, while failure
     * is only logged and the activity stays open on the current page.
     */
    private void doLogin(@NonNull String authToken) {

        TallatoSDK.doLogin(authToken).subscribe(new Action1<Response>() {
            @Override
            public void call(Response response) {
                Log.d(TAG, "Login success");
                finishWithResult(Activity.RESULT_OK);
            }
        }, new Action1<Throwable>() {
            @Override
            public void call(Throwable throwable) {
                Log.e(TAG, "Login failed: " + throwable.getLocalizedMessage(), throwable);
            }
        });
    }
    //endregion
}
