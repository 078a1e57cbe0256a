/*
 * Base Parcelable record holding a string identifier plus a loose map of extra values keyed by the
 * string constants declared here. Subclasses extend the parcel layout by calling writeToParcel and
 * the Parcel constructor first, so the identifier and map lead the stream and each subclass
 * appends its own fields after them, in the same order on both sides.
 */
package co.tallato.gtfs.DataObjects;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.HashMap;

public class Gtfs implements Parcelable {
    public static final Parcelable.Creator<Gtfs> CREATOR = new Parcelable.Creator<Gtfs>() {
        public Gtfs createFromParcel(Parcel in) {
            return new Gtfs(in);
        }

        public Gtfs[] newArray(int size) {
            return new Gtfs[size];
        }
    };
    public static final String REGION_TYPE_STATE = "state";
    public static final String REGION_TYPE_CITY = "city";
    public static final String REGION_TYPE_STOP = "gtfsstop";
    public static final String REGIONS_ARRAY_ADDITIONAL = "regionsArrayAdditional";
    public static final String GTFS_STOPS_ARRAY_ADDITIONAL = "gtfsStopsArrayAdditional";
    private static final String TAG = Gtfs.class.getSimpleName();
    private String identifier;
    /**
     * Returned directly by getAdditional, so callers and subclasses change this very map;
     * subclasses keep their region lists in it under REGIONS_ARRAY_ADDITIONAL.
     */
    private HashMap<String, Object> additional;

    public Gtfs(String identifier, HashMap<String, Object> additional) {
        this.identifier = identifier;
        this.additional = additional;
    }

    public Gtfs(String identifier) {
        // Chaining to the no-argument constructor gives this object an empty map, so later put
        // calls through getAdditional have a map to write to.
        this();
        this.identifier = identifier;
    }

    public Gtfs() {
        super();
        additional = new HashMap<>();
    }

    public Gtfs(Gtfs copy) {
        // Shares the source's map instead of copying it, so entries added through either object
        // appear in both.
        identifier = copy.getIdentifier();
        additional = copy.getAdditional();
    }

    public String getIdentifier() {
        return identifier;
    }

    public final HashMap<String, Object> getAdditional() {
        return additional;
    }

    public final void setIdentifier(String identifier) {
        this.identifier = identifier;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel parcel, int i) {
        parcel.writeString(identifier);
        parcel.writeMap(additional);
    }

    public Gtfs(Parcel in) {
        identifier = in.readString();
        // Reads the fields in the order writeToParcel wrote them; map values are resolved with
        // this class's loader.
        additional = in.readHashMap(Gtfs.class.getClassLoader());
    }

    @Override
    public String toString() {
        return "Gtfs{" +
                "identifier='" + identifier + '\'' +
                ", additional=" + additional +
                '}';
    }
}
