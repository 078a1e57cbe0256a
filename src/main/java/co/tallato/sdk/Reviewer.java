package co.tallato.sdk;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * The reviewer of a user photo, as the server sends it. Nothing in the app reads its fields.
 */
public class Reviewer implements Parcelable {

    public Reviewer() {
    }

    /**
     * Reads nothing, matching writeToParcel, which writes nothing; any field added must be written
     * and read in the same order in both.
     */
    protected Reviewer(Parcel in) {
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
    }

    @Override
    public int describeContents() {
        return 0;
    }

    public static final Creator<Reviewer> CREATOR = new Creator<Reviewer>() {
        @Override
        public Reviewer createFromParcel(Parcel in) {
            return new Reviewer(in);
        }

        @Override
        public Reviewer[] newArray(int size) {
            return new Reviewer[size];
        }
    };
}
