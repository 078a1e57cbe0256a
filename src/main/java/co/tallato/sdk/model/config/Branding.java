/*
 * Groups the branding section of a configuration. Gson fills the logo images, themes and
 * indicators objects from their JSON keys, and each field stays null when its key is absent.
 */
package co.tallato.sdk.model.config;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class Branding {

    @Expose
    @SerializedName("logo_images")
    private LogoImages logoImages;

    @Expose
    @SerializedName("themes")
    private Themes themes;

    @Expose
    @SerializedName("indicators")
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
