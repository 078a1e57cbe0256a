/*
 * A Parcelable with no fields. Reading or writing a Parcel moves no bytes, so an instance
 * round-trips as an empty object.
 */
package co.tallato.sdk.model.common;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * A group a product belongs to; the app reads none of its fields.
 */
public class ProductGroup implements Parcelable {

    /**
     * Reads nothing, matching writeToParcel, which writes nothing. Adding a field needs both sides
     * changed in the same order.
     */
    protected ProductGroup(Parcel in) {
    }

    public static final Creator<ProductGroup> CREATOR = new Creator<ProductGroup>() {
        @Override
        public ProductGroup createFromParcel(Parcel in) {
            return new ProductGroup(in);
        }

        @Override
        public ProductGroup[] newArray(int size) {
            return new ProductGroup[size];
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
