/*
 * Is filled through setters and turned to JSON by Gson. The only getter is getPaymentType, so
 * callers can read back the type they set. process always goes out, as false when never set, while
 * unset lists and strings are null and left out under Gson's defaults.
 */
package co.tallato.sdk.post_body;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

/**
 * Body of the payment step of an order made first and paid after (iDEAL, DotPay, PayNearMe).
 */
public class MakePayment {

    @SerializedName("items")
    @Expose
    private List<Item> items;

    @SerializedName("payments")
    @Expose
    private List<Payment> payments;

    @SerializedName("payment_type")
    @Expose
    private String paymentType;

    @SerializedName("process")
    @Expose
    private boolean process;

    /**
     * Carries the amount as a string, in whatever format the caller gives.
     */
    @SerializedName("total")
    @Expose
    private String total;

    public String getPaymentType() {
        return paymentType;
    }

    public void setItems(List<Item> items) {
        this.items = items;
    }

    public void setPayments(List<Payment> payments) {
        this.payments = payments;
    }

    public void setPaymentType(String paymentType) {
        this.paymentType = paymentType;
    }

    public void setProcess(boolean process) {
        this.process = process;
    }

    public void setTotal(String total) {
        this.total = total;
    }
}
