/*
 * Wraps a single device uuid, read by Gson from the uuid JSON key and parcelled as one string, so
 * it can travel inside DeviceAppInstallationEntity or on its own.
 */
package co.tallato.data.entity.model.user;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class DeviceEntity implements Parcelable {

    @Expose
    @SerializedName("uuid")
    private String uuid;

    public DeviceEntity() {
        // Just instantiate new object,
        // setting properties are optional
    }

    /**
     * Reads back the one string that writeToParcel wrote, so a new field must be written and read
     * at the same position.
     */
    protected DeviceEntity(Parcel in) {
        uuid = in.readString();
    }

    public String getUuid() {
        return uuid;
    }

    public void setUuid(String uuid) {
        this.uuid = uuid;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(uuid);
    }

    /**
     * Android looks up this field by name to rebuild instances.
     */
    @SuppressWarnings("unused")
    public static final Creator<DeviceEntity> CREATOR = new Creator<DeviceEntity>() {
        @Override
        public DeviceEntity createFromParcel(Parcel in) {
            return new DeviceEntity(in);
        }

        @Override
        public DeviceEntity[] newArray(int size) {
            return new DeviceEntity[size];
        }
    };
}
