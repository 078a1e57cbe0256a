/*
 * Holds one product event record parsed from JSON, with each field bound to a snake_case key
 * through its SerializedName, and carries it between Android components as a Parcelable. A Parcel
 * is read back by position, so the parcel constructor and writeToParcel must keep the same field
 * order: id, allowedUses, the four strings, weight, then the two timestamps. CREATOR rebuilds
 * instances from a parcel, and the getters and setters store and return values with no checking or
 * conversion.
 */
package co.tallato.sdk.model.orders;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

@SuppressWarnings("unused")
public class ProductEvent implements Parcelable {

    /**
     * Numeric identifier; because it is a long it goes through writeLong and readLong rather than
     * the int calls used for allowedUses and weight.
     */
    @Expose
    @SerializedName("id")
    private long id;

    @Expose
    @SerializedName("allowed_uses")
    private int allowedUses;

    @Expose
    @SerializedName("event_uuid")
    private String eventUuid;

    @Expose
    @SerializedName("event_name")
    private String eventName;

    @Expose
    @SerializedName("duration_rule_name")
    private String durationRuleName;

    @Expose
    @SerializedName("duration_uuid")
    private String durationUuid;

    @Expose
    @SerializedName("weight")
    private int weight;

    /**
     * Both timestamps are kept as the raw strings received; nothing here parses them into date
     * types.
     */
    @Expose
    @SerializedName("time_created")
    private String timeCreated;

    @Expose
    @SerializedName("time_modified")
    private String timeModified;

    /**
     * Reads the fields in exactly the order writeToParcel writes them; adding or reordering a read
     * here without the matching write shifts every later value onto the wrong field.
     */
    protected ProductEvent(Parcel in) {
        id = in.readLong();
        allowedUses = in.readInt();
        eventUuid = in.readString();
        eventName = in.readString();
        durationRuleName = in.readString();
        durationUuid = in.readString();
        weight = in.readInt();
        timeCreated = in.readString();
        timeModified = in.readString();
    }

    /**
     * Static hook that Parcelable requires: the framework calls createFromParcel to rebuild one
     * object and newArray to allocate a typed array of null slots.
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

    public long getId() {
        return id;
    }

    public void setId(long id) {
        this.id = id;
    }

    public int getAllowedUses() {
        return allowedUses;
    }

    public void setAllowedUses(int allowedUses) {
        this.allowedUses = allowedUses;
    }

    public String getEventUuid() {
        return eventUuid;
    }

    public void setEventUuid(String eventUuid) {
        this.eventUuid = eventUuid;
    }

    public String getEventName() {
        return eventName;
    }

    public void setEventName(String eventName) {
        this.eventName = eventName;
    }

    public String getDurationRuleName() {
        return durationRuleName;
    }

    public void setDurationRuleName(String durationRuleName) {
        this.durationRuleName = durationRuleName;
    }

    public String getDurationUuid() {
        return durationUuid;
    }

    public void setDurationUuid(String durationUuid) {
        this.durationUuid = durationUuid;
    }

    public int getWeight() {
        return weight;
    }

    public void setWeight(int weight) {
        this.weight = weight;
    }

    public String getTimeCreated() {
        return timeCreated;
    }

    public void setTimeCreated(String timeCreated) {
        this.timeCreated = timeCreated;
    }

    public String getTimeModified() {
        return timeModified;
    }

    public void setTimeModified(String timeModified) {
        this.timeModified = timeModified;
    }

    /**
     * Returns 0 because no field holds a file descriptor.
     */
    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * The long and the two ints use fixed-width calls and the strings use writeString, which also
     * records null, so a null string comes back as null from readString.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeLong(id);
        dest.writeInt(allowedUses);
        dest.writeString(eventUuid);
        dest.writeString(eventName);
        dest.writeString(durationRuleName);
        dest.writeString(durationUuid);
        dest.writeInt(weight);
        dest.writeString(timeCreated);
        dest.writeString(timeModified);
    }
}
