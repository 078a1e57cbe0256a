/*
 * Holds one record entry: a raw string and a start time, read from a JSON object or a Parcel and
 * written back to a Parcel. The start time is kept as a Calendar and converted through ApiUtility
 * in both directions, so JSON and Parcel both carry it as a string. createListFromJson turns a
 * JSONArray into a list of these entries, which FareData keeps as its data list.
 */
package co.tallato.sdk;

import android.os.Parcel;
import android.os.Parcelable;

import co.tallato.sdk.Api.ApiUtility;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class Data implements Parcelable {

    @Expose
    @SerializedName("raw")
    private String raw;

    @Expose
    @SerializedName("start")
    private Calendar start_date;

    public Data(JSONObject json) {
        this.raw = json.optString("raw");
        // The start string becomes a Calendar through ApiUtility; when the key is missing,
        // optString hands it the empty string.
        this.start_date = ApiUtility.getCalendarFromS(json.optString("start"));
    }

    /**
     * Reads fields in exactly the order writeToParcel writes them: raw first, then the start
     * string.
     */
    protected Data(Parcel in) {

        this.raw = in.readString();
        this.start_date = ApiUtility.getCalendarFromS(in.readString());
    }

    public String getRaw() {
        return raw;
    }

    public void setRaw(String raw) {
        this.raw = raw;
    }

    public Calendar getStart_date() {
        return start_date;
    }

    public void setStart_date(Calendar start_date) {
        this.start_date = start_date;
    }

    @Override
    public void writeToParcel(Parcel out, int flags) {
        out.writeString(this.raw);
        out.writeString(ApiUtility.getSFromCalendar(this.start_date));
    }

    protected static List<Data> createListFromJson(JSONArray json) {

        List<Data> retList = new ArrayList<>();

        for (int i = 0; i < json.length(); i++) {
            Data data = null;
            try {
                data = new Data(json.getJSONObject(i));
            } catch (JSONException e) {
                e.printStackTrace();
            }
            // An element that is not a JSON object is logged and added as null, so the list keeps
            // the array's length and positions.
            retList.add(data);
        }

        return retList;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    public static final Creator<Data> CREATOR = new Creator<Data>() {
        @Override
        public Data createFromParcel(Parcel source) {
            return new Data(source);
        }

        @Override
        public Data[] newArray(int size) {
            return new Data[size];
        }
    };

    @Override
    public String toString() {
        return "Data{" +
                "raw='" + raw + '\'' +
                ", start='" + ApiUtility.getSFromCalendar(start_date) + '\'' +
                '}';
    }
}
