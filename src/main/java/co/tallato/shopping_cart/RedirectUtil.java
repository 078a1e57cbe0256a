package co.tallato.shopping_cart;

import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.content.pm.ResolveInfo;
import android.net.Uri;

/**
 * Tells which activity would open a payment redirect URL: an app of its own (APPLICATION), the
 * default browser, the system chooser, or nothing.
 */
public final class RedirectUtil {

    public enum ResolveType {
        APPLICATION, DEFAULT_BROWSER, RESOLVER_ACTIVITY, UNKNOWN
    }

    public static final class ResolveResult {
        private final ResolveType resolveType;

        ResolveResult(ResolveType resolveType) {
            this.resolveType = resolveType;
        }

        public ResolveType getResolveType() {
            return resolveType;
        }
    }

    private RedirectUtil() {
    }

    public static ResolveResult determineResolveResult(Context context, Uri uri) {
        PackageManager packageManager = context.getPackageManager();
        // MATCH_DEFAULT_ONLY limits the match to activities that accept CATEGORY_DEFAULT, as
        // startActivity would.
        ResolveInfo target = packageManager.resolveActivity(new Intent(Intent.ACTION_VIEW, uri), PackageManager.MATCH_DEFAULT_ONLY);
        if (target == null || target.activityInfo == null) {
            return new ResolveResult(ResolveType.UNKNOWN);
        }
        String packageName = target.activityInfo.packageName;
        // When several apps can open the URI and none is the default, the match is the system
        // chooser, whose package is "android".
        if ("android".equals(packageName)) {
            return new ResolveResult(ResolveType.RESOLVER_ACTIVITY);
        }
        ResolveInfo browser = packageManager.resolveActivity(
                new Intent(Intent.ACTION_VIEW, Uri.parse("http://")), PackageManager.MATCH_DEFAULT_ONLY);
        // If the package matches the http handler, the URL would simply open in the browser; any
        // other package is an app of its own.
        if (browser != null && browser.activityInfo != null && packageName.equals(browser.activityInfo.packageName)) {
            return new ResolveResult(ResolveType.DEFAULT_BROWSER);
        }
        return new ResolveResult(ResolveType.APPLICATION);
    }
}
