/*
 * Starts app activities from the application context, as a singleton built from the Application
 * and a ConfHelper. launchWithBackStack places a given intent behind its declared parent
 * activities and starts them all together. The private getActivityIntent builds an explicit intent
 * for an activity class and copies string pairs from a map into its extras.
 */
package co.tallato.helpers;

import android.app.Application;
import android.content.Intent;
import android.content.res.Resources;
import android.support.annotation.IdRes;
import android.support.v4.app.TaskStackBuilder;

import java.util.Map;

import javax.inject.Inject;
import javax.inject.Singleton;

@Singleton
public class NavigationUtils {

    @IdRes
    private static final int WEB_VIEW_ID = 0;

    @IdRes
    private static final int USE_TICKETS_ID = 1;

    @IdRes
    private static final int STORE_ID = 2;

    @IdRes
    private static final int INFO_ID = 3;

    @IdRes
    private static final int SETTINGS_ID = 4;

    private static final String TYPE_DISPLAY_SCREEN = "display_screen";

    private static final String TYPE_HYPERLINK = "hyperlink";

    private static final String USE_TICKETS = "use_tickets";

    private static final String STORE = "store";

    /**
     * The INFO key's stored value is "more_menu", not "info".
     */
    private static final String INFO = "more_menu";

    private static final String SETTINGS = "settings";

    private final ConfHelper confHelper;

    private final Application application;

    @Inject
    NavigationUtils(final Application application, final ConfHelper confHelper) {
        this.application = application;
        this.confHelper = confHelper;
    }

    private Intent getActivityIntent(Class<?> activityClass, Map<String, String> intentMap) {
        Intent intent;
        // A null map gives an intent with no extras. Both branches target the same class through
        // the application context.
        if (intentMap == null) {
            intent = new Intent(application.getApplicationContext(), activityClass);
        } else {
            intent = new Intent(application.getApplicationContext(), activityClass);
            for (Map.Entry<String, String> entry : intentMap.entrySet()) {
                intent.putExtra(entry.getKey(), entry.getValue());
            }
        }

        return intent;
    }

    private Resources getResources() {
        return application.getResources();
    }

    /**
     * Starts the given intent with its parent activities on the back stack.
     */
    public void launchWithBackStack(Intent intent) {
        // Without an application context there is nothing to start from, so the call does nothing.
        if (application.getApplicationContext() == null) {
            return;
        }

        final TaskStackBuilder stackBuilder = TaskStackBuilder.create(application.getApplicationContext());
        // Adds the parent chain declared in the manifest for the target activity, then the intent
        // itself, so pressing Back walks through those parents.
        stackBuilder.addNextIntentWithParentStack(intent);
        // The intent's extras bundle, which may be null, is passed as the options argument for
        // starting the whole stack.
        stackBuilder.startActivities(intent.getExtras());
    }

}
