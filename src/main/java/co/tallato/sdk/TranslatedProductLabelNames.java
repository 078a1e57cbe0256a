/*
 * Pairs a language with a product label name, built from arguments, a JSONObject or a Parcel, and
 * written back to a Parcel. createListFromJson turns a JSON array into a list of these pairs.
 */
package co.tallato.sdk;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.io.IOException;
import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class TranslatedProductLabelNames implements Parcelable {

    @Expose
    @SerializedName("language")
    private String language;
    @Expose
    @SerializedName("name")
    private String name;

    public TranslatedProductLabelNames(String language, String name) {
        this.language = language;
        this.name = name;
    }

    /**
     * Reads language and then name, matching the order that writeToParcel writes them.
     */
    protected TranslatedProductLabelNames(Parcel in) {
        language = in.readString();
        name = in.readString();
    }

    public TranslatedProductLabelNames(JSONObject translatedProductName) throws JSONException {
        // Both keys are required, and getString throws JSONException if either one is missing.
        this.language = translatedProductName.getString("language");
        this.name = translatedProductName.getString("name");
    }


    /**
     * Android calls CREATOR to rebuild instances and arrays from a Parcel written by
     * writeToParcel.
     */
    public static final Creator<TranslatedProductLabelNames> CREATOR = new Creator<TranslatedProductLabelNames>() {
        @Override
        public TranslatedProductLabelNames createFromParcel(Parcel in) {
            return new TranslatedProductLabelNames(in);
        }

        @Override
        public TranslatedProductLabelNames[] newArray(int size) {
            return new TranslatedProductLabelNames[size];
        }
    };

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel parcel, int i) {
        parcel.writeString(language);
        parcel.writeString(name);
    }

    protected static ArrayList<TranslatedProductLabelNames> createListFromJson(JSONArray jsonArray) throws JSONException, IOException {
        ArrayList<TranslatedProductLabelNames> translatedProductLabelNamesList = new ArrayList<>();
        // Elements are converted in array order. One element that is not an object, or that lacks
        // a key, throws and discards the whole list, and an empty array gives an empty list.
        for (int i=0;i<jsonArray.length();i++) {
            JSONObject jsonObject = jsonArray.getJSONObject(i);
            translatedProductLabelNamesList.add(new TranslatedProductLabelNames(jsonObject));
        }
        return translatedProductLabelNamesList;
    }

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
}
