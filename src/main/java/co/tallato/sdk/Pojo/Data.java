/*
 * Carries one DeviceAppInstallation that Gson reads from or writes to the JSON key
 * "device_app_installation". The field stays null until Gson or the setter fills it.
 */
package co.tallato.sdk.Pojo;

import co.tallato.sdk.model.user.DeviceAppInstallation;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class Data {

    @SerializedName("device_app_installation")
    @Expose
    private DeviceAppInstallation deviceAppInstallation;

    /**
     *
     * @return
     *     The deviceAppInstallation
     */
    public DeviceAppInstallation getDeviceAppInstallation() {
        return deviceAppInstallation;
    }

    /**
     *
     * @param deviceAppInstallation
     *     The device_app_installation
     */
    public void setDeviceAppInstallation(DeviceAppInstallation deviceAppInstallation) {
        this.deviceAppInstallation = deviceAppInstallation;
    }

}
