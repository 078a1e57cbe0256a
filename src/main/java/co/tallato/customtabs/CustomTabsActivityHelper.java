package co.tallato.customtabs;

import android.app.Activity;
import android.content.ComponentName;
import android.content.Context;
import android.net.Uri;
import android.support.customtabs.CustomTabsClient;
import android.support.customtabs.CustomTabsIntent;
import android.support.customtabs.CustomTabsServiceConnection;

/**
 * Opens pages in a Custom Tab when the device has a browser for them, otherwise through a fallback;
 * and keeps an activity's connection to the Custom Tabs service, which warms the browser up.
 */
public class CustomTabsActivityHelper {

    private CustomTabsClient client;
    private CustomTabsServiceConnection connection;

    /**
     * Opens {@code uri} in a Custom Tab, or hands it to {@code fallback} when no browser supports
     * them.
     */
    public static void openCustomTab(Context context, CustomTabsIntent customTabsIntent, Uri uri, CustomTabFallback fallback) {
        // With no supporting browser and a null fallback, the uri is not opened at all.
        String packageName = CustomTabsHelper.getPackageNameToUse(context);
        if (packageName == null) {
            if (fallback != null) {
                fallback.openUri(context, uri);
            }
        } else {
            // Pins the intent to the chosen browser so no chooser is shown.
            customTabsIntent.intent.setPackage(packageName);
            customTabsIntent.launchUrl(context, uri);
        }
    }

    public void bindCustomTabsService(Activity activity) {
        // Already connected: no second bind.
        if (client != null) {
            return;
        }
        String packageName = CustomTabsHelper.getPackageNameToUse(activity);
        if (packageName == null) {
            return;
        }
        connection = new CustomTabsServiceConnection() {
            @Override
            public void onCustomTabsServiceConnected(ComponentName name, CustomTabsClient customTabsClient) {
                client = customTabsClient;
                // Flags 0.
                client.warmup(0L);
            }

            @Override
            public void onServiceDisconnected(ComponentName name) {
                // Only the client is cleared; connection is kept so that unbind still releases the
                // binding.
                client = null;
            }
        };
        // On a failed bind, connection is dropped so that unbind never calls unbindService with an
        // unregistered connection, which throws.
        if (!CustomTabsClient.bindCustomTabsService(activity, packageName, connection)) {
            connection = null;
        }
    }

    public void unbindCustomTabsService(Activity activity) {
        if (connection != null) {
            activity.unbindService(connection);
        }
        // Cleared unconditionally so the helper can bind again later.
        client = null;
        connection = null;
    }

    /**
     * Opens a page when no browser can show a Custom Tab.
     */
    public interface CustomTabFallback {
        void openUri(Context context, Uri uri);
    }
}
