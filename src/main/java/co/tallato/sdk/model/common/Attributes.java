/*
 * Holds one key/value pair of strings. Gson fills it from the JSON key and value fields, and it
 * can travel between Android components as a Parcelable. There is no public constructor, so
 * instances come only from parsing or from a Parcel.
 */
package co.tallato.sdk.model.common;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * A key and value attached to an order item, a pass or a pass event.
 */
public class Attributes implements Parcelable {

    @SerializedName("key")
    @Expose
    private String key;

    @SerializedName("value")
    @Expose
    private String value;

    /**
     * Reads the two strings in the same order writeToParcel writes them, key then value. Changing
     * one order without the other swaps the fields.
     */
    protected Attributes(Parcel in) {
        key = in.readString();
        value = in.readString();
    }

    public String getKey() {
        return key;
    }

    public String getValue() {
        return value;
    }

    public static final Creator<Attributes> CREATOR = new Creator<Attributes>() {
        @Override
        public Attributes createFromParcel(Parcel in) {
            return new Attributes(in);
        }

        @Override
        public Attributes[] newArray(int size) {
            return new Attributes[size];
        }
    };

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(key);
        dest.writeString(value);
    }
}
