/*
 * Holds one photo record with its uuid, data string, timestamps, status and reviewer, filled from
 * JSON by Gson through the SerializedName keys and passable between Android components as a
 * Parcelable. writeToParcel and the Parcel constructor handle the six fields in one fixed order,
 * and CREATOR is what Android calls to rebuild instances or arrays from a Parcel.
 */
package co.tallato.sdk;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class UserPhoto implements Parcelable {
    /**
     * Expose only matters to a Gson built to exclude unannotated fields; every field here carries
     * it, so none is skipped in that mode.
     */
    @SerializedName("uuid")
    @Expose
    private String uuid;
    @SerializedName("data")
    @Expose
    private String data;
    @SerializedName("time_created")
    @Expose
    private String timeCreated;
    @SerializedName("status")
    @Expose
    private String status;
    @SerializedName("reviewer")
    @Expose
    private Reviewer reviewer;
    @SerializedName("time_reviewed")
    @Expose
    private String timeReviewed;

    public UserPhoto(String uuid, String data, String timeCreated, String status, Reviewer reviewer, String timeReviewed) {
        this.uuid = uuid;
        this.data = data;
        this.timeCreated = timeCreated;
        this.status = status;
        this.reviewer = reviewer;
        this.timeReviewed = timeReviewed;
    }

    public String getUuid() {
        return uuid;
    }

    public void setUuid(String uuid) {
        this.uuid = uuid;
    }

    public String getData() {
        return data;
    }

    public void setData(String data) {
        this.data = data;
    }

    public String getTimeCreated() {
        return timeCreated;
    }

    public void setTimeCreated(String timeCreated) {
        this.timeCreated = timeCreated;
    }

    public String getStatus() {
        return status;
    }

    public void setStatus(String status) {
        this.status = status;
    }

    public Reviewer getReviewer() {
        return reviewer;
    }

    public void setReviewer(Reviewer reviewer) {
        this.reviewer = reviewer;
    }

    public String getTimeReviewed() {
        return timeReviewed;
    }

    public void setTimeReviewed(String timeReviewed) {
        this.timeReviewed = timeReviewed;
    }

    /**
     * Must read in exactly the order writeToParcel writes: uuid, data, time_created, status,
     * reviewer, time_reviewed; reordering either side puts values into the wrong fields.
     */
    protected UserPhoto(Parcel in) {
        uuid = in.readString();
        data = in.readString();
        timeCreated = in.readString();
        status = in.readString();
        // readValue needs a class loader that can find Reviewer, and gives back null when null was
        // written.
        reviewer = (Reviewer) in.readValue(Reviewer.class.getClassLoader());
        timeReviewed = in.readString();
    }

    @Override
    public int describeContents() {
        // No file descriptors are written, so no content flags are set.
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(uuid);
        dest.writeString(data);
        dest.writeString(timeCreated);
        dest.writeString(status);
        // writeValue records a type tag ahead of the value, which lets a null reviewer pass
        // through and be read back as null.
        dest.writeValue(reviewer);
        dest.writeString(timeReviewed);
    }

    @SuppressWarnings("unused")
    public static final Parcelable.Creator<UserPhoto> CREATOR = new Parcelable.Creator<UserPhoto>() {
        @Override
        public UserPhoto createFromParcel(Parcel in) {
            return new UserPhoto(in);
        }

        @Override
        public UserPhoto[] newArray(int size) {
            return new UserPhoto[size];
        }
    };


}
