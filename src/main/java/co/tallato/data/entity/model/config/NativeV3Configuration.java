/*
 * Layout settings for a pass in the native v3 style: a nested V3Theme object plus five strings for
 * the left, centre and right header slots and the top and bottom footer slots. Gson fills each
 * field from its JSON key and leaves missing ones null. The strings are stored as received and not
 * interpreted here.
 */
package co.tallato.data.entity.model.config;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class NativeV3Configuration {
    /**
     * Bound from v3_theme. The getter returns this same object, so edits made through it change
     * this configuration.
     */
    @SerializedName("v3_theme")
    @Expose
    private V3Theme v3Theme;
    /**
     * The five slot strings are independent: setting one header or footer value has no effect on
     * the others or on the theme.
     */
    @SerializedName("header_left")
    @Expose
    private String headerLeft;
    @SerializedName("header_center")
    @Expose
    private String headerCenter;
    @SerializedName("header_right")
    @Expose
    private String headerRight;
    @SerializedName("footer_top")
    @Expose
    private String footerTop;
    @SerializedName("footer_bottom")
    @Expose
    private String footerBottom;

    public V3Theme getV3Theme() {
        return v3Theme;
    }

    public void setV3Theme(V3Theme v3Theme) {
        this.v3Theme = v3Theme;
    }

    public String getHeaderLeft() {
        return headerLeft;
    }

    public void setHeaderLeft(String headerLeft) {
        this.headerLeft = headerLeft;
    }

    public String getHeaderCenter() {
        return headerCenter;
    }

    public void setHeaderCenter(String headerCenter) {
        this.headerCenter = headerCenter;
    }

    public String getHeaderRight() {
        return headerRight;
    }

    public void setHeaderRight(String headerRight) {
        this.headerRight = headerRight;
    }

    public String getFooterTop() {
        return footerTop;
    }

    public void setFooterTop(String footerTop) {
        this.footerTop = footerTop;
    }

    public String getFooterBottom() {
        return footerBottom;
    }

    public void setFooterBottom(String footerBottom) {
        this.footerBottom = footerBottom;
    }

}
