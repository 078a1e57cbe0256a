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
 * Event represents the metadata of an event.
 */
public class Event implements Parcelable {

    // -- FIELDS -- //

    private static final String TAG = "Event";

    private String uuid;

    private String name;

    private String short_name;

    private String type;

    private String description;

    private String image_url;

    private Calendar start_date;

    private Calendar end_date;

    private String organization_full_name;

    private String venue_name;

    private String venue_url;

    private boolean v3_enabled;

    private ArrayList<V3> v3 = new ArrayList<V3>();

    private ArrayList<V3template> v3Templates = new ArrayList<V3template>();

    private ArrayList<PassUse> pass_uses = new ArrayList<PassUse>();

    // -- METHODS -- //

    /**
     * Constructor which accepts a {@link JSONObject} with a set of specific fields.
     *
     * @param json JSON set of fields representing {@code this}.
     * @throws JSONException Throws if {@code json} does not have the fields we expect.
     * @throws IOException Throws if {@code json} does not have the fields we expect.
     */
    protected Event(JSONObject json) throws JSONException, IOException {
        // Every getString/getBoolean field is required and throws JSONException if absent; only
        // image_url and the three lists are optional.
        this.uuid = json.getString("uuid");
        this.name = json.getString("name");
        this.short_name = json.getString("short_name");
        this.type = json.getString("type");
        this.description = json.getString("description");
        this.image_url = json.optString("image_url");
        this.start_date = ApiUtility.getCalendarFromS(json.getString("start_date"));
        this.end_date = ApiUtility.getCalendarFromS(json.getString("end_date"));
        this.organization_full_name = json.getString("organization_full_name");
        this.venue_name = json.getString("venue_name");
        this.venue_url = json.getString("venue_url");
        this.v3_enabled = json.getBoolean("v3_enabled");
        // optJSONArray gives null when the key is absent, so the V3, V3template and PassUse
        // parsers receive null for missing arrays.
        this.v3 = V3.createListFromJson(json.optJSONArray("v3"));
        this.v3Templates = V3template.createListFromJson(json.optJSONArray("v3_templates"));
        this.pass_uses = PassUse.createListFromJson(json.optJSONArray("pass_uses"));
    }

    /**
     * Constructor
     *
     * @param uuid {@link #uuid}
     * @param name {@link #name}
     * @param short_name {@link #short_name}
     * @param type {@link #type}
     * @param description {@link #description}
     * @param image_url {@link #image_url}
     * @param start_date {@link #start_date}
     * @param end_date {@link #end_date}
     * @param organization_full_name {@link #organization_full_name}
     * @param venue_name {@link #venue_name}
     * @param venue_url {@link #venue_url}
     * @param v3_enabled {@link #v3_enabled}
     * @param v3 {@link #v3}
     * @param v3Templates {@link #v3Templates}
     * @param pass_uses {@link #pass_uses}
     */
    public Event(
        String uuid,
        String name,
        String short_name,
        String type,
        String description,
        String image_url,
        Calendar start_date,
        Calendar end_date,
        String organization_full_name,
        String venue_name,
        String venue_url,
        boolean v3_enabled,
        ArrayList<V3> v3,
        ArrayList<V3template> v3Templates,
        ArrayList<PassUse> pass_uses
    ) {
        this.uuid = uuid;
        this.name = name;
        this.short_name = short_name;
        this.type = type;
        this.description = description;
        this.image_url = image_url;
        this.start_date = start_date;
        this.end_date = end_date;
        this.organization_full_name = organization_full_name;
        this.venue_name = venue_name;
        this.venue_url = venue_url;
        this.v3_enabled = v3_enabled;
        this.v3 = v3;
        this.v3Templates = v3Templates;
        this.pass_uses = pass_uses;
    }

    /**
     * @param obj an {@link Event} object to be copied into {@code this}
     */
    public Event(Event obj)
    {
        this.uuid = obj.getUuid();
        this.name = obj.getName();
        this.short_name =obj.getShortName();
        this.type = obj.getType();
        this.description = obj.getDescription();
        this.image_url = obj.getImageUrl();
        // Dates are cloned so the copy's Calendars can be changed without affecting the original;
        // this throws if either date is null.
        this.start_date = (Calendar) obj.getStartDate().clone();
        this.end_date = (Calendar) obj.getEndDate().clone();
        this.organization_full_name = obj.getOrganizationFullName();
        this.venue_name = obj.getVenueName();
        this.venue_url = obj.getVenueUrl();
        this.v3_enabled = obj.getV3Enabled();
        // The lists are new, but their elements are shared with the original.
        this.v3 = new ArrayList<>(obj.getV3());
        this.v3Templates =  new ArrayList<>(obj.getV3Templates());
        this.pass_uses = new ArrayList<>(obj.getPassUses());
    }


    /**
     * @return {@link #uuid}
     */
    public String getUuid() {
        return uuid;
    }

    /**
     * @return {@link #name}
     */
    public final String getName() {
        return name;
    }

    /**
     * @return {@link #short_name}
     */
    public final String getShortName() {
        return short_name;
    }

    /**
     * @return {@link #type}
     */
    public final String getType() {
        return type;
    }

    /**
     * @return {@link #description}
     */
    public final String getDescription() {
        return description;
    }

    /**
     * @return {@link #image_url}
     */
    public final String getImageUrl() {
        return image_url;
    }

    /**
     * @return {@link #start_date}
     */
    public final Calendar getStartDate() {
        return start_date;
    }

    /**
     * @return {@link #end_date}
     */
    public final Calendar getEndDate() {
        return end_date;
    }

    /**
     * @return {@link #organization_full_name}
     */
    public final String getOrganizationFullName() {
        return organization_full_name;
    }

    /**
     * @return {@link #venue_name}
     */
    public final String getVenueName() {
        return venue_name;
    }

    /**
     * @return {@link #venue_url}
     */
    public final String getVenueUrl() {
        return venue_url;
    }

    /**
     * @return {@link #v3_enabled}
     */
    public final boolean getV3Enabled() {
        return v3_enabled;
    }

    /**
     *
     * @return {@link #v3}
     */
    public ArrayList<V3> getV3() {
        return v3;
    }

    /**
     *
     * @return {@link #v3Templates}
     */
    public final ArrayList<V3template> getV3Templates() {
        return v3Templates;
    }

    /**
     * @return {@link #pass_uses}
     */
    public final ArrayList<PassUse> getPassUses() {
        return pass_uses;
    }

    /**
     * Helper method to add a {@link PassUse} to {@link #pass_uses}
     */
    public final void addPassUse(PassUse passUse) {
        pass_uses.add(passUse);
    }

    /**
     * Attempt to parse a {@link JsonResponse} into a {@link ArrayList} of {@link Event}s.
     *
     * @return The {@link ArrayList} of {@link Event}s.
     *
     * @throws JSONException if {@code json} does not match the expected format.
     * @throws IOException if failed to read {@code json}.
     */
    protected static ArrayList<Event> createListFromJson(JsonResponse json) throws JSONException, IOException {
        return createListFromJson(json.getData().getJSONArray("events"));
    }

    /**
     * Attempt to parse a {@link JSONArray} into a {@link ArrayList} of {@link Event}s.
     *
     * @return The {@link ArrayList} of {@link Event}s.
     *
     * @throws JSONException if {@code json} does not match the expected format.
     * @throws IOException if failed to read {@code json}.
     */
    protected static ArrayList<Event> createListFromJson(JSONArray json) throws JSONException, IOException {
        ArrayList<Event> retList = new ArrayList<Event>();
        for (int i = 0; i < json.length(); i++) {
            retList.add(new Event(json.getJSONObject(i)));
        }
        return retList;
    }

    // -- PARCELABLE BINDERS -- //

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel out, int flags) {
        out.writeString(uuid);
        out.writeString(name);
        out.writeString(short_name);
        out.writeString(type);
        out.writeString(description);
        out.writeString(image_url);
        out.writeString(ApiUtility.getSFromCalendar(start_date));
        out.writeString(ApiUtility.getSFromCalendar(end_date));
        out.writeString(organization_full_name);
        out.writeString(venue_name);
        out.writeString(venue_url);
        // The boolean is stored as 1 or 0 and read back as true only for 1.
        out.writeInt(v3_enabled ? 1 : 0);
        // The three lists must be read back in this same order with their element class loaders.
        out.writeList(v3);
        out.writeList(v3Templates);
        out.writeList(pass_uses);
    }

    public static final Creator<Event> CREATOR = new Creator<Event>() {
        @Override
        public Event createFromParcel(Parcel source) {
            return new Event(source);
        }

        @Override
        public Event[] newArray(int size) {
            return new Event[size];
        }
    };

    private Event(Parcel in) {
        uuid = in.readString();
        name = in.readString();
        short_name = in.readString();
        type = in.readString();
        description = in.readString();
        image_url = in.readString();
        start_date = ApiUtility.getCalendarFromS(in.readString());
        end_date = ApiUtility.getCalendarFromS(in.readString());
        organization_full_name = in.readString();
        venue_name = in.readString();
        venue_url = in.readString();
        // Fresh lists are created before readList, because readList appends into the list passed
        // in.
        v3_enabled = in.readInt() == 1;
        v3 = new ArrayList<>();
        in.readList(v3, V3.class.getClassLoader());
        v3Templates = new ArrayList<V3template>();
        in.readList(v3Templates, V3template.class.getClassLoader());
        pass_uses = new ArrayList<PassUse>();
        in.readList(pass_uses, PassUse.class.getClassLoader());

    }

    // -- EXTRA METHODS -- //

    /**
     *
     * @param list is an {@link ArrayList} of {@link Event} objects
     * @return a string which contain the uuids of the {@link Event} in the input array seperated by commas
     */
    public static String getUuidCsvFromArray(ArrayList<Event> list)
    {
        // Builds e.g. "a,b,c" for uuids a, b, c; an empty list gives "".
        String uuid_csv = "";
        for(Event e : list)
        {
            uuid_csv += ((uuid_csv.length() == 0) ? "" : ",") + e.getUuid();
        }
        return uuid_csv;
    }

    /**
     *
     * @return an identifying string for {@code this}
     */
    @Override
    public String toString()
    {
        // No separator precedes "nickname: ", so the class name runs straight into it.
        return getClass().getName() + "nickname: " + name;
    }

}
