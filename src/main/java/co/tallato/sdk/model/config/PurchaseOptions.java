/*
 * Holds the purchase settings of the JSON configuration: currency, terms and promo-code flags,
 * supported payment types, split-payment and voucher limits, Google Pay details, endpoint and
 * payment-method switches, and a ranking of payment methods. Gson maps each field from its
 * @SerializedName key. Several fields carry defaults that survive when a key is absent, because
 * Gson builds the object through the implicit no-arg constructor.
 */
package co.tallato.sdk.model.config;

import co.tallato.sdk.model.payment_methods.PaymentsOrderName;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class PurchaseOptions
{

    @SerializedName("currency_code")
    @Expose
    private String currencyCode;
    @SerializedName("purchase_requires_terms_acceptance")
    @Expose
    private Boolean purchaseRequiresTermsAcceptance;
    @SerializedName("supported_payment_types")
    @Expose
    private List<SupportedPaymentType> supportedPaymentTypes = new ArrayList<>();
    /**
     * Primitive int, so a missing key yields 0; no range check is done here, and negative values
     * pass through unchanged.
     */
    @SerializedName("max_split_payment")
    @Expose
    private int maxSplitPayment;
    @SerializedName("allows_promotional_codes")
    @Expose
    private Boolean allowsPromotionalCodes;
    @SerializedName("google_pay_configuration")
    @Expose
    private GooglePayConfiguration googlePayConfiguration;

    /**
     * The JSON key is is_place_order while the accessors say usingOldOrderEndpoint, so renaming
     * one side does not affect the other; the value is false when the key is absent.
     */
    @SerializedName("is_place_order")
    @Expose
    private boolean usingOldOrderEndpoint;

    @SerializedName("is_v2_payment_methods")
    @Expose
    private boolean v2PaymentMethodEnabled;

    /**
     * Default ranking keyed by PaymentsOrderName constant names: wallet 1, googlepay 2, card 3,
     * paypal 4, ideal 5, dotpay 6, paynearme 7. A payment_methods_order object in the JSON
     * replaces this map entirely rather than merging, so {"card": 1} leaves a one-entry map and
     * the other six methods have no rank. Renaming an enum constant changes its key here.
     */
    @SerializedName("payment_methods_order")
    @Expose
    private HashMap<String, Integer> paymentMethodsOrder = new HashMap<String, Integer>(){{
        put(PaymentsOrderName.wallet.name(), 1);
        put(PaymentsOrderName.googlepay.name(), 2);
        put(PaymentsOrderName.card.name(), 3);
        put(PaymentsOrderName.paypal.name(), 4);
        put(PaymentsOrderName.ideal.name(), 5);
        put(PaymentsOrderName.dotpay.name(), 6);
        put(PaymentsOrderName.paynearme.name(), 7);
    }};

    /**
     * Primitive, so it is false when require_additional_cc_fields is missing; it has a getter but
     * no setter.
     */
    @SerializedName("require_additional_cc_fields")
    @Expose
    private boolean isAdditionalCCFieldsRequired;
    /**
     * Primitive int: 0 when the key is missing, and no bounds are enforced here.
     */
    @SerializedName("voucher_code_length")
    @Expose
    private int voucherCodeLength;

    public boolean isUsingOldOrderEndpoint() {
        return usingOldOrderEndpoint;
    }

    public boolean isAdditionalCCFieldsRequired() {
        return isAdditionalCCFieldsRequired;
    }

    public void setUsingOldOrderEndpoint(boolean usingOldOrderEndpoint) {
        this.usingOldOrderEndpoint = usingOldOrderEndpoint;
    }

    public List<SupportedPaymentType> getSupportedPaymentTypes() {
        return supportedPaymentTypes;
    }

    public void setSupportedPaymentTypes(List<SupportedPaymentType> supportedPaymentTypes) {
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

    public int getMaxSplitPayment() {
        return maxSplitPayment;
    }

    public void setMaxSplitPayment(int maxSplitPayment) {
        this.maxSplitPayment = maxSplitPayment;
    }

    public Boolean getAllowsPromotionalCodes() {
        return allowsPromotionalCodes;
    }

    public void setAllowsPromotionalCodes(Boolean allowsPromotionalCodes) {
        this.allowsPromotionalCodes = allowsPromotionalCodes;
    }

    public GooglePayConfiguration getGooglePayConfiguration() {
        return googlePayConfiguration;
    }

    public void setGooglePayConfiguration(GooglePayConfiguration googlePayConfiguration) {
        this.googlePayConfiguration = googlePayConfiguration;
    }

    public boolean isV2PaymentMethodEnabled() {
        return v2PaymentMethodEnabled;
    }

    public void setV2PaymentMethodEnabled(boolean v2PaymentMethodEnabled) {
        this.v2PaymentMethodEnabled = v2PaymentMethodEnabled;
    }

    public HashMap<String, Integer> getPaymentMethodsOrder() {
        return paymentMethodsOrder;
    }

    public void setPaymentMethodsOrder(HashMap<String, Integer> paymentMethodsOrder) {
        this.paymentMethodsOrder = paymentMethodsOrder;
    }

    public int getVoucherCodeLength() {
        return voucherCodeLength;
    }

    public void setVoucherCodeLength(int voucherCodeLength) {
        this.voucherCodeLength = voucherCodeLength;
    }
}
