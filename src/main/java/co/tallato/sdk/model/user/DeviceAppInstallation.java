/*
 * Identifies a device app installation by its uuid and its Device, filled from JSON by Gson and
 * passed between Android components as a Parcelable. The Parcel constructor and writeToParcel must
 * keep the same field order.
 */
package co.tallato.sdk.model.user;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class DeviceAppInstallation implements Parcelable {

    /**
     * Android uses this to rebuild instances from a Parcel, and to allocate typed arrays of them.
     */
    public static final Parcelable.Creator<DeviceAppInstallation> CREATOR = new Parcelable.Creator<DeviceAppInstallation>() {
        @Override
        public DeviceAppInstallation createFromParcel(Parcel source) {
            return new DeviceAppInstallation(source);
        }

        @Override
        public DeviceAppInstallation[] newArray(int size) {
            return new DeviceAppInstallation[size];
        }
    };

    @SerializedName("device")
    @Expose
    private Device device;

    @SerializedName("uuid")
    @Expose
    private String uuid;

    // Parcelling part
    protected DeviceAppInstallation(Parcel in) {
        // The uuid is read before the device because writeToParcel writes them in that order.
        // Swapping one side alone would misread the parcel.
        this.uuid = in.readString();
        // The Device class loader lets readParcelable find the Device creator.
        this.device = in.readParcelable(Device.class.getClassLoader());
    }

    /**
     * Getters for uuid
     */
    public String getUuid() {
        return uuid;
    }

    /**
     * Setter for uuid
     * @param uuid
     */
    public void setUuid(String uuid) {
        this.uuid = uuid;
    }

    /**
     * Getter for device
     * @return
     */
    public Device getDevice() {
        return device;
    }

    /**
     * Setter for device
     * @param device
     */
    public void setDevice(Device device) {
        this.device = device;
    }

    @Override
    public int describeContents() {
        // Zero means the parcel holds no file descriptors.
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(uuid);
        dest.writeParcelable(device, flags);
    }
}
