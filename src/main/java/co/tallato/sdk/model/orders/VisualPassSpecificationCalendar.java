/*
 * Holds no state, because the Parcel constructor reads nothing and writeToParcel writes nothing,
 * so passing it between components through a Parcel just recreates an empty instance.
 */
package co.tallato.sdk.model.orders;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * The calendar of a visual pass specification; the app reads none of its fields.
 */
public class VisualPassSpecificationCalendar implements Parcelable {

    /**
     * Reads nothing from the parcel; any field added later must be read here in the order
     * writeToParcel writes it.
     */
    protected VisualPassSpecificationCalendar(Parcel in) {
    }

    public static final Creator<VisualPassSpecificationCalendar> CREATOR = new Creator<VisualPassSpecificationCalendar>() {
        @Override
        public VisualPassSpecificationCalendar createFromParcel(Parcel in) {
            return new VisualPassSpecificationCalendar(in);
        }

        @Override
        public VisualPassSpecificationCalendar[] newArray(int size) {
            return new VisualPassSpecificationCalendar[size];
        }
    };

    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * Writes nothing, in step with the constructor that reads nothing.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
    }
}
