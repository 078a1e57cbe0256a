/*
 * Is built in one of three ways: by Gson from a saved method's JSON, by the nonce constructor for
 * a fresh PayPal authorisation, or from a Parcel. Parcelling moves exactly the four strings
 * declared here, written and read in the fixed order uuid, token, email, nonce, so both methods
 * must change together.
 */
package co.tallato.sdk.model.payment_methods;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * A PayPal account saved through Braintree: its uuid, token and email. When paying with a new
 * PayPal authorisation, the nonce Braintree gave is carried instead.
 */
public class BraintreePaypalPaymentMethod extends AbstractPaymentMethod implements Parcelable {

    @SerializedName("uuid")
    @Expose
    private String uuid;

    @SerializedName("token")
    @Expose
    private String token;

    @SerializedName("email")
    @Expose
    private String email;

    @SerializedName("payment_method_nonce")
    @Expose
    private String payPalNonce;

    /**
     * Sets only the nonce, leaving uuid, token and email null; Gson by default leaves null fields
     * out when it serialises.
     */
    public BraintreePaypalPaymentMethod(String payPalNonce) {
        this.payPalNonce = payPalNonce;
    }

    /**
     * Must read the strings in the same order writeToParcel writes them, or the values land in the
     * wrong fields.
     */
    protected BraintreePaypalPaymentMethod(Parcel in) {
        uuid = in.readString();
        token = in.readString();
        email = in.readString();
        payPalNonce = in.readString();
    }

    public String getUuid() {
        return uuid;
    }

    public String getToken() {
        return token;
    }

    public String getEmail() {
        return email;
    }

    public String getPayPalNonce() {
        return payPalNonce;
    }

    /**
     * Lets a nonce be stored on an object that was built without one or that already holds a
     * nonce.
     */
    public void setPayPalNonce(String payPalNonce) {
        this.payPalNonce = payPalNonce;
    }

    public static final Creator<BraintreePaypalPaymentMethod> CREATOR = new Creator<BraintreePaypalPaymentMethod>() {
        @Override
        public BraintreePaypalPaymentMethod createFromParcel(Parcel in) {
            return new BraintreePaypalPaymentMethod(in);
        }

        @Override
        public BraintreePaypalPaymentMethod[] newArray(int size) {
            return new BraintreePaypalPaymentMethod[size];
        }
    };

    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * Keeps the order the Parcel constructor reads: uuid, token, email, nonce.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(uuid);
        dest.writeString(token);
        dest.writeString(email);
        dest.writeString(payPalNonce);
    }
}
