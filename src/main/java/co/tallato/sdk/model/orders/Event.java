package co.tallato.sdk.model.orders;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * An event an order item or pass is valid for; the app reads none of its fields.
 */
public class Event implements Parcelable {

    /**
     * Reads nothing because writeToParcel writes nothing, so every parcelled Event comes back
     * empty. Both must change together.
     */
    protected Event(Parcel in) {
    }

    public static final Creator<Event> CREATOR = new Creator<Event>() {
        @Override
        public Event createFromParcel(Parcel in) {
            return new Event(in);
        }

        @Override
        public Event[] newArray(int size) {
            return new Event[size];
        }
    };

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
    }
}
