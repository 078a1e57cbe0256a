/*
 * Holds a record id and record version pair that can be built from JSON, mapped by Gson through
 * the annotated key names, and passed between Android components as a Parcelable. Equality and
 * hashing use both strings and accept nulls.
 */
package co.tallato.sdk;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import org.json.JSONObject;

public class ActivationTimestampsData implements Parcelable {

    /**
     * Gson maps this field to the "record_id" key, which createFromJsonObject also reads directly.
     */
    @Expose
    @SerializedName("record_id")
    private String recordId;
    @Expose
    @SerializedName("record_version")
    private String recordVersion;


    /**
     * Reads the fields in the same order writeToParcel writes them.
     */
    protected ActivationTimestampsData(Parcel in) {
        this.recordId = in.readString();
        this.recordVersion = in.readString();
    }

    public ActivationTimestampsData(String recordId, String recordVersion) {
        this.recordId = recordId;
        this.recordVersion = recordVersion;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(this.recordId);
        dest.writeString(this.recordVersion);
    }

    public String getRecordId() {
        return recordId;
    }

    public void setRecordId(String recordId) {
        this.recordId = recordId;
    }

    public String getRecordVersion() {
        return recordVersion;
    }

    public void setRecordVersion(String recordVersion) {
        this.recordVersion = recordVersion;
    }

    /**
     * Two instances are equal when both strings match, with null equal only to null. The exact
     * class must match, so a subclass instance never equals a base instance.
     */
    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (o == null || getClass() != o.getClass()) return false;

        ActivationTimestampsData that = (ActivationTimestampsData) o;

        if(recordId != null ? !recordId.equals(that.recordId) : that.recordId != null)
            return false;

        return recordVersion != null ? recordVersion.equals(that.recordVersion) : that.recordVersion == null;
    }

    /**
     * Consistent with equals: a null string contributes 0, and the 31 multiplier mixes the two
     * hashes so swapped values usually hash differently.
     */
    @Override
    public int hashCode() {
        int result = recordId != null ? recordId.hashCode() : 0;
        result = 31 * result + (recordVersion != null ? recordVersion.hashCode() : 0);
        return result;
    }

    @Override
    public String toString() {
        return "ActivationTimestampsData{" +
                "recordId='" + recordId + '\'' +
                ", recordVersion='" + recordVersion + '\'' +
                '}';
    }

    public static final Parcelable.Creator<ActivationTimestampsData> CREATOR = new Parcelable.Creator<ActivationTimestampsData>() {
        @Override
        public ActivationTimestampsData createFromParcel(Parcel source) {
            return new ActivationTimestampsData(source);
        }

        @Override
        public ActivationTimestampsData[] newArray(int size) {
            return new ActivationTimestampsData[size];
        }
    };

    /**
     * Returns null for a null object. A missing key yields optString's fallback value rather than
     * null, so the result always has non-null fields.
     */
    public static ActivationTimestampsData createFromJsonObject(final JSONObject jobj) {
        if (jobj != null) {
            String recordId = jobj.optString("record_id");
            String recordVersion = jobj.optString("record_version");
            return new ActivationTimestampsData(recordId, recordVersion);
        } else {
            return null;
        }
    }
}
