/*
 * Provides one device identifier per app install, kept as a process-wide singleton and stored in
 * private shared preferences. On first use it takes the Android ID from secure settings. It uses a
 * random value instead when that ID is missing, equals the rejected value, or is shorter than 15
 * characters, and saves the result so later launches reuse it.
 */
package co.tallato.sdk;

import android.content.Context;
import android.content.SharedPreferences;
import android.provider.Settings;

import java.math.BigInteger;
import java.security.SecureRandom;

public class TallatoUDID {

    private static final String PREFS_NAME = "TallatoUDID";
    private static final String UDID_PREF_KEY = "udid";
    private static final String DEFAULT_UDID_SOURCE_KEY = "default_udid_source";

    private String mUdid;
    private boolean mDefaultUDIDSource;

    private static TallatoUDID mTallatoUdid;

    /**
     * Synchronized so that concurrent first calls create only one instance; the Context is used
     * only on that first call.
     */
    public static synchronized TallatoUDID getInstance(Context c) {
        if (mTallatoUdid == null) {
            mTallatoUdid = new TallatoUDID(c);
        }
        return mTallatoUdid;
    }

    private TallatoUDID(Context c) {

        // See if it's been saved
        SharedPreferences settings = c.getSharedPreferences(PREFS_NAME, Context.MODE_PRIVATE);
        String udid = settings.getString(UDID_PREF_KEY, null);
        this.mDefaultUDIDSource = settings.getBoolean(DEFAULT_UDID_SOURCE_KEY, false);

        if (udid == null) {

            udid = Settings.Secure.getString(c.getContentResolver(), Settings.Secure.ANDROID_ID);

            // Fall back to a random id when the Android id is missing, known-bad or too short
            if (udid == null || udid.equals("9774d56d682e549c") || udid.length() < 15) {
                SecureRandom random = new SecureRandom();
                // A random 64-bit value written in hex without zero padding, so it can be shorter
                // than 16 characters.
                udid = new BigInteger(64, random).toString(16);
            }

            SharedPreferences.Editor editor = settings.edit();
            editor.putString(UDID_PREF_KEY, udid);
            editor.commit();
        }

        this.mUdid = udid;
        // Runs after the flag was read above, so isDefaultUDIDSource reports the value stored
        // before this launch, while the preference now holds true.
        setDefaultUDIDSource(c, true);

    }

    public String getUDID() {
        return mTallatoUdid.mUdid;
    }

    protected boolean isDefaultUDIDSource() {
        return mTallatoUdid.mDefaultUDIDSource;
    }

    protected void setDefaultUDIDSource(Context c, boolean value) {
        SharedPreferences settings = c.getSharedPreferences(PREFS_NAME, Context.MODE_PRIVATE);
        SharedPreferences.Editor editor = settings.edit();
        editor.putBoolean(DEFAULT_UDID_SOURCE_KEY, value);
        editor.commit();
    }
}
