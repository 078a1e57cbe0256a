/*
 * A titled group of Resource entries bound from JSON, keeping the array order of resources.
 */
package co.tallato.data.entity.model.config;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;
import java.util.List;

public class SupplementaryResource {
    @SerializedName("display_title")
    @Expose
    private String displayTitle;
    /**
     * Empty by default, so an absent resources key gives no entries; the getter exposes this same
     * list.
     */
    @SerializedName("resources")
    @Expose
    private List<Resource> resources = new ArrayList<>();

    public String getDisplayTitle() {
        return displayTitle;
    }

    public void setDisplayTitle(String displayTitle) {
        this.displayTitle = displayTitle;
    }

    public List<Resource> getResources() {
        return resources;
    }

    public void setResources(List<Resource> resources) {
        this.resources = resources;
    }

}
