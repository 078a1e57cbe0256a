/*
 * Runs the settings screen, switching between a signed-in layout with account rows and a
 * signed-out layout that shows only the sign-in row, based on whether the SDK reports a login. It
 * colours its views from ConfHelper and opens account web pages, order history, payment methods,
 * ticket storage and info screens. onResume reloads the base URL, auth token, branding and user
 * details each time the fragment returns to the foreground. User data comes from the SDK cache or
 * else from the presenter, and the SettingsView methods here are the presenter's way back into the
 * screen. Most row clicks check connectivity first and otherwise show a connection error dialog.
 */
package co.tallato.settings;

import android.content.Context;
import android.content.Intent;
import android.content.res.ColorStateList;
import android.support.annotation.NonNull;
import android.support.v4.content.ContextCompat;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.BindViews;
import butterknife.OnClick;

import co.tallato.CustomerMobileApp;
import co.tallato.MainActivity;
import co.tallato.R;
import co.tallato.acknowledgements.AcknowledgementsActivity;
import co.tallato.analytics.AnalyticsPlatformAdapter;
import co.tallato.analytics.AnalyticsPlatformUtils;
import co.tallato.base.BaseMvpFragment;
import co.tallato.helpers.ConfHelper;
import co.tallato.payment_methods.PaymentMethodsActivity;
import co.tallato.purchase_history.OrderHistoryActivity;
import co.tallato.sdk.TallatoSDK;
import co.tallato.sdk.model.common.User;
import co.tallato.ticket_storage.TicketStorageActivity;
import co.tallato.webview.WebViewActivity;

import com.afollestad.materialdialogs.DialogAction;
import com.afollestad.materialdialogs.MaterialDialog;

import java.util.Calendar;
import java.util.HashMap;
import java.util.List;

import javax.inject.Inject;

public class SettingsActivityFragment extends BaseMvpFragment<SettingsView, SettingsPresenter> implements SettingsView {

    /**
     * Request code passed with the sign-in activity launch so a returned result can be matched to
     * it.
     */
    private static final int LOG_IN = 1;

    @Inject
    ConfHelper confHelper = null;

    @Inject
    AnalyticsPlatformAdapter analyticsPlatformAdapter = null;
    /**
     * Moment the sign-in row was tapped; only signIn sets it, so it stays null until the user
     * starts a sign-in from this screen.
     */
    private Calendar start;

    @BindView(R.id.iv_branding_logo)
    ImageView imageViewBrandingLogo = null;

    @BindView(R.id.llSettingsParent)
    LinearLayout linearLayoutSettingsParent = null;

    @BindView(R.id.scr_settings)
    ScrollView scrollViewSettings = null;
    @BindView(R.id.tv_app_version)
    TextView textViewAppVersion = null;
    @BindView(R.id.ll_purchase_history)
    LinearLayout linearLayoutPurchaseHistory = null;
    @BindView(R.id.ll_payment_method)
    LinearLayout linearLayoutPaymentMethod = null;
    @BindView(R.id.ll_sign_in)
    LinearLayout linearLayoutSignIn = null;
    @BindView(R.id.ll_sign_out)
    LinearLayout linearLayoutSignOut = null;
    @BindView(R.id.ll_user_info)
    LinearLayout linearLayoutUserInfo = null;

    @BindView(R.id.ll_your_profile)
    LinearLayout linearLayoutYourProfile = null;

    @BindView(R.id.ll_ticket_storage)
    LinearLayout linearLayoutTicketStorage = null;

    @BindView(R.id.ll_change_password)
    LinearLayout linearLayoutChangePassword = null;

    @BindView(R.id.ll_notifications)
    LinearLayout linearLayoutNotifications = null;

    @BindView(R.id.ll_social_networks)
    LinearLayout linearLayoutSocialNetworks = null;
    @BindView(R.id.ll_personal)
    LinearLayout linearLayoutPersonal = null;
    @BindView(R.id.ll_more_information)
    LinearLayout linearLayoutMoreInformation = null;

    @BindView(R.id.tv_app_name)
    TextView textViewAppName = null;
    @BindView(R.id.tv_more_information)
    TextView textViewMoreInformation = null;
    @BindView(R.id.tv_branding_name)
    TextView textViewBrandingName = null;
    @BindView(R.id.tv_user_name)
    TextView textViewUserName = null;
    @BindView(R.id.tv_user_email)
    TextView textViewUserEmail = null;
    @BindView(R.id.tv_payment_methods)
    TextView textViewPaymentMethods = null;
    @BindView(R.id.tv_personal)
    TextView textViewPersonal = null;

    /**
     * Rows that get the data background colour in setBackgroundThemeColors; the contact-us row is
     * not in this list.
     */
    @BindViews({R.id.ll_your_profile, R.id.ll_change_password, R.id.ll_ticket_storage, R.id.ll_purchase_history, R.id.ll_payment_method, R.id.ll_notifications,
            R.id.ll_sign_in, R.id.ll_sign_out, R.id.ll_terms_of_Service, R.id.ll_acknowledgements, R.id.ll_social_networks})
    List<LinearLayout> linearLayoutList = null;

    /**
     * Row labels recoloured together in setDataThemeColors; tv_contact_us is included here even
     * though its row is absent from linearLayoutList.
     */
    @BindViews({R.id.tv_change_password, R.id.tv_ticket_storage, R.id.tv_purchase_history, R.id.tv_payment_methods, R.id.tv_notifications,
            R.id.tv_social_networks, R.id.tv_sign_in, R.id.tv_sign_out, R.id.tv_terms_of_service, R.id.tv_acknowledgments, R.id.tv_user_profile, R.id.tv_contact_us})
    List<TextView> textViews = null;

    /**
     * Row icons tinted together in setDataThemeColors; each entry is matched to the label list
     * above only by theme, not by index.
     */
    @BindViews({
            R.id.iv_change_password, R.id.iv_ticket_storage, R.id.iv_purchase_history, R.id.iv_payments_method, R.id.iv_notifications,
            R.id.iv_social_networks, R.id.iv_login, R.id.iv_logout, R.id.iv_terms, R.id.iv_ack, R.id.iv_your_profile, R.id.iv_contact_us
    })
    List<ImageView> imageViews = null;


    /**
     * Tab codes that setUrlForWebView maps to page paths; they are compile-time constants, which
     * is what lets them serve as switch case labels.
     */
    private final int PROFILE = 0;
    private final int PASSWORD = 1;
    private final int NOTIFICATIONS = 2;
    private final int SOCIAL = 3;
    private final int TERMS = 4;

    /**
     * Both values are captured in onResume and reused by every web page click, so a token that
     * changes while the screen is showing is not picked up until the next resume.
     */
    private String baseUrl = null;
    private String authToken = null;

    @Override
    protected void setAccentThemeColors() {
        // The user info header takes the collection theme colours, which sets it apart from the
        // rows below it.
        linearLayoutUserInfo.setBackgroundColor(confHelper.getCollectionThemeBackgroundColor());
        textViewUserName.setTextColor(confHelper.getCollectionThemePrimaryTextColor());
        textViewUserEmail.setTextColor(confHelper.getCollectionThemePrimaryTextColor());
    }

    @Override
    protected void setBackgroundThemeColors() {
        scrollViewSettings.setBackgroundColor(confHelper.getDataThemeBackgroundColor());
        // Entries are null-checked before use, so a view absent from the layout is skipped instead
        // of throwing.
        for (LinearLayout linearLayout : linearLayoutList) {
            if (linearLayout != null) {
                linearLayout.setBackgroundColor(confHelper.getDataThemeBackgroundColor());
            }
        }
    }

    @Override
    protected void setDataThemeColors() {
        textViewPersonal.setTextColor(confHelper.getCollectionThemePrimaryTextColor());
        textViewMoreInformation.setTextColor(confHelper.getCollectionThemePrimaryTextColor());
        for (ImageView imageView : imageViews) {
            if (imageView != null) {
                // Tints the icons with a single-colour ColorStateList, so every state (pressed,
                // disabled and so on) draws in the data theme's primary text colour.
                imageView.setImageTintList(ColorStateList.valueOf(confHelper.getDataThemePrimaryTextColor()));
            }
        }
        for (TextView textView : textViews) {
            if (textView != null) {
                textView.setTextColor(ColorStateList.valueOf(confHelper.getDataThemePrimaryTextColor()));
            }
        }
    }

    @NonNull
    @Override
    public SettingsPresenter createPresenter() {
        return new SettingsPresenter();
    }

    @Override
    protected int getLayoutRes() {

        return R.layout.fragment_settings;
    }

    @Override
    protected void onInject() {
        CustomerMobileApp.Companion.getComponent().inject(this);
    }

    @Override
    protected void onOffline() {

    }

    @Override
    protected void onOnline() {

    }

    @Override
    public void onResume() {
        super.onResume();

        // Read on every resume rather than once, so values changed by signing in or out elsewhere
        // are in place before any row is tapped.
        baseUrl = TallatoSDK.SDKUtility.getBaseAccountUrl();
        authToken = TallatoSDK.SDKUtility.getAuthToken();

        imageViewBrandingLogo.setImageDrawable(ContextCompat.getDrawable(getActivity(), R.mipmap.tallato_logo));
        textViewBrandingName.setText(R.string.settings_tallato);
        textViewBrandingName.setTextColor(confHelper.getBackgroundThemePrimaryTextColor());

        // The app name string is put into the localized settings_mobile_app format string.
        textViewAppName.setText(String.format(getString(R.string.settings_mobile_app), getContext().getResources().getString(R.string.app_name)));
        textViewAppName.setTextColor(confHelper.getBackgroundThemePrimaryTextColor());
        String appVersion = "4.22.1";
        textViewAppVersion.setText(String.format("V %s", appVersion));
        textViewAppVersion.setTextColor(confHelper.getBackgroundThemePrimaryTextColor());
        // A spoken description is built so screen readers announce the version in full instead of
        // the short "V" label.
        String decription = String.format(getString(R.string.settings_app_version_is), appVersion);
        textViewAppVersion.setContentDescription(decription);

        // Signed in: show cached user details if the SDK has them, otherwise ask the presenter to
        // load them, then reveal the account rows and hide sign-in. Signed out: hide the account
        // rows and show only sign-in.
        if (TallatoSDK.isLoggedIn()) {
            if (TallatoSDK.SDKUtility.getUserInfo() != null) {
                showUserInfo(TallatoSDK.SDKUtility.getUserInfo());
            } else {
                presenter.loadUser();
            }
            settingVisibilityToViews(View.VISIBLE);
            linearLayoutSignIn.setVisibility(View.GONE);
        } else {
            showLoginView();

        }
    }

    /**
     * Reports a sign-in with the fixed value "true" and the screen "WebView", and passes the time
     * elapsed since signIn stored start.
     */
    private void signInAnalyticsEvent(Calendar finishTime, String type) {
        String valueMaybe = "true";
        String screen = "WebView";
        analyticsPlatformAdapter.signInAnalyticsEvent(valueMaybe, type, screen,
                AnalyticsPlatformUtils.getTimeDifference(start, finishTime));
    }

    /**
     * Hides the account rows and shows the sign-in row; it is used when the user is signed out and
     * when the device-lost error arrives.
     */
    private void showLoginView() {
        settingVisibilityToViews(View.GONE);
        linearLayoutSignIn.setVisibility(View.VISIBLE);
    }

    /**
     * Sets one visibility on the nine signed-in-only rows; sign-in is left out so each caller sets
     * it to the opposite state. Terms, acknowledgements and contact us are never touched, so they
     * stay visible in both states.
     */
    private void settingVisibilityToViews(int status) {

        linearLayoutUserInfo.setVisibility(status);
        linearLayoutYourProfile.setVisibility(status);
        linearLayoutChangePassword.setVisibility(status);
        linearLayoutTicketStorage.setVisibility(status);
        linearLayoutPurchaseHistory.setVisibility(status);
        linearLayoutPaymentMethod.setVisibility(status);

        linearLayoutNotifications.setVisibility(status);
        linearLayoutSocialNetworks.setVisibility(status);
        linearLayoutSignOut.setVisibility(status);
    }

    @Override
    public void onPause() {
        super.onPause();
        // Tells the presenter to unsubscribe when the screen leaves the foreground; this pairs
        // with the loadUser request that onResume may issue.
        presenter.unsubscribe();
    }

    @OnClick(R.id.ll_payment_method)
    public void paymentMethods() {
        if (isOnline()) {
            startActivity(new Intent(getActivity(), PaymentMethodsActivity.class));
        } else {
            showConnectionErrorDialog();
        }
    }

    @OnClick(R.id.ll_purchase_history)
    public void setLinearLayoutPurchaseHistory() {
        if (isOnline()) {
            startActivity(new Intent(getActivity(), OrderHistoryActivity.class));
        } else {
            showConnectionErrorDialog();
        }
    }

    @OnClick(R.id.ll_sign_in)
    public void signIn() {
        if (isOnline()) {
            // Stamps the start time before launching, so the sign-in analytics event can report
            // how long the sign-in took.
            start = Calendar.getInstance();
            // The activity is started with the application context, and its result comes back to
            // this fragment under the LOG_IN request code.
            startActivityForResult(new Intent(getActivity().getApplicationContext(), MainActivity.class), LOG_IN);
        } else {
            showConnectionErrorDialog();
        }
    }

    @OnClick(R.id.ll_your_profile)
    public void userProfile() {
        if (isOnline()) {
            setUrlForWebView("User Profile", PROFILE);
        } else {
            showConnectionErrorDialog();
        }
    }

    @OnClick(R.id.ll_change_password)
    public void changePassword() {
        if (isOnline()) {
            setUrlForWebView("Change Password", PASSWORD);
        } else {
            showConnectionErrorDialog();
        }
    }

    @OnClick(R.id.ll_notifications)
    public void notifications() {
        if (isOnline()) {
            setUrlForWebView("Notifications", NOTIFICATIONS);
        } else {
            showConnectionErrorDialog();
        }
    }

    @OnClick(R.id.ll_social_networks)
    public void socialNetworks() {
        if (isOnline()) {
            setUrlForWebView("Social Networks", SOCIAL);
        } else {
            showConnectionErrorDialog();
        }
    }

    @OnClick(R.id.ll_terms_of_Service)
    public void termsOfService() {
        if (isOnline()) {
            setUrlForWebView("Terms of Service", TERMS);
        } else {
            showConnectionErrorDialog();
        }
    }

    @OnClick(R.id.ll_contact_us)
    public void contactUs() {
        if (isOnline()) {
            String title = "Contact Us";
            showContactUsWebView(title);
        } else {
            showConnectionErrorDialog();
        }
    }

    @OnClick(R.id.ll_acknowledgements)
    public void acknowledgements() {
        // Acknowledgements opens with no connectivity check, unlike the rows above.
        startActivity(new Intent(getActivity(), AcknowledgementsActivity.class));
    }

    @OnClick(R.id.ll_sign_out)
    public void signOut() {
        // Sign-out does not check connectivity; it only asks the user to confirm.
        showConfirmationDialog();
    }

    @OnClick(R.id.ll_ticket_storage)
    public void ticketStorageClick() {
        if (isOnline()) {
            startActivity(new Intent(getActivity(), TicketStorageActivity.class));
        } else {
            showConnectionErrorDialog();
        }
    }

    @Override
    public void showUserInfo(User user) {
        // Content descriptions join the label string and the value directly, so any space between
        // them has to be part of the label resource.
        textViewUserName.setText(user.getFullName());
        textViewUserName.setContentDescription(getString(R.string.settings_full_name) + user.getFullName());
        textViewUserEmail.setText(user.getEmail());
        textViewUserEmail.setContentDescription(getString(R.string.settings_email) + user.getEmail());
    }


    @Override
    public void registerSignInAnalyticsEvent(String type) {
        // Finish time is taken at the moment of the callback and measured against the start stored
        // in signIn.
        final Calendar finishTime = Calendar.getInstance();
        signInAnalyticsEvent(finishTime, type);
    }

    @Override
    public void showDeviceLostOrStolenError() {
        // Switches to the signed-out layout before showing the dialog, so the account rows are
        // already hidden behind it.
        showLoginView();
        showDeviceLostOrStolenErrorDialog();
    }

    @Override
    public Context getActivityContext() {
        // Fragment.getActivity is null while the fragment is detached, so a caller using this
        // after detachment receives null.
        return getActivity();
    }

    @Override
    public void showDefaultError(String message) {
        showDefaultErrorDialog(message);
    }

    /**
     * Packs the title and the fixed contact page URL into a one-entry HashMap (a Serializable
     * extra) under the "contact-us" key for WebViewActivity to read.
     */
    public void showContactUsWebView(String contactUs) {
        String url = "https://assets.example/contact_us/transit_contact_us.html";
        HashMap<String, String> params = new HashMap<>();
        params.put(contactUs, url);
        Intent intent = new Intent(getActivity(), WebViewActivity.class);
        intent.putExtra("contact-us", params);
        startActivity(intent);
    }

    /**
     * Maps a tab code to a page path and builds baseUrl + page + "?oauth_token=" + authToken;
     * nothing is inserted between baseUrl and page, so the base URL must end with a slash.
     * Example: PASSWORD gives baseUrl + "settings/password?oauth_token=" + token. A code that
     * matches no case leaves page empty, so the URL is just the base URL plus the token query.
     */
    public void setUrlForWebView(String profile, int TAB) {
        String page = "";
        switch (TAB) {
            case PROFILE:
                page = "settings/basic";
                break;
            case PASSWORD:
                page = "settings/password";
                break;
            case NOTIFICATIONS:
                page = "settings/notifications";
                break;
            case SOCIAL:
                page = "settings/connections";
                break;
            case TERMS:
                page = "terms-conditions";
                break;
        }
        String url = baseUrl + page + "?oauth_token=" + authToken;
        HashMap<String, String> params = new HashMap<>();
        // The map's key is the caller's title (for example "Change Password") and its value is the
        // full URL.
        params.put(profile, url);
        Intent intent = new Intent(getActivity(), WebViewActivity.class);
        // The page path doubles as the extra key
        intent.putExtra(page, params);
        startActivity(intent);
    }

    protected void showConnectionErrorDialog() {
        new MaterialDialog.Builder(getActivity())
                .title(R.string.change_password_popup_conErrorTitle)
                .content(R.string.change_password_Popup_con_error_body)
                .positiveText(R.string.popup_dismiss)
                .onPositive(new MaterialDialog.SingleButtonCallback() {
                    @Override
                    public void onClick(@NonNull MaterialDialog dialog, @NonNull DialogAction which) {
                        dialog.dismiss();
                    }
                })
                .show();
    }

    protected void showConfirmationDialog() {
        // Logging out passes the application context to the SDK and then relaunches
        // SettingsActivity, so the screen is rebuilt in its signed-out state.
        new MaterialDialog.Builder(getContext())
                .title(R.string.settings_popup_logout_confirmation_title)
                .content(R.string.settings_popup_logout_confirmation_body)
                .positiveText(R.string.settings_popup_signout)
                .negativeText(R.string.receipt_popup_cancel)
                .onPositive(((dialog, which) -> {
                    TallatoSDK.logout(getActivity().getApplicationContext());
                    startActivity(new Intent(getActivity(), SettingsActivity.class));
                }))
                .onNegative(new MaterialDialog.SingleButtonCallback() {
                    @Override
                    public void onClick(@NonNull MaterialDialog dialog, @NonNull DialogAction which) {
                        dialog.dismiss();
                    }
                })
                .show();
    }

    @Override
    public void showSessionExpiredError(String message) {
        // Marked non-cancelable, so neither back nor an outside tap closes it; only the OK button
        // dismisses it.
        new MaterialDialog.Builder(getContext())
                .title("Error")
                .content(message)
                .cancelable(false)
                .positiveText("OK")
                .positiveColor(confHelper.getDataThemeAccentColor())
                .onPositive(new MaterialDialog.SingleButtonCallback() {
                    @Override
                    public void onClick(@NonNull MaterialDialog dialog, @NonNull DialogAction which) {
                        dialog.dismiss();
                    }
                })
                .show();
    }
}
