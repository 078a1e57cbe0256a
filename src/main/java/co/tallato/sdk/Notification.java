/*
 * Holds one notification's texts, identifiers, link, flags and four Calendar timestamps, built
 * either from a JSON object or from explicit values, and carries it across a Parcel. Timestamps
 * pass through ApiUtility as strings both when parsed from JSON and when written to or read back
 * from a Parcel, so both paths depend on the same string format. compareNotifications sorts two
 * instances into one of three difference levels, and StartDateComparator orders instances by start
 * date.
 */
package co.tallato.sdk;

import android.os.Parcel;
import android.os.Parcelable;

import co.tallato.sdk.Api.ApiUtility;

import java.util.Calendar;
import java.util.Comparator;

import org.json.JSONException;
import org.json.JSONObject;

public class Notification implements Parcelable {

    /**
     * Result of compareNotifications; id and show_in_tiles are not among the compared fields, so
     * two notifications differing only in those count as EQUAL.
     */
    enum NotificationDifference {
        EQUAL, // All compared fields are the same, read/unread as well.
        UNEQUAL, // Something other than read/unread is different
        DIFF_READ // The only difference is read/unread status
    }

    private String id, body, title, user_uuid, teaser, link, client_id, type;

    private Calendar end_date, time_created, time_modified, start_date;

    private boolean read, show_in_tiles;

    /**
     * Keys read with getString or getBoolean are required and throw JSONException when absent,
     * while user_uuid and client_id use optString and fall back to its default instead of failing.
     */
    protected Notification(JSONObject json) throws JSONException{
        this.id = json.getString("id");
        this.body = json.getString("body");
        this.title = json.getString("title");
        this.end_date = ApiUtility.getCalendarFromS(json.getString("end_date"));
        this.user_uuid = json.optString("user_uuid");
        this.time_created = ApiUtility.getCalendarFromS(json.getString("time_created"));
        this.teaser = json.getString("teaser");
        this.link = json.getString("link");
        this.time_modified = ApiUtility.getCalendarFromS(json.getString("time_modified"));
        this.client_id = json.optString("client_id");
        this.type = json.getString("type");
        this.start_date = ApiUtility.getCalendarFromS(json.getString("start_date"));
        // read is never taken from the JSON, so every parsed notification starts unread; compared
        // against a stored copy already marked read, it yields DIFF_READ.
        this.read = false;
        this.show_in_tiles = json.getBoolean("show_in_tiles");
    }

    public Notification(
            String id,
            String body,
            String title,
            Calendar end_date,
            String user_uuid,
            Calendar time_created,
            String teaser,
            String link,
            Calendar time_modified,
            String client_id,
            String type,
            Calendar start_date,
            boolean read,
            boolean show_in_tiles) {

        this.id = id;
        this.body = body;
        this.title = title;
        this.end_date = end_date;
        this.user_uuid = user_uuid;
        this.time_created = time_created;
        this.teaser = teaser;
        this.link = link;
        this.time_modified = time_modified;
        this.client_id = client_id;
        this.type = type;
        this.start_date = start_date;
        this.read = read;
        this.show_in_tiles = show_in_tiles;
    }

    public final String getId(){
        return this.id;
    }
    public final String getBody(){
        return this.body;
    }
    public final String getTitle(){
        return this.title;
    }
    public final Calendar getEnd_date(){
        return this.end_date;
    }
    public final String getUser_uuid(){
        return this.user_uuid;
    }
    public final Calendar getTime_created(){
        return this.time_created;
    }
    public final String getTeaser(){
        return this.teaser;
    }
    public final String getLink(){
        return this.link;
    }
    public final Calendar getTime_modified(){
        return this.time_modified;
    }
    public final String getClient_id(){
        return this.client_id;
    }
    public final String getType(){
        return this.type;
    }
    public final Calendar getStart_date(){
        return this.start_date;
    }
    public final boolean getRead(){
        return this.read;
    }
    public final boolean getShowInTiles(){ return this.show_in_tiles; }

    /**
     * Each field is compared by calling equals on this instance's value, so this instance's
     * compared fields must be non-null. The read flag is only checked once all eleven other fields
     * match: identical except read gives DIFF_READ, while a differing title plus differing read
     * gives UNEQUAL.
     */
    protected NotificationDifference compareNotifications(Notification n){
        if (
                this.getBody().equals(n.getBody()) &&
                this.getTitle().equals(n.getTitle()) &&
                this.getEnd_date().equals(n.getEnd_date()) &&
                this.getUser_uuid().equals(n.getUser_uuid()) &&
                this.getTime_created().equals(n.getTime_created()) &&
                this.getTeaser().equals(n.getTeaser()) &&
                this.getLink().equals(n.getLink()) &&
                this.getTime_modified().equals(n.getTime_modified()) &&
                this.getClient_id().equals(n.getClient_id()) &&
                this.getType().equals(n.getType()) &&
                this.getStart_date().equals(n.getStart_date())
                ){
            if (this.getRead() == n.getRead()){
                return NotificationDifference.EQUAL;
            }
            else {
                return NotificationDifference.DIFF_READ;
            }
        }
        return NotificationDifference.UNEQUAL;
    }

    /**
     * Sorts ascending by start_date; Calendar.compareTo compares the underlying instants, so a
     * notification starting earlier sorts before one starting later regardless of time zone.
     */
    protected static class StartDateComparator implements Comparator<Notification> {
        @Override
        public int compare(Notification x, Notification y) {
            return x.getStart_date().compareTo(y.getStart_date());
        }
    }

    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * Parcel values are read back by position, so the write order here must match the private
     * Parcel constructor field for field. Calendars travel as ApiUtility strings and each boolean
     * as a single byte, 1 for true and 0 for false.
     */
    @Override
    public void writeToParcel(Parcel out, int flags) {
        out.writeString(this.id);
        out.writeString(this.body);
        out.writeString(this.title);
        out.writeString(ApiUtility.getSFromCalendar(this.end_date));
        out.writeString(this.user_uuid);
        out.writeString(ApiUtility.getSFromCalendar(this.time_created));
        out.writeString(this.teaser);
        out.writeString(this.link);
        out.writeString(ApiUtility.getSFromCalendar(this.time_modified));
        out.writeString(this.client_id);
        out.writeString(this.type);
        out.writeString(ApiUtility.getSFromCalendar(this.start_date));
        out.writeByte((byte) (read ? 1 : 0));
        out.writeByte((byte) (show_in_tiles ? 1 : 0));
    }

    /**
     * Reads in exactly the order writeToParcel wrote; any byte other than 1 becomes false.
     */
    private Notification(Parcel in) {
        this.id = in.readString();
        this.body = in.readString();
        this.title = in.readString();
        this.end_date = ApiUtility.getCalendarFromS(in.readString());
        this.user_uuid = in.readString();
        this.time_created = ApiUtility.getCalendarFromS(in.readString());
        this.teaser = in.readString();
        this.link = in.readString();
        this.time_modified = ApiUtility.getCalendarFromS(in.readString());
        this.client_id = in.readString();
        this.type = in.readString();
        this.start_date = ApiUtility.getCalendarFromS(in.readString());
        this.read = in.readByte() == 1;
        this.show_in_tiles = in.readByte() == 1;
    }

    /**
     * Parcelable requires this static CREATOR; createFromParcel rebuilds an instance through the
     * private Parcel constructor, and newArray only allocates an array of nulls of the requested
     * size.
     */
    public static final Parcelable.Creator<Notification> CREATOR = new Parcelable.Creator<Notification>() {
        @Override
        public Notification createFromParcel(Parcel in) {
            return new Notification(in);
        }

        @Override
        public Notification[] newArray(int size) {
            return new Notification[size];
        }
    };
}
