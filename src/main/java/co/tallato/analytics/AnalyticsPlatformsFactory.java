/*
 * Turns a list of build identifiers into analytics platform instances: each identifier's service
 * name picks a Tealium or Fabric implementation, and unrecognised services are dropped. Output
 * order follows input order, and a service listed twice yields two separate instances.
 */
package co.tallato.analytics;

import android.support.annotation.NonNull;
import android.support.annotation.Nullable;

import co.tallato.sdk.model.config.BuildIdentifier;

import java.util.ArrayList;
import java.util.List;

public class AnalyticsPlatformsFactory {
    @NonNull
    public static List<AnalyticsPlatform> getAnalyticsPlatforms
            (@NonNull List<BuildIdentifier> buildIdentifiers) {
        List<AnalyticsPlatform> analyticsPlatforms = new ArrayList<>();
        // An empty input gives an empty list; null results from unknown services are skipped below
        // so callers never see null entries.
        for (BuildIdentifier buildIdentifier : buildIdentifiers) {
            AnalyticsPlatform analyticsPlatform = createAnalyticsPlatformFromBuildIdentifier(buildIdentifier);
            if (analyticsPlatform != null) {
                analyticsPlatforms.add(analyticsPlatform);
            }
        }
        return analyticsPlatforms;
    }

    @Nullable
    private static AnalyticsPlatform createAnalyticsPlatformFromBuildIdentifier
            (@NonNull BuildIdentifier buildIdentifier) {
        AbstractAnalyticsPlatform abstractAnalyticsPlatform;
        // The string switch matches case-sensitively, so "Tealium" falls to the default branch,
        // and a null service name throws NullPointerException.
        switch (buildIdentifier.getService()) {
            case "tealium":
                abstractAnalyticsPlatform = new TealiumAnalytics(
                        buildIdentifier.getAccount(),
                        buildIdentifier.getProfile(),
                        buildIdentifier.getTarget());
                break;
            case "fabric":
                abstractAnalyticsPlatform = new FabricAnalytics();
                break;
            default:
                abstractAnalyticsPlatform = null;
                break;
        }
        return abstractAnalyticsPlatform;
    }
}
