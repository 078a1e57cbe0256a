/*
 * Is filled through setters only and then turned to JSON by Gson under the snake_case keys on each
 * field. Object fields that were never set stay null and are left out by Gson's defaults. The
 * boolean and double fields are always sent, as false or 0.0 when never set, so the server cannot
 * tell an unset location from 0,0. Amounts travel as strings, exactly as the caller formats them.
 */
package co.tallato.sdk.post_body;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

/**
 * Body of POST /orders: the items bought, how they are paid, where the passes go and an optional
 * offer code.
 */
public class CreateOrder {

    @SerializedName("oauth_token")
    @Expose
    private String oauthToken;

    @SerializedName("items")
    @Expose
    private List<Item> items;

    @SerializedName("payments")
    @Expose
    private List<Payment> payments;

    @SerializedName("payment_type")
    @Expose
    private String paymentType;

    /**
     * Goes out as false unless setProcess(true) is called.
     */
    @SerializedName("process")
    @Expose
    private boolean process;

    @SerializedName("fulfill_digital_passes")
    @Expose
    private boolean fulfillDigitalPasses;

    @SerializedName("save_to_device")
    @Expose
    private boolean saveToDevice;

    @SerializedName("delivery_method")
    @Expose
    private String deliveryMethod;

    @SerializedName("trace_number")
    @Expose
    private String traceNumber;

    /**
     * Is a primitive, so lat and lon go out as 0.0 when no location was set.
     */
    @SerializedName("lat")
    @Expose
    private double lat;

    @SerializedName("lon")
    @Expose
    private double lon;

    @SerializedName("offer_code")
    @Expose
    private String offerCode;

    @SerializedName("offer_serve_uuid")
    @Expose
    private String offerServeUUID;

    /**
     * Is sent as given; nothing here parses it or checks it against total.
     */
    @SerializedName("adjusted_price")
    @Expose
    private String adjustedPrice;

    @SerializedName("total")
    @Expose
    private String total;

    /**
     * Stays null and is left out of the body unless setStoredValue is called.
     */
    @SerializedName("stored_value")
    @Expose
    private StoredValue storedValue;

    public void setOauthToken(String oauthToken) {
        this.oauthToken = oauthToken;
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

    public void setFulfillDigitalPasses(boolean fulfillDigitalPasses) {
        this.fulfillDigitalPasses = fulfillDigitalPasses;
    }

    public void setSaveToDevice(boolean saveToDevice) {
        this.saveToDevice = saveToDevice;
    }

    public void setDeliveryMethod(String deliveryMethod) {
        this.deliveryMethod = deliveryMethod;
    }

    public void setTraceNumber(String traceNumber) {
        this.traceNumber = traceNumber;
    }

    public void setLat(double lat) {
        this.lat = lat;
    }

    public void setLon(double lon) {
        this.lon = lon;
    }

    public void setOfferCode(String offerCode) {
        this.offerCode = offerCode;
    }

    public void setOfferServeUUID(String offerServeUUID) {
        this.offerServeUUID = offerServeUUID;
    }

    public void setAdjustedPrice(String adjustedPrice) {
        this.adjustedPrice = adjustedPrice;
    }

    public void setTotal(String total) {
        this.total = total;
    }

    public void setStoredValue(StoredValue storedValue) {
        this.storedValue = storedValue;
    }
}
