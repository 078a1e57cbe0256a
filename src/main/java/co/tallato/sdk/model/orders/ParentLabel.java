/*
 * Carries no state at all, because the Parcel constructor reads nothing and writeToParcel writes
 * nothing, so a parcel round trip yields a fresh empty instance.
 */
package co.tallato.sdk.model.orders;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * A parent label of a product; the app reads none of its fields.
 */
public class ParentLabel implements Parcelable {

    protected ParentLabel(Parcel in) {
    }

    public static final Creator<ParentLabel> CREATOR = new Creator<ParentLabel>() {
        @Override
        public ParentLabel createFromParcel(Parcel in) {
            return new ParentLabel(in);
        }

        @Override
        public ParentLabel[] newArray(int size) {
            return new ParentLabel[size];
        }
    };

    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * Writes nothing, matching the constructor; adding a field means writing and reading it in the
     * same order.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
    }
}
