/*
 * Runs the sign-in screen. FormlyAdapter renders the configured fields, sends text edits to the
 * presenter's login model and routes its button clicks back here. The sign-in button validates,
 * checks connectivity and animates into a progress view, and the end of that transition fires
 * presenter.signIn. Presenter callbacks then either play three chained transitions ending in a
 * checkmark and closing the activity, or show a dialog and restore the button. The class also
 * holds contact-loader callbacks that feed profile emails to the adapter, and Keystore helpers
 * that prepare an AES cipher for fingerprint authentication.
 */
package co.tallato.authentication.sign_in;

import android.Manifest;
import android.annotation.TargetApi;
import android.app.KeyguardManager;
import android.app.LoaderManager;
import android.content.Context;
import android.content.CursorLoader;
import android.content.Loader;
import android.content.pm.PackageManager;
import android.database.Cursor;
import android.hardware.fingerprint.FingerprintManager;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.provider.ContactsContract;
import android.security.keystore.KeyGenParameterSpec;
import android.security.keystore.KeyPermanentlyInvalidatedException;
import android.security.keystore.KeyProperties;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v4.view.animation.LinearOutSlowInInterpolator;
import android.text.TextUtils;
import android.transition.ArcMotion;
import android.transition.Fade;
import android.transition.TransitionManager;
import android.view.Gravity;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import co.tallato.CustomerMobileApp;
import co.tallato.R;
import co.tallato.analytics.AnalyticsPlatformAdapter;
import co.tallato.authentication.AuthenticationActivity;
import co.tallato.authentication.fingerprint.FingerprintHandler;
import co.tallato.authentication.forgot_password.ForgotPasswordFragment;
import co.tallato.base.BaseMvpFragment;
import co.tallato.domain.model.authentication.Formly;
import co.tallato.formly.FormlyUtil;
import co.tallato.formly.adapter.FormlyAdapter;
import co.tallato.helpers.ConfHelper;
import co.tallato.sdk.Api.ApiUtility;
import co.tallato.sdk.TallatoSDK;
import co.tallato.sdk.IdentifiersDatabaseManager;
import co.tallato.sdk.model.common.User;
import co.tallato.widgets.CheckMarkView;
import co.tallato.widgets.LinearRecyclerView;
import co.tallato.widgets.ProgressViewLayout;
import co.tallato.widgets.transition.MoveTransition;
import co.tallato.widgets.transition.SuperAutoTransition;
import co.tallato.widgets.util.Util;

import com.afollestad.materialdialogs.MaterialDialog;
import com.facebook.login.widget.LoginButton;

import java.io.IOException;
import java.io.UnsupportedEncodingException;
import java.net.URLEncoder;
import java.security.InvalidAlgorithmParameterException;
import java.security.InvalidKeyException;
import java.security.KeyStore;
import java.security.KeyStoreException;
import java.security.NoSuchAlgorithmException;
import java.security.NoSuchProviderException;
import java.security.UnrecoverableKeyException;
import java.security.cert.CertificateException;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;
import java.util.Map;

import javax.crypto.Cipher;
import javax.crypto.KeyGenerator;
import javax.crypto.NoSuchPaddingException;
import javax.crypto.SecretKey;
import javax.inject.Inject;

import rx.subscriptions.CompositeSubscription;

import timber.log.Timber;

public class SignInFragment extends BaseMvpFragment<SignIn.View, SignIn.Presenter> implements SignIn
    .View, LoaderManager.LoaderCallbacks<Cursor> {

    /**
     * Alias under which the AES key is generated and later fetched for the cipher; both sides must
     * use the same name.
     */
    private static final String KEY_NAME = "fingerprint";
    /**
     * Request codes let onRequestPermissionsResult tell the contacts request apart from the
     * fingerprint request.
     */
    private static final int REQUEST_READ_CONTACTS = 200;
    private static final int REQUEST_USE_FINGERPRINT = 201;
    /**
     * Provider name used both for KeyStore.getInstance and for KeyGenerator, so generated keys
     * land in the store that isCipherInitialized reads.
     */
    private static final String KEY_STORE = "AndroidKeyStore";

    @Inject AnalyticsPlatformAdapter analyticsPlatformAdapter;
    @Inject ConfHelper confHelper;
    @Inject SignIn.Presenter presenter;
    @BindView(R.id.root_layout) ScrollView rootScrollLayout;
    @BindView(R.id.authentication_user_name) TextView authenticationUserName;
    @BindView(R.id.authentication_welcome_back) TextView authenticationWelcomeBack;
    @BindView(R.id.authentication_sign_in_email) TextView signInButton;
    @BindView(R.id.progress_view_layout_loading) ProgressViewLayout progressViewLayoutLoading;
    @BindView(R.id.login_button) LoginButton loginButton;
    @BindView(R.id.rv_authentication) LinearRecyclerView recyclerView;
    @BindView(R.id.list_container) LinearLayout linearLayout;
    @BindView(co.tallato.flamingo.R.id.checkmark) CheckMarkView checkMark;
    private AuthenticationActivity activity;
    /**
     * Wall-clock milliseconds at fragment creation; success and failure analytics subtract it from
     * the current time.
     */
    private long enterTime;
    /**
     * Owned list handed to the adapter; setForms clears and refills it in place.
     */
    private final List<Formly> formlyList = new ArrayList<>();
    private FormlyAdapter formlyAdapter;
    private KeyStore keyStore;
    /**
     * Holds the adapter's text and click subscriptions until onDestroyView clears them.
     */
    private final CompositeSubscription subs = new CompositeSubscription();
    /**
     * Set by isCipherInitialized and wrapped into the CryptoObject for fingerprint authentication.
     */
    private Cipher cipher;

    public static SignInFragment newInstance() {
        return new SignInFragment();
    }

    @Override @NonNull public SignIn.Presenter createPresenter() {
        return presenter;
    }

    @Override protected void onInject() {
        CustomerMobileApp.Companion.getComponent().inject(this);
    }

    @Override protected int getLayoutRes() {
        return R.layout.fragment_sign_in;
    }

    @Override public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        enterTime = System.currentTimeMillis();
        // The enter transition is held back until setForms has placed the forms, which then posts
        // startPostponedEnterTransition.
        postponeEnterTransition();
        activity = (AuthenticationActivity) getActivity();
        presenter.logAccessTime(getActivity());
    }

    @Override public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // The adapter must exist before loadForms runs, because the presenter's result lands in
        // setForms, which uses it.
        formlyAdapter = new FormlyAdapter(recyclerView, getFragmentManager());
        // Each text change updates the presenter's login model, which signIn later sends.
        subs.add(formlyAdapter.textChanges().doOnNext(textChanges -> presenter.updateLoginModel(textChanges)).subscribe());
        subs.add(formlyAdapter.buttonClicks().doOnNext(this::onAdapterButtonClicked).subscribe());
        recyclerView.setAdapter(formlyAdapter);
        presenter.loadForms();
        checkMark.setMaterialWidth(Util.dpToPx(2));
    }

    @Override public void setForms(@NonNull List<Formly> formlies) {
        formlyList.clear();
        formlyList.addAll(formlies);
        formlyAdapter.setFormlyList(formlyList);
        // Posted so the postponed enter transition starts on a later pass of the main thread's
        // queue, after this adapter update.
        recyclerView.post(this::startPostponedEnterTransition);
    }

    @Override protected void setAccentThemeColors() {
        rootScrollLayout.setBackgroundColor(confHelper.getBackgroundThemeBackgroundColor());
        FormlyUtil.themeButtonBackground(signInButton.getBackground(), confHelper.getBackgroundThemeAccentColor());
    }

    @Override protected void setBackgroundThemeColors() {
    }

    @Override protected void setDataThemeColors() {
        authenticationWelcomeBack.setTextColor(confHelper.getBackgroundThemePrimaryTextColor());
        authenticationUserName.setTextColor(confHelper.getBackgroundThemePrimaryTextColor());
        checkMark.setCheckmarkColor(confHelper.getBackgroundThemeAccentColor());
        progressViewLayoutLoading.setProgressColor(confHelper.getBackgroundThemeAccentColor(),
            confHelper.getBackgroundThemeBackgroundColor());
    }

    @Override public void setUnreadNotificationsCount(int unreadNotificationsCount) {
    }

    private void onAdapterButtonClicked(@NonNull Formly formly) {
        // Only the forgot_password key acts; any other button key is ignored.
        switch (formly.getKey()) {
            case "forgot_password":
                goToForgotPassword();
                break;
            default:
                break;
        }
    }

    @OnClick(R.id.authentication_sign_in_email)
    public void onSignInButtonClick() {
        // Validation is switched on before isValid so that invalid fields show their errors; an
        // invalid form stops here and sends no request.
        formlyAdapter.enableValidation();

        if (formlyAdapter.isValid()) {
            // When offline, the connection dialog is shown and the button stays in place.
            if (isOnline()) {
                SuperAutoTransition transition = new SuperAutoTransition();
                transition.setPathMotion(new ArcMotion());
                transition.setDuration(300);
                transition.setInterpolator(new LinearOutSlowInInterpolator());
                // The request starts only when the 300 ms button-to-progress animation ends, so
                // the loading state is on screen before the call runs.
                transition.doOnEnd(() -> presenter.signIn());

                TransitionManager.beginDelayedTransition(rootScrollLayout, transition);
                signInButton.setVisibility(View.GONE);
                progressViewLayoutLoading.setVisibility(View.VISIBLE);
            } else connectionErrorDialog();
        }
    }

    @Override public void showLoading() {
    }

    @Override public void hideLoading() {
    }

    @Override public void userSignedIn(@Nullable User user) {
        // A null user changes nothing on screen.
        if (user != null) {
            hideKeyboard();

            // Stage one (a 300 ms arc) hides the form and button and centers the welcome text. Its
            // end starts stage two, which reveals the user's name. That stage's end starts stage
            // three, which swaps the progress view for the checkmark.
            SuperAutoTransition transition1 = new SuperAutoTransition();
            transition1.setPathMotion(new ArcMotion());
            transition1.setDuration(300);
            transition1.setInterpolator(new LinearOutSlowInInterpolator());
            transition1.doOnEnd(() -> {
                SuperAutoTransition transition2 = new SuperAutoTransition();

                transition2.doOnEnd(() -> {
                    SuperAutoTransition transition3 = new SuperAutoTransition();

                    transition3.doOnEnd(() -> {
                        checkMark.setSelected(true);
                        // The checkmark is selected first; 400 ms later the activity finishes,
                        // unless it is gone or already finishing.
                        checkMark.postDelayed(() -> {
                            if (getActivity() != null && !getActivity().isFinishing()) {getActivity().finish();}
                        }, 400);
                    });
                    TransitionManager.beginDelayedTransition(rootScrollLayout, transition3);
                    progressViewLayoutLoading.setVisibility(View.GONE);
                    checkMark.setVisibility(View.VISIBLE);
                });
                TransitionManager.beginDelayedTransition(rootScrollLayout, transition2);
                // The full name is preferred, then the email; if both are empty, the label keeps
                // its previous text.
                if (!TextUtils.isEmpty(user.getFullName())) authenticationUserName.setText(user.getFullName());
                else if (!TextUtils.isEmpty(user.getEmail())) authenticationUserName.setText(user.getEmail());

                authenticationUserName.setVisibility(View.VISIBLE);
                // The welcome text and name are joined by a space and announced, so screen-reader
                // users hear the greeting that the animation only shows.
                if (getView() != null) {
                    getView().announceForAccessibility(authenticationWelcomeBack.getText() + " " +
                        authenticationUserName.getText());
                }
            });
            // The view changes after this call are what transition1 animates; the analytics event
            // below is sent at once, without waiting for the chain to finish.
            TransitionManager.beginDelayedTransition(rootScrollLayout, transition1);
            recyclerView.setVisibility(View.GONE);
            signInButton.setVisibility(View.GONE);
            linearLayout.setGravity(Gravity.CENTER);
            authenticationWelcomeBack.setGravity(Gravity.CENTER);
            ((LinearLayout.LayoutParams) authenticationWelcomeBack.getLayoutParams()).gravity = Gravity
                .CENTER_HORIZONTAL;

            // The elapsed time is reported in milliseconds, as the analytics adapter expects.
            analyticsPlatformAdapter.signInSuccess(true,
                "Native Account",
                System.currentTimeMillis() - enterTime,
                user);
        }
    }

    @Override protected void onOnline() {
    }

    @Override protected void onOffline() {
    }

    @Override public void showDefaultErrorDialog() {
        new MaterialDialog.Builder(getActivity())
            .title(R.string.sign_in_cant_login)
            .positiveText(android.R.string.ok)
            .content(R.string.sign_in_popup_wrong_credentials)
            .show();
        // Restores the sign-in button so the user can try again.
        hideButtonLoading();
    }

    @Override public void clearSocialTokens(String loginType) {
    }

    /**
     * Shows the message supplied by the caller, restores the button, and reports a failure event
     * carrying errorCode and errorMessage.
     */
    @Override public void showErrorMessage(int errorCode, @NonNull String errorMessage) {
        new MaterialDialog.Builder(getActivity())
            .title(R.string.sign_in_cant_login)
            .positiveText(android.R.string.ok)
            .content(errorMessage)
            .show();
        hideButtonLoading();
        // The elapsed time is reported in milliseconds, as for a successful sign-in.
        analyticsPlatformAdapter.signInFailed(false,
            "Native Account",
            System.currentTimeMillis() - enterTime,
            errorCode,
            errorMessage);
    }

    @Override public void showEmailConfirmationDialog() {
        // The SDK is marked as awaiting logout before the dialog appears. The dialog cannot be
        // cancelled, so the user leaves it either through OK, which logs out, or through resend,
        // whose result appears in resendVerificationEmailResult.
        TallatoSDK.setAwaitingLogout(getContext());
        new MaterialDialog.Builder(getActivity())
            .title(R.string.sign_in_cant_login)
            .content(R.string.sign_in_email_verification_required)
            .positiveText(android.R.string.ok)
            .negativeText(R.string.resend_verification_email)
            .cancelable(false)
            .onPositive((dialog, which) -> {
                dialog.dismiss();
                TallatoSDK.logout(getContext());
                hideButtonLoading();
            })
            .onNegative((dialog, which) -> presenter.resendVerificationEmail())
            .show();
    }

    @Override public void closeSession() {
        // Ending a session reuses the wrong-credentials dialog, which also restores the button.
        showDefaultErrorDialog();
    }

    @Override public void logSignInAnalytics(User user, String loginType) {
    }

    @Override public void resendVerificationEmailResult(boolean bool) {
        // Whether sending worked or not, OK logs out and restores the button, completing the
        // logout prepared in showEmailConfirmationDialog.
        new MaterialDialog.Builder(getActivity())
            .title(R.string.resend_verification_email)
            .positiveText(android.R.string.ok)
            .content(bool ? R.string.msg_verification_email_sent : R.string.msg_problem_sending_verification_email)
            .onPositive((dialog, which) -> {
                dialog.dismiss();
                TallatoSDK.logout(getContext());
                hideButtonLoading();
            })
            .show();
    }

    @Override public void showAppUpdateDialog() {
        // The button is restored first so the screen is not left in its loading state behind the
        // update dialog.
        hideButtonLoading();
        super.showAppUpdateDialog();
    }

    private void hideButtonLoading() {
        // Reverses the swap made in onSignInButtonClick, using the default transition.
        TransitionManager.beginDelayedTransition(rootScrollLayout);
        signInButton.setVisibility(View.VISIBLE);
        progressViewLayoutLoading.setVisibility(View.GONE);
    }

    @Override public Loader<Cursor> onCreateLoader(int i, Bundle bundle) {
        // The query result goes to onLoadFinished; populateAutoComplete starts this loader with id
        // 0.
        return new CursorLoader(getContext(),
            // Retrieve data rows for the device user's 'profile' contact.
            Uri.withAppendedPath(ContactsContract.Profile.CONTENT_URI,
                ContactsContract.Contacts.Data.CONTENT_DIRECTORY), ProfileQuery.PROJECTION,

            // Select only email addresses.
            ContactsContract.Contacts.Data.MIMETYPE + " = ?", new String[] {
            ContactsContract.CommonDataKinds.Email.CONTENT_ITEM_TYPE
        },

            // Show primary email addresses first.
            ContactsContract.Contacts.Data.IS_PRIMARY + " DESC");
    }

    @Override public void onLoadFinished(Loader<Cursor> loader, Cursor cursor) {
        List<String> emails = new ArrayList<>();
        // On an empty cursor, moveToFirst leaves it past the last row, so the loop adds nothing
        // and an empty list is passed on.
        cursor.moveToFirst();
        while (!cursor.isAfterLast()) {
            emails.add(cursor.getString(ProfileQuery.ADDRESS));
            cursor.moveToNext();
        }

        // Skipped when onViewCreated has not yet built the adapter.
        if (formlyAdapter != null) formlyAdapter.setEmails(emails);
    }

    @Override public void onLoaderReset(Loader<Cursor> loader) {
    }

    /**
     * ADDRESS is a column index into PROJECTION and must follow its order; the address is the
     * first column, at 0.
     */
    private interface ProfileQuery {
        String[] PROJECTION = {
            ContactsContract.CommonDataKinds.Email.ADDRESS, ContactsContract.CommonDataKinds.Email.IS_PRIMARY,
        };

        int ADDRESS = 0;
    }

    /**
     * Generates a fresh AES key under KEY_NAME in the Android Keystore. load(null) is required
     * before the store is used, and any checked failure is rethrown unchecked.
     */
    @TargetApi(Build.VERSION_CODES.M)
    private void generateAuthenticationKey() {
        getKeyStoreInstance();
        KeyGenerator keyGen = getKeyGenerator();

        try {
            keyStore.load(null);
            keyGen.init(getKeyGenParameterSpec());
            keyGen.generateKey();
        } catch (NoSuchAlgorithmException | InvalidAlgorithmParameterException | CertificateException | IOException e) {
            throw new RuntimeException(e);
        }
    }

    @TargetApi(Build.VERSION_CODES.M)
    @NonNull private KeyGenParameterSpec getKeyGenParameterSpec() {
        // These key settings must match the transformation built in isCipherInitialized: CBC
        // blocks with PKCS7 padding. Requiring user authentication makes the key usable only after
        // the user authenticates, here through the fingerprint flow.
        return new KeyGenParameterSpec.Builder(KEY_NAME, KeyProperties.PURPOSE_ENCRYPT | KeyProperties
            .PURPOSE_DECRYPT).setBlockModes(KeyProperties.BLOCK_MODE_CBC)
            .setUserAuthenticationRequired(true)
            .setEncryptionPaddings(KeyProperties.ENCRYPTION_PADDING_PKCS7)
            .build();
    }

    private void getKeyStoreInstance() {
        try {
            keyStore = KeyStore.getInstance(KEY_STORE);
        } catch (Exception e) {
            // The failure is printed and swallowed, so keyStore keeps whatever it held before.
            e.printStackTrace();
        }
    }

    @TargetApi(Build.VERSION_CODES.M)
    private KeyGenerator getKeyGenerator() {
        try {
            // Asks the Android Keystore provider for the AES generator so that the key is created
            // inside that store.
            return KeyGenerator.getInstance(KeyProperties.KEY_ALGORITHM_AES, KEY_STORE);
        } catch (NoSuchAlgorithmException | NoSuchProviderException e) {
            throw new RuntimeException("Failed to get KeyGenerator instance", e);
        }
    }

    /**
     * Builds the cipher from the same three constants, AES/CBC/PKCS7Padding, and initializes it
     * for encryption with the stored key. Returns false only when the Keystore reports the key as
     * permanently invalidated; every other failure is thrown. The cipher field is set even when
     * false is returned.
     */
    @TargetApi(Build.VERSION_CODES.M)
    private boolean isCipherInitialized() {

        try {
            cipher = Cipher.getInstance(KeyProperties.KEY_ALGORITHM_AES + "/" + KeyProperties
                .BLOCK_MODE_CBC + "/" + KeyProperties.ENCRYPTION_PADDING_PKCS7);
        } catch (NoSuchAlgorithmException | NoSuchPaddingException e) {
            throw new RuntimeException("Failed to get cipher instance", e);
        }

        try {
            keyStore.load(null);
            SecretKey key = (SecretKey) keyStore.getKey(KEY_NAME, null);
            cipher.init(Cipher.ENCRYPT_MODE, key);
            return true;
        } catch (KeyPermanentlyInvalidatedException e) {
            return false;
        } catch (KeyStoreException | CertificateException | UnrecoverableKeyException | IOException |
            NoSuchAlgorithmException | InvalidKeyException e) {
            throw new RuntimeException("Failed to init Cipher", e);
        }
    }

    private void allowFingerprintAuthentication() {

        // Below API 23 nothing happens. With the permission granted, the first failing check
        // (fingerprint sensor, enrolled fingerprints, secure lock screen) is logged and stops the
        // flow. Only when all three pass is a new key generated, the cipher initialized and a
        // CryptoObject handed to FingerprintHandler.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            if (getActivity().checkSelfPermission(Manifest.permission.USE_FINGERPRINT) == PackageManager
                .PERMISSION_GRANTED) {

                FingerprintManager fingerprintManager = (FingerprintManager) getActivity().getSystemService
                    (Context.FINGERPRINT_SERVICE);
                KeyguardManager keyguardManager = (KeyguardManager) getActivity()
                    .getSystemService(Context.KEYGUARD_SERVICE);

                if (!fingerprintManager.isHardwareDetected()) {
                    Timber.d("Your Device does not support fingerprint authentication");
                } else if (!fingerprintManager.hasEnrolledFingerprints()) {
                    Timber.d("Please register at least one fingerprint in your device settings");
                } else if (!keyguardManager.isKeyguardSecure()) {
                    Timber.d("Lock screen security not enabled in your device settings");
                } else {
                    generateAuthenticationKey();
                    // A permanently invalidated key makes this false, and no authentication is
                    // started.
                    if (isCipherInitialized()) {
                        FingerprintManager.CryptoObject cryptoObject = new FingerprintManager.CryptoObject
                            (cipher);

                        FingerprintHandler helper = new FingerprintHandler(getActivity());
                        helper.authenticate(fingerprintManager, cryptoObject);
                    }
                }
            }
            if (shouldShowRequestPermissionRationale(Manifest.permission.USE_FINGERPRINT)) {
                requestPermissions(new String[] {Manifest.permission.USE_FINGERPRINT},
                    REQUEST_USE_FINGERPRINT);
            } else {
                requestPermissions(new String[] {Manifest.permission.USE_FINGERPRINT},
                    REQUEST_USE_FINGERPRINT);
            }
        }
    }

    private void populateAutoComplete() {
        if (!mayRequestContacts()) {
            // While the permission is missing, the loader is not started; a permission request has
            // been issued instead.
            return;
        }

        // Loader id 0 with this fragment as callbacks leads to onCreateLoader and then to
        // onLoadFinished.
        getActivity().getLoaderManager().initLoader(0, null, this);
    }

    private boolean mayRequestContacts() {
        // Below API 23 permissions are granted at install, so contacts may be read directly.
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.M) {
            return true;
        }
        if (getActivity().checkSelfPermission(Manifest.permission.READ_CONTACTS) == PackageManager
            .PERMISSION_GRANTED) {
            return true;
        }
        if (shouldShowRequestPermissionRationale(Manifest.permission.READ_CONTACTS)) {
            requestPermissions(new String[] {Manifest.permission.READ_CONTACTS},
                REQUEST_READ_CONTACTS);
        } else {
            requestPermissions(new String[] {Manifest.permission.READ_CONTACTS},
                REQUEST_READ_CONTACTS);
        }
        // False means the permission request is pending and the caller must not query yet.
        return false;
    }

    /**
     * Callback received when a permissions request has been completed.
     */
    @Override public void onRequestPermissionsResult(int requestCode,
        @NonNull String[] permissions, @NonNull int[] grantResults) {
        // Both branches require exactly one result, and it must be granted. A denied request, or
        // an interrupted one that gives an empty array, does nothing.
        if (requestCode == REQUEST_READ_CONTACTS) {
            if (grantResults.length == 1 && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                // Contacts permission granted; nothing is loaded here
            }
        } else if (requestCode == REQUEST_USE_FINGERPRINT) {
            if (grantResults.length == 1 && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                // Fingerprint permission Granted
                allowFingerprintAuthentication();
            }
        }
    }

    @Override public void onDestroyView() {
        super.onDestroyView();
        // clear, rather than unsubscribe, drops the adapter streams tied to the old views while
        // keeping the composite usable if the view is created again.
        subs.clear();
        formlyAdapter.cleanUp();
    }

    private void goToForgotPassword() {
        // The transitions are set before the commit so they apply to this replace. The back-stack
        // entry lets the back button return to sign-in.
        ForgotPasswordFragment fragment = ForgotPasswordFragment.newInstance();
        fragment.setSharedElementEnterTransition(new MoveTransition());
        fragment.setEnterTransition(new Fade());
        setExitTransition(new Fade());

        getFragmentManager().beginTransaction()
            .setAllowOptimization(true)
            .replace(R.id.fragment, fragment)
            .addToBackStack(null)
            .commit();
    }

    /**
     * Adds device details to the given map and returns that same map, so the caller's map is
     * changed. The model name is URL-encoded as UTF-8 and used for both device_model and
     * device_nickname; if encoding throws, both get null.
     */
    @NonNull private Map<String, String> prepareQueryMap(Map<String, String> params) {
        String encodedModel = null;
        try {
            encodedModel = URLEncoder.encode(Build.MODEL, "UTF-8");
        } catch (UnsupportedEncodingException e) {
            e.printStackTrace();
        }
        params.put("device_os_version", Build.VERSION.RELEASE);
        params.put("device_os", "android");
        params.put("osi", TallatoSDK.SDKUtility.getDeviceOsi());
        params.put("device_model", encodedModel);
        params.put("device_nickname", encodedModel);
        params.put("aii", IdentifiersDatabaseManager.getInstance(this.getActivity())
            .getAttribute("aii"));
        params.put("app_version", TallatoSDK.SDKUtility.getAppVersion());
        params.put("client_id", TallatoSDK.SDKUtility.getClientId());
        // The device time is read from a Calendar created at call time.
        params.put("device_time", ApiUtility.getSFromCalendar(Calendar.getInstance()));
        return params;
    }
}
