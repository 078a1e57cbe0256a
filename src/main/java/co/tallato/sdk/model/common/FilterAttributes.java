/*
 * Wraps one itinerary object, read by Gson from the itinerary key, and passes it between Android
 * components as a Parcelable.
 */
package co.tallato.sdk.model.common;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class FilterAttributes implements Parcelable {

    @Expose
    @SerializedName("itinerary")
    private Itinerary itinerary;

    /**
     * Reads the itinerary with readParcelable to match the single writeParcelable call in
     * writeToParcel, so a null itinerary round-trips as null.
     */
    protected FilterAttributes(Parcel in) {
        itinerary = in.readParcelable(Itinerary.class.getClassLoader());
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeParcelable(itinerary, flags);
    }

    public Itinerary getItinerary() {
        return itinerary;
    }

    public void setItinerary(Itinerary itinerary) {
        this.itinerary = itinerary;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * Lets Android rebuild the object or an array of it from a Parcel.
     */
    public static final Parcelable.Creator<FilterAttributes> CREATOR = new Parcelable.Creator<FilterAttributes>() {
        @Override
        public FilterAttributes createFromParcel(Parcel in) {
            return new FilterAttributes(in);
        }

        @Override
        public FilterAttributes[] newArray(int size) {
            return new FilterAttributes[size];
        }
    };
}
