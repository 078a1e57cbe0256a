/*
 * Carries an autoload record made of an id and two optional integer amounts, which the Gson
 * annotations map to the JSON keys id, autoload_thresholdvalue and autoload_value, and copies it
 * through an Android Parcel. writeToParcel and the Parcel constructor are a matched pair: the id
 * comes first, then a presence byte and an int for each of the two integers.
 */
package co.tallato.domain.model.autoload;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class Autoload implements Parcelable {

    @SerializedName("id")
    @Expose
    private String id;
    @SerializedName("autoload_thresholdvalue")
    @Expose
    private Integer autoloadThresholdvalue;
    @SerializedName("autoload_value")
    @Expose
    private Integer autoloadValue;

    /**
     * Rebuilds an instance from a Parcel filled by writeToParcel; reading in any other order would
     * shift every later value.
     */
    public Autoload(Parcel in) {
        id = in.readString();
        // A presence byte of 0 means the value was null and no int follows, while 1 means the next
        // int is the value; for example, bytes 1 then 50 restore 50.
        if (in.readByte() == 0) {
            autoloadThresholdvalue = null;
        } else {
            autoloadThresholdvalue = in.readInt();
        }
        if (in.readByte() == 0) {
            autoloadValue = null;
        } else {
            autoloadValue = in.readInt();
        }
    }

    /**
     * Leaves every field null until a setter assigns it.
     */
    public Autoload() {

    }

    /**
     * Android looks up this static CREATOR field when unmarshalling this class from a Parcel.
     */
    public static final Parcelable.Creator<Autoload> CREATOR = new Parcelable.Creator<Autoload>() {

        @Override
        public Autoload createFromParcel(Parcel parcel) {
            return new Autoload(parcel);
        }

        @Override
        public Autoload[] newArray(int size) {
            return new Autoload[size];
        }
    };

    /**
     * @return The id
     */
    public String getId() {
        return id;
    }

    /**
     * @param id The id
     */
    public void setId(String id) {
        this.id = id;
    }

    /**
     * @return The autoloadThresholdvalue
     */
    public Integer getAutoloadThresholdvalue() {
        return autoloadThresholdvalue;
    }

    /**
     * @param autoloadThresholdvalue The autoload_thresholdvalue
     */
    public void setAutoloadThresholdvalue(Integer autoloadThresholdvalue) {
        this.autoloadThresholdvalue = autoloadThresholdvalue;
    }

    /**
     * @return The autoloadValue
     */
    public Integer getAutoloadValue() {
        return autoloadValue;
    }

    /**
     * @param autoloadValue The autoload_value
     */
    public void setAutoloadValue(Integer autoloadValue) {
        this.autoloadValue = autoloadValue;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel parcel, int i) {
        parcel.writeString(id);
        // Writes 0 for null, or 1 followed by the int, because unboxing a null Integer for
        // writeInt would throw NullPointerException.
        if (autoloadThresholdvalue == null) {
            parcel.writeByte((byte) 0);
        } else {
            parcel.writeByte((byte) 1);
            parcel.writeInt(autoloadThresholdvalue);
        }
        if (autoloadValue == null) {
            parcel.writeByte((byte) 0);
        } else {
            parcel.writeByte((byte) 1);
            parcel.writeInt(autoloadValue);
        }
    }

    @Override
    public String toString() {
        return "Autoload{" +
                "id='" + id + '\'' +
                ", autoloadThresholdvalue=" + autoloadThresholdvalue +
                ", autoloadValue=" + autoloadValue +
                '}';
    }
}
