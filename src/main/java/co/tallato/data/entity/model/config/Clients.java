/*
 * Collects the per-client settings from one JSON object: customer mobile, customer web, merchant
 * mobile and merchant web. Three entries become nested objects, but customer_web binds to a plain
 * String, so a JSON object under that key makes Gson fail the parse instead of mapping it.
 */
package co.tallato.data.entity.model.config;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class Clients {
    @SerializedName("customer_mobile")
    @Expose
    private CustomerMobile customerMobile;
    /**
     * Gson's string adapter reads numbers and booleans under this key back as their text.
     */
    @SerializedName("customer_web")
    @Expose
    private String customerWeb;
    @SerializedName("merchant_mobile")
    @Expose
    private MerchantMobile merchantMobile;
    @SerializedName("merchant_web")
    @Expose
    private MerchantWeb merchantWeb;

    public CustomerMobile getCustomerMobile() {
        return customerMobile;
    }

    public void setCustomerMobile(CustomerMobile customerMobile) {
        this.customerMobile = customerMobile;
    }

    public String getCustomerWeb() {
        return customerWeb;
    }

    public void setCustomerWeb(String customerWeb) {
        this.customerWeb = customerWeb;
    }

    public MerchantMobile getMerchantMobile() {
        return merchantMobile;
    }

    public void setMerchantMobile(MerchantMobile merchantMobile) {
        this.merchantMobile = merchantMobile;
    }

    public MerchantWeb getMerchantWeb() {
        return merchantWeb;
    }

    public void setMerchantWeb(MerchantWeb merchantWeb) {
        this.merchantWeb = merchantWeb;
    }

}
