/*
 * Holds a template's uuid and its start and end time strings, bound to JSON keys and carried
 * across Android parcels through CREATOR and writeToParcel.
 */
package co.tallato.sdk.model.orders;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

@SuppressWarnings("unused")
public class V3Template implements Parcelable {

    @Expose
    @SerializedName("time_start")
    private String timeStart;

    @Expose
    @SerializedName("time_end")
    private String timeEnd;

    @Expose
    @SerializedName("uuid")
    private String uuid;

    /**
     * Reads timeStart, timeEnd and uuid in the same order writeToParcel writes them; all three are
     * strings, so a mismatch would not fail but would quietly put values in the wrong fields.
     */
    protected V3Template(Parcel in) {
        timeStart = in.readString();
        timeEnd = in.readString();
        uuid = in.readString();
    }

    public static final Creator<V3Template> CREATOR = new Creator<V3Template>() {
        @Override
        public V3Template createFromParcel(Parcel in) {
            return new V3Template(in);
        }

        @Override
        public V3Template[] newArray(int size) {
            return new V3Template[size];
        }
    };

    /**
     * Times are returned exactly as stored; nothing here parses them or applies a time zone.
     */
    public String getTimeStart() {
        return timeStart;
    }

    public void setTimeStart(String timeStart) {
        this.timeStart = timeStart;
    }

    public String getTimeEnd() {
        return timeEnd;
    }

    public void setTimeEnd(String timeEnd) {
        this.timeEnd = timeEnd;
    }

    public String getUuid() {
        return uuid;
    }

    public void setUuid(String uuid) {
        this.uuid = uuid;
    }

    /**
     * Returns 0 because no file descriptors are written.
     */
    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(timeStart);
        dest.writeString(timeEnd);
        dest.writeString(uuid);
    }
}
