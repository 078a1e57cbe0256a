/*
 * Holds four colour settings from configuration JSON (background, accent, and primary and
 * secondary text) as plain strings bound to snake_case keys for Gson.
 */
package co.tallato.sdk.model.config;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class V3Theme {

    /**
     * Colours are kept as raw strings that nothing here parses or validates. A malformed value is
     * stored as is, and any key missing from the JSON leaves its field null.
     */
    @SerializedName("background_color")
    @Expose
    private String backgroundColor;
    @SerializedName("primary_text_color")
    @Expose
    private String primaryTextColor;
    @SerializedName("accent_color")
    @Expose
    private String accentColor;
    /**
     * Nothing links this to primary_text_color, so either can be set without the other.
     */
    @SerializedName("secondary_text_color")
    @Expose
    private String secondaryTextColor;

    /**
     * 
     * @return
     *     The backgroundColor
     */
    public String getBackgroundColor() {
        // Each getter returns the stored string unchanged, so callers that convert it to a colour
        // must handle null themselves.
        return backgroundColor;
    }

    /**
     * 
     * @param backgroundColor
     *     The background_color
     */
    public void setBackgroundColor(String backgroundColor) {
        // Each setter assigns directly, with no format check.
        this.backgroundColor = backgroundColor;
    }

    /**
     * 
     * @return
     *     The primaryTextColor
     */
    public String getPrimaryTextColor() {
        return primaryTextColor;
    }

    /**
     * 
     * @param primaryTextColor
     *     The primary_text_color
     */
    public void setPrimaryTextColor(String primaryTextColor) {
        this.primaryTextColor = primaryTextColor;
    }

    /**
     * 
     * @return
     *     The accentColor
     */
    public String getAccentColor() {
        return accentColor;
    }

    /**
     * 
     * @param accentColor
     *     The accent_color
     */
    public void setAccentColor(String accentColor) {
        this.accentColor = accentColor;
    }

    /**
     * 
     * @return
     *     The secondaryTextColor
     */
    public String getSecondaryTextColor() {
        return secondaryTextColor;
    }

    /**
     * 
     * @param secondaryTextColor
     *     The secondary_text_color
     */
    public void setSecondaryTextColor(String secondaryTextColor) {
        this.secondaryTextColor = secondaryTextColor;
    }

}
