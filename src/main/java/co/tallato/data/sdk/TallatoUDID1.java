package co.tallato.data.sdk;

import android.content.Context;
import android.content.SharedPreferences;
import android.provider.Settings;

import java.math.BigInteger;
import java.security.SecureRandom;

/**
 * Tallato UDID 1 implementation
 * This is the first iteration of implementation for generating a Unique Device ID
 */
class TallatoUDID1 {
    /**
     * Singleton built from the first Context passed to getInstance.
     */
    private static TallatoUDID1 mTallatoUDID1;

    private static final String PREFS_NAME = "TallatoUDID";
    private static final String UDID_PREF_KEY = "udid";
    private static final String DEFAULT_UDID_SOURCE_KEY = "default_udid_source";

    private String mUdid;
    private boolean mDefaultUDIDSource;

    /**
     * static way to access class once it is initialized.
     * No need to create a new instance every time.
     *
     * @param context Android context for internal shared preference store
     * @return singleton class instance
     */
    public static synchronized TallatoUDID1 getInstance(Context context) {
        if (null == mTallatoUDID1) {
            mTallatoUDID1 = new TallatoUDID1(context);
        }
        return mTallatoUDID1;
    }

    /**
     * Private constructor for loading a unique device ID. The ID is first fetched from shared
     * preferences. If it doesn't exist, a new one is created and stored into shared
     * preferences. This ensures to keep the same unique device ID for the client throughout the
     * existence of the application.
     *
     * @param context Android context for internal shared preference store
     */
    private TallatoUDID1(Context context) {

        final SharedPreferences prefs = context.getSharedPreferences(
                PREFS_NAME, Context.MODE_PRIVATE);

        String id = prefs.getString(UDID_PREF_KEY, null);
        mDefaultUDIDSource = prefs.getBoolean(DEFAULT_UDID_SOURCE_KEY, false);

        if (null == id) {
            // Cached unique ID not found. Get the android_id from settings secure
            id = Settings.Secure.getString(
                    context.getContentResolver(),
                    Settings.Secure.ANDROID_ID);

            // There are a few id that should be treated as non-unique
            if (id == null
                    || id.equals("9774d56d682e549c")
                    || id.length() < 15) {

                // Generate some random number
                SecureRandom sr = new SecureRandom();
                id = new BigInteger(64, sr).toString(16);
            }

            final SharedPreferences.Editor editor = prefs.edit();
            editor.putString(UDID_PREF_KEY, id);
            // commit writes synchronously, so the id is stored before the constructor returns.
            editor.commit();
        }

        // Cache internal unique ID
        mUdid = id;

        setDefaultUDIDSource(context, true);
    }

    /**
     * Reads through the static instance, not this one; the two are the same because the
     * constructor is private.
     */
    public String getUDID() {
        return mTallatoUDID1.mUdid;
    }

    /**
     * Whether the default ID source is in use.
     *
     * @return true if we are using the default id
     * false - we are using an ID backed up
     */
    protected boolean isDefaultUDIDSource() {
        return TallatoUDID1.mTallatoUDID1.mDefaultUDIDSource;
    }

    /**
     * Updates only the stored flag; the in-memory mDefaultUDIDSource stays as it was until the
     * next process start.
     */
    protected void setDefaultUDIDSource(Context context, boolean defaultOsId) {
        final SharedPreferences prefs = context.getSharedPreferences(
                PREFS_NAME, Context.MODE_PRIVATE);
        final SharedPreferences.Editor editor = prefs.edit();
        editor.putBoolean(DEFAULT_UDID_SOURCE_KEY, defaultOsId);
        editor.commit();
    }
}
