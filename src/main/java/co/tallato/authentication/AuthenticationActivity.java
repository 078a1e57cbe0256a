/*
 * Hosts the authentication screens in one container view, choosing the first fragment from an
 * optional intent extra and falling back to the sign-in selection screen. It forwards activity
 * results to a Facebook callback manager that a fragment hands over through setCallbackManager. A
 * presenter-driven count set through onUnreadNotificationsCountChanged is stored and redrawn as a
 * badge on a notification bell in the toolbar when notifications are enabled in the config. Back
 * presses pop pushed fragments first and only finish the activity once the back stack is empty.
 */
package co.tallato.authentication;

import android.content.Intent;
import android.content.res.ColorStateList;
import android.graphics.Color;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.v4.content.ContextCompat;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import co.tallato.R;
import co.tallato.appnotification.NotificationsActivity;
import co.tallato.authentication.account_management.AccountManagementFragment;
import co.tallato.authentication.change_password.ChangePasswordFragment;
import co.tallato.authentication.delete_account.DeleteAccountFragment;
import co.tallato.authentication.sign_in_selection.SignInSelectionFragment;
import co.tallato.authentication.voucher_code.VoucherCodeFragment;
import co.tallato.base.MasterActivity;

import com.facebook.CallbackManager;
import com.facebook.login.LoginManager;

/**
 * Activity that hosts the fragments of the various authentication screens.
 * Each screen has its own fragment, which this activity puts into the container frame.
 */
public class AuthenticationActivity extends MasterActivity {

    /**
     * Intent extra naming the first screen; recognised values are CHANGE_PASSWORD, DELETE_ACCOUNT,
     * ACCOUNT_MANAGEMENT and VOUCHER_CODE, anything else falls back to the sign-in selection
     * screen.
     */
    public static final String EXTRA_KEY_DEFAULT_SCREEN = "EXTRA_KEY_DEFAULT_SCREEN";

    private static final int RC_SIGN_IN = 9001;

    private LoginManager loginManager;
    private CallbackManager callbackManager;
    private String title;

    private int unreadNotificationsCount;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setToolbarTitle(confHelper.getSettingsMenuScreenTitleFromTheConfig(false, false, "authentication"));

        // When the extra is present its value must be a non-null string, because a switch on a
        // null String throws NullPointerException.
        if (getIntent().hasExtra(EXTRA_KEY_DEFAULT_SCREEN)) {
            String defaultScreen = getIntent().getStringExtra(EXTRA_KEY_DEFAULT_SCREEN);
            switch (defaultScreen) {
                case "CHANGE_PASSWORD":
                    // Named screens use replace on every creation, including recreation after a
                    // configuration change, so a restored fragment is swapped for a new instance
                    // of the same screen.
                    getSupportFragmentManager().beginTransaction()
                            .replace(R.id.fragment, ChangePasswordFragment.newInstance())
                            .commit();
                    break;
                case "DELETE_ACCOUNT":
                    getSupportFragmentManager().beginTransaction()
                            .replace(R.id.fragment, DeleteAccountFragment.newInstance())
                            .commit();
                    break;
                case "ACCOUNT_MANAGEMENT":
                    getSupportFragmentManager().beginTransaction()
                            .replace(R.id.fragment, AccountManagementFragment.newInstance())
                            .commit();
                    break;
                case "VOUCHER_CODE":
                    getSupportFragmentManager().beginTransaction()
                            .replace(R.id.fragment, VoucherCodeFragment.newInstance())
                            .commit();
                    break;
                default:
                    // Unlike the named screens, the fallback is only loaded on a fresh start so it
                    // does not stack on top of the restored fragment.
                    if (savedInstanceState == null) loadDefaultFragment();
                    break;
            }
        } else if (savedInstanceState == null) {
            loadDefaultFragment();
        }
    }

    /**
     * Uses add rather than replace, so it is skipped on a recreated activity, whose restored
     * fragment stays in the container.
     */
    private void loadDefaultFragment() {
        getSupportFragmentManager().beginTransaction()
                .add(R.id.fragment, SignInSelectionFragment.newInstance())
                .commit();
    }

    /**
     * Called by whichever fragment starts a Facebook login, so that onActivityResult can route the
     * login result back to that fragment's callbacks.
     */
    public void setCallbackManager(CallbackManager callbackManager, LoginManager loginManager) {
        this.callbackManager = callbackManager;
        this.loginManager = loginManager;
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Null until a fragment registers one; results then go straight to the superclass, which
        // still delivers them to fragments.
        if (callbackManager != null)
            callbackManager.onActivityResult(requestCode, resultCode, data);
        super.onActivityResult(requestCode, resultCode, data);
    }

    /**
     * A hack we used to prevent the user from opening the
     * drawer.
     */
    public void enableOrDisableDrawerHack(boolean shouldEnable) {
        enableOrDisableDrawer(shouldEnable);
    }

    /**
     * Stores the count and invalidates the menu so onPrepareOptionsMenu rebuilds the badge from
     * the new value.
     */
    public void onUnreadNotificationsCountChanged(@NonNull int unreadNotificationsCount) {
        this.unreadNotificationsCount = unreadNotificationsCount;
        invalidateOptionsMenu();
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        // The notification item exists only under this flag, and onPrepareOptionsMenu checks the
        // same flag before looking the item up.
        if (confHelper.isNotificationEnabled()) {
            getMenuInflater().inflate(R.menu.menu_use_tickets, menu);
        }
        return super.onCreateOptionsMenu(menu);
    }

    @Override
    public boolean onPrepareOptionsMenu(Menu menu) {
        if (confHelper.isNotificationEnabled()) {
            MenuItem item;
            item = menu.findItem(R.id.action_notifications);
            // The action view is set again on every prepare, so the badge, icon and click listener
            // are rebuilt from scratch each time the menu is invalidated.
            item.setActionView(R.layout.menu_item_notifications_layout);

            //counter bubble
            TextView tvCount = item.getActionView().findViewById(R.id.tv_notifications_count);
            tvCount.setBackgroundTintList(ColorStateList.valueOf(confHelper.getHeaderThemeAccentColor()));
            tvCount.setTextColor(Color.WHITE);

            // Any nonzero count is shown, for example 3 gives the text "3" and a plural content
            // description chosen for quantity 3; a count of 0 hides the bubble.
            if (unreadNotificationsCount != 0) {
                String count = String.valueOf(unreadNotificationsCount);
                tvCount.setVisibility(View.VISIBLE);
                tvCount.setContentDescription(getResources().getQuantityString(R.plurals.notifications_count, unreadNotificationsCount, unreadNotificationsCount));
                tvCount.setText(count);
            } else {
                tvCount.setVisibility(View.GONE);
            }

            //the bell icon
            ImageView ivNotifications = item.getActionView().findViewById(R.id.iv_notifications);
            ivNotifications.setImageDrawable(ContextCompat.getDrawable(this, R.drawable.bell_material));
            ivNotifications.setImageTintList(ColorStateList.valueOf(confHelper.getHeaderThemePrimaryTextColor()));
            ivNotifications.setContentDescription(getResources().getString(R.string.screen_title_notification));

            item.getActionView().setOnClickListener(view -> {
                Intent goToNotifications = new Intent(this, NotificationsActivity.class);
                startActivity(goToNotifications);
            });
        }

        // Always true, so the menu is displayed whether or not the notification item was set up.
        return true;
    }

    @Override
    protected int getLayoutRes() {
        return R.layout.activity_authentication;
    }

    @Override
    protected boolean useToolbar() {
        return true;
    }

    @Override
    protected boolean useHamburgerMenu() {
        return true;
    }

    @Override
    public void onBackPressed() {
        // A pushed screen is popped back to the sign-in screen: the drawer is disabled and the
        // title reset before the pop.
        if (getSupportFragmentManager().getBackStackEntryCount()>0)
        {
            enableOrDisableDrawerHack(false);
            getSupportActionBar().setTitle(getString(R.string.sign_in_signin));
            getSupportFragmentManager().popBackStack();
        }
        else
        {
            // Result code 106 is set only when leaving the activity itself, not when popping a
            // fragment.
            setResult(106);
            super.onBackPressed();
        }
    }
}
