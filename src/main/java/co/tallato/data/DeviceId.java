package co.tallato.data;

import android.content.Context;
import android.provider.Settings;
import android.support.annotation.Nullable;

import co.tallato.data.sdk.TallatoStore;

/**
 * The device's own id (Settings.Secure.ANDROID_ID), kept in the store once read so it stays the
 * same. Gives null when the device has no usable id.
 */
public class DeviceId {

    private static final String DEVICE_ID_KEY = "device_id";
    /** Id shared by many devices of one old Android release, so it tells no device apart. */
    private static final String SHARED_ANDROID_ID = "9774d56d682e549c";

    private final Context context;
    private final TallatoStore store;

    public DeviceId(Context context, TallatoStore store) {
        this.context = context;
        this.store = store;
    }

    @Nullable
    public String getId() {
        String id = store.getPreference(DEVICE_ID_KEY);
        if (id == null) {
            id = Settings.Secure.getString(context.getContentResolver(), Settings.Secure.ANDROID_ID);
            // Rejected ids are not stored, so the setting is read again on every call until a
            // usable id appears. Ids shorter than 15 characters are rejected too.
            if (id == null || id.equals(SHARED_ANDROID_ID) || id.length() < 15) {
                return null;
            }
            // The id is stored only once accepted. Later calls return the stored id even if the
            // setting changes.
            store.setPreference(DEVICE_ID_KEY, id);
        }
        return id;
    }
}
