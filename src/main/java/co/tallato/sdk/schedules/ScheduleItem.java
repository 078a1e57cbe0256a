package co.tallato.sdk.schedules;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * One column of the schedule table: its title and which trip value it shows (key, for example
 * "$trip_departure_time").
 */
public class ScheduleItem {

    @SerializedName("name")
    @Expose
    private String name;

    @SerializedName("key")
    @Expose
    private String key;

    /**
     * Null when the JSON entry has no "name" key, because Gson leaves missing fields unset.
     */
    public String getName() {
        return name;
    }

    public String getKey() {
        return key;
    }
}
