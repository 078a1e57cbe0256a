/*
 * Describes one row layout through three RowType slots, single item, double item and
 * origin-destination, each filled by Gson from its key and null when absent.
 */
package co.tallato.sdk.model.config;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class PassViewRowConfiguration
{

    @SerializedName("single_item_row_type")
    @Expose
    private RowType singleItemRowType;

    @SerializedName("double_item_row_type")
    @Expose
    private RowType doubleItemRowType;

    /**
     * This slot has a getter but no setter, so only deserialization sets it.
     */
    @SerializedName("origin_destination_item_row_type")
    @Expose
    private RowType originDestinationItemRowType;

    public RowType getDoubleItemRowType() {
        return doubleItemRowType;
    }

    public RowType getOriginDestinationItemRowType() {
        return originDestinationItemRowType;
    }

    public void setDoubleItemRowType(RowType doubleItemRowType) {
        this.doubleItemRowType = doubleItemRowType;
    }

    public RowType getSingleItemRowType() {
        return singleItemRowType;
    }

    public void setSingleItemRowType(RowType singleItemRowType) {
        this.singleItemRowType = singleItemRowType;
    }
}
