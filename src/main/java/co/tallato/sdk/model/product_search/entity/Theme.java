/*
 * Gson reads a top-level background colour and a nested Properties object that may hold a second
 * one; this class chooses neither, so callers pick between getBackgroundColor() and
 * getProperties().getBackgroundColor(). Both classes are Parcelable, and Properties is nested
 * through writeParcelable so it can be null on either side.
 */
package co.tallato.sdk.model.product_search.entity;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * Colours of a product or pass card: its background colour, or else the one in its properties.
 */
public class Theme implements Parcelable {

    @SerializedName("background_color")
    @Expose
    private String backgroundColor;

    /**
     * Is null when the JSON has no "properties" object, so callers must check it before reaching
     * into it.
     */
    @SerializedName("properties")
    @Expose
    private Properties properties;

    /**
     * Reads the colour first and then the nested Properties, matching writeToParcel;
     * readParcelable gives null when null was written.
     */
    protected Theme(Parcel in) {
        backgroundColor = in.readString();
        properties = in.readParcelable(Properties.class.getClassLoader());
    }

    public String getBackgroundColor() {
        return backgroundColor;
    }

    public Properties getProperties() {
        return properties;
    }

    /**
     * Further display properties of a product.
     */
    public static class Properties implements Parcelable {

        /**
         * Shares its JSON key with the outer field, but it is read from inside the "properties"
         * object.
         */
        @SerializedName("background_color")
        @Expose
        private String backgroundColor;

        protected Properties(Parcel in) {
            backgroundColor = in.readString();
        }

        public String getBackgroundColor() {
            return backgroundColor;
        }

        public static final Creator<Properties> CREATOR = new Creator<Properties>() {
            @Override
            public Properties createFromParcel(Parcel in) {
                return new Properties(in);
            }

            @Override
            public Properties[] newArray(int size) {
                return new Properties[size];
            }
        };

        @Override
        public int describeContents() {
            return 0;
        }

        @Override
        public void writeToParcel(Parcel dest, int flags) {
            dest.writeString(backgroundColor);
        }
    }

    public static final Creator<Theme> CREATOR = new Creator<Theme>() {
        @Override
        public Theme createFromParcel(Parcel in) {
            return new Theme(in);
        }

        @Override
        public Theme[] newArray(int size) {
            return new Theme[size];
        }
    };

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // Writes the colour and then the Properties with its class name, in the order the
        // constructor reads them back.
        dest.writeString(backgroundColor);
        dest.writeParcelable(properties, flags);
    }
}
