/*
 * A Parcelable without fields. Both Parcel directions are empty, so what comes back from a Parcel
 * is a new, blank instance.
 */
package co.tallato.sdk.model.common;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * A relation of a product to another; the app reads none of its fields.
 */
public class ProductRelations implements Parcelable {

    /**
     * Reads nothing because writeToParcel writes nothing. Any field added later must be read here
     * in the order it is written there.
     */
    protected ProductRelations(Parcel in) {
    }

    public static final Creator<ProductRelations> CREATOR = new Creator<ProductRelations>() {
        @Override
        public ProductRelations createFromParcel(Parcel in) {
            return new ProductRelations(in);
        }

        @Override
        public ProductRelations[] newArray(int size) {
            return new ProductRelations[size];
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
