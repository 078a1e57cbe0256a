/*
 * Models a payment token as five strings. Gson reads and writes each one under its own JSON name,
 * and the Parcel code copies them in one fixed order. Only signedMessage and protocolVersion have
 * getters. data and version have setters only, so they are filled in code from the first two
 * rather than read back. signature has neither getter nor setter, so it reaches the object only
 * from JSON or a Parcel.
 */
package co.tallato.sdk.model.common;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * The Google Pay payment token, passed on to the backend as the order payment's google_3ds_payload:
 * the token's signedMessage and protocolVersion are moved to data and version before sending.
 */
public class Google3DSPaylaod implements Parcelable {

    @SerializedName("signature")
    @Expose
    private String signature;

    /**
     * Setting data does not clear this field, so both keys are serialized unless a caller resets
     * it through setSignedMessage.
     */
    @SerializedName("signedMessage")
    @Expose
    private String signedMessage;

    @SerializedName("protocolVersion")
    @Expose
    private String protocolVersion;

    @SerializedName("data")
    @Expose
    private String data;

    @SerializedName("version")
    @Expose
    private String version;

    /**
     * Must match writeToParcel exactly: five readString calls in the order signature,
     * signedMessage, protocolVersion, data, version.
     */
    protected Google3DSPaylaod(Parcel in) {
        signature = in.readString();
        signedMessage = in.readString();
        protocolVersion = in.readString();
        data = in.readString();
        version = in.readString();
    }

    public String getSignedMessage() {
        return signedMessage;
    }

    public String getProtocolVersion() {
        return protocolVersion;
    }

    public void setSignedMessage(String signedMessage) {
        this.signedMessage = signedMessage;
    }

    public void setProtocolVersion(String protocolVersion) {
        this.protocolVersion = protocolVersion;
    }

    public void setData(String data) {
        this.data = data;
    }

    public void setVersion(String version) {
        this.version = version;
    }

    public static final Creator<Google3DSPaylaod> CREATOR = new Creator<Google3DSPaylaod>() {
        @Override
        public Google3DSPaylaod createFromParcel(Parcel in) {
            return new Google3DSPaylaod(in);
        }

        @Override
        public Google3DSPaylaod[] newArray(int size) {
            return new Google3DSPaylaod[size];
        }
    };

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(signature);
        dest.writeString(signedMessage);
        dest.writeString(protocolVersion);
        dest.writeString(data);
        dest.writeString(version);
    }
}
