/*
 * Carries one notification between the server's JSON, other Android components and the app's own
 * code. Gson fills the fields by their serialized names, and the public constructor builds one
 * from all fourteen values. The Parcel constructor rebuilds one from exactly what writeToParcel
 * wrote. Equality and hashing share one content array that covers every field except read.
 */
package co.tallato.domain.model.notification;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.Arrays;

/**
 * A message from the agency to the user: title, teaser, body, optional link, when it applies and
 * whether the user has read it. Dates are kept as the server's strings.
 */
public class Notification implements Parcelable {

    @SerializedName("id")
    @Expose
    private String id;
    @SerializedName("type")
    @Expose
    private String type;
    @SerializedName("title")
    @Expose
    private String title;
    @SerializedName("teaser")
    @Expose
    private String teaser;
    @SerializedName("link")
    @Expose
    private String link;
    @SerializedName("body")
    @Expose
    private String body;
    /**
     * The type is Boolean rather than boolean, so a key missing from the JSON stays null instead
     * of becoming false.
     */
    @SerializedName("show_in_tiles")
    @Expose
    private Boolean showInTiles;
    @SerializedName("sender_uuid")
    @Expose
    private String senderUuid;
    @SerializedName("recipient_uuid")
    @Expose
    private String recipientUuid;
    @SerializedName("time_created")
    @Expose
    private String timeCreated;
    @SerializedName("time_modified")
    @Expose
    private String timeModified;
    @SerializedName("start_date")
    @Expose
    private String startDate;
    @SerializedName("end_date")
    @Expose
    private String endDate;
    @SerializedName("read")
    @Expose
    private Boolean read;

    /**
     * Takes the values in field order; both Booleans may be null.
     */
    public Notification(String id, String type, String title, String teaser, String link, String body, Boolean showInTiles, String senderUuid, String recipientUuid, String timeCreated, String timeModified, String startDate, String endDate, Boolean read) {
        this.id = id;
        this.type = type;
        this.title = title;
        this.teaser = teaser;
        this.link = link;
        this.body = body;
        this.showInTiles = showInTiles;
        this.senderUuid = senderUuid;
        this.recipientUuid = recipientUuid;
        this.timeCreated = timeCreated;
        this.timeModified = timeModified;
        this.startDate = startDate;
        this.endDate = endDate;
        this.read = read;
    }

    /**
     * Reads the fields in exactly the order writeToParcel writes them. Moving or adding a field in
     * one method but not the other shifts every later value. The two Booleans go through readValue
     * so that a null written by writeValue comes back as null.
     */
    protected Notification(Parcel in) {
        id = in.readString();
        type = in.readString();
        title = in.readString();
        teaser = in.readString();
        link = in.readString();
        body = in.readString();
        showInTiles = (Boolean) in.readValue(Boolean.class.getClassLoader());
        senderUuid = in.readString();
        recipientUuid = in.readString();
        timeCreated = in.readString();
        timeModified = in.readString();
        startDate = in.readString();
        endDate = in.readString();
        read = (Boolean) in.readValue(Boolean.class.getClassLoader());
    }

    public String getId() {
        return id;
    }

    public String getType() {
        return type;
    }

    public String getTitle() {
        return title;
    }

    public String getTeaser() {
        return teaser;
    }

    public String getLink() {
        return link;
    }

    public String getBody() {
        return body;
    }

    public Boolean getShowInTiles() {
        return showInTiles;
    }

    public String getSenderUuid() {
        return senderUuid;
    }

    public String getRecipientUuid() {
        return recipientUuid;
    }

    public String getTimeCreated() {
        return timeCreated;
    }

    public String getTimeModified() {
        return timeModified;
    }

    public String getStartDate() {
        return startDate;
    }

    public String getEndDate() {
        return endDate;
    }

    public Boolean getRead() {
        return read;
    }

    /**
     * Two notifications are equal when the server sent the same content; the read flag, which
     * only this device keeps, is left out.
     */
    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (o == null || getClass() != o.getClass()) return false;
        Notification that = (Notification) o;
        // Compares the two content arrays element by element. So a read copy and an unread copy of
        // the same message, with every other field the same, count as equal.
        return Arrays.equals(content(), that.content());
    }

    @Override
    public int hashCode() {
        // Hashes the same array that equals compares, so equal notifications always get equal hash
        // codes. Adding a field to content() changes both methods at once.
        return Arrays.hashCode(content());
    }

    private Object[] content() {
        // Lists every field except read, in a fixed order; a field left out here is ignored by
        // both equals and hashCode.
        return new Object[]{id, type, title, teaser, link, body, showInTiles, senderUuid, recipientUuid, timeCreated, timeModified, startDate, endDate};
    }

    /**
     * Lets Android rebuild a Notification, or an array of them, from a Parcel.
     */
    public static final Creator<Notification> CREATOR = new Creator<Notification>() {
        @Override
        public Notification createFromParcel(Parcel in) {
            return new Notification(in);
        }

        @Override
        public Notification[] newArray(int size) {
            return new Notification[size];
        }
    };

    @Override
    public int describeContents() {
        // No file descriptors are written, so no content flags are set.
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // This write order must match the read order in the Parcel constructor.
        dest.writeString(id);
        dest.writeString(type);
        dest.writeString(title);
        dest.writeString(teaser);
        dest.writeString(link);
        dest.writeString(body);
        dest.writeValue(showInTiles);
        dest.writeString(senderUuid);
        dest.writeString(recipientUuid);
        dest.writeString(timeCreated);
        dest.writeString(timeModified);
        dest.writeString(startDate);
        dest.writeString(endDate);
        dest.writeValue(read);
    }
}
