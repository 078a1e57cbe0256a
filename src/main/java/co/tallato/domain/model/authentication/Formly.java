/*
 * Gson maps key, type, templateOptions and data from a form field's JSON. The nested objects are
 * TemplateOptions and Data, and Data holds SelectOption entries. Parceling writes key and type,
 * then the two nested objects with writeParcelable, which records each one's class name so
 * readParcelable can rebuild it, or return null if null was written. The Parcel constructor must
 * read in that same order.
 */
package co.tallato.domain.model.authentication;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

/**
 * One field of a dynamic (formly) form: its key, its kind ("input", "button", "select", ...), its
 * template options and, for selects, the options to pick from.
 */
public class Formly implements Parcelable {

    @SerializedName("key")
    @Expose
    private String key;

    @SerializedName("type")
    @Expose
    private String type;

    @SerializedName("templateOptions")
    @Expose
    private TemplateOptions templateOptions;

    @SerializedName("data")
    @Expose
    private Data data;

    protected Formly(Parcel in) {
        key = in.readString();
        type = in.readString();
        // The class loader given here is used to find the CREATOR for the class name that
        // writeParcelable stored.
        templateOptions = in.readParcelable(TemplateOptions.class.getClassLoader());
        data = in.readParcelable(Data.class.getClassLoader());
    }

    public String getKey() {
        return key;
    }

    public String getType() {
        return type;
    }

    public TemplateOptions getTemplateOptions() {
        return templateOptions;
    }

    public Data getData() {
        return data;
    }

    @Override
    public String toString() {
        // Leaves out templateOptions and data, so the text shows only the field's key and kind.
        return "Formly{key='" + key + "', type='" + type + "'}";
    }

    public static final Creator<Formly> CREATOR = new Creator<Formly>() {
        @Override
        public Formly createFromParcel(Parcel in) {
            return new Formly(in);
        }

        @Override
        public Formly[] newArray(int size) {
            return new Formly[size];
        }
    };

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(key);
        dest.writeString(type);
        // flags are passed on unchanged to the nested objects' writeToParcel.
        dest.writeParcelable(templateOptions, flags);
        dest.writeParcelable(data, flags);
    }

    /**
     * Extra data of a field: the options of a select.
     */
    public static class Data implements Parcelable {

        /**
         * Stays null when the JSON has no allOptions key.
         */
        @SerializedName("allOptions")
        @Expose
        private List<SelectOption> allOptions;

        protected Data(Parcel in) {
            // Read with SelectOption.CREATOR, matching the writeTypedList in writeToParcel.
            allOptions = in.createTypedArrayList(SelectOption.CREATOR);
        }

        public List<SelectOption> getAllOptions() {
            return allOptions;
        }

        public static final Creator<Data> CREATOR = new Creator<Data>() {
            @Override
            public Data createFromParcel(Parcel in) {
                return new Data(in);
            }

            @Override
            public Data[] newArray(int size) {
                return new Data[size];
            }
        };

        @Override
        public int describeContents() {
            return 0;
        }

        @Override
        public void writeToParcel(Parcel dest, int flags) {
            dest.writeTypedList(allOptions);
        }
    }
}
