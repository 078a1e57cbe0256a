package co.tallato.sdk;

import android.Manifest;
import android.app.Activity;
import android.content.Context;
import android.content.pm.PackageManager;
import android.location.Location;
import android.location.LocationManager;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.annotation.RequiresPermission;
import android.support.v4.content.ContextCompat;

/**
 * Static class helper for retrieving GPS information
 * about user's current location
 */
public final class GPSTracker {

    /**
     * Retrieves the location of user
     * Returns null if doesn't have Location permission granted
     * @return Location
     */
    @RequiresPermission(anyOf = {Manifest.permission.ACCESS_COARSE_LOCATION, Manifest.permission.ACCESS_FINE_LOCATION})
    @Nullable
    public static Location getLocation(@NonNull Activity activity) {

        // Stays null if a provider lookup throws, since the exception is caught and logged.
        Location location = null;

        try {
            final LocationManager locationManager = (LocationManager) activity.getSystemService(Context.LOCATION_SERVICE);

            boolean isGPSEnabled = locationManager.isProviderEnabled(LocationManager.GPS_PROVIDER);
            boolean isNetworkEnabled = locationManager.isProviderEnabled(LocationManager.NETWORK_PROVIDER);
            // Either fine or coarse permission allows a provider lookup.
            boolean isFineLocationGranted = ContextCompat.checkSelfPermission(activity, Manifest.permission.ACCESS_FINE_LOCATION) == PackageManager.PERMISSION_GRANTED;
            boolean isCoarseLocationGranted = ContextCompat.checkSelfPermission(activity, Manifest.permission.ACCESS_COARSE_LOCATION) == PackageManager.PERMISSION_GRANTED;

            // If neither the GPS nor the network provider is enabled,
            // Return null
            if (!isGPSEnabled && !isNetworkEnabled) {
                return null;
            }

            // Without fine or coarse permission no provider is queried and null is returned.
            if (!isFineLocationGranted && !isCoarseLocationGranted) {
                return null;
            }

            // check network
            if (isNetworkEnabled) {
                // The network provider is asked first; GPS is the fallback only when it has no
                // last known fix.
                location = locationManager
                        .getLastKnownLocation(LocationManager.NETWORK_PROVIDER);
            }

            // if gps enabled, then check GPS
            if (isGPSEnabled && location == null) {
                // This returns only a cached last fix and never requests a new one, so it may be
                // stale or null.
                location = locationManager.getLastKnownLocation(LocationManager.GPS_PROVIDER);
            }

        } catch (Exception e) {
            e.printStackTrace();
        }

        return location;
    }
}
