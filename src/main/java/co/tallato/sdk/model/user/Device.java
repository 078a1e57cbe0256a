package co.tallato.sdk.model.user;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * The device an app installation runs on; the app reads none of its fields.
 */
public class Device implements Parcelable {

    /**
     * Reads nothing because writeToParcel writes nothing, so a parcelled Device comes back empty.
     * Both must change together.
     */
    protected Device(Parcel in) {
    }

    public static final Creator<Device> CREATOR = new Creator<Device>() {
        @Override
        public Device createFromParcel(Parcel in) {
            return new Device(in);
        }

        @Override
        public Device[] newArray(int size) {
            return new Device[size];
        }
    };

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
    }
}
