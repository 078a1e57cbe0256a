/*
 * Holds the three parts of a fare payload (fare data, activation timestamps and QR code data) and
 * carries them between JSON, Gson-annotated fields and Android Parcels. The JSON factory reads the
 * keys "fare_data", "activation_timestamps_data" and "qr_code_data" and hands each nested object
 * to that part's own createFromJsonObject. The Parcel constructor and writeToParcel must keep the
 * same field order. equals and hashCode cover all three parts, and a null part matches only
 * another null.
 */
package co.tallato.sdk;

import android.os.Parcel;
import android.os.Parcelable;
import android.support.annotation.Nullable;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import org.json.JSONException;
import org.json.JSONObject;

public class KapschPayload implements Parcelable {
    @Expose
    @SerializedName("fare_data")
    private FareData fareData;

    @Expose
    @SerializedName("activation_timestamps_data")
    private ActivationTimestampsData activationTimestampsData;

    @Expose
    @SerializedName("qr_code_data")
    private QrCodeData qrCodeData;

    public KapschPayload(FareData fareData, ActivationTimestampsData activationTimestampsData, QrCodeData qrCodeData) {
        this.fareData = fareData;
        this.activationTimestampsData = activationTimestampsData;
        this.qrCodeData = qrCodeData;
    }

    /**
     * Reads the parts in the order writeToParcel writes them: fare, timestamps, then QR code.
     * Reordering one side without the other would put data in the wrong field. Each read passes
     * its part's class loader so the nested Parcelable class can be resolved.
     */
    protected KapschPayload(Parcel in) {
        fareData = in.readParcelable(FareData.class.getClassLoader());
        activationTimestampsData = in.readParcelable(ActivationTimestampsData.class.getClassLoader());
        qrCodeData = in.readParcelable(QrCodeData.class.getClassLoader());
    }

    /**
     * Parcelable requires this; Android calls it to rebuild instances through the protected Parcel
     * constructor.
     */
    public static final Creator<KapschPayload> CREATOR = new Creator<KapschPayload>() {
        @Override
        public KapschPayload createFromParcel(Parcel in) {
            return new KapschPayload(in);
        }

        @Override
        public KapschPayload[] newArray(int size) {
            return new KapschPayload[size];
        }
    };

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // writeParcelable also accepts null, so an absent part comes back as null after a round
        // trip.
        dest.writeParcelable(fareData, flags);
        dest.writeParcelable(activationTimestampsData, flags);
        dest.writeParcelable(qrCodeData, flags);
    }

    public FareData getFareData() {
        return fareData;
    }

    public void setFareData(FareData fareData) {
        this.fareData = fareData;
    }

    public ActivationTimestampsData getActivationTimestampsData() {
        return activationTimestampsData;
    }

    public void setActivationTimestampsData(ActivationTimestampsData activationTimestampsData) {
        this.activationTimestampsData = activationTimestampsData;
    }

    public QrCodeData getQrCodeData() {
        return qrCodeData;
    }

    public void setQrCodeData(QrCodeData qrCodeData) {
        this.qrCodeData = qrCodeData;
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (o == null || getClass() != o.getClass()) return false;

        KapschPayload that = (KapschPayload) o;

        // Each part is compared null-safely: if both sides are null they match, and if only one
        // side is null they differ.
        if (fareData != null ? !fareData.equals(that.fareData) : that.fareData != null) return false;
        if (activationTimestampsData != null ? !activationTimestampsData.equals(that.activationTimestampsData) : that.activationTimestampsData != null)
            return false;
        return qrCodeData != null ? qrCodeData.equals(that.qrCodeData) : that.qrCodeData == null;

    }

    @Override
    public int hashCode() {
        // Uses the usual 31-multiplier chain, with a null part adding 0. For example, when all
        // three parts are null the result is 0.
        int result = fareData != null ? fareData.hashCode() : 0;
        result = 31 * result + (activationTimestampsData != null ? activationTimestampsData.hashCode() : 0);
        result = 31 * result + (qrCodeData != null ? qrCodeData.hashCode() : 0);
        return result;
    }

    @Override
    public String toString() {
        return "KapschPayload{" +
                "fareData=" + fareData +
                ", activationTimestampsData=" + activationTimestampsData +
                ", qrCodeData=" + qrCodeData +
                '}';
    }

    /**
     * Returns null only when the argument is null. optJSONObject yields null when a key is absent
     * or is not an object, and that null is passed on to the part's own factory.
     */
    @Nullable
    public static KapschPayload createFromJsonObject(@Nullable JSONObject jsonObject) throws JSONException {
        KapschPayload kapschPayload = null;
        if (jsonObject != null) {
            FareData fareData = FareData.createFromJsonObject(jsonObject.optJSONObject("fare_data"));
            ActivationTimestampsData activationTimestampsData = ActivationTimestampsData.createFromJsonObject(jsonObject.optJSONObject("activation_timestamps_data"));
            QrCodeData qrCodeData = QrCodeData.createFromJsonObject(jsonObject.optJSONObject("qr_code_data"));
            kapschPayload = new KapschPayload(fareData, activationTimestampsData, qrCodeData);
        }
        return kapschPayload;
    }
}
