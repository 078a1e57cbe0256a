/*
 * Holds device and app installation details as ten strings, sent by Gson under the snake_case keys
 * in each @SerializedName. The class is also a Parcelable: writeToParcel and the Parcel
 * constructor move the same ten strings in the same order, and CREATOR connects them. deviceToken
 * and clientId have setters but no getters here, so once set they are read only through
 * serialization or parceling.
 */
package co.tallato.sdk.post_body;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class PutDeviceAppInstallations implements Parcelable {

    /**
     * The auth token is sent inside the body under "oauth_token".
     */
    @SerializedName("oauth_token")
    @Expose
    private String oauthToken;

    @SerializedName("device_token")
    @Expose
    private String deviceToken;

    @SerializedName("client_id")
    @Expose
    private String clientId;

    @SerializedName("app_version")
    @Expose
    private String appVersion;

    /**
     * Sent under the keys "aii" and "osi" exactly as set; nothing in this class fills or checks
     * them.
     */
    @SerializedName("aii")
    @Expose
    private String aii;

    @SerializedName("osi")
    @Expose
    private String osi;

    @SerializedName("device_model")
    @Expose
    private String deviceModel;

    @SerializedName("device_os")
    @Expose
    private String deviceOs;

    @SerializedName("device_os_version")
    @Expose
    private String deviceOsVersion;

    /**
     * deviceTime is a plain string sent as given, so any date format must be applied by the
     * caller.
     */
    @SerializedName("device_time")
    @Expose
    private String deviceTime;

    public PutDeviceAppInstallations() {
    }

    /**
     * This reads ten strings in the exact order writeToParcel writes them. The two must change
     * together, or every value after the change lands in the wrong field.
     */
    protected PutDeviceAppInstallations(Parcel in) {
        oauthToken = in.readString();
        deviceToken = in.readString();
        clientId = in.readString();
        appVersion = in.readString();
        aii = in.readString();
        osi = in.readString();
        deviceModel = in.readString();
        deviceOs = in.readString();
        deviceOsVersion = in.readString();
        deviceTime = in.readString();
    }

    /**
     * Android finds this public static CREATOR field by name; createFromParcel delegates to the
     * Parcel constructor.
     */
    public static final Creator<PutDeviceAppInstallations> CREATOR = new Creator<PutDeviceAppInstallations>() {
        @Override
        public PutDeviceAppInstallations createFromParcel(Parcel in) {
            return new PutDeviceAppInstallations(in);
        }

        @Override
        public PutDeviceAppInstallations[] newArray(int size) {
            return new PutDeviceAppInstallations[size];
        }
    };

    public String getOauthToken() {
        return oauthToken;
    }

    public void setOauthToken(String oauthToken) {
        this.oauthToken = oauthToken;
    }

    public String getAppVersion() {
        return appVersion;
    }

    public void setAppVersion(String appVersion) {
        this.appVersion = appVersion;
    }

    public String getAii() {
        return aii;
    }

    public void setAii(String aii) {
        this.aii = aii;
    }

    public String getOsi() {
        return osi;
    }

    public void setOsi(String osi) {
        this.osi = osi;
    }

    public String getDeviceModel() {
        return deviceModel;
    }

    public void setDeviceModel(String deviceModel) {
        this.deviceModel = deviceModel;
    }

    public String getDeviceOs() {
        return deviceOs;
    }

    public void setDeviceOs(String deviceOs) {
        this.deviceOs = deviceOs;
    }

    public String getDeviceOsVersion() {
        return deviceOsVersion;
    }

    public void setDeviceOsVersion(String deviceOsVersion) {
        this.deviceOsVersion = deviceOsVersion;
    }

    public String getDeviceTime() {
        return deviceTime;
    }

    public void setDeviceTime(String deviceTime) {
        this.deviceTime = deviceTime;
    }

    /**
     * deviceToken and clientId are write-only here and reach the server only through
     * serialization.
     */
    public void setDeviceToken(String deviceToken) {
        this.deviceToken = deviceToken;
    }

    public void setClientId(String clientId) {
        this.clientId = clientId;
    }

    /**
     * Returns 0 because only strings are parceled and no file descriptors.
     */
    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * Writes in the same order the Parcel constructor reads; deviceToken is second in both.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(oauthToken);
        dest.writeString(deviceToken);
        dest.writeString(clientId);
        dest.writeString(appVersion);
        dest.writeString(aii);
        dest.writeString(osi);
        dest.writeString(deviceModel);
        dest.writeString(deviceOs);
        dest.writeString(deviceOsVersion);
        dest.writeString(deviceTime);
    }
}
