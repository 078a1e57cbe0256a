/*
 * Two store-rating settings bound from JSON by Gson, kept as boxed values so that a missing key
 * stays null.
 */
package co.tallato.data.entity.model.config;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class AppStoreRating {
    /**
     * Boxed Integer: it is null when the key is absent, so unboxing it into an int throws a
     * NullPointerException.
     */
    @SerializedName("rate_trigger_count")
    @Expose
    private Integer rateTriggerCount;
    @SerializedName("reshow_next_release")
    @Expose
    private Boolean reshowNextRelease;

    public Integer getRateTriggerCount() {
        return rateTriggerCount;
    }

    public void setRateTriggerCount(Integer rateTriggerCount) {
        this.rateTriggerCount = rateTriggerCount;
    }

    public Boolean getReshowNextRelease() {
        return reshowNextRelease;
    }

    public void setReshowNextRelease(Boolean reshowNextRelease) {
        this.reshowNextRelease = reshowNextRelease;
    }
}
