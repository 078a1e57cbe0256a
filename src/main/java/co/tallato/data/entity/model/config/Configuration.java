/*
 * Top-level wrapper that holds only the purchase options; getPurchaseOptions returns null when the
 * JSON has no purchase_options key.
 */
package co.tallato.data.entity.model.config;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class Configuration {
    @SerializedName("purchase_options")
    @Expose
    private PurchaseOptions purchaseOptions;

    public PurchaseOptions getPurchaseOptions() {
        return purchaseOptions;
    }

    public void setPurchaseOptions(PurchaseOptions purchaseOptions) {
        this.purchaseOptions = purchaseOptions;
    }

}
