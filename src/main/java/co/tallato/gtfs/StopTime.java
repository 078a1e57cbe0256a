/*
 * Represents one row of stop arrival and departure data for a trip, with ten fields, created
 * directly, by copy, from a database Cursor through parseStopTimes, or from a Parcel through
 * CREATOR. parseStopTimes finds each column index once, walks every row, creates one StopTime per
 * row and closes the cursor. writeToParcel and the Parcel constructor share one positional layout,
 * so they must change together. Times are kept as the raw strings the cursor returns, with no
 * parsing.
 */
package co.tallato.gtfs;

import android.database.Cursor;
import android.os.Parcel;
import android.os.Parcelable;

import java.util.ArrayList;

/**
 * A Stop Time represents a stop, an entry in "stop_times.txt"
 */

public class StopTime implements Parcelable {
    private static final String TAG = "StopTime";
    private String trip_id;
    private String arrival_time;
    private String departure_time;
    private String stop_id;
    /**
     * Kept as read; nothing in this class sorts or validates it, so the order of a parsed list is
     * the cursor's row order.
     */
    private int stop_sequence;
    private String stop_headsign;
    private int pickup_type;
    private int drop_off_type;
    /**
     * Stored as a float, like the stop coordinates, so large distances keep only about seven
     * significant digits.
     */
    private float shape_dist_traveled;
    private String agency_id;

    /**
     * Assigns every argument unchanged; no time format or range is checked.
     */
    public StopTime(String trip_id, String arrival_time, String departure_time, String stop_id,
                    int stop_sequence, String stop_headsign, int pickup_type, int drop_off_type,
                    float shape_dist_traveled, String agency_id) {
        this.trip_id = trip_id;
        this.arrival_time = arrival_time;
        this.departure_time = departure_time;
        this.stop_id = stop_id;
        this.stop_sequence = stop_sequence;
        this.stop_headsign = stop_headsign;
        this.pickup_type = pickup_type;
        this.drop_off_type = drop_off_type;
        this.shape_dist_traveled = shape_dist_traveled;
        this.agency_id = agency_id;
    }
    /**
     * Sets trip_id and stop_id; the times and headsign stay null and the int and float fields stay
     * 0.
     */
    public StopTime(String trip_id, String stop_id){
        this.trip_id = trip_id;
        this.stop_id = stop_id;
        this.agency_id = agency_id;
    }
        /**
     * Copy constructor
     * @param s the StopTime to copy
     */
    public StopTime(StopTime s) {
        // Copies through the getters; strings are immutable, so sharing their references keeps the
        // two objects independent.
        this.trip_id = s.getTripId();
        this.arrival_time = s.getArrivalTime();
        this.departure_time = s.getDepartureTime();
        this.stop_id = s.getStopId();
        this.stop_sequence = s.getStopSequence();
        this.stop_headsign = s.getStopHeadsign();
        this.pickup_type = s.getPickupType();
        this.drop_off_type = s.getDropOffType();
        this.shape_dist_traveled = s.getShapeDistTraveled();
        this.agency_id = s.getAgencyId();
    }


    public final String getTripId() {
        return this.trip_id;
    }
    public final String getArrivalTime() {
        return this.arrival_time;
    }
    public final String getDepartureTime() {
        return this.departure_time;
    }
    public final String getStopId() {
        return this.stop_id;
    }
    public final int getStopSequence() {
        return this.stop_sequence;
    }
    public final String getStopHeadsign() {
        return this.stop_headsign;
    }
    public final int getPickupType()  {
        return this.pickup_type;
    }
    public final int getDropOffType() {
        return this.drop_off_type;
    }
    public final float getShapeDistTraveled() {
        return this.shape_dist_traveled;
    }
    public final String getAgencyId() {
        return this.agency_id;
    }

    /**
     * Gives Android the factory it needs to unparcel a StopTime through the public Parcel
     * constructor and to allocate StopTime arrays.
     */
    public static final Parcelable.Creator<StopTime> CREATOR = new Parcelable.Creator<StopTime>() {
        @Override
        public StopTime createFromParcel(Parcel in) {
            return new StopTime(in);
        }

        @Override
        public StopTime[] newArray(int size) {
            return new StopTime[size];
        }
    };

    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * Writes the fields in declaration order; flags is ignored, and this layout is what
     * StopTime(Parcel) reads back.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(this.trip_id);
        dest.writeString(this.arrival_time);
        dest.writeString(this.departure_time);
        dest.writeString(this.stop_id);
        dest.writeInt(this.stop_sequence);
        dest.writeString(this.stop_headsign);
        dest.writeInt(this.pickup_type);
        dest.writeInt(this.drop_off_type);
        dest.writeFloat(this.shape_dist_traveled);
        dest.writeString(this.agency_id);
    }
    /**
     * Mirrors writeToParcel field by field (four strings, an int, a string, two ints, a float, a
     * string); if the two ever differ, values land in the wrong fields without any error.
     */
    public StopTime(Parcel in) {
        trip_id              = in.readString();
        arrival_time         = in.readString();
        departure_time       = in.readString();
        stop_id              = in.readString();
        stop_sequence        = in.readInt();
        stop_headsign        = in.readString();
        pickup_type          = in.readInt();
        drop_off_type        = in.readInt();
        shape_dist_traveled  = in.readFloat();
        agency_id            = in.readString();
    }
    /**
     * A null cursor gives an empty list and nothing is closed; a non-null cursor is closed whether
     * or not it had rows, so callers must not use it afterwards.
     */
    public static ArrayList<StopTime> parseStopTimes(Cursor cursor) {
        ArrayList<StopTime> list = new ArrayList<>();
        if(cursor == null) return list;
        if(cursor.moveToFirst()) {

            // The indices are found once, before the loop, in an order that differs from the
            // constructor's parameters; this does no harm because each is used by name below.
            int arrival_time_index = cursor.getColumnIndex("arrival_time");
            int departure_time_index = cursor.getColumnIndex("departure_time");
            int drop_off_type_index = cursor.getColumnIndex("drop_off_type");
            int pickup_type_index = cursor.getColumnIndex("pickup_type");
            int shape_dist_traveled_index = cursor.getColumnIndex("shape_dist_traveled");
            int stop_headsign_index = cursor.getColumnIndex("stop_headsign");
            int stop_sequence_index = cursor.getColumnIndex("stop_sequence");
            int stop_id_index = cursor.getColumnIndex("stop_id");
            int trip_id_index = cursor.getColumnIndex("trip_id");
            int agency_id_index = cursor.getColumnIndex("agency_id");

            while(!cursor.isAfterLast()) {
                    String arrival_time = cursor.getString(arrival_time_index);
                    String departure_time = cursor.getString(departure_time_index);
                    int drop_off_type = cursor.getInt(drop_off_type_index);
                    int pickup_type = cursor.getInt(pickup_type_index);
                    float shape_dist_traveled = cursor.getFloat(shape_dist_traveled_index);
                    String stop_headsign = cursor.getString(stop_headsign_index);
                    int stop_sequence = cursor.getInt(stop_sequence_index);
                    String stop_id = cursor.getString(stop_id_index);
                    String trip_id = cursor.getString(trip_id_index);
                    String agency_id = cursor.getString(agency_id_index);

                    // Arguments are put back into the constructor's order, trip_id first and
                    // agency_id last, since the locals were read in a different order.
                    list.add(new StopTime(trip_id, arrival_time, departure_time, stop_id,
                            stop_sequence, stop_headsign, pickup_type, drop_off_type, shape_dist_traveled,
                            agency_id));

                    // Advancing after the add is what lets the loop end at isAfterLast.
                    cursor.moveToNext();
            }
        }
        cursor.close();
        return list;
    }

    /**
     * The String version of a StopTime object
     */
    @Override
    public String toString() {
        // Numeric fields print unquoted; a null string prints as null inside its quotes.
        return "StopTime{" +
                "trip_id='" + trip_id + '\'' +
                ", arrival_time='" + arrival_time + '\'' +
                ", departure_time='" + departure_time + '\'' +
                ", stop_id='" + stop_id + '\'' +
                ", stop_sequence=" + stop_sequence +
                ", stop_headsign='" + stop_headsign + '\'' +
                ", pickup_type=" + pickup_type +
                ", drop_off_type=" + drop_off_type +
                ", shape_dist_traveled=" + shape_dist_traveled +
                ", agency_id='" + agency_id + '\'' +
                '}';
    }
}
