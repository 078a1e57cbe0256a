/*
 * Describes one pass type from configuration JSON: its type name, a print-at-home flag, offline
 * validity in days, an abbreviated quantity label, and a nested NativeV3Configuration that Gson
 * parses from the same payload. The accessors read and assign the fields directly.
 */
package co.tallato.sdk.model.config;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class SupportedPassType {

    @SerializedName("type")
    @Expose
    private String type;
    /**
     * Boxed Boolean, so it is null, not false, when print_at_home is absent. A test like if
     * (getPrintAtHome()) then throws a NullPointerException, while Boolean.TRUE.equals(...) treats
     * null as false.
     */
    @SerializedName("print_at_home")
    @Expose
    private Boolean printAtHome;
    /**
     * Boxed Integer with the same null case. Nothing here checks that the day count is zero or
     * more.
     */
    @SerializedName("days_valid_offline")
    @Expose
    private Integer daysValidOffline;
    /**
     * Stored as text exactly as the JSON gives it, not as a number.
     */
    @SerializedName("abbreviated_quantity")
    @Expose
    private String abbreviatedQuantity;

    /**
     * Null when the native_v3_configuration key is missing or null in the JSON.
     */
    @SerializedName("native_v3_configuration")
    @Expose
    private NativeV3Configuration nativeV3Configuration;


    /**
     * 
     * @return
     *     The type
     */
    public String getType() {
        return type;
    }

    /**
     * 
     * @param type
     *     The type
     */
    public void setType(String type) {
        this.type = type;
    }

    /**
     * 
     * @return
     *     The printAtHome
     */
    public Boolean getPrintAtHome() {
        return printAtHome;
    }

    /**
     * 
     * @param printAtHome
     *     The print_at_home
     */
    public void setPrintAtHome(Boolean printAtHome) {
        this.printAtHome = printAtHome;
    }

    /**
     * 
     * @return
     *     The daysValidOffline
     */
    public Integer getDaysValidOffline() {
        return daysValidOffline;
    }

    /**
     * 
     * @param daysValidOffline
     *     The days_valid_offline
     */
    public void setDaysValidOffline(Integer daysValidOffline) {
        this.daysValidOffline = daysValidOffline;
    }

    /**
     * 
     * @return
     *     The abbreviatedQuantity
     */
    public String getAbbreviatedQuantity() {
        return abbreviatedQuantity;
    }

    /**
     * 
     * @param abbreviatedQuantity
     *     The abbreviated_quantity
     */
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
