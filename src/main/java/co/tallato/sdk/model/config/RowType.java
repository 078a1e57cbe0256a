/*
 * Describes one row of a layout read from configuration JSON: a row number plus a left and right
 * item or a single item, each bound to a snake_case key for Gson. The class also carries string
 * constants for attribute names, but it never reads or compares them itself. They are only there
 * for other code to use as keys or item values.
 */
package co.tallato.sdk.model.config;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class RowType {

    /**
     * Boxed Integer, so it is null when row_number is missing. Unboxing it into an int at that
     * point throws a NullPointerException.
     */
    @SerializedName("row_number")
    @Expose
    private Integer rowNumber;
    /**
     * Nothing here makes the left and right pair and the single item exclusive. All three can be
     * set at once, or all left null.
     */
    @SerializedName("left_item")
    @Expose
    private String leftItem;
    @SerializedName("right_item")
    @Expose
    private String rightItem;
    @SerializedName("item")
    @Expose
    private String item;

    //Legend Object
    public static transient final String DESTINATION_ATTRIBUTE_NAME = "destination";
    /**
     * These constants are static, so Gson skips them when reading or writing JSON.
     */
    public static transient final String ORIGIN_ATTRIBUTE_NAME = "origin";
    public static transient final String DISPLAY_NAME = "display_name";
    public static transient final String FARE_PRODUCTS = "FARE_PRODUCTS";
    public static transient final String ZONES = "zones";
    //TicketRow
    public static transient final String ORIGIN_NAME = "origin_name";
    public static transient final String DESTINATION_NAME = "destination_name";
    public static transient final String ORIGIN_CODE = "origin_code";
    public static transient final String DESTINATION_CODE = "destination_code";
    public static transient final String ITINERARY_SHORT = "itinerary_short";
    public static transient final String REMAINING_USES = "remaining_uses";
    public static transient final String ORIGIN_ZONE = "origin_zone";
    public static transient final String DESTINATION_ZONE = "destination_zone";
    public static transient final String SERIAL_NUMBER = "serial_number";
    /**
     * The values differ in case: FARE_PRODUCTS and IMAGE hold upper-case text while the rest are
     * lower-case snake_case. A case-sensitive equals match needs the exact value.
     */
    public static transient final String IMAGE = "IMAGE";
    public static transient final String PASS_STATUS = "pass_status";
    public static transient final String EXPIRATION = "expiration";
    public static transient final String RELATIVE_PASS_DELETION_DATE_TIME =
            "relative_pass_deletion_date_time";
    public static transient final String LAST_UPDATED = "last_updated";
    public static transient final String ABSOLUTE_PASS_DELETION_DATE_TIME =
            "absolute_pass_deletion_date_time";
    public static transient final String PRODUCTS_AVAILABLE = "products_available";
    public static transient final String STORED_VALUE = "stored_value";
    public static transient final String PASS_DISPLAY_NAME = "pass_display_name";
    public static transient final String AGENCY_IMAGE = "agency_image";
    public static transient final String DUMMY = "dummy";


    /**
     * Returns the boxed value as stored, null included.
     */
    public Integer getRowNumber() {
        return rowNumber;
    }

    public void setRowNumber(Integer rowNumber) {
        this.rowNumber = rowNumber;
    }

    public String getLeftItem() {
        return leftItem;
    }

    public void setLeftItem(String leftItem) {
        this.leftItem = leftItem;
    }

    public String getRightItem() {
        return rightItem;
    }

    public void setRightItem(String rightItem) {
        this.rightItem = rightItem;
    }

    public String getItem() {
        return item;
    }

    public void setItem(String item) {
        this.item = item;
    }

}
