package co.tallato.sdk;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;
import java.util.List;

/**
 * Reply to adding a PayPal account: errors and the account list.
 */
public class AddPaypalAccountResponse {

    @Expose
    @SerializedName("errors")
    private List<BMError> errors = new ArrayList<>();

    @Expose
    @SerializedName("data")
    private AddPayPalAccountData data;

    public List<BMError> getErrors() {
        return errors;
    }

    public AddPayPalAccountData getData() {
        return data;
    }
}
