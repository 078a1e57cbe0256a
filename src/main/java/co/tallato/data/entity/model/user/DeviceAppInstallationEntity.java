/*
 * Pairs an installation uuid with the DeviceEntity it runs on, filled by Gson from the JSON keys
 * uuid and device and passed between Android components as a Parcelable. writeToParcel and the
 * Parcel constructor must handle the fields in the same order, uuid then device, and Android calls
 * CREATOR to rebuild the object.
 */
package co.tallato.data.entity.model.user;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class DeviceAppInstallationEntity implements Parcelable {

    @Expose
    @SerializedName("uuid")
    private String uuid;

    @Expose
    @SerializedName("device")
    private DeviceEntity device;

    protected DeviceAppInstallationEntity(Parcel in) {
        uuid = in.readString();
        // The DeviceEntity class loader lets the nested Parcelable's CREATOR be found when the
        // parcel is read.
        device = in.readParcelable(DeviceEntity.class.getClassLoader());
    }

    public String getUuid() {
        return uuid;
    }

    public void setUuid(String uuid) {
        this.uuid = uuid;
    }

    public DeviceAppInstallationEntity() {
        // Just instantiate new object,
        // setting properties are optional
    }

    public DeviceEntity getDevice() {
        return device;
    }

    public void setDevice(DeviceEntity device) {
        this.device = device;
    }

    @Override
    public int describeContents() {
        // Returns 0 because no file descriptors are written into the parcel.
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(uuid);
        dest.writeParcelable(device, flags);
    }

    @SuppressWarnings("unused")
    public static final Creator<DeviceAppInstallationEntity> CREATOR = new Creator<DeviceAppInstallationEntity>() {
        @Override
        public DeviceAppInstallationEntity createFromParcel(Parcel in) {
            return new DeviceAppInstallationEntity(in);
        }

        @Override
        public DeviceAppInstallationEntity[] newArray(int size) {
            return new DeviceAppInstallationEntity[size];
        }
    };
}
