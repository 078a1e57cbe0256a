package co.tallato.sdk.model.config;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * A payment type the store accepts, such as "PayPal" or "GooglePay".
 */
public class SupportedPaymentType {

    /**
     * Null when the entry has no type key.
     */
    @SerializedName("type")
    @Expose
    private String type;

    public String getType() {
        return type;
    }
}
