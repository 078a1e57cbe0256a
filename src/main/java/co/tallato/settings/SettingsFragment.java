/*
 * Settings screen acting as the view of a Settings.Presenter. onResume asks the presenter for menu
 * groups and, when signed in, for the user and a security question check; the presenter answers
 * through the Settings.View methods. Menu clicks arrive through MenuClickManager. Sign-in keeps a
 * start time for the analytics event, and a confirmed sign-out clears the subtitle and reloads the
 * menu. Theme colours come from ConfHelper.
 */
package co.tallato.settings;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v4.content.ContextCompat;
import android.support.v4.widget.NestedScrollView;
import android.support.v7.app.AppCompatActivity;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;

import co.tallato.BuildConfig;
import co.tallato.CustomerMobileApp;
import co.tallato.R;
import co.tallato.analytics.AnalyticsPlatformAdapter;
import co.tallato.analytics.AnalyticsPlatformUtils;
import co.tallato.base.BaseMvpFragment;
import co.tallato.helpers.ConfHelper;
import co.tallato.sdk.TallatoSDK;
import co.tallato.sdk.model.common.User;
import co.tallato.sdk.model.menu.MenuGroup;
import co.tallato.sdk.model.menu.MenuItem;
import co.tallato.securityquestion.SecurityQuestionActivity;
import co.tallato.settings.menu.SettingsMenuAdapter;
import co.tallato.widgets.LinearRecyclerView;
import co.tallato.widgets.dynamicmenu.MenuClickManager;

import com.afollestad.materialdialogs.MaterialDialog;

import java.util.Calendar;
import java.util.List;

import javax.inject.Inject;

/**
 * Settings hub: the menu groups of the settings file (signed-in or signed-out set) above the
 * branding and app version. Items route like the navigation drawer; the sign-in item opens the
 * sign-in screen, the sign-out item asks before signing out.
 */
public class SettingsFragment extends BaseMvpFragment<Settings.View, Settings.Presenter>
        implements Settings.View, MenuClickManager {

    @Inject
    ConfHelper confHelper;

    @Inject
    AnalyticsPlatformAdapter analyticsPlatformAdapter;

    @BindView(R.id.iv_branding_logo)
    ImageView ivBrandingLogo;
    @BindView(R.id.tv_branding_name)
    TextView tvBrandingName;
    @BindView(R.id.tv_app_name)
    TextView tvAppName;
    @BindView(R.id.tv_app_version)
    TextView tvAppVersion;
    @BindView(R.id.settingsMenuGroupRecyclerView)
    LinearRecyclerView menuGroupList;
    @BindView(R.id.settings_scroll_view)
    NestedScrollView scrollView;

    private SettingsMenuAdapter menuAdapter;

    /**
     * Set when sign-in starts from the menu; the sign-in analytics event reports the time since.
     */
    private Calendar start;

    @NonNull
    @Override
    public Settings.Presenter createPresenter() {
        return new Settings.Presenter();
    }

    @Override
    protected int getLayoutRes() {
        return R.layout.fragment_settings_menu;
    }

    @Override
    protected void onInject() {
        CustomerMobileApp.Companion.getComponent().inject(this);
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // The screen-display analytics event is sent each time the view is created, before any
        // data loads.
        analyticsPlatformAdapter.settingsScreenDisplayed();
        // The adapter receives this fragment as its MenuClickManager, so item clicks come back to
        // the methods below.
        menuAdapter = new SettingsMenuAdapter(getActivity(), this);
        menuGroupList.setAdapter(menuAdapter);
        ivBrandingLogo.setImageDrawable(ContextCompat.getDrawable(getActivity(), R.mipmap.tallato_logo));
        tvBrandingName.setText(R.string.settings_tallato);
        tvAppName.setText(String.format(getString(R.string.settings_mobile_app), getString(R.string.app_name)));
        // Shows the build's version name after "V". The content description reads it through the
        // settings_app_version_is string instead.
        tvAppVersion.setText(String.format("V %s", BuildConfig.VERSION_NAME));
        tvAppVersion.setContentDescription(String.format(getString(R.string.settings_app_version_is), BuildConfig.VERSION_NAME));
    }

    @Override
    public void onResume() {
        super.onResume();
        // Menu groups reload on every resume, so returning from the sign-in screen shows the set
        // for the new sign-in state.
        presenter.loadMenuGroups();
        if (TallatoSDK.isLoggedIn()) {
            presenter.loadUser();
            presenter.checkIfSecurityQuestionsAreAnswered();
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        presenter.cleanUp();
    }

    @Override
    public void setMenuGroups(@NonNull List<MenuGroup> menuGroups) {
        menuAdapter.setMenuGroups(menuGroups);
    }

    @Override
    public void showUserInfo(User user) {
        // The user's full name becomes the action bar subtitle. Without an activity or an action
        // bar, nothing is shown.
        if (getActivity() != null && ((AppCompatActivity) getActivity()).getSupportActionBar() != null) {
            ((AppCompatActivity) getActivity()).getSupportActionBar().setSubtitle(user.getFullName());
        }
    }

    @Override
    public void showSessionExpiredError(String message) {
        showDefaultErrorDialog(message);
    }

    @Override
    public void showDeviceLostOrStolenError() {
        showDeviceLostOrStolenErrorDialog();
    }

    @Override
    public void showDefaultError(String message) {
        showDefaultErrorDialog(message);
    }

    @Override
    public void registerSignInAnalyticsEvent(String type) {
        // Reports only when onLogInInitiated has set the start time, and measures the elapsed time
        // from then to now.
        if (start != null) {
            analyticsPlatformAdapter.signInAnalyticsEvent("true", type, "WebView",
                    AnalyticsPlatformUtils.getTimeDifference(start, Calendar.getInstance()));
        }
    }

    @Override
    public void enforceSecurityQuestions() {
        // Opens SecurityQuestionActivity with no extras, which in that activity means the blocking
        // screen.
        startActivity(new Intent(getContext(), SecurityQuestionActivity.class));
    }

    @Override
    public Context getActivityContext() {
        return getActivity();
    }

    @Nullable
    @Override
    public Activity getAttachedActivity() {
        return getActivity();
    }

    @Override
    public boolean onMenuItemClicked(MenuItem item) {
        // Returns false for every item, so this fragment adds no handling of its own.
        return false;
    }

    @Override
    public boolean onWebViewItemRequiresConnection() {
        // Shows the connection error dialog and returns true.
        connectionErrorDialog();
        return true;
    }

    @Override
    public void onLogInInitiated() {
        start = Calendar.getInstance();
    }

    @Override
    public void onLogOutInitiated() {
        new MaterialDialog.Builder(getContext())
                .title(R.string.settings_popup_logout_confirmation_title)
                .content(R.string.settings_popup_logout_confirmation_body)
                .positiveText(R.string.settings_popup_signout)
                .negativeText(R.string.receipt_popup_cancel)
                .onPositive((dialog, which) -> {
                    // The user info is read for analytics before logout runs.
                    analyticsPlatformAdapter.signOut(TallatoSDK.SDKUtility.getUserInfo());
                    TallatoSDK.logout(getActivity().getApplicationContext());
                    ((AppCompatActivity) getActivity()).getSupportActionBar().setSubtitle(null);
                    presenter.loadMenuGroups();
                })
                .onNegative((dialog, which) -> dialog.dismiss())
                .show();
    }

    @Override
    public boolean shouldUseTaskStack() {
        return false;
    }

    @Override
    protected void onOnline() {
    }

    @Override
    protected void onOffline() {
    }

    @Override
    protected void setBackgroundThemeColors() {
        // The scroll view takes the data theme background, and the three text lines take the
        // primary text colour. The data and accent hooks below change nothing.
        scrollView.setBackgroundColor(confHelper.getDataThemeBackgroundColor());
        tvBrandingName.setTextColor(confHelper.getBackgroundThemePrimaryTextColor());
        tvAppName.setTextColor(confHelper.getBackgroundThemePrimaryTextColor());
        tvAppVersion.setTextColor(confHelper.getBackgroundThemePrimaryTextColor());
    }

    @Override
    protected void setDataThemeColors() {
    }

    @Override
    protected void setAccentThemeColors() {
    }
}
