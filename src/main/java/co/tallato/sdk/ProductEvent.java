/*
 * Holds one product event from the API: its use count, event and duration identifiers, creation
 * and modification times, and a weight. Instances come from a JSON object, explicit values,
 * another event, or a Parcel. Product builds its event list through createListFromJson and parcels
 * events with writeTypedList and CREATOR. Calendars travel through a Parcel as strings, converted
 * by ApiUtility.getSFromCalendar on write and ApiUtility.getCalendarFromS on read.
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

/**
 * Represents a Product Event. Products contain product events.
 */
public class ProductEvent implements Parcelable {
    private static final String TAG = "ProductEvent";

    private int id;
    private int allowed_uses;
    private String event_uuid;
    private String event_name;
    private String venue_name;
    private String duration_rule_name;
    private String duration_uuid;
    private Calendar time_created;
    private Calendar time_modified;
    private int weight;

    /**
     * id, allowed_uses, the uuids and names, and both timestamps are required and throw
     * JSONException when missing; the venue is optional and is read from the key "venue". weight
     * stays 0 unless the key is present, so an object without "weight" gives 0.
     */
    public ProductEvent(JSONObject response_data) throws JSONException, IOException {
        id = response_data.getInt("id");
        allowed_uses = response_data.getInt("allowed_uses");
        event_uuid = response_data.getString("event_uuid");
        event_name = response_data.getString("event_name");
        venue_name = response_data.optString("venue");
        duration_rule_name = response_data.getString("duration_rule_name");
        duration_uuid = response_data.getString("duration_uuid");
        // Both timestamps are parsed from API strings by ApiUtility.getCalendarFromApiString.
        time_created = ApiUtility.getCalendarFromApiString(response_data.getString("time_created"));
        time_modified = ApiUtility.getCalendarFromApiString(response_data.getString("time_modified"));
        weight = 0;
        if (response_data.has("weight")) {
            weight = response_data.getInt("weight");
        }
    }

    /**
     * Stores the arguments as given; the Calendar objects are kept by reference.
     */
    public ProductEvent(int id, int allowed_uses, String event_uuid, String event_name, String venue_name, String duration_rule_name, String duration_uuid, Calendar time_created, Calendar time_modified) {
        this.id = id;
        this.allowed_uses = allowed_uses;
        this.event_uuid = event_uuid;
        this.event_name = event_name;
        this.venue_name = venue_name;
        this.duration_rule_name = duration_rule_name;
        this.duration_uuid = duration_uuid;
        this.time_created = time_created;
        this.time_modified = time_modified;
    }

    /**
     * The Calendars are cloned so that changing the copy's times leaves the source unchanged; both
     * times must be non-null because clone is called on them directly.
     */
    public ProductEvent(ProductEvent pv) {
        this.id = pv.getId();
        this.allowed_uses = pv.getAllowedUses();
        this.event_uuid = pv.getEventUuid();
        this.event_name = pv.getEventName();
        this.venue_name = pv.getVenueName();
        this.duration_rule_name = pv.getDurationRuleName();
        this.duration_uuid = pv.getDurationUuid();
        this.time_created = (Calendar) pv.getTimeCreated().clone();
        this.time_modified = (Calendar) pv.getTimeModified().clone();
    }

    /**
     * Must read in the order writeToParcel writes: the ints and strings first, then weight, then
     * the two times as strings.
     */
    protected ProductEvent(Parcel in) {
        id = in.readInt();
        allowed_uses = in.readInt();
        event_uuid = in.readString();
        event_name = in.readString();
        venue_name = in.readString();
        duration_rule_name = in.readString();
        duration_uuid = in.readString();
        weight = in.readInt();
        time_created = ApiUtility.getCalendarFromS(in.readString());
        time_modified = ApiUtility.getCalendarFromS(in.readString());
    }

    public final int getId() {
        return id;
    }

    public final int getAllowedUses() {
        return allowed_uses;
    }

    public final String getEventUuid() {
        return event_uuid;
    }

    public final String getEventName() {
        return event_name;
    }

    public final String getVenueName() {
        return venue_name;
    }

    public final String getDurationRuleName() {
        return duration_rule_name;
    }

    public final String getDurationUuid() {
        return duration_uuid;
    }

    public final Calendar getTimeCreated() {
        return time_created;
    }

    public final Calendar getTimeModified() {
        return time_modified;
    }

    public final int getWeight() {
        return weight;
    }

    /**
     * Reads the "productevents" array from the response data and delegates to the array overload.
     */
    public static ArrayList<ProductEvent> createListFromJson(JsonResponse data) throws JSONException, IOException {
        return createListFromJson(data.getData().getJSONArray("productevents"));
    }

    /**
     * Presized to the array length; events keep array order, and one bad element throws, so no
     * partial list is returned.
     */
    public static ArrayList<ProductEvent> createListFromJson(JSONArray product_evants) throws JSONException, IOException {
        ArrayList<ProductEvent> ret = new ArrayList<>(product_evants.length());

        for (int i = 0; i < product_evants.length(); i++) {
            ret.add(new ProductEvent(product_evants.getJSONObject(i)));
        }

        return ret;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * The write order must match the Parcel constructor's read order exactly.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeInt(id);
        dest.writeInt(allowed_uses);
        dest.writeString(event_uuid);
        dest.writeString(event_name);
        dest.writeString(venue_name);
        dest.writeString(duration_rule_name);
        dest.writeString(duration_uuid);
        dest.writeInt(weight);
        dest.writeString(ApiUtility.getSFromCalendar(time_created));
        dest.writeString(ApiUtility.getSFromCalendar(time_modified));
    }

    /**
     * Used by Product's Parcel constructor through createTypedArrayList to rebuild each event.
     */
    public static final Creator<ProductEvent> CREATOR = new Creator<ProductEvent>() {
        @Override
        public ProductEvent createFromParcel(Parcel in) {
            return new ProductEvent(in);
        }

        @Override
        public ProductEvent[] newArray(int size) {
            return new ProductEvent[size];
        }
    };
}
