/*
 * Shows the user's notifications in a pull-to-refresh list, with separate signed-out, empty and
 * error states. The injected Notifications.Presenter loads data when loadNotifications runs: after
 * a pull, after onOnline or onOffline, and on resume after a sign-in. Results arrive through the
 * view callbacks showNotifications, showErrorView, setLoading and showAppUpdateDialog. Tapping a
 * row marks it read and then opens either its link in WebViewActivity or a
 * NotificationDetailFragment with a shared-element transition. Which banners and panels are
 * visible depends on TallatoSDK.isLoggedIn() each time they are refreshed.
 */
package co.tallato.appnotification;

import android.content.Intent;
import android.content.res.ColorStateList;
import android.os.Bundle;
import android.support.annotation.IntDef;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.design.widget.Snackbar;
import android.support.v4.widget.SwipeRefreshLayout;
import android.transition.TransitionInflater;
import android.view.View;
import android.view.accessibility.AccessibilityEvent;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import co.tallato.CustomerMobileApp;
import co.tallato.MainActivity;
import co.tallato.R;
import co.tallato.analytics.AnalyticsPlatformAdapter;
import co.tallato.base.BaseMvpFragment;
import co.tallato.domain.model.notification.Notification;
import co.tallato.helpers.ConfHelper;
import co.tallato.sdk.TallatoSDK;
import co.tallato.webview.WebViewActivity;
import co.tallato.widgets.LinearDividerRecyclerView;
import co.tallato.widgets.emptystateview.EmptyStateLayout;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.util.List;

import javax.inject.Inject;

import timber.log.Timber;

public class NotificationFragment
        extends BaseMvpFragment<Notifications.View, Notifications.Presenter>
        implements Notifications.View,
        NotificationsAdapter.NotificationItemClickListener {

    /**
     * Values for navigateAwayReason: NONE means nothing is pending on resume, and SIGN_IN means
     * the sign-in button was pressed before the fragment was left.
     */
    private static final int NONE = -1;
    private static final int SIGN_IN = 1;
    private int navigateAwayReason = NONE;

    @Inject
    AnalyticsPlatformAdapter analyticsPlatformAdapter;

    /**
     * Source-retained IntDef that limits an annotated int to SIGN_IN or NONE for lint checks.
     */
    @Retention(RetentionPolicy.SOURCE)
    @IntDef(value = {
            SIGN_IN,
            NONE
    })
    private @interface NavigateReason {
    }

    @Inject
    ConfHelper confHelper;

    /**
     * Injected presenter; createPresenter returns this same instance, so the MVP base and this
     * fragment's direct calls share one presenter.
     */
    @Inject
    Notifications.Presenter presenter;

    @BindView(R.id.swipe_refresh_layout)
    SwipeRefreshLayout swipeRefreshLayout;
    @BindView(R.id.rv_notification)
    LinearDividerRecyclerView recyclerView;

    @BindView(co.tallato.flamingo.R.id.emptyStateLayout)
    EmptyStateLayout emptyStateLayout;

    @BindView(R.id.subscribed_text)
    TextView subscribed_text;

    @BindView(R.id.subscribedlayout)
    LinearLayout subscribedlayout;


    @BindView(R.id.ll_not_logged_in)
    LinearLayout ll_not_logged_in;

    @BindView(R.id.subscribed_text_tv)
    TextView subscribed_text_tv;

    @BindView(R.id.noNotificationsText)
    TextView noNotificationsText;

    @BindView(R.id.ll_not_logged_in_texts)
    LinearLayout linearLayoutNoLoggedInText;

    @BindView(R.id.btn_notification_sign_in)
    Button btn_notification_sign_in;

    NotificationsAdapter notificationsAdapter;

    @NonNull
    @Override
    public Notifications.Presenter createPresenter() {
        return presenter;
    }

    @Override
    protected int getLayoutRes() {
        return R.layout.fragment_notification;
    }

    @Override
    protected void onInject() {
        CustomerMobileApp.Companion.getComponent().inject(this);
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Logs the screen together with the login state at the moment the view is built.
        analyticsPlatformAdapter.notificationListScreenDisplayed(TallatoSDK.isLoggedIn());
        // Set up the recycler view
        notificationsAdapter = new NotificationsAdapter(getActivity().getApplicationContext());
        // The adapter is built with the application context; this fragment registers as its click
        // listener, so row taps arrive in notificationClick.
        notificationsAdapter.setNotificationItemClickListener(this);
        recyclerView.setAdapter(notificationsAdapter);
        // The refresh spinner cycles through these four theme colors.
        swipeRefreshLayout.setColorSchemeColors(confHelper.getAccentThemeBacgroundColor(),
                confHelper.getHeaderThemeAccentColor(),
                confHelper.getBackgroundThemeBackgroundColor(),
                confHelper.getDataThemeAccentColor());
        // The loading state stays until showNotifications, showErrorView or showAppUpdateDialog
        // replaces it; no load starts in this method itself.
        emptyStateLayout.showLoading(R.drawable.notification_material, R.string.loading);
        swipeRefreshLayout.setOnRefreshListener(this::loadNotifications);
        handleSubscriptionText();
    }

    private void loadNotifications() {
        presenter.loadNotifications();
    }

    /**
     * presenter.cleanUp runs after the base onDestroy, when the fragment itself is destroyed and
     * not merely when its view is torn down.
     */
    @Override
    public void onDestroy() {
        super.onDestroy();
        presenter.cleanUp();
    }

    /**
     * Both connectivity states trigger the same reload. When the result is empty and the device is
     * offline, showNotifications shows the network error instead of the empty panel.
     */
    @Override
    protected void onOnline() {
        loadNotifications();
    }

    @Override
    protected void onOffline() {
        loadNotifications();
    }

    @Override
    protected void setBackgroundThemeColors() {

    }

    @Override
    protected void setDataThemeColors() {

    }

    @Override
    protected void setAccentThemeColors() {
        swipeRefreshLayout.setBackgroundColor(confHelper.getCollectionThemeBackgroundColor());
        subscribed_text.setTextColor(confHelper.getAccentThemeSecondaryTextColor());
        subscribedlayout.setBackgroundColor(confHelper.getAccentThemeAccentColor());
        btn_notification_sign_in.setTextColor(confHelper.getBackgroundThemeSecondaryTextColor());
        btn_notification_sign_in.setBackgroundTintList(
                ColorStateList.valueOf(confHelper.getBackgroundThemeAccentColor()));
    }

    /**
     * navigateAwayReason becomes SIGN_IN in all three branches, even the offline one where only a
     * snackbar is shown; onResume consumes that value.
     */
    @OnClick(R.id.btn_notification_sign_in)
    public void signClick() {
        analyticsPlatformAdapter.authenticateButtonPressed("Notification List Screen Displayed");
        if (confHelper.isAuthenticationNative()) {
            // With native authentication the hosting activity is finished instead of a sign-in
            // screen being opened.
            getActivity().finish();
        } else if (isOnline()) {
            // The activity is started from the host activity, so any result is delivered to the
            // activity and not to this fragment; the fragment checks for a sign-in in onResume
            // instead.
            getActivity().startActivityForResult(
                    new Intent(getActivity(), MainActivity.class),
                    SIGN_IN
            );
        } else {
            Snackbar.make(btn_notification_sign_in,
                    R.string.network_connectivity_error_message, Snackbar.LENGTH_LONG)
                    .show();
        }
        navigateAwayReason = SIGN_IN;
    }

    @Override
    public void onResume() {
        super.onResume();

        // Reloads only if the user left through the sign-in button and is now logged in. For
        // example, after a sign-in press made offline, a resume while still logged out does
        // nothing. The reason is reset on every resume, so later resumes never reload on this
        // basis.
        if (navigateAwayReason == SIGN_IN
                && TallatoSDK.isLoggedIn()) {
            Timber.d("User signed in newly");
            loadNotifications();
        }
        navigateAwayReason = NONE;
    }

    /**
     * Shows the given notifications in the list, or the offline error or the no-notification
     * state when the list is empty.
     *
     * @param notifications notifications to show in the list view.
     */
    @Override
    public void showNotifications(@NonNull List<Notification> notifications) {
        // Stops the pull-to-refresh spinner only when it is running; a load that started without a
        // pull leaves it alone.
        if (swipeRefreshLayout.isRefreshing()) {
            setLoading(false);
        }
        // A non-empty result replaces the adapter contents, hides the signed-out panel and updates
        // the subscription banner for the current login state.
        if (!notifications.isEmpty()) {
            notificationsAdapter.setNotifications(notifications);
            emptyStateLayout.showContent();
            ll_not_logged_in.setVisibility(View.GONE);
            handleSubscriptionText();
        } else {
            // An empty list while offline is treated as a failed load: the adapter keeps its old
            // rows and the network error is shown. When online, the empty list is applied and
            // handleNoNotification takes over.
            if (!isOnline()) {
                showNetworkError();
            } else {
                notificationsAdapter.setNotifications(notifications);
                emptyStateLayout.showContent();
                handleNoNotification();
            }
        }
    }

    /**
     * Shows the signed-out panel and hides the subscription banner. For a logged-in user, the
     * prompt text and sign-in button become INVISIBLE and keep their space. For a signed-out user,
     * the panel text is focused and announced for accessibility.
     */
    void handleNoNotification() {
        ll_not_logged_in.setVisibility(View.VISIBLE);
        subscribedlayout.setVisibility(View.GONE);
        if (TallatoSDK.isLoggedIn()) {
            subscribed_text_tv.setVisibility(View.INVISIBLE);
            btn_notification_sign_in.setVisibility(View.INVISIBLE);
        } else {
            linearLayoutNoLoggedInText
                    .sendAccessibilityEvent(AccessibilityEvent.TYPE_VIEW_FOCUSED);
            linearLayoutNoLoggedInText
                    .announceForAccessibility(getString(R.string.you_are_signed_out));
            ll_not_logged_in.setVisibility(View.VISIBLE);

        }
    }

    /**
     * Displays the error view with the given error message.
     */
    @Override
    public void showErrorView(String errorMsg) {
        emptyStateLayout.showError(R.drawable.error_material,
                R.string.change_password_popup_title_error,
                errorMsg);
    }

    private void showNetworkError() {
        emptyStateLayout.showError(R.drawable.error_material, R.string.network_connectivity_error,
                R.string.network_connectivity_error_message);
    }

    private void showNoNotifications() {
        emptyStateLayout.showEmpty(R.drawable.notification_material, R.string
                .notifications_you_have_no_notification);
    }

    /**
     * Displays or hides the loading spinner.
     *
     * @param loading boolean indicating whether spinner is shown
     */
    @Override
    public void setLoading(boolean loading) {
        swipeRefreshLayout.setRefreshing(loading);
    }

    /**
     * Marks the row read first, then chooses. A notification with an empty body and a non-empty
     * link opens the link directly, while every other case opens the detail screen. For example,
     * body "" with a link goes to the web view, and body "Hi" with a link goes to the detail
     * screen, which offers the link through its button. getBody() must be non-null here.
     */
    @Override
    public void notificationClick(@NonNull Notification notification, View view) {
        presenter.markNotificationRead(notification);
        if (notification.getBody().isEmpty() && notification.getLink() != null && !notification.getLink().isEmpty()) {
            Intent intent = new Intent(getActivity(), WebViewActivity.class);
            intent.putExtra("title", "Notification");
            intent.putExtra("url", notification.getLink());
            intent.putExtra("notification", notification);
            startActivity(intent);
        } else {
            // The list fades out while the detail fades in, and the tapped row view moves into
            // place under the transition name notificationTitleTransition.
            setExitTransition(TransitionInflater.from(getActivity()).inflateTransition(android.R.transition.fade));
            NotificationDetailFragment detailFragment = NotificationDetailFragment.newInstance(notification);

            detailFragment.setSharedElementEnterTransition(TransitionInflater.from(getActivity()).inflateTransition(R.transition.movement_transition));
            detailFragment.setEnterTransition(TransitionInflater.from(getActivity()).inflateTransition(android.R.transition.fade));
            // The list is hidden, not replaced, so its views and adapter stay alive. Pressing back
            // pops the "Notification" entry, removes the detail and shows the list again.
            getFragmentManager()
                    .beginTransaction()
                    .hide(this)
                    .add(R.id.fragment, detailFragment, "Detail")
                    .addToBackStack("Notification")
                    .addSharedElement(view, "notificationTitleTransition")
                    .commit();
        }
    }

    /**
     * The subscription banner is visible only to signed-out users. It is re-evaluated when the
     * view is created and after every non-empty load.
     */
    void handleSubscriptionText() {
        if (TallatoSDK.isLoggedIn()) {
            subscribedlayout.setVisibility(View.GONE);
        } else {
            subscribedlayout.setVisibility(View.VISIBLE);
        }
    }

    /**
     * Stops the spinner and puts an error state with an empty message behind the dialog before the
     * base class shows it.
     */
    @Override
    public void showAppUpdateDialog() {
        setLoading(false);
        emptyStateLayout.showError(R.drawable.error_material,
                R.string.change_password_popup_title_error,
                "");
        super.showAppUpdateDialog();
    }

}
