/*
 * Holds one string that Gson maps from the JSON key "S". The value is written to and read from a
 * parcel as a single string so the object can cross Android component boundaries.
 */
package co.tallato.sdk.model.common;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class TimeModified implements Parcelable {


    @Expose
    @SerializedName("S")
    private String s;

    /**
     * Mirrors writeToParcel by reading the single string, which can be null.
     */
    protected TimeModified(Parcel in) {
        s = in.readString();
    }

    public static final Creator<TimeModified> CREATOR = new Creator<TimeModified>() {
        @Override
        public TimeModified createFromParcel(Parcel in) {
            return new TimeModified(in);
        }

        @Override
        public TimeModified[] newArray(int size) {
            return new TimeModified[size];
        }
    };

    public String getS() {
        return s;
    }

    public void setS(String s) { this.s = s; }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(s);
    }
}
