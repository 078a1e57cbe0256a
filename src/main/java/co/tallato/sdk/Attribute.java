/*
 * Carries a uuid, a key and a value, and lets Android move them between components in a Parcel.
 * writeToParcel writes the three strings, and CREATOR rebuilds an Attribute through the Parcel
 * constructor.
 */
package co.tallato.sdk;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * A key/value attribute of a pass or a pass event, as the server sends it and the pass cache
 * stores it.
 */
public class Attribute implements Parcelable {

    private String uuid;
    private String key;
    private String value;

    public Attribute(String uuid, String key, String value) {
        this.uuid = uuid;
        this.key = key;
        this.value = value;
    }

    /**
     * Reads the strings in the same order writeToParcel writes them; changing one order without
     * the other swaps the fields after unparceling.
     */
    protected Attribute(Parcel in) {
        uuid = in.readString();
        key = in.readString();
        value = in.readString();
    }

    public String getUuid() {
        return uuid;
    }

    public String getKey() {
        return key;
    }

    public String getValue() {
        return value;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(uuid);
        dest.writeString(key);
        dest.writeString(value);
    }

    @Override
    public int describeContents() {
        // 0 means the parcel carries no file descriptors.
        return 0;
    }

    public static final Creator<Attribute> CREATOR = new Creator<Attribute>() {
        @Override
        public Attribute createFromParcel(Parcel in) {
            return new Attribute(in);
        }

        @Override
        public Attribute[] newArray(int size) {
            return new Attribute[size];
        }
    };
}
