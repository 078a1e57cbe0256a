/*
 * Purchase rules bound from JSON: accepted payment types, a currency code, whether terms must be
 * accepted, a split-payment limit and whether promotional codes are allowed. Every scalar is
 * boxed, so any key missing from the payload reads back as null rather than false or zero.
 */
package co.tallato.data.entity.model.config;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;
import java.util.List;

public class PurchaseOptions {
    /**
     * Declared as List<Object>, so Gson picks element types from the JSON itself: strings stay
     * String, numbers become Double (a 2 arrives as 2.0), booleans become Boolean and objects
     * become maps.
     */
    @SerializedName("supported_payment_types")
    @Expose
    private List<Object> supportedPaymentTypes = new ArrayList<>();
    @SerializedName("currency_code")
    @Expose
    private String currencyCode;
    @SerializedName("purchase_requires_terms_acceptance")
    @Expose
    private Boolean purchaseRequiresTermsAcceptance;
    /**
     * No range is enforced here; zero, negative or null values pass through the setter unchanged.
     */
    @SerializedName("max_split_payment")
    @Expose
    private Integer maxSplitPayment;
    @SerializedName("allows_promotional_codes")
    @Expose
    private Boolean allowsPromotionalCodes;

    public List<Object> getSupportedPaymentTypes() {
        return supportedPaymentTypes;
    }

    public void setSupportedPaymentTypes(List<Object> supportedPaymentTypes) {
        this.supportedPaymentTypes = supportedPaymentTypes;
    }

    public String getCurrencyCode() {
        return currencyCode;
    }

    public void setCurrencyCode(String currencyCode) {
        this.currencyCode = currencyCode;
    }

    public Boolean getPurchaseRequiresTermsAcceptance() {
        return purchaseRequiresTermsAcceptance;
    }

    public void setPurchaseRequiresTermsAcceptance(Boolean purchaseRequiresTermsAcceptance) {
        this.purchaseRequiresTermsAcceptance = purchaseRequiresTermsAcceptance;
    }

    public Integer getMaxSplitPayment() {
        return maxSplitPayment;
    }

    public void setMaxSplitPayment(Integer maxSplitPayment) {
        this.maxSplitPayment = maxSplitPayment;
    }

    public Boolean getAllowsPromotionalCodes() {
        return allowsPromotionalCodes;
    }

    public void setAllowsPromotionalCodes(Boolean allowsPromotionalCodes) {
        this.allowsPromotionalCodes = allowsPromotionalCodes;
    }

}
