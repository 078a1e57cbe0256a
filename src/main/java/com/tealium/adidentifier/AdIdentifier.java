/*
 * Looks up the device advertising ID on a background thread, caches it in a static field, and
 * copies it under one key into the data sources of named Tealium instances. setIdPersistent and
 * setIdVolatile check their arguments, add the instance name to one of two sets, then start a
 * fetch. Each fetch writes the cached value to every name registered so far, so names added
 * earlier are written again. getAdIdentifier only reads the cache, which is null until a lookup
 * succeeds.
 */
package com.tealium.adidentifier;

import android.content.Context;
import android.util.Log;

import com.google.android.gms.ads.identifier.AdvertisingIdClient;
import com.tealium.library.Tealium;

import java.util.concurrent.CopyOnWriteArraySet;
import java.util.Set;

public class AdIdentifier {

    public static final String KEY_GOOGLE_ADID = "google_adid";

    /**
     * Shared by all fetch threads; while it stays null, each new fetch repeats the lookup.
     */
    private static String adIdentifier;

    private final static Set<String> volatileInstanceNames = new CopyOnWriteArraySet<>();
    private final static Set<String> persistentInstanceNames = new CopyOnWriteArraySet<>();

    private final static void fetchAdIdentifier(final Context context) {

        new Thread(new Runnable() {
            @Override
            public void run() {
                // The null check and the assignment are not synchronized, so concurrent calls may
                // each fetch the ID. The sets are copy-on-write, so other threads may add to them
                // while they are iterated.
                if (adIdentifier == null) {
                    AdvertisingIdClient.Info adInfo = null;
                    // Any exception from the lookup is logged and leaves adInfo null, so the cache
                    // keeps its previous value.
                    try {
                        adInfo = AdvertisingIdClient.getAdvertisingIdInfo(context);
                    } catch (Exception e) {
                        Log.e("Tealium-AdIdentifier", String.valueOf(e.getMessage()));
                    }

                    if (adInfo != null) {
                        // When the user limits ad tracking, a fixed marker string is cached
                        // instead of the real ID.
                        adIdentifier = (adInfo.isLimitAdTrackingEnabled() ? "Ad Tracking Disabled" : adInfo.getId());
                    }
                }

                for (String instanceName : persistentInstanceNames) {
                    Tealium tealium = Tealium.getInstance(instanceName);
                    // Names with no live instance are skipped but stay in the set, so a later
                    // fetch tries them again.
                    if (tealium == null)
                        continue;

                    // If no lookup has succeeded yet, null is written under the key.
                    tealium.getDataSources().getPersistentDataSources().edit().putString(KEY_GOOGLE_ADID, adIdentifier).apply();
                }

                for (String instanceName : volatileInstanceNames) {
                    Tealium tealium = Tealium.getInstance(instanceName);
                    if (tealium == null)
                        continue;

                    tealium.getDataSources().getVolatileDataSources().put(KEY_GOOGLE_ADID, adIdentifier);
                }
            }
        }).start();
    }

    public static String getAdIdentifier() {
        return adIdentifier;
    }

    public static void setIdPersistent(String tealiumInstanceName, Context context) {
        if (context == null) {
            throw new IllegalArgumentException("setIdPersistent must be initialized with a valid context");
        }

        if (tealiumInstanceName == null) {
            throw new IllegalArgumentException("setIdPersistent must be initialized with a valid Tealium instance name");
        }

        // Adding the same name twice keeps one entry, but each call still starts another fetch
        // thread.
        persistentInstanceNames.add(tealiumInstanceName);
        fetchAdIdentifier(context);
    }

    public static void setIdVolatile(String tealiumInstanceName, Context context) {
        if (context == null) {
            throw new IllegalArgumentException("setIdVolatile must be initialized with a valid context");
        }

        if (tealiumInstanceName == null) {
            throw new IllegalArgumentException("setIdVolatile must be initialized with a valid Tealium instance name");
        }

        volatileInstanceNames.add(tealiumInstanceName);
        fetchAdIdentifier(context);
    }
}
