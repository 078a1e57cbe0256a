/*
 * Gives each activity its own CustomTabsActivityHelper: on creation the helper is stored in a map
 * and binds to the Custom Tabs service, and on destruction it is removed and unbound. The other
 * callbacks do nothing.
 */
package co.tallato.custom_tabs;

import android.app.Activity;
import android.app.Application;
import android.os.Bundle;

import co.tallato.customtabs.CustomTabsActivityHelper;

import java.util.HashMap;
import java.util.Map;

/**
 * Connects each activity to the Custom Tabs service while it exists, so that pages open quickly.
 */
public class CustomTabsActivityLifecycleCallbacks implements Application.ActivityLifecycleCallbacks {

    /**
     * Keyed by activity identity; entries live from onActivityCreated to onActivityDestroyed, and
     * both callbacks run on the main thread.
     */
    private final Map<Activity, CustomTabsActivityHelper> helpers = new HashMap<>();

    @Override
    public void onActivityCreated(Activity activity, Bundle savedInstanceState) {
        CustomTabsActivityHelper helper = new CustomTabsActivityHelper();
        helpers.put(activity, helper);
        helper.bindCustomTabsService(activity);
    }

    @Override
    public void onActivityDestroyed(Activity activity) {
        // An activity created before these callbacks were registered has no entry, so remove
        // returns null and nothing is unbound.
        CustomTabsActivityHelper helper = helpers.remove(activity);
        if (helper != null) {
            helper.unbindCustomTabsService(activity);
        }
    }

    @Override
    public void onActivityStarted(Activity activity) {
    }

    @Override
    public void onActivityResumed(Activity activity) {
    }

    @Override
    public void onActivityPaused(Activity activity) {
    }

    @Override
    public void onActivityStopped(Activity activity) {
    }

    @Override
    public void onActivitySaveInstanceState(Activity activity, Bundle outState) {
    }
}
