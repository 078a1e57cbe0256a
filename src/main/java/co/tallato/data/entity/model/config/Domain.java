/*
 * Holds one domain entry as plain strings: a type, plus addresses for accounts, merchant mobile,
 * merchant web and overture. Gson fills each field from its snake_case key. Any key absent from
 * the JSON leaves its field null, and nothing here checks that the strings are well-formed URLs.
 */
package co.tallato.data.entity.model.config;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class Domain {
    @SerializedName("accounts_url")
    @Expose
    private String accountsUrl;
    @SerializedName("merchant_mobile_url")
    @Expose
    private String merchantMobileUrl;
    @SerializedName("merchant_web_url")
    @Expose
    private String merchantWebUrl;
    @SerializedName("overture_url")
    @Expose
    private String overtureUrl;
    /**
     * A free-form string with no values defined or checked here, so callers that compare it must
     * allow for null.
     */
    @SerializedName("type")
    @Expose
    private String type;

    public String getType() {
        return type;
    }

    public void setType(String type) {
        this.type = type;
    }

    public String getOvertureUrl() {
        return overtureUrl;
    }

    public void setOvertureUrl(String overtureUrl) {
        this.overtureUrl = overtureUrl;
    }

    public String getAccountsUrl() {
        return accountsUrl;
    }

    public void setAccountsUrl(String accountsUrl) {
        this.accountsUrl = accountsUrl;
    }

    public String getMerchantWebUrl() {
        return merchantWebUrl;
    }

    public void setMerchantWebUrl(String merchantWebUrl) {
        this.merchantWebUrl = merchantWebUrl;
    }

    public String getMerchantMobileUrl() {
        return merchantMobileUrl;
    }

    public void setMerchantMobileUrl(String merchantMobileUrl) {
        this.merchantMobileUrl = merchantMobileUrl;
    }

}
