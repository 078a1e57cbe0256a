/*
 * Holds one pass use: a uuid, the time it was used and its expiration, either parsed from server
 * JSON or restored from a Parcel. The static helpers turn a response's "pass_uses" array into a
 * list, and join the uuids into a comma-separated string. writeToParcel and the private Parcel
 * constructor must keep the same field order.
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

final class PassUse implements Parcelable {

    private static final String TAG = "PassUse";

    private String uuid;
    private Calendar time_used;
    private Calendar expiration;


    /**
     * All three keys are read with getString, so a missing key throws JSONException instead of
     * leaving a field unset.
     */
    protected PassUse(JSONObject json) throws JSONException, IOException {
        uuid = json.getString("uuid");
        time_used = ApiUtility.getCalendarFromS(json.getString("time_used"));
        expiration = ApiUtility.getCalendarFromS(json.getString("expiration"));
    }

    public PassUse(String uuid, Calendar time_used, Calendar expiration) {
        this.uuid = uuid;
        this.time_used = time_used;
        this.expiration = expiration;
    }

    public final String getUuid() {
        return uuid;
    }

    public final Calendar getTimeUsed() {
        return time_used;
    }

    public final Calendar getExpiration() {
        return expiration;
    }

    /**
     * Pulls the "pass_uses" array from the response data and delegates to the JSONArray overload,
     * which builds one PassUse per element in order.
     */
    protected static ArrayList<PassUse> createListFromJson(JsonResponse jsonResponse) throws JSONException, IOException {
        JSONArray array = jsonResponse.getData().getJSONArray("pass_uses");
        return createListFromJson(array);
    }

    protected static ArrayList<PassUse> createListFromJson(JSONArray array) throws JSONException, IOException {
        ArrayList<PassUse> passUses = new ArrayList<>();

        for (int i = 0; i < array.length(); i++) {
            PassUse passUse = new PassUse(array.getJSONObject(i));
            passUses.add(passUse);
        }
        return passUses;
    }

    /**
     * Joins the uuids with commas and no trailing separator, e.g. uses u1 and u2 give "u1,u2",
     * while an empty list gives an empty string.
     */
    protected static String getUuidCsvFromArray(ArrayList<PassUse> passUses) {
        String uuids = "";
        for (PassUse passUse : passUses) {
            uuids += ((uuids.length() == 0) ? "" : ",") + passUse.getUuid();
        }
        return uuids;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * Writes the uuid, then the two calendars as strings; the private Parcel constructor reads
     * them back in this same order.
     */
    @Override
    public void writeToParcel(Parcel out, int flags) {
        out.writeString(uuid);
        out.writeString(ApiUtility.getSFromCalendar(time_used));
        out.writeString(ApiUtility.getSFromCalendar(expiration));
    }

    public static final Creator<PassUse> CREATOR
            = new Creator<PassUse>() {
        public PassUse createFromParcel(Parcel in) {
            return new PassUse(in);
        }

        public PassUse[] newArray(int size) {
            return new PassUse[size];
        }
    };

    /**
     * Turns the stored strings back into calendars with ApiUtility.getCalendarFromS, in the order
     * writeToParcel wrote them.
     */
    private PassUse(Parcel in) {
        uuid = in.readString();
        time_used = ApiUtility.getCalendarFromS(in.readString());
        expiration = ApiUtility.getCalendarFromS(in.readString());
    }
}
