/*
 * One row layout entry, holding only the nested object bound from double_item_row_type; it is null
 * when an entry lacks that key.
 */
package co.tallato.data.entity.model.config;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class PassViewRowConfiguration {
    @SerializedName("double_item_row_type")
    @Expose
    private DoubleItemRowType doubleItemRowType;

    public DoubleItemRowType getDoubleItemRowType() {
        return doubleItemRowType;
    }

    public void setDoubleItemRowType(DoubleItemRowType doubleItemRowType) {
        this.doubleItemRowType = doubleItemRowType;
    }

}
