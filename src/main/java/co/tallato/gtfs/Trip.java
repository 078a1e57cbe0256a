/*
 * Represents one trip row with nine fields, created directly, by copy, from a database Cursor
 * through parseTrips, or from a Parcel through CREATOR. parseTrips finds each column index once,
 * turns every row into a Trip and closes the cursor. writeToParcel and the private Parcel
 * constructor share one positional layout and must change together. The class defines no equals,
 * hashCode or toString, so two Trips with the same trip_id are still distinct objects to
 * collections.
 */
package co.tallato.gtfs;

import android.database.Cursor;
import android.os.Parcel;
import android.os.Parcelable;

import java.util.ArrayList;

public class Trip implements Parcelable {
    private static final String TAG = "Trip";

    private String route_id;
    private String service_id;
    private String trip_id;
    private String trip_headsign;
    private String trip_short_name;
    /**
     * direction_id and wheelchair_accessible are ints read with getInt; nothing here checks their
     * range.
     */
    private int direction_id;
    private String block_id;
    private String shape_id;
    private int wheelchair_accessible;

    /**
     * Stores each argument unchanged, without validation.
     */
    public Trip(String route_id, String service_id, String trip_id, String trip_headsign,
                String trip_short_name, int direction_id, String block_id, String shape_id, int wheelchair_accessible) {
        this.route_id = route_id;
        this.service_id = service_id;
        this.trip_id = trip_id;
        this.trip_headsign = trip_headsign;
        this.trip_short_name = trip_short_name;
        this.direction_id = direction_id;
        this.block_id = block_id;
        this.shape_id = shape_id;
        this.wheelchair_accessible = wheelchair_accessible;
    }


    /**
     * Copies through the getters; a null s throws NullPointerException at the first getter call.
     */
    public Trip(Trip s) {
        this.route_id = s.getRouteId();
        this.service_id = s.getServiceId();
        this.trip_id = s.getTripId();
        this.trip_headsign = s.getTripHeadsign();
        this.trip_short_name = s.getTripShortName();
        this.direction_id = s.getDirectionId();
        this.block_id = s.getBlockId();
        this.shape_id = s.getShapeId();
        this.wheelchair_accessible = s.getWheelchairAccessible();
    }

    public final String getRouteId() {
        return this.route_id;
    }
    public final   String getServiceId() {
        return this.service_id;
    }
    public final  String getTripId() {
        return this.trip_id;
    }
    public final  String getTripHeadsign() {
        return this.trip_headsign;
    }
    public final  String getTripShortName() {
        return this.trip_short_name;
    }
    public final int getDirectionId()  {
        return this.direction_id;
    }
    public final  String getBlockId() {
        return this.block_id;
    }
    public final String getShapeId() {
        return this.shape_id;
    }
    public final int getWheelchairAccessible() {
        return this.wheelchair_accessible;
    }

    /**
     * Because the Parcel constructor is private, this CREATOR is the only way code outside Trip
     * can rebuild a Trip from a Parcel.
     */
    public static final Creator<Trip> CREATOR = new Creator<Trip>() {
        @Override
        public Trip createFromParcel(Parcel in) {
            return new Trip(in);
        }

        @Override
        public Trip[] newArray(int size) {
            return new Trip[size];
        }
    };

    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * Writes seven strings and two ints in declaration order; flags is ignored.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(this.route_id);
        dest.writeString(this.service_id);
        dest.writeString(this.trip_id);
        dest.writeString(this.trip_headsign);
        dest.writeString(this.trip_short_name);
        dest.writeInt(this.direction_id);
        dest.writeString(this.block_id);
        dest.writeString(this.shape_id);
        dest.writeInt(this.wheelchair_accessible);
    }

    /**
     * Reads back in exactly the order writeToParcel wrote; changing one side without the other
     * shifts every later field.
     */
    private Trip(Parcel in) {
        route_id              = in.readString();
        service_id             = in.readString();
        trip_id       = in.readString();
        trip_headsign              = in.readString();
        trip_short_name         = in.readString();
        direction_id        = in.readInt();
        block_id          = in.readString();
        shape_id              = in.readString();
        wheelchair_accessible        = in.readInt();
    }

    /**
     * A null cursor gives an empty list; otherwise the cursor is closed before returning, whether
     * or not it had rows, so the caller must not touch it afterwards.
     */
    public static ArrayList<Trip> parseTrips(Cursor cursor) {
        ArrayList<Trip> list = new ArrayList<>();
        if(cursor == null) return list;
        if(cursor.moveToFirst()) {
            // The indices are found once, before the loop, instead of once per row.
            int route_id_index = cursor.getColumnIndex("route_id");
            int service_id_index = cursor.getColumnIndex("service_id");
            int trip_id_index = cursor.getColumnIndex("trip_id");
            int trip_headsign_index = cursor.getColumnIndex("trip_headsign");
            int trip_short_name_index = cursor.getColumnIndex("trip_short_name");
            int direction_id_index = cursor.getColumnIndex("direction_id");
            int block_id_index = cursor.getColumnIndex("block_id");
            int shape_id_index = cursor.getColumnIndex("shape_id");
            int wheelchair_accessible_index = cursor.getColumnIndex("wheelchair_accessible");

            // Each pass reads the current row, adds a Trip, then advances, so the list keeps the
            // cursor's row order.
            while(!cursor.isAfterLast()) {
                    String route_id = cursor.getString(route_id_index);
                    String service_id = cursor.getString(service_id_index);
                    String trip_id = cursor.getString(trip_id_index);
                    String trip_headsign = cursor.getString(trip_headsign_index);
                    String trip_short_name = cursor.getString(trip_short_name_index);
                    int direction_id = cursor.getInt(direction_id_index);
                    String block_id = cursor.getString(block_id_index);
                    String shape_id = cursor.getString(shape_id_index);
                    int wheelchair_accessible = cursor.getInt(wheelchair_accessible_index);

                    list.add(new Trip(route_id, service_id, trip_id, trip_headsign, trip_short_name,
                        direction_id, block_id, shape_id, wheelchair_accessible));
                    cursor.moveToNext();
            }
        }
        cursor.close();
        return list;
    }
}
