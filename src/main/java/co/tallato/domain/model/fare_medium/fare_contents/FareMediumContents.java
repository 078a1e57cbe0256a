/*
 * Holds a stored value string and a list of Fare entries, and copies them through a Parcel with
 * the string first and the list second. equals and hashCode compare both fields null-safely, so
 * list equality depends on the equals method of Fare.
 */
package co.tallato.domain.model.fare_medium.fare_contents;

import android.os.Parcel;
import android.os.Parcelable;

import co.tallato.domain.model.fare_medium.fares.Fare;

import java.util.List;

public class FareMediumContents implements Parcelable {

    private String storedValue;
    private List<Fare> fares;

    public FareMediumContents(String storedValue, List<Fare> fares) {
        this.storedValue = storedValue;
        this.fares = fares;
    }

    /**
     * Private, so parcels reach it only through CREATOR; createTypedArrayList rebuilds each Fare
     * with Fare.CREATOR and yields null if a null list was written.
     */
    private FareMediumContents(Parcel in) {
        storedValue = in.readString();
        fares = in.createTypedArrayList(Fare.CREATOR);
    }

    public static final Creator<FareMediumContents> CREATOR = new Creator<FareMediumContents>() {

        @Override
        public FareMediumContents createFromParcel(Parcel parcel) {
            return new FareMediumContents(parcel);
        }

        @Override
        public FareMediumContents[] newArray(int size) {
            return new FareMediumContents[size];
        }
    };

    public String getStoredValue() {
        return storedValue;
    }

    public void setStoredValue(String storedValue) {
        this.storedValue = storedValue;
    }

    public List<Fare> getFares() {
        return fares;
    }

    public void setFares(List<Fare> fares) {
        this.fares = fares;
    }

    @Override
    public void writeToParcel(Parcel parcel, int i) {
        parcel.writeString(storedValue);
        // Writes a length and then each Fare through its own writeToParcel, the form
        // createTypedArrayList expects; a null list is written as length -1.
        parcel.writeTypedList(fares);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (o == null || getClass() != o.getClass()) return false;

        FareMediumContents that = (FareMediumContents) o;

        if (storedValue != null ? !storedValue.equals(that.storedValue) : that.storedValue != null)
            return false;
        return fares != null ? fares.equals(that.fares) : that.fares == null;
    }

    @Override
    public int hashCode() {
        // Mixes the two field hashes as 31 times the storedValue hash plus the fares hash, with 0
        // for null; for example, a null storedValue and null fares hash to 0.
        int result = storedValue != null ? storedValue.hashCode() : 0;
        result = 31 * result + (fares != null ? fares.hashCode() : 0);
        return result;
    }

    @Override
    public String toString() {
        return "FareMediumContents{" +
                "storedValue='" + storedValue + '\'' +
                ", fares=" + fares +
                '}';
    }
}
