/*
 * Wraps a single string that Gson reads from the JSON key "S". The value is parceled as one
 * string, so it survives being passed between Android components.
 */
package co.tallato.sdk.model.common;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class TimeCreated implements Parcelable {

    @Expose
    @SerializedName("S")
    private String s;

    /**
     * Reads back the one string that writeToParcel writes, and a null value returns as null.
     */
    protected TimeCreated(Parcel in) {
        s = in.readString();
    }

    public static final Creator<TimeCreated> CREATOR = new Creator<TimeCreated>() {
        @Override
        public TimeCreated createFromParcel(Parcel in) {
            return new TimeCreated(in);
        }

        @Override
        public TimeCreated[] newArray(int size) {
            return new TimeCreated[size];
        }
    };

    public String getS() {
        return s;
    }

    public void setS(String s) {
        this.s = s;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(s);
    }
}
