/*
 * Base activity that inflates the subclass's layout, binds its views and builds the toolbar and
 * left navigation drawer, with the overridable switches useToolbar and useHamburgerMenu choosing
 * the toolbar mode. onCreate depends on its order: injection supplies confHelper, setContentView
 * and ButterKnife.bind fill the view fields, and only then are the drawer toggle, listeners and
 * menu adapter built. The toggle made there is shared state reused by enableOrDisableDrawer and
 * tintToolbarIcon. Back presses close an open drawer first, then either ask before leaving from
 * the task's last activity or go back normally; a RESULT_OK buy-tickets result is forwarded to
 * BuyTicketsActivity.
 */
package co.tallato.base;

import android.app.Activity;
import android.app.ActivityManager;
import android.content.Context;
import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.support.annotation.LayoutRes;
import android.support.annotation.Nullable;
import android.support.annotation.StringRes;
import android.support.design.widget.CoordinatorLayout;
import android.support.design.widget.NavigationView;
import android.support.v4.view.GravityCompat;
import android.support.v4.widget.DrawerLayout;
import android.support.v7.app.ActionBarDrawerToggle;
import android.support.v7.graphics.drawable.DrawerArrowDrawable;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.ImageView;
import android.widget.LinearLayout;

import butterknife.BindView;
import butterknife.ButterKnife;

import co.tallato.CustomerMobileApp;
import co.tallato.R;
import co.tallato.buy_tickets.BuyTicketsActivity;
import co.tallato.helpers.AppConstants;
import co.tallato.helpers.ConfHelper;
import co.tallato.sdk.TallatoSDK;
import co.tallato.sdk.model.menu.MenuItem;
import co.tallato.widgets.LinearRecyclerView;
import co.tallato.widgets.dynamicmenu.MenuClickManager;

import com.afollestad.materialdialogs.MaterialDialog;

import java.util.List;

import javax.inject.Inject;

import org.json.JSONException;
import org.json.JSONObject;

import timber.log.Timber;

/**
 * <p>This class should be used as base activity framework for all activities.
 * It setups the root layout and implements the navigationdrawer.</p>
 */
public abstract class MasterActivity extends BaseActivity
        implements
        DrawerLayoutCallback,
        DrawerLayout.DrawerListener,
        MenuClickManager {
    public static final int REQUEST_CODE_LOGIN = 1;

    /**
     * Filled by the component injection at the start of onCreate; the toolbar, drawer and status
     * bar steps all read it, so none of them may run before that line.
     */
    @Inject
    protected ConfHelper confHelper;

    @BindView(co.tallato.flamingo.R.id.toolbar)
    Toolbar toolbar;
    @BindView(R.id.drawer_layout)
    DrawerLayout drawer;

    @BindView(R.id.nav_view)
    protected NavigationView navigationView;
    @BindView(R.id.iv_nav_branding)
    ImageView ivNavBranding;
    @BindView(R.id.ll_nav_header)
    LinearLayout llNavHeader;

    @BindView(R.id.navigation_recycler_view)
    LinearRecyclerView navigationList;

    @BindView(R.id.coordinatorLayout)
    CoordinatorLayout coordinatorLayout;

    /**
     * Created only when both useToolbar and useHamburgerMenu return true; enableOrDisableDrawer
     * and tintToolbarIcon dereference it, so they require that default path.
     */
    private ActionBarDrawerToggle toggle;
    /**
     * Tracks whether the back-style click listener is on the toggle, so repeated calls with true
     * install it once and a call with false resets it.
     */
    private boolean mToolBarNavigationListenerIsRegistered;
    private NavigationMenuAdapter navigationMenuAdapter;

    /**
     * Read from the launching intent's "title" extra; stays null when there is no intent, no
     * extras or no such key.
     */
    private String title;

    /**
     * Layout set by onCreate; it must contain every view id bound by the binding class, since all
     * of those lookups are required.
     */
    @LayoutRes
    protected abstract int getLayoutRes();

    @Override
    public void onLogInInitiated() {
    }

    /**
     * Logs out through the SDK, closes the drawer and recreates the activity so onCreate runs
     * again and rebuilds the toolbar and menu.
     */
    @Override
    public void onLogOutInitiated() {
        TallatoSDK.logout(getApplicationContext());
        closeDrawer();
        recreate();
    }

    /**
     * Default returns false for every item; subclasses can override.
     */
    @Override
    public boolean onMenuItemClicked(MenuItem menuItem) {
        return false;
    }

    @Override
    public void onDrawerStateChanged(int newState) {
    }

    @Override
    public void onDrawerClosed(View drawerView) {
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Injection comes first because confHelper is read by the toolbar, drawer and status bar
        // steps below.
        CustomerMobileApp.Companion.getComponent().inject(this);

        if (getIntent() != null && getIntent().getExtras() != null) {
            title = getIntent().getExtras().getString("title");
        }

        setContentView(getLayoutRes());
        // Binds the annotated fields from the layout just set; it must follow setContentView or
        // the required views are not found.
        ButterKnife.bind(this);

        // Three cases: toolbar with hamburger toggle (the defaults), toolbar with an up arrow, or
        // no toolbar at all with the drawer locked shut.
        if (useToolbar()) {
            setSupportActionBar(toolbar);
            if (useHamburgerMenu()) {
                toggle = new ActionBarDrawerToggle(
                        this, drawer, toolbar, R.string.navigation_drawer_open,
                        R.string.navigation_drawer_close);

                // The toggle listens to the drawer so its icon follows the slide; syncState sets
                // the icon to match the drawer's current state.
                drawer.addDrawerListener(toggle);
                toggle.syncState();

                tintToolbarIcon();
            } else {
                // Up arrow instead of the hamburger; its drawable comes from the configuration,
                // and no toggle is created on this path.
                getSupportActionBar().setDisplayHomeAsUpEnabled(true);
                Drawable toolbarIcon = confHelper.getUpArrowDrawable();
                getSupportActionBar().setHomeAsUpIndicator(toolbarIcon);
            }

        } else {
            toolbar.setVisibility(View.GONE);
            drawer.setDrawerLockMode(DrawerLayout.LOCK_MODE_LOCKED_CLOSED);
        }

        // Added regardless of the toolbar mode, so onDrawerSlide and onDrawerOpened run in every
        // case where the drawer moves.
        drawer.addDrawerListener(this);
        initNavigationDrawer();

        coordinatorLayout.setStatusBarBackgroundColor(confHelper.getStatusBarColor());

        // An empty string counts as no title; otherwise the title is set and also announced to
        // accessibility services.
        if (title != null && !title.equals("")) {
            setToolbarTitle(title);
            makeAnnouncementForTitle(title);
        }
    }

    /**
     * Gives capability to enable or disable the drawer and toolbar.
     * Also sets back button if enabled
     *
     * @param isActionBarBackVisible determines if toolbar and drawer are enabled
     */
    protected void enableOrDisableDrawer(boolean isActionBarBackVisible) {
        // True locks the drawer shut and turns the toolbar button into an up arrow that calls
        // onBackPressed; false unlocks it and restores the hamburger. Both branches use toggle, so
        // the hamburger path of onCreate must have run.
        if (isActionBarBackVisible) {
            drawer.setDrawerLockMode(DrawerLayout.LOCK_MODE_LOCKED_CLOSED);

            toggle.setDrawerIndicatorEnabled(false);
            getSupportActionBar().setDisplayHomeAsUpEnabled(true);
            Drawable toolbarIcon = confHelper.getUpArrowDrawable();
            getSupportActionBar().setHomeAsUpIndicator(toolbarIcon);

            //Will setup the toolbar button to behave as back button
            if (!mToolBarNavigationListenerIsRegistered) {
                toggle.setToolbarNavigationClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        onBackPressed();
                    }
                });

                mToolBarNavigationListenerIsRegistered = true;
            }
        } else {
            drawer.setDrawerLockMode(DrawerLayout.LOCK_MODE_UNLOCKED);

            getSupportActionBar().setDisplayHomeAsUpEnabled(false);
            toggle.setDrawerIndicatorEnabled(true);
            // With the listener removed and the indicator enabled, the toggle handles toolbar
            // clicks itself again and opens the drawer.
            toggle.setToolbarNavigationClickListener(null);

            mToolBarNavigationListenerIsRegistered = false;
        }
    }

    @Override
    public boolean onWebViewItemRequiresConnection() {
        return false;
    }

    @Override
    public boolean shouldUseTaskStack() {
        return true;
    }

    /**
     * Indicate whether use built-in hamburger menu on the toolbar or not.
     *
     * @return Whether use built-in hamburger menu on the toolbar or not.
     */
    protected boolean useHamburgerMenu() {
        return true;
    }

    /**
     * Indicate whether use the toolbar in this activity or not.
     *
     * @return Whether use the toolbar in this activity or not.
     */
    protected boolean useToolbar() {
        return true;
    }

    /**
     * Builds the navigation list's adapter from the configuration's supported menu items, this
     * activity (passed twice) and the analytics adapter, then colours the list background from the
     * theme.
     */
    private void initNavigationDrawer() {
        String replacedOrgUuid = CustomerMobileApp.Companion.getConf()
                .getOrganization().getUuid().replaceAll("-", "_");

        navigationMenuAdapter = new NavigationMenuAdapter(
                confHelper,
                this,
                confHelper.getSupportedNavigationMenuItems(),
                this,
                analyticsPlatformAdapter);
        navigationList.setAdapter(navigationMenuAdapter);
        navigationList.setBackgroundColor(confHelper.getNavigationThemeBackgroundColor());
    }

    @Override
    protected void onResume() {
        super.onResume();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
    }

    @Override
    public void onBackPressed() {
        drawer = (DrawerLayout) findViewById(R.id.drawer_layout);
        // An open drawer consumes the back press: it is closed and nothing else happens.
        if (drawer.isDrawerOpen(GravityCompat.START)) {
            drawer.closeDrawer(GravityCompat.START);
        } else {
            ActivityManager mngr = (ActivityManager) getSystemService(ACTIVITY_SERVICE);
            // The first entry is taken as the current task; if it holds one activity and that
            // activity is this class, going back would leave the app, so the exit dialog asks
            // first.
            List<ActivityManager.RunningTaskInfo> taskList = mngr.getRunningTasks(10);
            if (taskList.get(0).numActivities == 1 && taskList.get(0).topActivity.getClassName().equals(this.getClass().getName())) {
                showExitDialog();
            } else {
                super.onBackPressed();
            }
        }
    }

    /**
     * Confirming calls finishAffinity, which finishes this activity and those below it in the task
     * with the same affinity; cancelling only dismisses the dialog.
     */
    public void showExitDialog() {
        new MaterialDialog.Builder(this)
                .title(getString(R.string.popup_exiting_app) + " " + getString(R.string.app_name))
                .content(R.string.popup_exit_app_body)
                .positiveText(R.string.v3_popup_yes)
                .positiveColor(confHelper.getDataThemeAccentColor())
                .negativeText(R.string.popup_cancel)
                .onPositive((dialog, which) -> finishAffinity())
                .onNegative((dialog, which) -> dialog.dismiss())
                .show();
    }

    @Override
    public void closeDrawer() {
        drawer.closeDrawer(GravityCompat.START);
    }

    /**
     * Colours the toggle's hamburger/arrow drawable with the header text colour; the colour is
     * skipped if confHelper is null.
     */
    private void tintToolbarIcon() {
        final DrawerArrowDrawable drawerArrowDrawable = toggle.getDrawerArrowDrawable();
        if (confHelper != null) drawerArrowDrawable.setColor(confHelper.getHeaderThemePrimaryTextColor());
    }

    protected void setToolbarTitle(@Nullable CharSequence title) {
        // A null title becomes an empty string, so the displayed title is cleared rather than left
        // as before.
        if (title == null) title = "";

        // Does nothing when the toolbar is off or no action bar was set; otherwise it also
        // reapplies the header colours on every call.
        if (useToolbar() && getSupportActionBar() != null) {
            getSupportActionBar().setTitle(title);
            toolbar.setTitleTextColor(confHelper.getHeaderThemePrimaryTextColor());
            toolbar.setBackgroundColor(confHelper.getHeaderThemeBackgroundColor());
        }
    }

    protected void setToolbarTitle(@StringRes int title) {
        setToolbarTitle(getString(title));
    }

    public void setContentDescriptionForToolbarTitle(String title) {
        // Treats the toolbar's first child as the title view and gives it the accessibility
        // description.
        View view = toolbar.getChildAt(0);
        view.setContentDescription(title);
    }

    public void makeAnnouncementForTitle(String title) {
        // Makes the toolbar focusable and important for accessibility, then asks accessibility
        // services to speak the title.
        toolbar.setFocusable(true);
        toolbar.setImportantForAccessibility(View.IMPORTANT_FOR_ACCESSIBILITY_YES);
        toolbar.announceForAccessibility(title);
    }

    @Override
    public void onDrawerSlide(View drawerView, float slideOffset) {
        // Hides the toolbar once the drawer is at least 70% open and shows it below that: an
        // offset of 0.5 keeps it visible, 0.8 hides it; INVISIBLE keeps its layout space.
        if (slideOffset < 0.7) {
            toolbar.setVisibility(View.VISIBLE);
        } else {
            toolbar.setVisibility(View.INVISIBLE);
        }
    }

    @Override
    public void onDrawerOpened(View drawerView) {
        // Hides the soft keyboard when the drawer opens, using the focused view's window token;
        // with no focused view there is nothing to hide.
        if (getCurrentFocus() != null) {
            ((InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE))
                    .hideSoftInputFromWindow(getCurrentFocus().getWindowToken(), 0);
        }
    }

    protected void setNavigationViewCheckedItem(@Nullable String selectionItem) {
        // Needs the adapter built in onCreate; null is passed through to the adapter unchanged.
        navigationMenuAdapter.setSelectionItem(selectionItem);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only the buy-tickets request code is handled; for it this activity finishes afterwards
        // whatever the result code, and other codes fall through.
        Timber.d("onActivityResult() called with: requestCode = [" + requestCode + "], resultCode = [" + resultCode + "], data = [" + data + "]");
        // Result of the Hacon buy tickets flow
        if (requestCode == AppConstants.HAFAS_ACTIVITY_REQUEST_CODE) {
            if (resultCode == Activity.RESULT_OK) {

                Timber.d("Hacon BuyTickets Callback");
                Intent intent = new Intent(this, BuyTicketsActivity.class);

                // Id order: a serviceLevel extra without "buyPass" wins, then a plain fare_id
                // extra, then a plain product_uuid extra; with none, BuyTicketsActivity starts
                // with no id. On RESULT_OK, data must be non-null since its extras are read.
                if (data.getExtras() != null && data.getExtras().getString("serviceLevel") != null && !data.getExtras().getString("serviceLevel").contains("buyPass")) {
                    // A substring test picks the key, then the text is parsed as JSON:
                    // serviceLevel {"fare_id":"F1"} forwards fare_id F1. A string naming neither
                    // key is forwarded whole as product_uuid; if parsing fails, the extra is put
                    // as null.
                    if ((data.getExtras().getString("serviceLevel")).contains("product_uuid"))
                        intent.putExtra("product_uuid", getValueFromJson("product_uuid", data.getExtras().getString("serviceLevel")));
                    else if ((data.getExtras().getString("serviceLevel")).contains("fare_id"))
                        intent.putExtra("fare_id", getValueFromJson("fare_id", data.getExtras().getString("serviceLevel")));
                    else
                        intent.putExtra("product_uuid", data.getExtras().getString("serviceLevel"));
                } else if (data.getExtras() != null && data.getExtras().getString("fare_id") != null) {
                    intent.putExtra("fare_id", data.getExtras().getString("fare_id"));
                } else if (data.getExtras() != null && data.getExtras().getString("product_uuid") != null) {
                    intent.putExtra("product_uuid", data.getExtras().getString("product_uuid"));
                }

                startActivity(intent);
                // The new screen slides in from the right while this one slides out to the left.
                overridePendingTransition(R.anim.slide_from_right, R.anim.slide_to_left);
            }

            finish();
        }
    }

    /**
     * Returns the string under key in the JSON object text, or null when the text is not an object
     * or lacks the key, after printing the stack trace.
     */
    private String getValueFromJson(String key, String jsonString) {
        try {
            JSONObject jsonObject = new JSONObject(jsonString);
            return jsonObject.getString(key);
        } catch (JSONException e) {
            e.printStackTrace();
            return null;
        }
    }

    @Override
    @Nullable
    public Activity getAttachedActivity() {
        return this;
    }

}
