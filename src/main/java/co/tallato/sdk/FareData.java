/*
 * Value type for a fare record: an id, a version and a length as strings, plus a list of Data
 * entries. It is built from a JSON object by createFromJsonObject or from a Parcel, and it is
 * written back to a Parcel field by field. equals and hashCode both use all four fields with the
 * same null checks, so they agree.
 */
package co.tallato.sdk;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

public class FareData implements Parcelable {

    @Expose
    @SerializedName("record_id")
    private String recordId;

    @Expose
    @SerializedName("record_version")
    private String recordVersion;

    @Expose
    @SerializedName("record_length")
    private String recordLength;

    /**
     * Gson reads this from the data key; when built from JSON, an element may be null if that
     * array entry was not an object.
     */
    @Expose
    @SerializedName("data")
    private List<Data> dataList;

    public FareData(String recordId, String recordVersion, String recordLenth, List<Data> dataList) {
        this.recordId = recordId;
        this.recordVersion = recordVersion;
        if (recordLenth != null) {
            this.recordLength = recordLenth;
        }

        this.dataList = dataList;
    }

    /**
     * Must read in the same order writeToParcel writes: id, version, length, then the list, whose
     * elements are rebuilt by Data's CREATOR using Data's class loader.
     */
    protected FareData(Parcel in) {
        this.recordId = in.readString();
        this.recordVersion = in.readString();
        this.recordLength = in.readString();
        this.dataList = new ArrayList<Data>();
        in.readList(this.dataList, Data.class.getClassLoader());

    }

    @Override
    public void writeToParcel(Parcel out, int flags) {
        out.writeString(this.recordId);
        out.writeString(this.recordVersion);
        out.writeString(this.recordLength);
        out.writeList(this.dataList);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    public static final Creator<FareData> CREATOR = new Creator<FareData>() {
        @Override
        public FareData createFromParcel(Parcel source) {
            return new FareData(source);
        }

        @Override
        public FareData[] newArray(int size) {
            return new FareData[size];
        }
    };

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

    public String getRecordLength() {
        return recordLength;
    }

    public void setRecordLength(String recordLength) {
        this.recordLength = recordLength;
    }

    public List<Data> getDataList() {
        return dataList;
    }

    public void setDataList(List<Data> dataList) {
        this.dataList = dataList;
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (o == null || getClass() != o.getClass()) return false;

        FareData fareData = (FareData) o;

        if (recordId != null ? !recordId.equals(fareData.recordId) : fareData.recordId != null)
            return false;
        if (recordVersion != null ? !recordVersion.equals(fareData.recordVersion) : fareData.recordVersion != null)
            return false;
        if (recordLength != null ? !recordLength.equals(fareData.recordLength) : fareData.recordLength != null)
            return false;
        // Element comparison falls to Data, which does not override equals, so two lists match
        // only when they hold the same Data instances in the same order.
        return dataList != null ? dataList.equals(fareData.dataList) : fareData.dataList == null;

    }

    @Override
    public String toString() {
        return "FareData{" +
                "recordId='" + recordId + '\'' +
                ", recordVersion='" + recordVersion + '\'' +
                ", recordLength='" + recordLength + '\'' +
                ", data='" + dataList.toString() + '\'' +
                '}';
    }

    @Override
    public int hashCode() {
        // Each field's hash is folded in with a factor of 31, and null counts as 0; with only
        // recordId set to "a" (hash 97) the result is 97 × 31³ = 2889727.
        int result = recordId != null ? recordId.hashCode() : 0;
        result = 31 * result + (recordVersion != null ? recordVersion.hashCode() : 0);
        result = 31 * result + (recordLength != null ? recordLength.hashCode() : 0);
        result = 31 * result + (dataList != null ? dataList.hashCode() : 0);
        return result;
    }

    public static FareData createFromJsonObject(JSONObject json) throws JSONException {

        // A null object gives null instead of throwing. Missing string keys become empty strings
        // through optString, but a missing or non-array data key throws JSONException from
        // getJSONArray.
        if(json != null){
            String recordId = json.optString("record_id");
            String recordVersion = json.optString("record_version");
            String recordLength = json.optString("record_length");
            List<Data> dataList = Data.createListFromJson(json.getJSONArray("data"));
            return new FareData(recordId, recordVersion, recordLength, dataList);
        }

        return null;
    }
}
