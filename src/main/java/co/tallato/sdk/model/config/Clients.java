/*
 * Groups the client sections of a configuration as Gson reads them. Customer mobile, merchant
 * mobile and merchant web are nested objects, while customer web is a plain string. Each field is
 * null when its key is absent.
 */
package co.tallato.sdk.model.config;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class Clients {

    @Expose
    @SerializedName("customer_mobile")
    private CustomerMobile customerMobile;

    /**
     * Declared as a String rather than a nested type, so "customer_web" must hold a JSON string or
     * primitive. An object at that key makes Gson throw while parsing.
     */
    @Expose
    @SerializedName("customer_web")
    private String customerWeb;

    @Expose
    @SerializedName("merchant_mobile")
    private MerchantMobile merchantMobile;

    @Expose
    @SerializedName("merchant_web")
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
