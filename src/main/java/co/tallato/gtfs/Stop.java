/*
 * Represents one stop record with thirteen fields, created directly, by copying another Stop, from
 * a database Cursor through parseStops, or from a Parcel through CREATOR. parseStops looks up
 * every column index once, walks the cursor row by row, builds one Stop per row and then closes
 * the cursor. writeToParcel and the Parcel constructor must list the fields in the same order and
 * types, since a Parcel carries no field names. Equality and hashing use only stop_id, so two
 * Stops with the same id but different names count as equal.
 */
package co.tallato.gtfs;

import android.database.Cursor;
import android.os.Parcel;
import android.os.Parcelable;

import java.util.ArrayList;

/**
 * A Stop represents a stop, an entry in "stops.txt"
 */
public class Stop implements Parcelable {
    private static final String TAG = "Stop";
    private String stop_id;
    private String stop_code;
    private String stop_name;
    private String stop_desc;
    /**
     * Latitude is a float, which keeps about seven significant digits, so a value like 45.1234567
     * can lose its last decimal; the same holds for stop_lon.
     */
    private float stop_lat;
    private float stop_lon;
    private String zone_id;
    private String stop_url;
    private String location_type;
    private String parent_station;
    private String stop_timezone;
    private int wheelchair_boarding;
    private String agency_id;

    /**
     * Stores every argument as given with no checks, so any string may be null.
     */
    public Stop(String stop_id, String stop_code, String stop_name,
                String stop_desc, float stop_lat, float stop_lon, String zone_id,
                String stop_url, String location_type, String parent_station,
                String stop_timezone, int wheelchair_boarding, String agency_id) {
        this.stop_id = stop_id;
        this.stop_code = stop_code;
        this.stop_name = stop_name;
        this.stop_desc = stop_desc;
        this.stop_lat = stop_lat;
        this.stop_lon = stop_lon;
        this.zone_id = zone_id;
        this.stop_url = stop_url;
        this.location_type = location_type;
        this.parent_station = parent_station;
        this.stop_timezone = stop_timezone;
        this.wheelchair_boarding = wheelchair_boarding;
        this.agency_id = agency_id;
    }
    /**
     * Copy constructor
     * @param s the Stop to copy
     */
    public Stop(Stop s) {
        // Reads each field through the getters of s; strings are immutable, so sharing their
        // references still leaves the two Stops independent, and a null s throws
        // NullPointerException at this first call.
        this.stop_id = s.getIdentifier();
        this.stop_code = s.getStopCode();
        this.stop_name = s.getStopName();
        this.stop_desc = s.getStopDesc();
        this.stop_lat = s.getStopLat();
        this.stop_lon = s.getStopLon();
        this.zone_id = s.getZoneId();
        this.stop_url = s.getStopUrl();
        this.location_type = s.getLocationType();
        this.parent_station = s.getParentStation();
        this.stop_timezone = s.getStopTimezone();
        this.wheelchair_boarding = s.getWheelchairBoarding();
        this.agency_id = s.getAgenctId();
    }
    /**
     * Leaves every field at its default: null strings and 0 for the coordinates and
     * wheelchair_boarding; setStop_id is the only way to change a field afterwards.
     */
    public Stop() {
    }
    public final String getIdentifier() {
        return this.stop_id;
    }
    public final String getStopCode() {
        return this.stop_code;
    }
    public final String getStopName() {
        return this.stop_name;
    }
    public final String getStopDesc() {
        return this.stop_desc;
    }
    public final float getStopLat() {
        return this.stop_lat;
    }
    public final float getStopLon() {
        return this.stop_lon;
    }
    public final String getZoneId() {
        return this.zone_id;
    }
    public final String getStopUrl() {
        return this.stop_url;
    }
    public final String getLocationType()  {
        return this.location_type;
    }
    public final String getParentStation() {
        return this.parent_station;
    }
    public final String getStopTimezone() {
        return this.stop_timezone;
    }
    public final int getWheelchairBoarding() {
        return this.wheelchair_boarding;
    }
    public final String getAgenctId() {
        return this.agency_id;
    }
    /**
     * Changes the value that equals and hashCode depend on, so a Stop must not be given a new id
     * while it is in a HashSet or is a HashMap key, or later lookups will miss it.
     */
    public void setStop_id(String id) {
        this.stop_id = id;
    }
    /**
     * Compares stop_id only, and other must be a Stop with a non-null identifier, so a null id on
     * other gives false even when this id is also null. For example, two Stops with id "S1" but
     * different names are equal.
     */
    @Override
    public final boolean equals(Object other){
        if (other == null) return false;
        if (!(other instanceof Stop)) return false;
        boolean success;
        Stop s = (Stop)other;
        success = (s.getIdentifier() != null) && (s.getIdentifier().equals(stop_id));
        return success;
    }
    /**
     * Hashes stop_id alone, with 0 for null, which keeps it consistent with equals.
     */
    @Override
    public final int hashCode() {
        return stop_id == null ? 0 : stop_id.hashCode();
    }
    /**
     * A null cursor gives an empty list; a cursor with no rows also gives an empty list but is
     * still closed, so callers must not reuse any non-null cursor they pass in.
     */
    public static final ArrayList<Stop> parseStops(Cursor cursor) {
        ArrayList<Stop> list = new ArrayList<>();
        if(cursor == null) return list;
        // Column indices are found once, before the loop, instead of once per row; a column that
        // the query did not select gives getColumnIndex's -1.
        if(cursor.moveToFirst()) {
            int stop_id_index = cursor.getColumnIndex("stop_id");
            int stop_code_index = cursor.getColumnIndex("stop_code");
            int stop_name_index = cursor.getColumnIndex("stop_name");
            int stop_desc_index = cursor.getColumnIndex("stop_desc");
            int stop_lat_index = cursor.getColumnIndex("stop_lat");
            int stop_lon_index = cursor.getColumnIndex("stop_lon");
            int zone_id_index = cursor.getColumnIndex("zone_id");
            int stop_url_index = cursor.getColumnIndex("stop_url");
            int location_type_index = cursor.getColumnIndex("location_type");
            int parent_station_index = cursor.getColumnIndex("parent_station");
            int stop_timezone_index = cursor.getColumnIndex("stop_timezone");
            int wheelchair_boarding_index = cursor.getColumnIndex("wheelchair_boarding");
            int agency_id_index = cursor.getColumnIndex("agency_id");

            // moveToFirst has already placed the cursor on the first row, so each pass reads the
            // current row and then advances; without moveToNext at the end the loop would never
            // reach isAfterLast.
            while(!cursor.isAfterLast()) {
                String stop_id = cursor.getString(stop_id_index);
                String stop_code = cursor.getString(stop_code_index);
                String stop_name = cursor.getString(stop_name_index);
                String stop_desc = cursor.getString(stop_desc_index);
                float stop_lat = cursor.getFloat(stop_lat_index);
                float stop_lon = cursor.getFloat(stop_lon_index);
                String zone_id = cursor.getString(zone_id_index);
                String stop_url = cursor.getString(stop_url_index);
                String location_type = cursor.getString(location_type_index);
                String parent_station = cursor.getString(parent_station_index);
                String stop_timezone = cursor.getString(stop_timezone_index);
                int wheelchair_boarding = cursor.getInt(wheelchair_boarding_index);
                String agency_id = cursor.getString(agency_id_index);
                list.add(new Stop(stop_id, stop_code, stop_name, stop_desc, stop_lat,
                        stop_lon, zone_id, stop_url, location_type, parent_station,
                        stop_timezone, wheelchair_boarding, agency_id));
                cursor.moveToNext();
            }
        }
        cursor.close();
        return list;
    }

    /**
     * Lets Android rebuild a Stop from a Parcel through the Parcel constructor and allocate Stop
     * arrays; Parcelable expects this public static field to be named CREATOR.
     */
    public static final Creator<Stop> CREATOR = new Creator<Stop>() {
        @Override
        public Stop createFromParcel(Parcel in) {
            return new Stop(in);
        }

        @Override
        public Stop[] newArray(int size) {
            return new Stop[size];
        }
    };

    /**
     * Reads ten strings, two floats and one int in exactly the order writeToParcel writes them;
     * adding or moving a field means changing both methods together, or every later value is read
     * from the wrong position.
     */
    protected Stop(Parcel in) {
        stop_id = in.readString();
        stop_code = in.readString();
        stop_name = in.readString();
        stop_desc = in.readString();
        stop_lat = in.readFloat();
        stop_lon = in.readFloat();
        zone_id = in.readString();
        stop_url = in.readString();
        location_type = in.readString();
        parent_station = in.readString();
        stop_timezone = in.readString();
        wheelchair_boarding = in.readInt();
        agency_id = in.readString();
    }

    /**
     * 0 means the flattened form holds no file descriptors.
     */
    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * flags is ignored, and the write order here defines the layout that the Parcel constructor
     * reads back.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(this.stop_id);
        dest.writeString(this.stop_code);
        dest.writeString(this.stop_name);
        dest.writeString(this.stop_desc);
        dest.writeFloat(this.stop_lat);
        dest.writeFloat(this.stop_lon);
        dest.writeString(this.zone_id);
        dest.writeString(this.stop_url);
        dest.writeString(this.location_type);
        dest.writeString(this.parent_station);
        dest.writeString(this.stop_timezone);
        dest.writeInt(this.wheelchair_boarding);
        dest.writeString(this.agency_id);
    }

    /**
     * The String version of a Stop object
     */
    @Override
    public String toString() {
        // The coordinates and wheelchair_boarding are printed without quotes because they are
        // numbers; a null string prints as null inside its quotes.
        return "Stop{" +
                "stop_id='" + stop_id + '\'' +
                ", stop_code='" + stop_code + '\'' +
                ", stop_name='" + stop_name + '\'' +
                ", stop_desc='" + stop_desc + '\'' +
                ", stop_lat=" + stop_lat +
                ", stop_lon=" + stop_lon +
                ", zone_id='" + zone_id + '\'' +
                ", stop_url='" + stop_url + '\'' +
                ", location_type='" + location_type + '\'' +
                ", parent_station='" + parent_station + '\'' +
                ", stop_timezone='" + stop_timezone + '\'' +
                ", wheelchair_boarding=" + wheelchair_boarding +
                ", agency_id='" + agency_id + '\'' +
                '}';
    }
}
