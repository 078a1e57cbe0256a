/*
 * Holds one order's data as it arrives from JSON: Gson fills each field from the key named in its
 * @SerializedName, with amounts kept as int and times as String. The nested Customer, Client,
 * OrderItem and Payment values travel inside it, so one Order carries its line items and payments.
 * Order implements Parcelable so it can be passed between Android components. writeToParcel
 * flattens every field in a fixed order, and CREATOR rebuilds an instance through the protected
 * Parcel constructor, which must read the fields back in exactly that order.
 */
package co.tallato.sdk.model.common;

import android.os.Parcel;
import android.os.Parcelable;

import co.tallato.sdk.Client;
import co.tallato.sdk.Customer;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;
import java.util.List;

/**
 * Data class to hold order metadata
 */
public class Order implements Parcelable {

    @Expose
    @SerializedName("uuid")
    private String uuid;
    @Expose
    @SerializedName("reference_number")
    private String referenceNumber;
    @Expose
    @SerializedName("time_purchased")
    private String timePurchased;
    @Expose
    @SerializedName("time_paid")
    private String timePaid;
    @Expose
    @SerializedName("time_fulfilled")
    private String timeFulfilled;
    @Expose
    @SerializedName("time_created")
    private String timeCreated;
    @Expose
    @SerializedName("time_modified")
    private String timeModified;
    @Expose
    @SerializedName("notes")
    private String notes;
    @Expose
    @SerializedName("subtotal")
    private int subtotal;
    @Expose
    @SerializedName("tax")
    private int tax;
    @Expose
    @SerializedName("total")
    private int total;
    @Expose
    @SerializedName("original_total")
    private int originalTotal;
    /**
     * Read together with originalTotal and totalOverrideDescription, but nothing in this class
     * derives it from those two. In a Parcel it travels as a single byte: 1 for true and 0 for
     * false.
     */
    @Expose
    @SerializedName("total_overridden")
    private boolean totalOverridden;
    @Expose
    @SerializedName("total_override_description")
    private String totalOverrideDescription;
    @Expose
    @SerializedName("customer")
    private Customer customer;
    @Expose
    @SerializedName("client")
    private Client client;
    @Expose
    @SerializedName("merchant_uuid")
    private String merchantUuid;
    @Expose
    @SerializedName("merchant_name")
    private String merchantName;
    @Expose
    @SerializedName("merchant_currency")
    private String merchantCurrency;
    @Expose
    @SerializedName("status")
    private String status;
    @Expose
    @SerializedName("billing_address")
    private String billingAddress;
    @Expose
    @SerializedName("shipping_address")
    private String shippingAddress;
    @Expose
    @SerializedName("shipping_method")
    private String shippingMethod;
    @Expose
    @SerializedName("delivery_method")
    private String deliveryMethod;
    /**
     * Starts as an empty list. The Parcel constructor replaces it with a new list built through
     * OrderItem.CREATOR, and setOrderItems stores whatever list it is given, null included.
     */
    @Expose
    @SerializedName("order_items")
    private List<OrderItem> orderItems = new ArrayList<>();
    /**
     * Kept as its own value from the JSON key rather than computed from orderItems, so it need not
     * equal orderItems.size(). Setting one does not change the other.
     */
    @Expose
    @SerializedName("order_items_count")
    private int orderItemsCount;
    @Expose
    @SerializedName("payment_total")
    private int paymentTotal;
    /**
     * Works like orderItems: it starts empty, the Parcel constructor replaces it through
     * Payment.CREATOR, and it holds whatever list setPayments receives.
     */
    @Expose
    @SerializedName("payments")
    private List<Payment> payments = new ArrayList<>();
    @Expose
    @SerializedName("payment_type")
    private String paymentType;
    /**
     * Written and read last in the Parcel; its getter and setter sit after CREATOR at the end of
     * the class.
     */
    @Expose
    @SerializedName("total_order_discount")
    private  int totalOrderDiscount;

    public String getUuid() {
        return uuid;
    }

    public void setUuid(String uuid) {
        this.uuid = uuid;
    }

    public String getReferenceNumber() {
        return referenceNumber;
    }

    public void setReferenceNumber(String referenceNumber) {
        this.referenceNumber = referenceNumber;
    }

    public String getTimePurchased() {
        return timePurchased;
    }

    public void setTimePurchased(String timePurchased) {
        this.timePurchased = timePurchased;
    }

    public String getTimePaid() {
        return timePaid;
    }

    public void setTimePaid(String timePaid) {
        this.timePaid = timePaid;
    }

    public String getTimeFulfilled() {
        return timeFulfilled;
    }

    public void setTimeFulfilled(String timeFulfilled) {
        this.timeFulfilled = timeFulfilled;
    }

    public String getTimeCreated() {
        return timeCreated;
    }

    public void setTimeCreated(String timeCreated) {
        this.timeCreated = timeCreated;
    }

    public String getTimeModified() {
        return timeModified;
    }

    public void setTimeModified(String timeModified) {
        this.timeModified = timeModified;
    }

    public String getNotes() {
        return notes;
    }

    public void setNotes(String notes) {
        this.notes = notes;
    }

    public int getSubtotal() {
        return subtotal;
    }

    public void setSubtotal(int subtotal) {
        this.subtotal = subtotal;
    }

    public int getTax() {
        return tax;
    }

    public void setTax(int tax) {
        this.tax = tax;
    }

    public int getTotal() {
        return total;
    }

    public void setTotal(int total) {
        this.total = total;
    }

    public int getOriginalTotal() {
        return originalTotal;
    }

    public void setOriginalTotal(int originalTotal) {
        this.originalTotal = originalTotal;
    }

    public boolean getTotalOverridden() {
        return totalOverridden;
    }

    public void setTotalOverridden(boolean totalOverridden) {
        this.totalOverridden = totalOverridden;
    }

    public String getTotalOverrideDescription() {
        return totalOverrideDescription;
    }

    public void setTotalOverrideDescription(String totalOverrideDescription) {
        this.totalOverrideDescription = totalOverrideDescription;
    }

    public Customer getCustomer() {
        return customer;
    }

    public void setCustomer(Customer customer) {
        this.customer = customer;
    }

    public Client getClient() {
        return client;
    }

    public void setClient(Client client) {
        this.client = client;
    }

    public String getMerchantUuid() {
        return merchantUuid;
    }

    public void setMerchantUuid(String merchantUuid) {
        this.merchantUuid = merchantUuid;
    }

    public String getMerchantName() {
        return merchantName;
    }

    public void setMerchantName(String merchantName) {
        this.merchantName = merchantName;
    }

    public String getMerchantCurrency() {
        return merchantCurrency;
    }

    public void setMerchantCurrency(String merchantCurrency) {
        this.merchantCurrency = merchantCurrency;
    }

    public String getStatus() {
        return status;
    }

    public void setStatus(String status) {
        this.status = status;
    }

    public String getBillingAddress() {
        return billingAddress;
    }

    public void setBillingAddress(String billingAddress) {
        this.billingAddress = billingAddress;
    }

    public String getShippingAddress() {
        return shippingAddress;
    }

    public void setShippingAddress(String shippingAddress) {
        this.shippingAddress = shippingAddress;
    }

    public String getShippingMethod() {
        return shippingMethod;
    }

    public void setShippingMethod(String shippingMethod) {
        this.shippingMethod = shippingMethod;
    }

    public String getDeliveryMethod() {
        return deliveryMethod;
    }

    public void setDeliveryMethod(String deliveryMethod) {
        this.deliveryMethod = deliveryMethod;
    }

    /**
     * Returns the stored list itself, not a copy. Adding or removing items through it changes this
     * Order and what a later writeToParcel writes.
     */
    public List<OrderItem> getOrderItems() {
        return orderItems;
    }

    /**
     * Stores the caller's list by reference. writeTypedList flattens a null list as a null marker,
     * and the Parcel constructor reads it back as null rather than as an empty list.
     */
    public void setOrderItems(List<OrderItem> orderItems) {
        this.orderItems = orderItems;
    }

    public int getOrderItemsCount() {
        return orderItemsCount;
    }

    public void setOrderItemsCount(int orderItemsCount) {
        this.orderItemsCount = orderItemsCount;
    }

    public int getPaymentTotal() {
        return paymentTotal;
    }

    public void setPaymentTotal(int paymentTotal) {
        this.paymentTotal = paymentTotal;
    }

    public List<Payment> getPayments() {
        return payments;
    }

    public void setPayments(List<Payment> payments) {
        this.payments = payments;
    }

    public String getPaymentType() {
        return paymentType;
    }

    public void setPaymentType(String paymentType) {
        this.paymentType = paymentType;
    }

    /**
     * Returns 0 to say the flattened form holds no file descriptors that need special handling.
     */
    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * A Parcel stores values by position only, with no field names, so this sequence is the
     * format. The Parcel constructor reads the same thirty values in the same order and with the
     * same types. Adding, removing or reordering a field here without the same change there shifts
     * every later read onto the wrong value.
     */
    @Override
    public void writeToParcel(Parcel parcel, int flags) {
        parcel.writeString(this.uuid);
        parcel.writeString(this.referenceNumber);
        parcel.writeString(this.timePurchased);
        parcel.writeString(this.timePaid);
        parcel.writeString(this.timeFulfilled);
        parcel.writeString(this.timeCreated);
        parcel.writeString(this.timeModified);
        parcel.writeString(this.notes);
        parcel.writeInt(this.subtotal);
        parcel.writeInt(this.tax);
        parcel.writeInt(this.total);
        parcel.writeInt(this.originalTotal);
        // The flag is written as one byte, 1 or 0, and the constructor turns any non-zero byte
        // back into true.
        parcel.writeByte((byte) (this.totalOverridden ? 1 : 0));
        parcel.writeString(this.totalOverrideDescription);
        // writeParcelable records the object's class name before its contents and also accepts
        // null, so a missing customer or client survives the round trip as null. The flags are
        // passed on to the nested object.
        parcel.writeParcelable(this.customer, flags);
        parcel.writeParcelable(this.client, flags);
        parcel.writeString(this.merchantUuid);
        parcel.writeString(this.merchantName);
        parcel.writeString(this.merchantCurrency);
        parcel.writeString(this.status);
        parcel.writeString(this.billingAddress);
        parcel.writeString(this.shippingAddress);
        parcel.writeString(this.shippingMethod);
        parcel.writeString(this.deliveryMethod);
        // writeTypedList writes the element count and then each element without its class name.
        // That is why the reader must name the element type through OrderItem.CREATOR and
        // Payment.CREATOR.
        parcel.writeTypedList(this.orderItems);
        parcel.writeInt(this.orderItemsCount);
        parcel.writeInt(this.paymentTotal);
        parcel.writeTypedList(this.payments);
        parcel.writeString(this.paymentType);
        parcel.writeInt(this.totalOrderDiscount);
    }

    /**
     * Rebuilds an Order from a Parcel filled by writeToParcel, reading each value at the position
     * where it was written. It is protected, so callers normally get instances through CREATOR.
     */
    protected Order(Parcel in) {
        this.uuid = in.readString();
        this.referenceNumber = in.readString();
        this.timePurchased = in.readString();
        this.timePaid = in.readString();
        this.timeFulfilled = in.readString();
        this.timeCreated = in.readString();
        this.timeModified = in.readString();
        this.notes = in.readString();
        this.subtotal = in.readInt();
        this.tax = in.readInt();
        this.total = in.readInt();
        this.originalTotal = in.readInt();
        this.totalOverridden = in.readByte() != 0;
        this.totalOverrideDescription = in.readString();
        // This class loader resolves the class name stored by writeParcelable to find the nested
        // CREATOR. A null written earlier reads back as null.
        this.customer = in.readParcelable(Customer.class.getClassLoader());
        this.client = in.readParcelable(Client.class.getClassLoader());
        this.merchantUuid = in.readString();
        this.merchantName = in.readString();
        this.merchantCurrency = in.readString();
        this.status = in.readString();
        this.billingAddress = in.readString();
        this.shippingAddress = in.readString();
        this.shippingMethod = in.readString();
        this.deliveryMethod = in.readString();
        // Builds a new ArrayList using OrderItem.CREATOR for each element. If the list was written
        // as null, this returns null and replaces the empty default.
        this.orderItems = in.createTypedArrayList(OrderItem.CREATOR);
        this.orderItemsCount = in.readInt();
        this.paymentTotal = in.readInt();
        this.payments = in.createTypedArrayList(Payment.CREATOR);
        this.paymentType = in.readString();
        this.totalOrderDiscount=in.readInt();
    }

    /**
     * Android looks up this public static field by the name CREATOR to rebuild Orders, for example
     * when one is read back from an Intent extra or a Bundle.
     */
    public static final Creator<Order> CREATOR = new Creator<Order>() {
        @Override
        public Order createFromParcel(Parcel source) {
            return new Order(source);
        }

        @Override
        public Order[] newArray(int size) {
            // Returns an array of the requested length with every slot null, for Parcel code that
            // reads arrays of Order.
            return new Order[size];
        }
    };

    public int getTotalOrderDiscount() {
        return totalOrderDiscount;
    }

    public void setTotalOrderDiscount(int totalOrderDiscount) {
        this.totalOrderDiscount = totalOrderDiscount;
    }
}
