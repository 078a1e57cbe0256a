/*
 * Hosts the tickets pager and relays messages between its tabs. A tab reports a navigate-away
 * reason or a selection to clear, and the activity finds the other tab among the fragment
 * manager's fragments and calls it. It also holds flags the tabs share and the unread notification
 * count. A count change invalidates the menu, and onPrepareOptionsMenu then redraws the bell's
 * badge from the stored count. Back presses go first to a BackHandler placed over the tabs in
 * coordinatorLayout, then to the back stack, then to the default handling.
 */
package co.tallato.use_tickets;

import android.content.Intent;
import android.content.res.ColorStateList;
import android.graphics.Color;
import android.os.Bundle;
import android.support.design.widget.TabLayout;
import android.support.v4.app.Fragment;
import android.support.v4.content.ContextCompat;
import android.support.v4.view.ViewPager;
import android.text.TextUtils;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import co.tallato.CustomerMobileApp;
import co.tallato.R;
import co.tallato.analytics.AnalyticsPlatformAdapter;
import co.tallato.appnotification.NotificationsActivity;
import co.tallato.base.MasterActivity;
import co.tallato.helpers.ConfHelper;
import co.tallato.helpers.RxEventBus;
import co.tallato.sdk.TallatoSDK;
import co.tallato.use_tickets.adapter.UseTicketsViewPagerAdapter;

import javax.inject.Inject;

/**
 * The tickets hub: a tab of active and a tab of available passes, a tab of fare cards when the conf
 * needs them, and the notifications bell.
 */
public class UseTicketsActivity extends MasterActivity
        implements UseTicketsUIComponent.NotificationsListener, UseTicketsActiveFragment.NavigateAwayReason {

    /**
     * Pager positions picked by moveToActiveTabsIfActivePassesAreAvailable.
     */
    private static final int ACTIVE_TAB = 0;
    private static final int AVAILABLE_TAB = 1;

    @Inject
    AnalyticsPlatformAdapter analyticsPlatformAdapter;
    @Inject
    ConfHelper confHelper;
    @Inject
    RxEventBus eventBus;

    public ViewPager useTicketsViewPager;

    private TabLayout tabLayout;
    /**
     * Last count reported by a tab, read each time the menu is prepared.
     */
    private int unreadNotificationsCount;
    /**
     * Both flags start true, and the tabs read and change them through the accessors below. The
     * available tab shows its lost-or-stolen dialog only while deviceStolenFlag is true.
     */
    private boolean deviceStolenFlag = true;
    private boolean shouldShowAppUpdateDialog = true;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The @Inject fields of this class are filled only here, so they stay null while
        // super.onCreate runs, and no code reached from it may read them.
        CustomerMobileApp.Companion.getComponent().inject(this);
        setNavigationViewCheckedItem("use_tickets");
        String title = confHelper.getNavigationMenuScreenTitleFromTheConfig("use_tickets");
        setToolbarTitle(TextUtils.isEmpty(title) ? getString(R.string.screen_title_use_tickets) : title);

        useTicketsViewPager = findViewById(R.id.use_tickets_view_pager);
        // A presenter of its own is built and injected only to ask whether private keys are
        // required; the tabs use their own injected presenters.
        UseTickets.Presenter tickets = new UseTickets.Presenter();
        CustomerMobileApp.Companion.getComponent().inject(tickets);
        // Fare cards load only with the private keys that INIT/UIC payloads need, so only then is their tab shown.
        boolean fareMedia = tickets.isRequiringPrivateKey() && !confHelper.getOrganizationFareMediumConfigs().isEmpty();
        // The adapter gets the fare-media decision and creates the tabs from it.
        useTicketsViewPager.setAdapter(new UseTicketsViewPagerAdapter(getSupportFragmentManager(), this, fareMedia));
        // The pager adds its tabs in its first layout; a post made now runs after that, so each tab
        // takes this reload as its first load.
        useTicketsViewPager.post(() -> eventBus.postEvent(new UseTicketsEvents.ForceReload()));
        tabLayout = findViewById(R.id.use_tickets_tab_layout);
        // setupWithViewPager takes its tab titles from the pager's adapter, so the adapter must be
        // set before this call.
        tabLayout.setupWithViewPager(useTicketsViewPager);
        tabLayout.setBackgroundColor(confHelper.getHeaderThemeBackgroundColor());
        tabLayout.setTabTextColors(confHelper.getHeaderThemeSecondaryTextColor(), confHelper.getHeaderThemePrimaryTextColor());
        tabLayout.setSelectedTabIndicatorColor(confHelper.getHeaderThemeAccentColor());
        // The screen-shown event records whether the SDK reports a signed-in user.
        analyticsPlatformAdapter.useTicketsScreenDisplayed(TallatoSDK.isLoggedIn());
    }

    @Override
    protected int getLayoutRes() {
        return R.layout.activity_use_tickets;
    }

    public boolean getDeviceStolenFlag() {
        return deviceStolenFlag;
    }

    public void setDeviceStolenFlag(boolean deviceStolenFlag) {
        this.deviceStolenFlag = deviceStolenFlag;
    }

    public boolean isShouldShowAppUpdateDialog() {
        return shouldShowAppUpdateDialog;
    }

    public void setShouldShowAppUpdateDialog(boolean shouldShowAppUpdateDialog) {
        this.shouldShowAppUpdateDialog = shouldShowAppUpdateDialog;
    }

    /**
     * Shows the active tab when there are active passes, otherwise the available one.
     */
    public void moveToActiveTabsIfActivePassesAreAvailable(boolean moveToActiveTab) {
        // true selects position 0 (active) and false position 1 (available).
        useTicketsViewPager.setCurrentItem(moveToActiveTab ? ACTIVE_TAB : AVAILABLE_TAB);
    }

    /**
     * Drops the passes picked for activation, and their enablers, on the tab named by
     * {@code fragmentType} ("active" or "available").
     */
    public void clearEnablerAndSelectedTicketsList(String fragmentType) {
        // Only an "available" value (case ignored) reaches a fragment, the available tab; any
        // other value leaves every fragment untouched.
        for (Fragment fragment : getSupportFragmentManager().getFragments()) {
            if ("available".equalsIgnoreCase(fragmentType) && fragment instanceof UseTicketsAvailableFragment) {
                ((UseTicketsAvailableFragment) fragment).clearEnablerAndSelectedTicketsList();
            }
        }
    }

    /**
     * A tab that sends the user to another screen tells the other tab why, so that both reload as
     * the reason asks when the user comes back.
     */
    @Override
    public void setNavigateAwayReason(int reason, String tag) {
        for (Fragment fragment : getSupportFragmentManager().getFragments()) {
            // The tag names the tab that is leaving, and the reason goes to the other one. For
            // example, the available tab calls with "available" and reason 0, so the active tab
            // receives 0.
            if ("active".equalsIgnoreCase(tag) && fragment instanceof UseTicketsAvailableFragment) {
                ((UseTicketsAvailableFragment) fragment).setNavigateAwayReason(reason);
            } else if ("available".equalsIgnoreCase(tag) && fragment instanceof UseTicketsActiveFragment) {
                ((UseTicketsActiveFragment) fragment).setNavigateAwayReason(reason);
            }
        }
    }

    /**
     * A screen shown over the tabs (the multi-select strip) handles back first, then leaves.
     */
    @Override
    public void onBackPressed() {
        // The multi-select strip is added at coordinatorLayout, so it is found here while it is
        // shown.
        Fragment fragment = getSupportFragmentManager().findFragmentById(R.id.coordinatorLayout);
        if (fragment instanceof BackHandler && ((BackHandler) fragment).onBackPressed()) {
            return;
        }
        // If there is no handler, or the handler declined, a back-stack entry such as the strip is
        // popped before the activity itself handles back.
        if (getSupportFragmentManager().getBackStackEntryCount() > 0) {
            getSupportFragmentManager().popBackStack();
        } else {
            super.onBackPressed();
        }
    }

    @Override
    public void onUnreadNotificationsCountChanged(int unreadNotificationsCount) {
        this.unreadNotificationsCount = unreadNotificationsCount;
        // This makes the system call onPrepareOptionsMenu again, which redraws the badge with the
        // new count.
        invalidateOptionsMenu();
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        // The bell exists only when notifications are enabled in the conf.
        if (confHelper.isNotificationEnabled()) {
            getMenuInflater().inflate(R.menu.menu_use_tickets, menu);
        }
        return super.onCreateOptionsMenu(menu);
    }

    @Override
    public boolean onPrepareOptionsMenu(Menu menu) {
        // The same check is needed here, because findItem would return null when the menu was not
        // inflated.
        if (confHelper.isNotificationEnabled()) {
            MenuItem item = menu.findItem(R.id.action_notifications);
            // Each prepare inflates a fresh action view, so the colors, texts and click listener
            // below are applied again every time.
            item.setActionView(R.layout.menu_item_notifications_layout);

            TextView tvCount = item.getActionView().findViewById(R.id.tv_notifications_count);
            tvCount.setBackgroundTintList(ColorStateList.valueOf(confHelper.getHeaderThemeAccentColor()));
            tvCount.setTextColor(Color.WHITE);
            // A count of 0 hides the badge. A count of 3 shows "3" and a spoken description taken
            // from the plural resource for quantity 3.
            if (unreadNotificationsCount != 0) {
                tvCount.setVisibility(View.VISIBLE);
                tvCount.setContentDescription(getResources().getQuantityString(R.plurals.notifications_count, unreadNotificationsCount, unreadNotificationsCount));
                tvCount.setText(String.valueOf(unreadNotificationsCount));
            } else {
                tvCount.setVisibility(View.GONE);
            }

            ImageView ivNotifications = item.getActionView().findViewById(R.id.iv_notifications);
            ivNotifications.setImageDrawable(ContextCompat.getDrawable(this, R.drawable.bell_material));
            ivNotifications.setImageTintList(ColorStateList.valueOf(confHelper.getHeaderThemePrimaryTextColor()));
            ivNotifications.setContentDescription(getString(R.string.screen_title_notification));
            item.getActionView().setOnClickListener(view -> startActivity(new Intent(this, NotificationsActivity.class)));
        }
        // Returning true keeps the menu shown.
        return true;
    }
}
