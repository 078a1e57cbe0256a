/*
 * Holds one template's uuid and its start and end Calendars, and converts it from JSON and to and
 * from a Parcel. createListFromJson(JsonResponse) takes the "v3_templates" array from the response
 * data and builds one object per element through the JSON constructor. The Parcel constructor
 * reads fields in the order writeToParcel writes them: start, end, uuid.
 */
package co.tallato.sdk;

import android.os.Parcel;
import android.os.Parcelable;

import co.tallato.sdk.Api.ApiUtility;
import co.tallato.sdk.Api.JsonResponse;

import java.io.IOException;
import java.util.ArrayList;
import java.util.Calendar;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class V3template implements Parcelable {
    /***
     * V3 TEMPLATES:
     * A simple class that holds a template uuid and its start and end time.
     **/
    private String uuid;
    private Calendar time_start;
    private Calendar time_end;

    public String getUuid() {
        return uuid;
    }

    protected void setUuid(String uuid) {
        this.uuid = uuid;
    }

    public Calendar getTime_end() {
        return time_end;
    }

    protected void setTime_end(Calendar time_end) {
        this.time_end = time_end;
    }

    public Calendar getTime_start() {
        return time_start;
    }

    protected void setTime_start(Calendar time_start) {
        this.time_start = time_start;
    }

    /**
     * Each key is required; a missing key makes getString throw JSONException.
     */
    protected V3template(JSONObject jsonObject) throws JSONException, IOException {
        this.time_start = ApiUtility.getCalendarFromS(jsonObject.getString("time_start"));
        this.time_end = ApiUtility.getCalendarFromS(jsonObject.getString("time_end"));
        this.uuid = jsonObject.getString("uuid");
    }

    public V3template(String uuid, Calendar time_start, Calendar time_end) {
        this.uuid = uuid;
        this.time_start = time_start;
        this.time_end = time_end;
    }

    /**
     * getJSONArray throws when "v3_templates" is absent, so this path never reaches the null
     * return of the overload below.
     */
    protected static ArrayList<V3template> createListFromJson(JsonResponse jr) throws JSONException, IOException {
        JSONArray jsonArray = jr.getData().getJSONArray("v3_templates");
        return createListFromJson(jsonArray);
    }

    /**
     * A null array yields null, not an empty list. One bad element throws and discards the whole
     * list.
     */
    protected static ArrayList<V3template> createListFromJson(JSONArray jsonArray) throws JSONException, IOException {
        if (jsonArray == null)
            return null;
        ArrayList<V3template> returnAssets = new ArrayList<>();
        for (int i = 0; i < jsonArray.length(); i++) {
            JSONObject jsonCompoundTicket = jsonArray.getJSONObject(i);
            V3template asset = new V3template(jsonCompoundTicket);
            returnAssets.add(asset);
        }
        return returnAssets;
    }

    /**
     * The read order must match writeToParcel exactly, or the fields would be swapped or misread.
     */
    protected V3template(Parcel in) {
        this.time_start = (Calendar) in.readValue(Calendar.class.getClassLoader());
        this.time_end   = (Calendar) in.readValue(Calendar.class.getClassLoader());
        this.uuid       = in.readString();
    }

    /**
     * Android needs this field to rebuild instances and arrays from a Parcel.
     */
    public static final Creator<V3template> CREATOR = new Creator<V3template>() {
        @Override
        public V3template createFromParcel(Parcel in) {
            return new V3template(in);
        }

        @Override
        public V3template[] newArray(int size) {
            return new V3template[size];
        }
    };

    @Override
    public int describeContents() {
        // 0 means the parcel holds no file descriptors.
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int i) {
        // writeValue stores each Calendar as a Serializable.
        dest.writeValue(this.time_start);
        dest.writeValue(this.time_end);
        dest.writeString(this.uuid);

    }

    @Override
    public String toString() {
        // Only the uuid is included; the times are left out.
        return "V3template{" +
                "uuid='" + uuid + '\'' +
                '}';
    }
}
