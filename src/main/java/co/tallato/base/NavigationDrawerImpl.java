/*
 * Drives a NavigationView: initNavigationView stores the view, registers this object as its item
 * listener and inflates the header, and setConfHelper then themes items and header, so it must
 * come after initNavigationView. The activity is held only through a weak reference set by
 * setAppCompactActivity. Item selection launches the item's intent, asks the activity, cast to
 * DrawerLayoutCallback, to close the drawer and plays a slide animation, and does nothing if the
 * activity is gone. onDestroy drops the activity reference and unregisters from the view.
 */
package co.tallato.base;

import android.app.ActivityManager;
import android.content.Context;
import android.content.res.ColorStateList;
import android.graphics.PorterDuff;
import android.graphics.drawable.Drawable;
import android.os.Build;
import android.support.annotation.NonNull;
import android.support.design.widget.NavigationView;
import android.support.v7.app.AppCompatActivity;
import android.view.Menu;
import android.view.MenuItem;
import android.widget.ImageView;
import android.widget.LinearLayout;

import co.tallato.CustomerMobileApp;
import co.tallato.R;
import co.tallato.helpers.ConfHelper;
import co.tallato.helpers.NavigationUtils;
import co.tallato.sdk.model.navigationitems.NavigationItems;

import java.lang.ref.WeakReference;

import timber.log.Timber;

/**
 * Class can handle the navigation view.
 * <p>The class is final. If additional functionality is needed please see
 * {@link NavigationDrawer} to reimplement</p>
 */

public final class NavigationDrawerImpl implements
        NavigationDrawer, NavigationView.OnNavigationItemSelectedListener {

    private Menu menu;
    private NavigationView navigationView;
    private NavigationItems navigationItems;
    /**
     * Starts as an empty reference so get() returns null rather than failing before an activity is
     * set.
     */
    private WeakReference<AppCompatActivity> activityWeakReference = new WeakReference<>(null);
    private final NavigationUtils navigationUtils;


    /**
     * Instances come only from getInstance, which builds a new one on each call.
     */
    private NavigationDrawerImpl(NavigationUtils navigationUtils) {
        this.navigationUtils = navigationUtils;
    }

    public static NavigationDrawerImpl getInstance(NavigationUtils navigationUtils) {
        return new NavigationDrawerImpl(navigationUtils);
    }

    @Override
    public void setAppCompactActivity(@NonNull AppCompatActivity activity) {
        // A null activity is logged and the previous reference is kept.
        if (null != activity) {
            activityWeakReference = new WeakReference<>(activity);
        } else Timber.e("AppCompatActivity null");
    }

    @Override
    public void initNavigationView(NavigationView navigationView) {
        this.navigationView = navigationView;
        menu = navigationView.getMenu();
        this.navigationView.setNavigationItemSelectedListener(this);
        // The header is inflated here because setConfHelper looks up the branding and header views
        // in header 0.
        this.navigationView.inflateHeaderView(R.layout.nav_header_master);
    }

    @Override
    public void setConfHelper(ConfHelper confHelper) {
        //TODO Set proper colors and other values for the navigation
        navigationView.setItemIconTintList(ColorStateList.valueOf(confHelper.getHeaderThemeAccentColor()));
        navigationView.setItemTextColor(ColorStateList.valueOf(confHelper.getHeaderThemeAccentColor()));

        ImageView mNavigationIconView = (ImageView) navigationView.getHeaderView(0).findViewById(R.id.iv_nav_branding);
        // The branding drawable name is "wide_" plus the organisation UUID with hyphens turned
        // into underscores: uuid ab-cd gives wide_ab_cd.
        String replacedOrgUuid = CustomerMobileApp.Companion
                .getConf()
                .getOrganization()
                .getUuid()
                .replaceAll("-", "_");

        // Failures while loading or tinting the logo are only logged; a null drawable clears the
        // image.
        try {
            mNavigationIconView.setImageTintList(null);
            Drawable drawable = confHelper.getDrawableByName("wide_" + replacedOrgUuid);
            if (drawable != null) {
                // SRC_IN paints the drawable's opaque shape in the header text colour.
                drawable.setColorFilter(confHelper.getHeaderThemePrimaryTextColor(), PorterDuff.Mode.SRC_IN);
            }
            mNavigationIconView.setImageDrawable(drawable);
        } catch (Exception e){
            Timber.e("Failure to get drawable id. %s", e.toString());
        }

        LinearLayout llNavHeader = (LinearLayout) navigationView.getHeaderView(0).findViewById(R.id.ll_nav_header);
        llNavHeader.setBackgroundColor(confHelper.getHeaderThemeBackgroundColor());


    }

    @Override
    public boolean onNavigationItemSelected(@NonNull MenuItem item) {
        if (null == activityWeakReference.get()) {
            return false;
        }

        // Launches through the helper with a back stack, then closes the drawer; the activity must
        // implement DrawerLayoutCallback or the cast throws ClassCastException.
        navigationUtils.launchWithBackStack(item.getIntent());
        ((DrawerLayoutCallback) activityWeakReference.get()).closeDrawer();
        activityWeakReference.get().overridePendingTransition(R.anim.slide_from_right, R.anim.slide_to_left);
        // Returns false while the app is pinned in lock task mode, so the item is not shown as
        // selected; otherwise true.
        return !isAppTaskLocked();
    }

    private boolean isAppTaskLocked() {
        ActivityManager mngr = (ActivityManager) activityWeakReference
                .get()
                .getSystemService(Context.ACTIVITY_SERVICE);
        // API 23 added getLockTaskModeState, and there only the pinned state counts; older
        // versions use the boolean isInLockTaskMode.
        if (Build.VERSION.SDK_INT >= 23)
            return mngr.getLockTaskModeState() == ActivityManager.LOCK_TASK_MODE_PINNED;
        return mngr.isInLockTaskMode();
    }

    @Override
    public void onDestroy() {
        Timber.d("Cleaning up navigation drawer handler");
        // Clears and drops the activity reference only when it still points at an activity.
        if (null != activityWeakReference && null != activityWeakReference.get()) {
            activityWeakReference.clear();
            activityWeakReference = null;
        }
        if (null != navigationView) {
            // Unregistering stops the view from calling back into this object after cleanup.
            navigationView.setNavigationItemSelectedListener(null);
            navigationView = null;
        }
    }
}
