/*
 * Pairs a string key with a list of permitted string values. Gson fills it from JSON, and as a
 * Parcelable it writes the key first and then the list.
 */
package co.tallato.sdk.model.orders;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;
import java.util.List;

public class AllowedAttribute implements Parcelable {

    @Expose
    @SerializedName("key")
    private String key;

    @Expose
    @SerializedName("values")
    private List<String> values = new ArrayList<>();


    public String getKey() {
        return key;
      }

    public void setKey(String key) {
        this.key = key;
    }

    public List<String> getValues() {
        return values;
    }

    /**
     * Stores the caller's list object itself, so later changes to that list show up through
     * getValues.
     */
    public void setValues(List<String> values) {
        this.values = values;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(this.key);
        // writeStringList accepts null and createStringArrayList then returns null, so a null list
        // round-trips as null. An empty list comes back as a new empty ArrayList.
        dest.writeStringList(this.values);
    }

    protected AllowedAttribute(Parcel in) {
        this.key = in.readString();
        this.values = in.createStringArrayList();
    }

    public static final Creator<AllowedAttribute> CREATOR = new Creator<AllowedAttribute>() {
        @Override
        public AllowedAttribute createFromParcel(Parcel source) {
            return new AllowedAttribute(source);
        }

        @Override
        public AllowedAttribute[] newArray(int size) {
            return new AllowedAttribute[size];
        }
    };
}
