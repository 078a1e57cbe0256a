/*
 * Parcelable record of one trip's timing at a stop: the trip and stop ids, the agency, departure
 * and arrival times kept as unparsed strings, and the trip's origin and destination stop ids. The
 * constructor does not set the available flag, so it starts false and changes only through
 * setAvailable or a parcel read. writeToParcel and the private Parcel constructor must list the
 * fields in the same order, which differs from the constructor's argument order.
 */
package co.tallato.gtfs.DataObjects;

import android.os.Parcel;
import android.os.Parcelable;

public class Schedule implements Parcelable {
    public static final Parcelable.Creator<Schedule> CREATOR = new Parcelable.Creator<Schedule>() {
        public Schedule createFromParcel(Parcel in) {
            return new Schedule(in);
        }

        public Schedule[] newArray(int size) {
            return new Schedule[size];
        }
    };
    private String trip_id;
    private String stop_id;
    /**
     * Defaults to false; it is set only by setAvailable or when read from a parcel.
     */
    private boolean available;
    private String agency_id;
    private String trip_departure_time;
    private String trip_arrival_time;
    private String origin_stop_id;
    private String destination_stop_id;

    public Schedule(String trip_id, String stop_id, String trip_departure_time,
                    String trip_arrival_time, String origin_stop_id,
                    String destination_stop_id, String agency_id) {
        this.trip_id = trip_id;
        this.stop_id = stop_id;
        this.agency_id = agency_id;
        this.trip_departure_time = trip_departure_time;
        this.trip_arrival_time = trip_arrival_time;
        this.origin_stop_id = origin_stop_id;
        this.destination_stop_id = destination_stop_id;
    }

    public final String getTripId() {
        return trip_id;
    }

    public final String getStopId() {
        return stop_id;
    }

    public final String getTripDepartureTime() {
        return trip_departure_time;
    }

    public String getAgencyId() {
        return agency_id;
    }

    public final String getTripArrivalTime() {
        return trip_arrival_time;
    }

    public final String getOriginStopId() {
        return origin_stop_id;
    }

    public final String getDestinationStopId() {
        return destination_stop_id;
    }

    public boolean isAvailable() {
        return available;
    }

    public void setAvailable(boolean available) {
        this.available = available;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel out, int flags) {
        out.writeString(trip_id);
        out.writeString(stop_id);
        // The flag travels as 1 or 0, and the reader treats only 1 as true.
        out.writeInt(available ? 1 : 0);
        // agency_id goes third here even though it is the last constructor argument; the reader
        // mirrors this order.
        out.writeString(agency_id);
        out.writeString(trip_departure_time);
        out.writeString(trip_arrival_time);
        out.writeString(origin_stop_id);
        out.writeString(destination_stop_id);
    }

    /**
     * Private, so parcels produce instances only through CREATOR.
     */
    private Schedule(Parcel in) {
        trip_id = in.readString();
        stop_id = in.readString();
        available = in.readInt() == 1;
        agency_id = in.readString();
        trip_departure_time = in.readString();
        trip_arrival_time = in.readString();
        origin_stop_id = in.readString();
        destination_stop_id = in.readString();
    }
}
