/*
 * Holds three logo image references bound from JSON, each a string kept exactly as received: a
 * monochrome mask, a square form and a wide form. Nothing here loads or checks the images, and an
 * absent key leaves its field null.
 */
package co.tallato.data.entity.model.config;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class LogoImages {
    @SerializedName("logo_monochrome_mask")
    @Expose
    private String logoMonochromeMask;
    @SerializedName("logo_square")
    @Expose
    private String logoSquare;
    @SerializedName("logo_wide")
    @Expose
    private String logoWide;

    public String getLogoMonochromeMask() {
        return logoMonochromeMask;
    }

    public void setLogoMonochromeMask(String logoMonochromeMask) {
        this.logoMonochromeMask = logoMonochromeMask;
    }

    public String getLogoSquare() {
        return logoSquare;
    }

    public void setLogoSquare(String logoSquare) {
        this.logoSquare = logoSquare;
    }

    public String getLogoWide() {
        return logoWide;
    }

    public void setLogoWide(String logoWide) {
        this.logoWide = logoWide;
    }

}
