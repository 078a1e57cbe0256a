/*
 * Holds one pass event parsed from server JSON: its attributes, an optional expiration rule and
 * duration rule, several calendar times, a weight and the linked Event. The static helpers turn a
 * response's "passevents" array into a list of these, and join their uuids into a comma-separated
 * string. As a Parcelable, the fields are written by writeToParcel and read back by the private
 * Parcel constructor, and the two must use the same field order. compareTo puts higher weights
 * first.
 */
package co.tallato.sdk;

import android.os.Parcel;
import android.os.Parcelable;
import android.support.annotation.NonNull;

import co.tallato.sdk.Api.ApiUtility;
import co.tallato.sdk.Api.JsonResponse;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import java.io.IOException;
import java.util.ArrayList;
import java.util.Calendar;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class PassEvent implements Parcelable, Comparable<PassEvent> {

    private static final String TAG = "PassEvent";

    private String uuid;
    private ArrayList<Attribute> attributes;
    private TimeBasedRule expiration_rule;
    private Calendar expiration;
    private TimeBasedRule duration_rule;
    private int weight;
    private Calendar duration_expiration;
    private Event event;
    private Calendar time_modified;

    /**
     * Required keys (uuid, attributes, both rule objects, weight, duration_expiration, event) are
     * read with get methods, so a missing one throws JSONException; expiration and time_modified
     * use optString, so their absence does not throw here.
     */
    protected PassEvent(JSONObject json) throws JSONException, IOException {
        uuid = json.getString("uuid");

        // Uses gson to parse list of attributes.
        attributes = new ArrayList<>();
        JSONArray jsonArray = json.getJSONArray("attributes");
        // Gson maps the array's JSON text straight into Attribute objects by field name, so the
        // Attribute fields must match the server's key names.
        attributes = new Gson().fromJson(jsonArray.toString(), new TypeToken<ArrayList<Attribute>>(){}.getType());

        // An empty rule object is stored as null
        expiration_rule = json.getJSONObject("expiration_rule").length() > 0 ? new TimeBasedRule(json.getJSONObject("expiration_rule")) : null;
        expiration = ApiUtility.getCalendarFromS(json.optString("expiration"));
        // The same empty-object-means-null handling applies here: an empty {} duration_rule leaves
        // duration_rule null, and any non-empty object goes to the TimeBasedRule constructor.
        duration_rule = json.getJSONObject("duration_rule").length() > 0 ? new TimeBasedRule(json.getJSONObject("duration_rule")) : null;
        weight = json.getInt("weight");
        duration_expiration = ApiUtility.getCalendarFromS(json.getString("duration_expiration"));
        event = new Event(json.getJSONObject("event"));
        time_modified = ApiUtility.getCalendarFromS(json.optString("time_modified"));
    }

    public PassEvent(String uuid, ArrayList<Attribute> attributes, TimeBasedRule expiration_rule,
                     Calendar expiration, TimeBasedRule duration_rule, int weight,
                     Calendar duration_expiration, Event event, Calendar time_modified) {
        this.uuid = uuid;
        this.attributes = attributes;
        this.expiration_rule = expiration_rule;
        this.expiration = expiration;
        this.duration_rule = duration_rule;
        this.weight = weight;
        this.duration_expiration = duration_expiration;
        this.event = event;
        this.time_modified = time_modified;
    }

    /**
     * The rules and the event are rebuilt and the calendars cloned, so changing the copy's times
     * leaves the source untouched. The attributes list, by contrast, is the same list instance as
     * the source's.
     */
    public PassEvent(PassEvent copyPassEvent) {
        uuid = copyPassEvent.getUuid();
        attributes = copyPassEvent.getAttributes();
        expiration_rule = new TimeBasedRule(copyPassEvent.getExpirationRule());
        expiration = (Calendar)copyPassEvent.getExpiration().clone();
        duration_rule = new TimeBasedRule(copyPassEvent.getDurationRule());
        weight = copyPassEvent.getWeight();
        duration_expiration = (Calendar)copyPassEvent.getDurationExpiration().clone();
        event = new Event(copyPassEvent.getEvent());
    }

    public final String getUuid() {
        return uuid;
    }

    public final ArrayList<Attribute> getAttributes() {
        return attributes;
    }

    public final TimeBasedRule getExpirationRule() {
        return expiration_rule;
    }

    public final Calendar getExpiration() {
        return expiration;
    }

    public final TimeBasedRule getDurationRule() {
        return duration_rule;
    }

    public int getWeight() {
        return weight;
    }

    public final Calendar getDurationExpiration() {
        return duration_expiration;
    }

    public Event getEvent() {
        return event;
    }

    public void setEvent(Event event) { this.event = event; }

    public Calendar getTimeModified() { return time_modified; }

    /**
     * Replaces only duration_expiration; the separate expiration field is left unchanged.
     */
    public final void setDurationExpiration(Calendar expiration) {
        duration_expiration = expiration;
    }

    /**
     * Pulls the "passevents" array out of the response data and delegates to the JSONArray
     * overload.
     */
    protected static ArrayList<PassEvent> createListFromJson(JsonResponse jsonResponse) throws JSONException, IOException {
        JSONArray array = jsonResponse.getData().getJSONArray("passevents");
        return createListFromJson(array);
    }

    /**
     * Linear scan that returns the value of the first attribute whose key equals key, or null when
     * none match; later attributes with the same key are never reached.
     */
    public final String getAttribute(String key) {
        String attributeMatch = null;
        for (Attribute attr : attributes) {
            if(attr.getKey().equals(key)) {
                attributeMatch = attr.getValue();
                break;
            }
        }
        return attributeMatch;
    }

    /**
     * Builds one PassEvent per element, in array order. A malformed element throws, so the caller
     * gets either the whole list or an exception.
     */
    protected static ArrayList<PassEvent> createListFromJson(JSONArray array) throws JSONException, IOException {
        ArrayList<PassEvent> passEvents = new ArrayList<>();

        for (int i = 0; i < array.length(); i++) {
            PassEvent passEvent = new PassEvent(array.getJSONObject(i));
            passEvents.add(passEvent);
        }
        return passEvents;
    }

    /**
     * Joins the uuids with commas and no trailing separator, e.g. events with uuids a, b and c
     * give "a,b,c", while an empty list gives an empty string.
     */
    protected static final String getUuidCsvFromArray(ArrayList<PassEvent> passEvents) {
        String uuids = "";
        for (PassEvent passEvent : passEvents) {
            uuids += ((uuids.length() == 0) ? "" : ",") + passEvent.getUuid();
        }
        return uuids;
    }



    /**
     * The order of writes here is the parcel format that the private Parcel constructor reads
     * back. Adding or reordering a field means changing both places. Calendars travel as strings
     * via ApiUtility.getSFromCalendar.
     */
    @Override
    public void writeToParcel(Parcel out, int flags) {
        out.writeString(uuid);
        out.writeInt(attributes.size());
        out.writeList(attributes);
        out.writeParcelable(expiration_rule, flags);
        out.writeString(ApiUtility.getSFromCalendar(expiration));
        out.writeParcelable(duration_rule, flags);
        out.writeInt(weight);
        out.writeString(ApiUtility.getSFromCalendar(duration_expiration));
        out.writeParcelable(event, flags);
        out.writeString(ApiUtility.getSFromCalendar(time_modified));
    }

    /**
     * Android uses this to rebuild a PassEvent from a Parcel and to allocate typed arrays of
     * PassEvents.
     */
    public static final Parcelable.Creator<PassEvent> CREATOR
            = new Parcelable.Creator<PassEvent>() {
        public PassEvent createFromParcel(Parcel in) {
            return new PassEvent(in);
        }

        public PassEvent[] newArray(int size) {
            return new PassEvent[size];
        }
    };

    /**
     * Reads exactly the sequence writeToParcel writes: uuid, attribute count, attribute list,
     * expiration rule, expiration, duration rule, weight, duration expiration, event, time
     * modified.
     */
    private PassEvent(Parcel in) {
        uuid = in.readString();
        // Skip the attribute count; readList restores the list itself
        in.readInt();

        attributes = new ArrayList<>();
        in.readList(attributes, Attribute.class.getClassLoader());
        expiration_rule = in.readParcelable(TimeBasedRule.class.getClassLoader());
        expiration = ApiUtility.getCalendarFromS(in.readString());
        duration_rule = in.readParcelable(TimeBasedRule.class.getClassLoader());
        weight = in.readInt();
        duration_expiration = ApiUtility.getCalendarFromS(in.readString());
        event = in.readParcelable(Event.class.getClassLoader());
        time_modified = ApiUtility.getCalendarFromS(in.readString());
    }

    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * Returns the other event's weight minus this one's, so higher weights sort first. For
     * example, this weight 2 against second's weight 5 gives 3, which places this after second.
     */
    @Override
    public int compareTo(@NonNull PassEvent second) {
        return second.getWeight() - this.weight;
    }
}
