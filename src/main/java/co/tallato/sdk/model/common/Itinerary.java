/*
 * Holds an origin and a destination, both Names objects mapped by Gson from the JSON keys, and
 * parcels them as two nested Parcelables.
 */
package co.tallato.sdk.model.common;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class Itinerary implements Parcelable {

    @Expose
    @SerializedName("origin")
    private Names origin;

    @Expose
    @SerializedName("destination")
    private Names destination;

    /**
     * Reads origin before destination, the same order writeToParcel writes them; swapping either
     * side would swap the two values after a round trip.
     */
    protected Itinerary(Parcel in) {
        origin = in.readParcelable(Names.class.getClassLoader());
        destination = in.readParcelable(Names.class.getClassLoader());
    }

    /**
     * Each writeParcelable also records the class name, so either field may be null and reads back
     * as null.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeParcelable(origin, flags);
        dest.writeParcelable(destination, flags);
    }

    public Names getOrigin() {
        return origin;
    }

    public void setOrigin(Names origin) {
        this.origin = origin;
    }

    public Names getDestination() {
        return destination;
    }

    public void setDestination(Names destination) {
        this.destination = destination;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    public static final Creator<Itinerary> CREATOR = new Creator<Itinerary>() {
        @Override
        public Itinerary createFromParcel(Parcel in) {
            return new Itinerary(in);
        }

        @Override
        public Itinerary[] newArray(int size) {
            return new Itinerary[size];
        }
    };
}
