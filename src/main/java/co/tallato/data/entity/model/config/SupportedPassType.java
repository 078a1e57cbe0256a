/*
 * Describes one offered pass type: its type string, a print-at-home flag, an offline validity
 * period in days, an abbreviated quantity label and optional native v3 layout settings. Gson fills
 * it from JSON as an element of PassTypeOffering's supported_pass_types list.
 */
package co.tallato.data.entity.model.config;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class SupportedPassType {
    @SerializedName("type")
    @Expose
    private String type;
    @SerializedName("print_at_home")
    @Expose
    private Boolean printAtHome;
    /**
     * Boxed Integer with no range check. A missing key gives null, and unboxing that throws; zero
     * or negative values are stored as given.
     */
    @SerializedName("days_valid_offline")
    @Expose
    private Integer daysValidOffline;
    @SerializedName("abbreviated_quantity")
    @Expose
    private String abbreviatedQuantity;
    @SerializedName("native_v3_configuration")
    @Expose
    private NativeV3Configuration nativeV3Configuration;

    public String getType() {
        return type;
    }

    public void setType(String type) {
        this.type = type;
    }

    public Boolean getPrintAtHome() {
        return printAtHome;
    }

    public void setPrintAtHome(Boolean printAtHome) {
        this.printAtHome = printAtHome;
    }

    public Integer getDaysValidOffline() {
        return daysValidOffline;
    }

    public void setDaysValidOffline(Integer daysValidOffline) {
        this.daysValidOffline = daysValidOffline;
    }

    public String getAbbreviatedQuantity() {
        return abbreviatedQuantity;
    }

    public void setAbbreviatedQuantity(String abbreviatedQuantity) {
        this.abbreviatedQuantity = abbreviatedQuantity;
    }

    public NativeV3Configuration getNativeV3Configuration() {
        return nativeV3Configuration;
    }

    public void setNativeV3Configuration(NativeV3Configuration nativeV3Configuration) {
        this.nativeV3Configuration = nativeV3Configuration;
    }

}
