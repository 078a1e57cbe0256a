/*
 * Groups a titled list of Resource entries read from configuration JSON by Gson, with direct
 * getters and setters.
 */
package co.tallato.sdk.model.config;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;
import java.util.List;

public class SupplementaryResource {

    @SerializedName("display_title")
    @Expose
    private String displayTitle;
    /**
     * Starts as an empty list, so a new instance returns a list rather than null. The setter still
     * stores whatever it is given, null included.
     */
    @SerializedName("resources")
    @Expose
    private List<Resource> resources = new ArrayList<Resource>();

    /**
     * 
     * @return
     *     The displayTitle
     */
    public String getDisplayTitle() {
        return displayTitle;
    }

    /**
     * 
     * @param displayTitle
     *     The display_title
     */
    public void setDisplayTitle(String displayTitle) {
        this.displayTitle = displayTitle;
    }

    /**
     * 
     * @return
     *     The resources
     */
    public List<Resource> getResources() {
        // Returns the stored list itself, so changes made by the caller show up in this object.
        return resources;
    }

    /**
     * 
     * @param resources
     *     The resources
     */
    public void setResources(List<Resource> resources) {
        this.resources = resources;
    }

}
