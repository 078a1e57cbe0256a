/*
 * Gson model for a response that holds PayPal accounts under the
 * "braintree_paypal_payment_methods" key.
 */
package co.tallato.sdk;

import co.tallato.sdk.Pojo.PayPalAccount;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;

public class AddPayPalAccountData {
    /**
     * Starts as an empty list, so a freshly constructed instance returns an empty list rather than
     * null.
     */
    @Expose
    @SerializedName("braintree_paypal_payment_methods")
    private ArrayList<PayPalAccount> braintreePaypalPaymentMethods = new ArrayList<>();

    public ArrayList<PayPalAccount> getBraintreePaypalPaymentMethods() {
        return braintreePaypalPaymentMethods;
    }

    public void setBraintreePaypalPaymentMethods(ArrayList<PayPalAccount> braintreePaypalPaymentMethods) {
        this.braintreePaypalPaymentMethods = braintreePaypalPaymentMethods;
    }
}
