/*
 * Groups brand assets bound from JSON: logo images, themes and indicators. Each is a nested object
 * that Gson builds from the matching key and leaves null when the key is missing. The getters
 * return those nested objects themselves, so edits made through them change this instance.
 */
package co.tallato.data.entity.model.config;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class Branding {
    @SerializedName("logo_images")
    @Expose
    private LogoImages logoImages;
    @SerializedName("themes")
    @Expose
    private Themes themes;
    @SerializedName("indicators")
    @Expose
    private Indicators indicators;

    public LogoImages getLogoImages() {
        return logoImages;
    }

    public void setLogoImages(LogoImages logoImages) {
        this.logoImages = logoImages;
    }

    public Themes getThemes() {
        return themes;
    }

    public void setThemes(Themes themes) {
        this.themes = themes;
    }

    public Indicators getIndicators() {
        return indicators;
    }

    public void setIndicators(Indicators indicators) {
        this.indicators = indicators;
    }

}
