/*
 * Models one event entry of a pass as Gson maps it: a uuid, a list of Attributes, an
 * ExpirationRule and a DurationRule from this package, expiration and time strings, an int weight
 * and a nested Event. Parcelling is recursive, because writeToParcel hands each nested object to
 * its own writeToParcel, so the whole tree travels in one Parcel. The Parcel constructor reads
 * values back in write order and passes each nested type's CREATOR or class loader so the right
 * class is rebuilt.
 */
package co.tallato.sdk.model.orders;

import android.os.Parcel;
import android.os.Parcelable;

import co.tallato.sdk.model.common.Attributes;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;
import java.util.List;

public class PassEvent implements Parcelable {

    @Expose
    @SerializedName("uuid")
    private String uuid;

    /**
     * Starts as an empty list, but setAttributes or unparcelling can leave it null.
     */
    @Expose
    @SerializedName("attributes")
    private List<Attributes> attributes = new ArrayList<>();

    @Expose
    @SerializedName("expiration_rule")
    private ExpirationRule expirationRule;

    @Expose
    @SerializedName("expiration")
    private String expiration;

    @Expose
    @SerializedName("duration_rule")
    private DurationRule durationRule;

    /**
     * Plain int; 0 when the weight key is absent.
     */
    @Expose
    @SerializedName("weight")
    private int weight;

    /**
     * Time values are kept as raw strings; nothing here parses them.
     */
    @Expose
    @SerializedName("time_modified")
    private String timeModified;

    @Expose
    @SerializedName("duration_expiration")
    private String durationExpiration;

    /**
     * Nested object parcelled with writeParcelable, so Event must itself be Parcelable.
     */
    @Expose
    @SerializedName("event")
    private Event event;


    public String getUuid() {
        return uuid;
    }

    public void setUuid(String uuid) {
        this.uuid = uuid;
    }

    public List<Attributes> getAttributes() {
        return attributes;
    }

    public void setAttributes(List<Attributes> attributes) {
        this.attributes = attributes;
    }

    public ExpirationRule getExpirationRule() {
        return expirationRule;
    }

    public void setExpirationRule(ExpirationRule expirationRule) {
        this.expirationRule = expirationRule;
    }

    public String getExpiration() {
        return expiration;
    }

    public void setExpiration(String expiration) {
        this.expiration = expiration;
    }

    public DurationRule getDurationRule() {
        return durationRule;
    }

    public void setDurationRule(DurationRule durationRule) {
        this.durationRule = durationRule;
    }

    public int getWeight() {
        return weight;
    }

    public void setWeight(int weight) {
        this.weight = weight;
    }

    public String getTimeModified() {
        return timeModified;
    }

    public void setTimeModified(String timeModified) {
        this.timeModified = timeModified;
    }

    public String getDurationExpiration() {
        return durationExpiration;
    }

    public void setDurationExpiration(String durationExpiration) {
        this.durationExpiration = durationExpiration;
    }

    public Event getEvent() {
        return event;
    }

    public void setEvent(Event event) {
        this.event = event;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // Field order here must match the constructor's reads exactly; each nested object takes up
        // a variable number of slots in the parcel.
        dest.writeString(this.uuid);
        // writeTypedList writes no class names, so the reader must supply Attributes.CREATOR; a
        // null list is written as a marker and reads back as null.
        dest.writeTypedList(this.attributes);
        // writeParcelable records the class name before the contents and writes a null marker when
        // the rule is null, so an absent rule comes back as null.
        dest.writeParcelable(this.expirationRule, flags);
        dest.writeString(this.expiration);
        dest.writeParcelable(this.durationRule, flags);
        dest.writeInt(this.weight);
        dest.writeString(this.timeModified);
        dest.writeString(this.durationExpiration);
        dest.writeParcelable(this.event, flags);
    }


    /**
     * Mirrors writeToParcel read for read; reading any value out of order would shift every later
     * field.
     */
    protected PassEvent(Parcel in) {
        this.uuid = in.readString();
        // Rebuilds the list with Attributes.CREATOR, which matches the typed list written without
        // class names.
        this.attributes = in.createTypedArrayList(Attributes.CREATOR);
        // The class loader lets readParcelable resolve the class name that writeParcelable stored.
        this.expirationRule = in.readParcelable(ExpirationRule.class.getClassLoader());
        this.expiration = in.readString();
        this.durationRule = in.readParcelable(DurationRule.class.getClassLoader());
        this.weight = in.readInt();
        this.timeModified = in.readString();
        this.durationExpiration = in.readString();
        this.event = in.readParcelable(Event.class.getClassLoader());
    }

    public static final Creator<PassEvent> CREATOR = new Creator<PassEvent>() {
        @Override
        public PassEvent createFromParcel(Parcel source) {
            return new PassEvent(source);
        }

        @Override
        public PassEvent[] newArray(int size) {
            return new PassEvent[size];
        }
    };
}
