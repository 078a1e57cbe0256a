/*
 * Adds a display name and agency id to the Gtfs base and declares the location accessors that the
 * stop and region subclasses override. Here the region name and description fall back to empty
 * strings and the coordinates to zero, so a plain location reports no position. Parceling appends
 * the name and then the agency id after the base fields.
 */
package co.tallato.gtfs.DataObjects;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.HashMap;

public class GtfsLocation extends Gtfs {

    public static final Parcelable.Creator<GtfsLocation> CREATOR = new Parcelable.Creator<GtfsLocation>() {
        public GtfsLocation createFromParcel(Parcel in) {
            return new GtfsLocation(in);
        }

        public GtfsLocation[] newArray(int size) {
            return new GtfsLocation[size];
        }
    };
    /**
     * An instance field built from getClass, so it holds the runtime subclass name: a GtfsRegion
     * prints TAG='GtfsRegion' in this toString, which it does not override.
     */
    private final String TAG = getClass().getSimpleName();
    private String name;
    private String agency_id;

    public GtfsLocation(String name, String identifier) {
        super(identifier);
        this.name = name;
        // Callers without an agency get an empty string rather than null.
        agency_id = "";
    }

    public GtfsLocation(String name, String identifier, String agency_id) {
        super(identifier);
        this.name = name;
        this.agency_id = agency_id;
    }

    public GtfsLocation(String identifier, HashMap<String, Object> additional, String name, String agency_id) {
        super(identifier, additional);
        this.name = name;
        this.agency_id = agency_id;
    }

    public GtfsLocation(GtfsLocation copy) {
        super(copy);
        name = copy.getName();
        agency_id = copy.getAgenctId();
    }

    public String getName() {
        return name;
    }

    public String getRegionName() {
        return "";
    }

    public String getAgenctId() {
        return agency_id;
    }

    public String getStopDesc() {
        return "";
    }

    public float getStopLon() {
        return 0.0f;
    }

    public float getStopLat() {
        return 0.0f;
    }

    @Override
    public int describeContents() {
        return super.describeContents();
    }

    @Override
    public void writeToParcel(Parcel parcel, int i) {
        super.writeToParcel(parcel, i);
        parcel.writeString(name);
        parcel.writeString(agency_id);
    }

    /**
     * Must read the two strings in the same order writeToParcel appends them, right after the base
     * fields.
     */
    public GtfsLocation(Parcel in) {
        super(in);
        name = in.readString();
        agency_id = in.readString();
    }

    @Override
    public String toString() {
        return "GtfsLocation{" +
                "TAG='" + TAG + '\'' +
                ", name='" + name + '\'' +
                ", agency_id='" + agency_id + '\'' +
                '}';
    }
}
