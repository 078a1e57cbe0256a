/*
 * Models one V3 record from the API: a uuid, a start and end Calendar, animation image uuids,
 * animation direction ints, color strings and an optional text color. Instances are built from a
 * JSON object (createListFromJson walks a "v3s" array), from explicit values, by copying another
 * V3, or from a Parcel through CREATOR. The Parcel constructor must read fields in exactly the
 * order writeToParcel writes them. The CSV helpers flatten each list into one comma-joined string.
 */
package co.tallato.sdk;

import android.os.Parcel;
import android.os.Parcelable;

import co.tallato.sdk.Api.ApiUtility;
import co.tallato.sdk.Api.JsonResponse;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.io.IOException;
import java.util.ArrayList;
import java.util.Calendar;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

class V3 implements Parcelable{
    private static final String TAG = "V3";
    @Expose
    @SerializedName("uuid")
    private String uuid;
    @Expose
    @SerializedName("time_start")
    private Calendar time_start;
    @Expose
    @SerializedName("time_end")
    private Calendar time_end;
    @Expose
    @SerializedName("animation_images")
    private ArrayList<String> animation_image_uuids;
    @Expose
    @SerializedName("animation_directions")
    private ArrayList<Integer> animation_directions;
    @Expose
    @SerializedName("colors")
    private ArrayList<String> colors;
    @Expose
    @SerializedName("text_color")
    private V3TextColor v3TextColor;


    /**
     * Parcelable requires this: Android calls createFromParcel to rebuild a V3 and newArray to
     * size typed arrays.
     */
    public static final Creator<V3> CREATOR = new Creator<V3>() {
        @Override
        public V3 createFromParcel(Parcel in) {
            return new V3(in);
        }

        @Override
        public V3[] newArray(int size) {
            return new V3[size];
        }
    };

    @Override
    public int describeContents() {
        // Returns zero because no file descriptors are written to the parcel.
        return 0;
    }

    public V3(final JSONObject jsonObject) throws JSONException, IOException {
        // getString and getJSONArray throw JSONException when a key is missing, so uuid, both
        // times and all three arrays are required.
        uuid = jsonObject.getString("uuid");
        time_start = ApiUtility.getCalendarFromS(jsonObject.getString("time_start"));
        time_end = ApiUtility.getCalendarFromS(jsonObject.getString("time_end"));

        JSONArray animation_images = jsonObject.getJSONArray("animation_images");
        animation_image_uuids = new ArrayList<>(animation_images.length());
        for (int i = 0; i < animation_images.length(); i++) {
            String animation_image_uuid = animation_images.getString(i);
            // Duplicates are dropped and first-seen order is kept, so [a, b, a] becomes [a, b].
            if (!animation_image_uuids.contains(animation_image_uuid)) {
                animation_image_uuids.add(animation_image_uuid);
            }
        }

        JSONArray animation_directions = jsonObject.getJSONArray("animation_directions");
        this.animation_directions = new ArrayList<>(animation_directions.length());
        // Unlike the image uuids, directions and colors keep their duplicates and the JSON index
        // order.
        for (int i = 0; i < animation_directions.length(); i++) {
            this.animation_directions.add(i, animation_directions.getInt(i));
        }

        JSONArray colors = jsonObject.getJSONArray("colors");
        this.colors = new ArrayList<>(colors.length());
        for (int i = 0; i < colors.length(); i++) {
            this.colors.add(i, colors.getString(i));
        }


        // optJSONObject returns null when text_color is absent or is not an object, which leaves
        // v3TextColor null. When it is present, header, center and footer are all required.
        JSONObject jsonObjectForColor = jsonObject.optJSONObject("text_color");
        if (jsonObjectForColor != null && !jsonObjectForColor.equals("")) {
            v3TextColor = new V3TextColor(jsonObjectForColor.getString("header"), jsonObjectForColor.getString("center"), jsonObjectForColor.getString("footer"));
        }
    }

    public V3(String uuid, Calendar time_start, Calendar time_end, ArrayList<String> animation_image_uuids, ArrayList<Integer> animation_directions, ArrayList<String> colors, V3TextColor v3TextColor) {
        this.uuid = uuid;
        this.time_start = time_start;
        this.time_end = time_end;
        this.animation_image_uuids = animation_image_uuids;
        this.animation_directions = animation_directions;
        this.colors = colors;
        this.v3TextColor = v3TextColor;
    }

    /**
     * Clones both Calendars and copies the three lists, so later changes to one instance's times
     * or lists don't reach the other. The source's times and lists must be non-null.
     */
    public V3(final V3 v3) {
        this.uuid = v3.getUuid();
        this.time_start = (Calendar)v3.getTimeStart().clone();
        this.time_end = (Calendar)v3.getTimeEnd().clone();
        this.animation_image_uuids = new ArrayList<>(v3.getAnimationImageUuids());
        this.animation_directions = new ArrayList<>(v3.getAnimationDirections());
        this.colors = new ArrayList<>(v3.getColors());
    }

    public final String getUuid() {
        return uuid;
    }

    public final Calendar getTimeStart() {
        return time_start;
    }

    public Calendar getTimeEnd() {
        return time_end;
    }

    public final ArrayList<String> getAnimationImageUuids() {
        return animation_image_uuids;
    }

    public final ArrayList<Integer> getAnimationDirections() {
        return animation_directions;
    }

    public final ArrayList<String> getColors() {
        return colors;
    }

    /**
     * Comma-separated uuids of the given V3s
     */
    protected final static String getUuidCsvFromArray(ArrayList<V3> v3s) {
        String uuids = "";
        for (V3 v3 : v3s) {
            // A comma is added only once the string is non-empty, so uuids a and b give "a,b" and
            // an empty list gives "".
            uuids = uuids + (uuids.length() == 0 ? "" : ",") + v3.getUuid();
        }
        return uuids;
    }

    /**
     * Comma-separated animation image uuids
     */
    protected String getAnimationImageUuidsCsv() {
        String uuids = "";
        for (String uuid : animation_image_uuids) {
            uuids = uuids + (uuids.length() == 0 ? "" : ",") + uuid;
        }
        return uuids;
    }

    /**
     * Comma-separated animation directions
     */
    protected String getAnimationDirectionsCsv() {
        String csv = "";
        for (Integer direction : animation_directions) {
            csv = csv + (csv.length() == 0 ? "" : ",") + direction;
        }
        return csv;
    }

    protected String getColorsCsv() {
        String csv = "";
        for (String c : colors) {
            csv = csv + (csv.length() == 0 ? "" : ",") + c;
        }
        return csv;
    }

    protected static ArrayList<V3> createListFromJson(final JsonResponse jsonResponse) throws JSONException, IOException {
        // The response data must hold a "v3s" array, or getJSONArray throws JSONException.
        return createListFromJson(jsonResponse.getData().getJSONArray("v3s"));
    }

    protected static ArrayList<V3> createListFromJson(final JSONArray jsonArray) throws JSONException, IOException {
        ArrayList<V3> result;
        // A null array yields null rather than an empty list, while an empty array yields an empty
        // list. Any malformed element aborts the whole list with the constructor's exception.
        if (jsonArray==null) {
            result = null;
        } else {
            result = new ArrayList<>();
            for (int i = 0; i < jsonArray.length(); i++) {
                result.add(new V3(jsonArray.getJSONObject(i)));
            }
        }
        return result;
    }
    
    @Override
    public void writeToParcel(Parcel dest, int i) {
        // The write order here must match the read order in V3(Parcel): uuid, start, end, image
        // uuids, directions, colors. Both times travel as strings through ApiUtility.
        dest.writeString(uuid);
        dest.writeString(ApiUtility.getSFromCalendar(time_start));
        dest.writeString(ApiUtility.getSFromCalendar(time_end));
        dest.writeList(animation_image_uuids);
        dest.writeList(animation_directions);
        dest.writeList(colors);
    }

    private V3(Parcel in) {
        uuid = in.readString();
        time_start = ApiUtility.getCalendarFromS(in.readString());
        time_end = ApiUtility.getCalendarFromS(in.readString());
        animation_image_uuids = new ArrayList<>();
        // Each list is created empty first because readList appends into the list it is given. The
        // class loader resolves the element type that writeList recorded.
        in.readList(animation_image_uuids, String.class.getClassLoader());
        animation_directions = new ArrayList<>();
        in.readList(animation_directions, Integer.class.getClassLoader());
        colors = new ArrayList<>();
        in.readList(colors, String.class.getClassLoader());
    }

    public V3TextColor getV3TextColor() {
        return v3TextColor;
    }

    public void setV3TextColor(V3TextColor v3TextColor) {
        this.v3TextColor = v3TextColor;
    }
}
