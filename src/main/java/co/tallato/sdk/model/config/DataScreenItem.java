package co.tallato.sdk.model.config;

import android.support.annotation.NonNull;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * One row of the pass data screen: which value to show (key, for example "$cost"), under which
 * label, and in which position (sorted by order).
 */
public class DataScreenItem implements Comparable<DataScreenItem> {

    @SerializedName("key")
    @Expose
    private String key;

    @SerializedName("label")
    @Expose
    private String label;

    @SerializedName("order")
    @Expose
    private int order;

    public String getKey() {
        return key;
    }

    public String getLabel() {
        return label;
    }

    @Override
    public int compareTo(@NonNull DataScreenItem other) {
        // Ascending by order; Integer.compare avoids subtraction overflow. Equal orders, including
        // absent ones read as 0, compare as 0, so their sequence depends on the sort used.
        return Integer.compare(order, other.order);
    }
}
