/*
 * A Gson body for one offline pass use. Each @Expose field is written under its snake_case key,
 * and every value, coordinates and time included, is a String the caller sets. It has setters
 * only, so it is filled in and serialized but never read back through its own methods.
 * Serializable lets it be kept until the batch goes out.
 */
package co.tallato.sdk.post_body;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

/**
 * One pass activation made offline, sent later in a batch: which pass and event, when, and where.
 */
public class PassUse implements Serializable {

    @SerializedName("pass_uuid")
    @Expose
    private String passUuid;

    @SerializedName("event_uuid")
    @Expose
    private String eventUuid;

    @SerializedName("time_used")
    @Expose
    private String timeUsed;

    @SerializedName("lat")
    @Expose
    private String lat;

    @SerializedName("lon")
    @Expose
    private String lon;

    public void setPassUuid(String passUuid) {
        this.passUuid = passUuid;
    }

    public void setEventUuid(String eventUuid) {
        this.eventUuid = eventUuid;
    }

    public void setTimeUsed(String timeUsed) {
        this.timeUsed = timeUsed;
    }

    public void setLat(String lat) {
        this.lat = lat;
    }

    public void setLon(String lon) {
        this.lon = lon;
    }
}
