package co.tallato.sdk;

import android.content.Context;
import android.content.SharedPreferences;

import java.math.BigInteger;
import java.security.SecureRandom;

/**
 * Open device id: created once on this device, kept in its own preferences file and read back on
 * every sync.
 */
public class OpenUDID_manager {

    private static final String PREFS_NAME = "openudid_prefs";
    private static final String PREF_KEY = "openudid";

    private static String openUDID;

    /**
     * Synchronized so two first-time callers cannot each create and store a different id.
     */
    public static synchronized void sync(Context context) {
        SharedPreferences prefs = context.getSharedPreferences(PREFS_NAME, Context.MODE_PRIVATE);
        String udid = prefs.getString(PREF_KEY, null);
        if (udid == null) {
            // 64 random bits in lowercase hex without leading zeros, so the id is 1 to 16
            // characters long.
            udid = new BigInteger(64, new SecureRandom()).toString(16);
            prefs.edit().putString(PREF_KEY, udid).commit();
        }
        openUDID = udid;
    }

    public static synchronized boolean isInitialized() {
        return openUDID != null;
    }

    public static synchronized String getOpenUDID() {
        return openUDID;
    }
}
