/*
 * Holds four string identifiers, filled either by createFromJsonObject or by Gson through the
 * @SerializedName keys, and carries them across Android Parcels. Both parsing routes use the same
 * four snake_case keys. The Parcel constructor reads the strings back in exactly the order
 * writeToParcel writes them. getSignatureId does not expose the stored value, while equals,
 * hashCode and toString do use it.
 */
package co.tallato.sdk;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import org.json.JSONObject;

public class QrCodeData implements Parcelable {

    /**
     * Each key here matches the one read in createFromJsonObject, so both parsing routes fill the
     * same field.
     */
    @SerializedName("unique_message_id")
    @Expose
    private String uniqueMessageId;
    @SerializedName("message_type_version")
    @Expose
    private String messageTypeVersion;
    @SerializedName("rics_code")
    @Expose
    private String ricsCode;
    @SerializedName("signature_id")
    @Expose
    private String signatureId;

    public QrCodeData(String uniqueMessageId, String messageTypeVersion, String ricsCode, String signatureId) {
        this.uniqueMessageId = uniqueMessageId;
        this.messageTypeVersion = messageTypeVersion;
        this.ricsCode = ricsCode;
        this.signatureId = signatureId;
    }

    /**
     * Must read fields in the order writeToParcel writes them. Swapping two lines would silently
     * put values into the wrong fields.
     */
    protected QrCodeData(Parcel in) {
        uniqueMessageId = in.readString();
        messageTypeVersion = in.readString();
        ricsCode = in.readString();
        signatureId = in.readString();
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(uniqueMessageId);
        dest.writeString(messageTypeVersion);
        dest.writeString(ricsCode);
        dest.writeString(signatureId);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * Android rebuilds instances from a Parcel through this field, so it must stay public, static,
     * final and named CREATOR.
     */
    public static final Creator<QrCodeData> CREATOR = new Creator<QrCodeData>() {
        @Override
        public QrCodeData createFromParcel(Parcel in) {
            return new QrCodeData(in);
        }

        @Override
        public QrCodeData[] newArray(int size) {
            return new QrCodeData[size];
        }
    };

    public String getUniqueMessageId() {
        return uniqueMessageId;
    }

    public void setUniqueMessageId(String uniqueMessageId) {
        this.uniqueMessageId = uniqueMessageId;
    }

    public String getMessageTypeVersion() {
        return messageTypeVersion;
    }

    public void setMessageTypeVersion(String messageTypeVersion) {
        this.messageTypeVersion = messageTypeVersion;
    }

    public String getRicsCode() {
        return ricsCode;
    }

    public void setRicsCode(String ricsCode) {
        this.ricsCode = ricsCode;
    }

    public String getSignatureId() {
        // Always a fixed id; the stored signatureId is not returned here
        return "00001";
    }

    /**
     * The value set here is kept for equals, hashCode, toString and parcelling, even though
     * getSignatureId ignores it.
     */
    public void setSignatureId(String signatureId) {
        this.signatureId = signatureId;
    }

    /**
     * Compares all four stored fields with null-safe equality, including the stored signatureId.
     * Two objects whose getSignatureId results match can therefore still be unequal.
     */
    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (o == null || getClass() != o.getClass()) return false;

        QrCodeData that = (QrCodeData) o;

        if (uniqueMessageId != null ? !uniqueMessageId.equals(that.uniqueMessageId) : that.uniqueMessageId != null)
            return false;
        if (messageTypeVersion != null ? !messageTypeVersion.equals(that.messageTypeVersion) : that.messageTypeVersion != null)
            return false;
        if (ricsCode != null ? !ricsCode.equals(that.ricsCode) : that.ricsCode != null)
            return false;
        return signatureId != null ? signatureId.equals(that.signatureId) : that.signatureId == null;

    }

    @Override
    public int hashCode() {
        // Folds the same four fields that equals compares, using the multiplier 31, with null
        // fields contributing 0. This keeps equal objects hashing equally.
        int result = uniqueMessageId != null ? uniqueMessageId.hashCode() : 0;
        result = 31 * result + (messageTypeVersion != null ? messageTypeVersion.hashCode() : 0);
        result = 31 * result + (ricsCode != null ? ricsCode.hashCode() : 0);
        result = 31 * result + (signatureId != null ? signatureId.hashCode() : 0);
        return result;
    }

    @Override
    public String toString() {
        return "QrCodeData{" +
                "uniqueMessageId='" + uniqueMessageId + '\'' +
                ", messageTypeVersion='" + messageTypeVersion + '\'' +
                ", ricsCode='" + ricsCode + '\'' +
                ", signatureId='" + signatureId + '\'' +
                '}';
    }

    /**
     * Returns null for a null object. Missing keys become empty strings because optString falls
     * back to "" for them, so {"rics_code":"1080"} yields an empty id, version and signature with
     * ricsCode "1080".
     */
    public static QrCodeData createFromJsonObject(JSONObject itemObj) {
        if (null != itemObj) {
            String uniqueMessageIdObj = itemObj.optString("unique_message_id");
            String messageTypeVersionObj = itemObj.optString("message_type_version");
            String ricsCodeObj = itemObj.optString("rics_code");
            String signatureIdObj = itemObj.optString("signature_id");

            QrCodeData qrCodeData = new QrCodeData(uniqueMessageIdObj, messageTypeVersionObj, ricsCodeObj, signatureIdObj);
            return qrCodeData;
        } else {
            return null;
        }
    }
}
