package co.tallato.gtfs;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * A Stop with an availability flag, which is written to the parcel after all the Stop fields.
 */
public class EnhancedStop extends Stop implements Parcelable {

    private boolean available;

    /**
     * Constructor method for creating an {@link EnhancedStop} object with desired attribute values
     * @param stop_id stop_id attribute value
     * @param stop_code stop_code attribute value
     * @param stop_name stop_name attribute value
     * @param stop_desc stop_desc attribute value
     * @param stop_lat stop_lat attribute value
     * @param stop_lon stop_lon attribute value
     * @param zone_id zone_id attribute value
     * @param stop_url stop_url attribute value
     * @param parent_station parent_station attribute value
     * @param stop_timezone stop_timezone attribute value
     * @param platform_code platform_code attribute value
     * @param location_type location_type attribute value
     * @param wheelchair_boarding wheelchair_boarding attribute value
     * @param available determine if the stop is available or not
     * @see Stop
     */
    public EnhancedStop(String stop_id, String stop_code, String stop_name,
                        String stop_desc, float stop_lat, float stop_lon, String zone_id, String stop_url,
                        String parent_station, String stop_timezone, String platform_code, int location_type, String wheelchair_boarding, boolean available) {
        super(stop_id, stop_code, stop_name, stop_desc, stop_lat, stop_lon, zone_id, stop_url, parent_station, stop_timezone, platform_code, location_type, wheelchair_boarding);
        this.available = available;
    }

    /**
     * Constructor used for creating an {@link EnhancedStop} from a {@link Stop} and its availability
     */
    public EnhancedStop(Stop stop, boolean available) {
        super(stop);
        this.available = available;
    }

    public EnhancedStop(EnhancedStop stop) {
        super(stop);
        this.available = stop.getAvailable();
    }

    /**
     * Determine if the stop is available or not
     * @return true if available, false otherwise
     */
    public final boolean getAvailable() {
        return available;
    }

    /**
     * Set availability of the stop object
     * @param available true or false
     * @see #getAvailable()
     */
    public void setAvailable(boolean available) {
        this.available = available;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        super.writeToParcel(dest, flags);
        // Booleans are stored as an int, 1 for true and 0 for false; the reader treats any value
        // other than 1 as false.
        dest.writeInt(available ? 1 : 0);
    }

    // constructor used by CREATOR to restore from a parcel
    private EnhancedStop(Parcel in) {
        // The Stop fields must be read first because writeToParcel writes them first.
        super(in);
        available = in.readInt() == 1;
    }

    public static final Creator<EnhancedStop> CREATOR = new Creator<EnhancedStop>() {
        @Override
        public EnhancedStop createFromParcel(Parcel in) {
            return new EnhancedStop(in);
        }

        @Override
        public EnhancedStop[] newArray(int size) {
            return new EnhancedStop[size];
        }
    };
}
