/*
 * Carries app store rating settings that Gson maps from "rate_trigger_count" and
 * "reshow_next_release".
 */
package co.tallato.sdk.model.config;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class AppStoreRating {

    /**
     * Both fields use wrapper types, so each is null when its key is missing. Callers that unbox
     * them must check for null first.
     */
    @Expose
    @SerializedName("rate_trigger_count")
    private Integer rateTriggerCount;


    @Expose
    @SerializedName("reshow_next_release")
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
