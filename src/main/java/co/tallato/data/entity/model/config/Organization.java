package co.tallato.data.entity.model.config;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * The organization section of conf.json, as far as the SDK start reads it.
 */
public class Organization {

    /**
     * Gson fills this by reflection, so no setter is needed. It is null when display_name is
     * absent.
     */
    @SerializedName("display_name")
    @Expose
    private String displayName;

    public String getDisplayName() {
        return displayName;
    }
}
