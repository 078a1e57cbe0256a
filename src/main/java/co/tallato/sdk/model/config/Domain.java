/*
 * Maps one domain entry of the JSON configuration, a type and region plus several URL strings,
 * into a Gson bean with plain getters and setters; every field is a String left null when its key
 * is absent.
 */
package co.tallato.sdk.model.config;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class Domain
{

    @SerializedName("type")
    @Expose
    private String type;
    /**
     * URLs are stored exactly as received, with no parsing or validation here, so callers get
     * malformed or null values unchanged.
     */
    @SerializedName("accounts_url")
    @Expose
    private String accountsUrl;
    @SerializedName("merchant_web_url")
    @Expose
    private String merchantWebUrl;
    @SerializedName("merchant_mobile_url")
    @Expose
    private String merchantMobileUrl;
    @SerializedName("overture_url")
    @Expose
    private String overtureUrl;
    /**
     * region has a getter but no setter, so it is populated only by deserialization.
     */
    @SerializedName("region")
    @Expose
    private String region;

    public String getRegion() {
        return region;
    }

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
