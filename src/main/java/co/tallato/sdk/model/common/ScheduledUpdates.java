/*
 * Models one scheduled update entry with four string fields that Gson maps from JSON. It is
 * Parcelable so it can be passed between Android components. The Parcel constructor and
 * writeToParcel share one order: uuid, time created, scheduled by, update time.
 */
package co.tallato.sdk.model.common;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class ScheduledUpdates implements Parcelable {


    @Expose
    @SerializedName("uuid")
    private String uuid;

    @Expose
    @SerializedName("time_created")
    private String timeCreated;

    @Expose
    @SerializedName("scheduled_by")
    private String scheduledBy;

    @Expose
    @SerializedName("update_time")
    private String updateTime;


    /**
     * Reads the four strings in the order writeToParcel writes them. Because all four are strings,
     * a mismatched order raises no error and just swaps values silently.
     */
    protected ScheduledUpdates(Parcel in) {
        uuid = in.readString();
        timeCreated = in.readString();
        scheduledBy = in.readString();
        updateTime = in.readString();
    }


    /**
     * Lets Android rebuild instances from a parcel and allocate arrays of them.
     */
    public static final Creator<ScheduledUpdates> CREATOR = new Creator<ScheduledUpdates>() {
        @Override
        public ScheduledUpdates createFromParcel(Parcel in) {
            return new ScheduledUpdates(in);
        }

        @Override
        public ScheduledUpdates[] newArray(int size) {
            return new ScheduledUpdates[size];
        }
    };

    public String getUuid() {
        return uuid;
    }

    public void setUuid(String uuid) {
        this.uuid = uuid;
    }

    public String getTimeCreated() {
        return timeCreated;
    }

    public void setTimeCreated(String timeCreated) {
        this.timeCreated = timeCreated;
    }

    public String getScheduledBy() {
        return scheduledBy;
    }

    public void setScheduledBy(String scheduledBy) {
        this.scheduledBy = scheduledBy;
    }

    public String getUpdateTime() {
        return updateTime;
    }

    public void setUpdateTime(String updateTime) {
        this.updateTime = updateTime;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * A null field is written by writeString and comes back as null from readString, so absent
     * values survive the round trip.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(uuid);
        dest.writeString(timeCreated);
        dest.writeString(scheduledBy);
        dest.writeString(updateTime);
    }
}
