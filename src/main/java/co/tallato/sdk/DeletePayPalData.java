/*
 * Gson-mapped holder for the data part of a delete reply, carrying only the value under the
 * braintree_client_token key.
 */
package co.tallato.sdk;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class DeletePayPalData {

    @Expose
    @SerializedName("braintree_client_token")
    private String braintreeClientToken;

    public String getBraintreeClientToken() {
        return braintreeClientToken;
    }

    public void setBraintreeClientToken(String braintreeClientToken) {
        this.braintreeClientToken = braintreeClientToken;
    }
}
