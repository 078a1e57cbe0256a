/*
 * Holds the fields of a payment request body, which Gson turns into JSON under the snake_case key
 * given in each @SerializedName. Callers fill it through setters, and nothing here checks that the
 * fields agree with each other. With Gson's default settings, object fields left null are left out
 * of the JSON. The primitive amount is always written.
 */
package co.tallato.sdk.post_body;

import co.tallato.sdk.model.common.Google3DSPaylaod;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class Payment {

    /**
     * A primitive int, so it can never be null and is always serialized; an amount that was never
     * set goes out as 0.
     */
    @SerializedName("amount")
    @Expose
    private int amount;
    /**
     * Nested object sent under "google_3ds_payload"; the Java name keeps its own spelling, so
     * search by the JSON key when tracing it.
     */
    @SerializedName("google_3ds_payload")
    @Expose
    private Google3DSPaylaod google3DSPaylaod;


    public Google3DSPaylaod getGoogle3DSPaylaod() {
        return google3DSPaylaod;
    }

    public void setGoogle3DSPaylaod(Google3DSPaylaod google3DSPaylaod) {
        this.google3DSPaylaod = google3DSPaylaod;
    }



    /**
     * The Java names payPalToken and payPalNonce differ from their JSON keys, so the server sees
     * only the braintree_* keys.
     */
    @SerializedName("braintree_paypal_payment_method_token")
    @Expose
    private String payPalToken;
    @SerializedName("braintree_payment_method_nonce")
    @Expose
    private String payPalNonce;
    @SerializedName("card_uuid")
    @Expose
    private String cardUuid;

    @SerializedName("wallet_uuid")
    @Expose
    private String walletUuid;

    /**
     * Sent under "cvv2", the same key PostCard uses for its cvv.
     */
    @SerializedName("cvv2")
    @Expose
    private String cvv;

    /**
     * Nested object serialized whole under "ideal".
     */
    @SerializedName("ideal")
    @Expose
    private Ideal ideal;

    public String getPayPalToken() {
        return payPalToken;
    }

    public void setPayPalToken(String payPalToken) {
        this.payPalToken = payPalToken;
    }

    public String getPayPalNonce() {
        return payPalNonce;
    }

    public void setPayPalNonce(String payPalNonce) {
        this.payPalNonce = payPalNonce;
    }

    public String getCardUuid() {
        return cardUuid;
    }

    public void setCardUuid(String cardUuid) {
        this.cardUuid = cardUuid;

    }

    /**
     * @return The amount
     */
    public int getAmount() {
        return amount;
    }

    /**
     * @param amount The amount
     */
    public void setAmount(int amount) {
        this.amount = amount;
    }

    public void setCvv(String cvv) {
        this.cvv = cvv;
    }

    public String getCvv() {
        return cvv;
    }

    public Ideal getIdeal() {
        return ideal;
    }

    public void setIdeal(Ideal ideal) {
        this.ideal = ideal;
    }

    public String getWalletUuid() {
        return walletUuid;
    }

    public void setWalletUuid(String walletUuid) {
        this.walletUuid = walletUuid;
    }
}
