/*
 * Carries four theme colours as plain strings, which Gson maps to and from snake_case JSON keys
 * such as background_color; every field carries @Expose, so all four stay in when Gson is built to
 * skip fields without that annotation.
 */
package co.tallato.data.entity.model.config;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class V3Theme {

    /**
     * No format is checked on any colour, so the getter returns exactly what the JSON held, or
     * null when its key was absent.
     */
    @Expose
    @SerializedName("background_color")
    private String backgroundColor;

    @Expose
    @SerializedName("primary_text_color")
    private String primaryTextColor;

    @Expose
    @SerializedName("accent_color")
    private String accentColor;

    @Expose
    @SerializedName("secondary_text_color")
    private String secondaryTextColor;

    public String getBackgroundColor() {
        return backgroundColor;
    }

    public void setBackgroundColor(String backgroundColor) {
        this.backgroundColor = backgroundColor;
    }

    public String getPrimaryTextColor() {
        return primaryTextColor;
    }

    public void setPrimaryTextColor(String primaryTextColor) {
        this.primaryTextColor = primaryTextColor;
    }

    public String getAccentColor() {
        return accentColor;
    }

    public void setAccentColor(String accentColor) {
        this.accentColor = accentColor;
    }

    public String getSecondaryTextColor() {
        return secondaryTextColor;
    }

    public void setSecondaryTextColor(String secondaryTextColor) {
        this.secondaryTextColor = secondaryTextColor;
    }
}
