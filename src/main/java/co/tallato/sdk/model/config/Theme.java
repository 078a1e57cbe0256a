/*
 * Gson fills the four colour strings from the snake_case keys on each field, and the class offers
 * getters only, so nothing here changes a colour after parsing; a key missing from the JSON leaves
 * its getter returning null.
 */
package co.tallato.sdk.model.config;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * Colours of one themed area of the screens.
 */
public class Theme {

    @SerializedName("background_color")
    @Expose
    private String backgroundColor;

    /**
     * Holds the JSON's primary text colour even though the field and getter drop the word "text".
     */
    @SerializedName("primary_text_color")
    @Expose
    private String primaryColor;

    @SerializedName("secondary_text_color")
    @Expose
    private String secondaryColor;

    @SerializedName("accent_color")
    @Expose
    private String accentColor;

    public String getBackgroundColor() {
        return backgroundColor;
    }

    public String getPrimaryColor() {
        return primaryColor;
    }

    public String getSecondaryColor() {
        return secondaryColor;
    }

    public String getAccentColor() {
        return accentColor;
    }
}
