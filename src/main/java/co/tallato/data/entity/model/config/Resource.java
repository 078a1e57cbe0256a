/*
 * One displayable resource entry: a title, a subtext line, an image address, a type string and the
 * resource value itself, all kept as strings. SupplementaryResource holds a list of these. Gson
 * fills each field from its key and leaves absent ones null.
 */
package co.tallato.data.entity.model.config;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class Resource {
    @SerializedName("display_title")
    @Expose
    private String displayTitle;
    @SerializedName("display_subtext")
    @Expose
    private String displaySubtext;
    @SerializedName("image_url")
    @Expose
    private String imageUrl;
    /**
     * Stored as received; nothing here restricts it to known values or ties it to the format of
     * the resource field.
     */
    @SerializedName("resource_type")
    @Expose
    private String resourceType;
    @SerializedName("resource")
    @Expose
    private String resource;

    public String getDisplayTitle() {
        return displayTitle;
    }

    public void setDisplayTitle(String displayTitle) {
        this.displayTitle = displayTitle;
    }

    public String getDisplaySubtext() {
        return displaySubtext;
    }

    public void setDisplaySubtext(String displaySubtext) {
        this.displaySubtext = displaySubtext;
    }

    public String getImageUrl() {
        return imageUrl;
    }

    public void setImageUrl(String imageUrl) {
        this.imageUrl = imageUrl;
    }

    public String getResourceType() {
        return resourceType;
    }

    public void setResourceType(String resourceType) {
        this.resourceType = resourceType;
    }

    public String getResource() {
        return resource;
    }

    public void setResource(String resource) {
        this.resource = resource;
    }

}
