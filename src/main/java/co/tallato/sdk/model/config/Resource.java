/*
 * Holds one display entry parsed from configuration JSON by Gson: a title, subtext, image URL,
 * type and resource value, all plain strings. Each field is bound to its snake_case key through
 * @SerializedName and carries @Expose, so Gson still reads and writes it when set to skip fields
 * without that annotation. The accessors read and assign the fields directly with no checks, so a
 * key absent from the JSON leaves its field null.
 */
package co.tallato.sdk.model.config;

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
     * Kept as a free string rather than an enum, so any value in the JSON is accepted. No check
     * ties it to the resource field below.
     */
    @SerializedName("resource_type")
    @Expose
    private String resourceType;
    @SerializedName("resource")
    @Expose
    private String resource;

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
     *     The displaySubtext
     */
    public String getDisplaySubtext() {
        return displaySubtext;
    }

    /**
     * 
     * @param displaySubtext
     *     The display_subtext
     */
    public void setDisplaySubtext(String displaySubtext) {
        this.displaySubtext = displaySubtext;
    }

    /**
     * 
     * @return
     *     The imageUrl
     */
    public String getImageUrl() {
        return imageUrl;
    }

    /**
     * 
     * @param imageUrl
     *     The image_url
     */
    public void setImageUrl(String imageUrl) {
        this.imageUrl = imageUrl;
    }

    /**
     * 
     * @return
     *     The resourceType
     */
    public String getResourceType() {
        return resourceType;
    }

    /**
     * 
     * @param resourceType
     *     The resource_type
     */
    public void setResourceType(String resourceType) {
        this.resourceType = resourceType;
    }

    /**
     * 
     * @return
     *     The resource
     */
    public String getResource() {
        return resource;
    }

    /**
     * 
     * @param resource
     *     The resource
     */
    public void setResource(String resource) {
        this.resource = resource;
    }

}
