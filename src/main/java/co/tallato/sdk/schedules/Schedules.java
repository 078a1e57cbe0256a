package co.tallato.sdk.schedules;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

/**
 * The bundled schedules_*.json: the schedule table's columns and where the GTFS data is
 * downloaded from.
 */
public class Schedules {

    /**
     * The field names match the JSON keys, which is why the getters are snake_case. Each field
     * stays null when the file omits its key.
     */
    @SerializedName("schedule_items")
    @Expose
    private List<ScheduleItem> schedule_items;

    @SerializedName("gtfs_url")
    @Expose
    private String gtfs_url;

    public List<ScheduleItem> getSchedule_items() {
        return schedule_items;
    }

    public String getGtfs_url() {
        return gtfs_url;
    }
}
