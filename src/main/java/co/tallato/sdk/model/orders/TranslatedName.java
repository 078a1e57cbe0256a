/*
 * Pairs a language value with a name in that language, filled from the JSON keys language and name
 * and passed between Android components as a Parcelable.
 */
package co.tallato.sdk.model.orders;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

@SuppressWarnings("unused")
public class TranslatedName implements Parcelable {

    @Expose
    @SerializedName("language")
    private String language;

    @Expose
    @SerializedName("name")
    private String name;

    /**
     * Reads language first, then name, matching writeToParcel; changing the order on only one side
     * would silently swap the two values.
     */
    protected TranslatedName(Parcel in) {
        language = in.readString();
        name = in.readString();
    }

    /**
     * Lets the framework rebuild instances from a parcel and allocate typed arrays.
     */
    public static final Creator<TranslatedName> CREATOR = new Creator<TranslatedName>() {
        @Override
        public TranslatedName createFromParcel(Parcel in) {
            return new TranslatedName(in);
        }

        @Override
        public TranslatedName[] newArray(int size) {
            return new TranslatedName[size];
        }
    };

    public String getLanguage() {
        return language;
    }

    public void setLanguage(String language) {
        this.language = language;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * Either string may be null; writeString records that, and readString returns null for it.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(language);
        dest.writeString(name);
    }
}
