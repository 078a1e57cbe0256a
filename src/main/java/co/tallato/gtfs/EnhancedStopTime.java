package co.tallato.gtfs;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * A StopTime that also carries the departure and arrival times of the whole trip and the ids of
 * its origin and destination stops.
 */
public class EnhancedStopTime extends StopTime implements Parcelable {

    private String trip_departure_time, trip_arrival_time, origin_stop_id, destination_stop_id;

    /**
     * Constructor method for creating an {@link EnhancedStopTime} object with desired attribute values
     * @param trip_id trip_id attribute value
     * @param arrival_time arrival_time attribute value
     * @param departure_time departure_time value
     * @param stop_id stop_id value
     * @param stop_sequence stop_sequence value
     * @param stop_headsign stop_headsign value
     * @param pickup_type pickup_type value
     * @param drop_off_type drop_off_type value
     * @param shape_dist_traveled shape_dist_traveled value
     * @param timepoint timepoint value
     * @param trip_departure_time trip_departure_time value
     * @param trip_arrival_time trip_arrival_time value
     * @param origin_stop_id origin_stop_id value
     * @param destination_stop_id destination_stop_id value
     */
    public EnhancedStopTime(String trip_id, String arrival_time,
                            String departure_time, String stop_id, int stop_sequence,
                            String stop_headsign, int pickup_type, int drop_off_type,
                            float shape_dist_traveled, String timepoint, String trip_departure_time,
                            String trip_arrival_time, String origin_stop_id, String destination_stop_id) {
        super(trip_id, arrival_time, departure_time, stop_id, stop_sequence, stop_headsign, pickup_type, drop_off_type, shape_dist_traveled, timepoint);
        this.trip_departure_time = trip_departure_time;
        this.trip_arrival_time = trip_arrival_time;
        this.origin_stop_id = origin_stop_id;
        this.destination_stop_id = destination_stop_id;
    }

    /**
     * Constructor method used for creating a {@link EnhancedStopTime} object using another {@link EnhancedStopTime}
     * @param stopTime parameter of class {@link EnhancedStopTime}
     */
    public EnhancedStopTime(EnhancedStopTime stopTime) {
        // The copy shares the string values with the source; strings are immutable, so later
        // changes to one never affect the other.
        super(stopTime);
        this.trip_departure_time = stopTime.getTripDepartureTime();
        this.trip_arrival_time = stopTime.getTripArrivalTime();
        this.origin_stop_id = stopTime.getOriginStopId();
        this.destination_stop_id = stopTime.getDestinationStopId();
    }

    /**
     * Returns the departure time for the trip
     * @return departure time
     */
    public final String getTripDepartureTime() {
        return trip_departure_time;
    }

    /**
     * Returns the arrival time for the trip
     * @return arrival time
     */
    public final String getTripArrivalTime() {
        return trip_arrival_time;
    }

    /**
     * Returns the stop id for origin stop
     * @return origin stop id
     */
    public final String getOriginStopId() {
        return origin_stop_id;
    }

    /**
     * Returns the stop id for destination stop
     * @return destination stop id
     */
    public final String getDestinationStopId() {
        return destination_stop_id;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // The parent fields go first, then the four extra strings in this order; the parcel
        // constructor reads them in the same order.
        super.writeToParcel(dest, flags);
        dest.writeString(trip_departure_time);
        dest.writeString(trip_arrival_time);
        dest.writeString(origin_stop_id);
        dest.writeString(destination_stop_id);
    }

    // constructor used by CREATOR to restore from a parcel
    private EnhancedStopTime(Parcel in) {
        // The reads must mirror writeToParcel: parent fields, then trip departure, trip arrival,
        // origin id and destination id.
        super(in);
        this.trip_departure_time = in.readString();
        this.trip_arrival_time = in.readString();
        this.origin_stop_id = in.readString();
        this.destination_stop_id = in.readString();
    }

    public static final Creator<EnhancedStopTime> CREATOR = new Creator<EnhancedStopTime>() {
        @Override
        public EnhancedStopTime createFromParcel(Parcel in) {
            return new EnhancedStopTime(in);
        }

        @Override
        public EnhancedStopTime[] newArray(int size) {
            return new EnhancedStopTime[size];
        }
    };
}
