/*
 * Models one order record, built from a JSON object or restored from a Parcel, and exposed through
 * read-only getters. The JSON constructor requires every key and hands nested parsing to Customer,
 * Client, OrderItem and Payment, while the time strings go through ApiUtility.getCalendarFromS.
 * For parcelling, ApiUtility.getSFromCalendar turns each Calendar into a string on write, and
 * getCalendarFromS turns it back on read. writeToParcel and the private Parcel constructor must
 * keep the same field order. The list factories map a JSON array of orders, or the "orders" array
 * inside a JsonResponse's data, into Receipt objects.
 */
package co.tallato.sdk;

import android.os.Parcel;
import android.os.Parcelable;

import co.tallato.sdk.Api.ApiUtility;
import co.tallato.sdk.Api.JsonResponse;

import java.io.IOException;
import java.util.ArrayList;
import java.util.Calendar;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class Receipt implements Parcelable {
    private static final String TAG = "Receipt";

    private String uuid;
    private String reference_number;
    /**
     * The five Calendar fields are set once at construction, and their getters return these same
     * objects. A caller that mutates a returned Calendar therefore changes this receipt.
     */
    private Calendar time_purchased;
    private Calendar time_paid;
    private Calendar time_fulfilled;
    private Calendar time_created;
    private Calendar time_modified;
    private String notes;
    /**
     * Amounts and counts are plain ints copied as given. Nothing here checks that subtotal, tax
     * and total agree, or that order_items_count equals the size of order_items.
     */
    private int subtotal;
    private int tax;
    private int total;
    private int original_total;
    private boolean total_overridden;
    private String total_override_description;
    private Customer customer;
    private Client client;
    private String merchant_uuid;
    private String status;
    private String billing_address;
    private String shipping_address;
    private String delivery_method;
    private ArrayList<OrderItem> order_items;
    private int order_items_count;
    private int payment_total;
    private ArrayList<Payment> payments;

    /**
     * Every key is read with a strict getter, so a missing key or a value of the wrong type throws
     * JSONException and no Receipt is built.
     */
    protected Receipt(JSONObject receiptObj) throws JSONException, IOException {
        this.uuid = receiptObj.getString("uuid");
        this.reference_number = receiptObj.getString("reference_number");
        // Time strings are converted by ApiUtility.getCalendarFromS, the same helper that rebuilds
        // them in the Parcel constructor.
        this.time_purchased = ApiUtility.getCalendarFromS(receiptObj.getString("time_purchased"));
        this.time_paid = ApiUtility.getCalendarFromS(receiptObj.getString("time_paid"));
        this.time_fulfilled = ApiUtility.getCalendarFromS(receiptObj.getString("time_fulfilled"));
        this.time_created = ApiUtility.getCalendarFromS(receiptObj.getString("time_created"));
        this.time_modified = ApiUtility.getCalendarFromS(receiptObj.getString("time_modified"));
        this.notes = receiptObj.getString("notes");
        this.subtotal = receiptObj.getInt("subtotal");
        this.tax = receiptObj.getInt("tax");
        this.total = receiptObj.getInt("total");
        this.original_total = receiptObj.getInt("original_total");
        this.total_overridden = receiptObj.getBoolean("total_overridden");
        this.total_override_description = receiptObj.getString("total_override_description");
        // These keys must hold JSON objects, and Customer and Client parse them in their own
        // constructors.
        this.customer = new Customer(receiptObj.getJSONObject("customer"));
        this.client = new Client(receiptObj.getJSONObject("client"));
        this.merchant_uuid = receiptObj.getString("merchant_uuid");
        this.status = receiptObj.getString("status");
        this.billing_address = receiptObj.getString("billing_address");
        this.shipping_address = receiptObj.getString("shipping_address");
        this.delivery_method = receiptObj.getString("delivery_method");
        // The list is parsed by OrderItem, and order_items_count is read separately below rather
        // than taken from this list's size.
        this.order_items = OrderItem.createListFromJson(receiptObj.getJSONArray("order_items"));
        this.order_items_count = receiptObj.getInt("order_items_count");
        this.payment_total = receiptObj.getInt("payment_total");
        this.payments = Payment.createListFromJson(receiptObj.getJSONArray("payments"));
    }

    /**
     * Stores every argument by reference without checks. A null order_items makes getProducts
     * throw.
     */
    public Receipt(String uuid, String reference_number, Calendar time_purchased, Calendar time_paid, Calendar time_fulfilled, Calendar time_created, Calendar time_modified, String notes, int subtotal, int tax, int total, int original_total, boolean total_overridden, String total_override_description, Customer customer, Client client, String merchant_uuid, String status, String billing_address, String shipping_address, String delivery_method, ArrayList<OrderItem> order_items, int order_items_count, int payment_total, ArrayList<Payment> payments) {
        this.uuid = uuid;
        this.reference_number = reference_number;
        this.time_purchased = time_purchased;
        this.time_paid = time_paid;
        this.time_fulfilled = time_fulfilled;
        this.time_created = time_created;
        this.time_modified = time_modified;
        this.notes = notes;
        this.subtotal = subtotal;
        this.tax = tax;
        this.total = total;
        this.original_total = original_total;
        this.total_overridden = total_overridden;
        this.total_override_description = total_override_description;
        this.customer = customer;
        this.client = client;
        this.merchant_uuid = merchant_uuid;
        this.status = status;
        this.billing_address = billing_address;
        this.shipping_address = shipping_address;
        this.delivery_method = delivery_method;
        this.order_items = order_items;
        this.order_items_count = order_items_count;
        this.payment_total = payment_total;
        this.payments = payments;
    }

    public final String getUuid() {
        return uuid;
    }

    public final String getReferenceNumber() {
        return reference_number;
    }

    public final Calendar getTimePurchased() {
        return time_purchased;
    }

    public final Calendar getTimePaid() {
        return time_paid;
    }

    public final Calendar getTimeFulfilled() {
        return time_fulfilled;
    }

    public final Calendar getTimeCreated() {
        return time_created;
    }

    public final Calendar getTimeModified() {
        return time_modified;
    }

    public final String getNotes() {
        return notes;
    }

    public final int getSubtotal() {
        return subtotal;
    }

    public final int getTax() {
        return tax;
    }

    public final int getTotal() {
        return total;
    }

    public final int getOriginalTotal() {
        return original_total;
    }

    public final boolean getTotalOverridden() {
        return total_overridden;
    }

    public final String getTotalOverrideDescription() {
        return total_override_description;
    }

    public final Customer getCustomer() {
        return customer;
    }

    public final Client getClient() {
        return client;
    }

    public final String getMerchantUuid() {
        return merchant_uuid;
    }

    public final String getStatus() {
        return status;
    }

    public final String getBillingAddress() {
        return billing_address;
    }

    public final String getShippingAddress() {
        return shipping_address;
    }

    public final String getDeliveryMethod() {
        return delivery_method;
    }

    /**
     * Returns the live list, so changes made by a caller show up in this receipt and in any later
     * parcel.
     */
    public final ArrayList<OrderItem> getOrderItems() {
        return order_items;
    }

    public final int getOrderItemsCount() {
        return order_items_count;
    }

    public final int getPaymentTotal() {
        return payment_total;
    }

    public final ArrayList<Payment> getPayments() {
        return payments;
    }

    /**
     * Builds a new list on each call from the order items that have a product, skipping any whose
     * getProduct() is null. For example, three items where the second has no product give a
     * two-element list.
     */
    public final ArrayList<Product> getProducts() {
        ArrayList<Product> list = new ArrayList<>();
        for (OrderItem orderItem : this.order_items) {
            if (orderItem.getProduct() != null) {
                list.add(orderItem.getProduct());
            }
        }
        return list;
    }

    /**
     * Takes the "orders" array from the response's data object. A missing key throws
     * JSONException.
     */
    protected static ArrayList<Receipt> createListFromJson(JsonResponse jsonResponse) throws JSONException, IOException {
        return createListFromJson(jsonResponse.getData().getJSONArray("orders"));
    }

    /**
     * Converts elements in array order and stops at the first bad element by throwing, so no
     * partial list is returned. An empty array gives an empty list.
     */
    protected static ArrayList<Receipt> createListFromJson(JSONArray jsonArray) throws JSONException, IOException {
        ArrayList<Receipt> list = new ArrayList<>();
        for (int i = 0; i < jsonArray.length(); i++) {
            list.add(new Receipt(jsonArray.getJSONObject(i)));
        }
        return list;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * Writes fields in a fixed order that the private Parcel constructor reads back one for one.
     * Adding or moving a field needs the same change in both places.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(this.uuid);
        dest.writeString(this.reference_number);
        // Each Calendar is written as the string from ApiUtility.getSFromCalendar and rebuilt with
        // getCalendarFromS on read.
        dest.writeString(ApiUtility.getSFromCalendar(this.time_purchased));
        dest.writeString(ApiUtility.getSFromCalendar(this.time_paid));
        dest.writeString(ApiUtility.getSFromCalendar(this.time_fulfilled));
        dest.writeString(ApiUtility.getSFromCalendar(this.time_created));
        dest.writeString(ApiUtility.getSFromCalendar(this.time_modified));
        dest.writeString(this.notes);
        dest.writeInt(this.subtotal);
        dest.writeInt(this.tax);
        dest.writeInt(this.total);
        dest.writeInt(this.original_total);
        // The boolean travels as an int, 1 for true and 0 for false, and the reader treats only 1
        // as true.
        dest.writeInt(this.total_overridden ? 1 : 0);
        dest.writeString(this.total_override_description);
        // Customer and Client are nested with their own Parcelable implementations, using the same
        // flags.
        dest.writeParcelable(this.customer, flags);
        dest.writeParcelable(this.client, flags);
        dest.writeString(this.merchant_uuid);
        dest.writeString(this.status);
        dest.writeString(this.billing_address);
        dest.writeString(this.shipping_address);
        dest.writeString(this.delivery_method);
        // writeList writes each element through Parcel.writeValue, so the elements must be of a
        // type Parcel can write.
        dest.writeList(this.order_items);
        dest.writeInt(this.order_items_count);
        dest.writeInt(this.payment_total);
        dest.writeList(this.payments);
    }

    public static final Creator<Receipt> CREATOR = new Creator<Receipt>() {
        @Override
        public Receipt createFromParcel(Parcel source) {
            return new Receipt(source);
        }

        @Override
        public Receipt[] newArray(int size) {
            return new Receipt[size];
        }
    };

    /**
     * Mirrors writeToParcel step for step, so the order of reads must match the order of writes.
     */
    private Receipt(Parcel in) {
        this.uuid = in.readString();
        this.reference_number = in.readString();
        this.time_purchased = ApiUtility.getCalendarFromS(in.readString());
        this.time_paid = ApiUtility.getCalendarFromS(in.readString());
        this.time_fulfilled = ApiUtility.getCalendarFromS(in.readString());
        this.time_created = ApiUtility.getCalendarFromS(in.readString());
        this.time_modified = ApiUtility.getCalendarFromS(in.readString());
        this.notes = in.readString();
        this.subtotal = in.readInt();
        this.tax = in.readInt();
        this.total = in.readInt();
        this.original_total = in.readInt();
        this.total_overridden = in.readInt() == 1;
        this.total_override_description = in.readString();
        // The class loaders let Parcel find the nested classes while unmarshalling.
        this.customer = in.readParcelable(Customer.class.getClassLoader());
        this.client = in.readParcelable(Client.class.getClassLoader());
        this.merchant_uuid = in.readString();
        this.status = in.readString();
        this.billing_address = in.readString();
        this.shipping_address = in.readString();
        this.delivery_method = in.readString();
        // readList appends into an existing list, so a fresh empty list is created first.
        this.order_items = new ArrayList<>();
        in.readList(this.order_items, OrderItem.class.getClassLoader());
        this.order_items_count = in.readInt();
        this.payment_total = in.readInt();
        // As with order_items, the list must exist before readList fills it.
        this.payments = new ArrayList<>();
        in.readList(this.payments, Payment.class.getClassLoader());
    }
}
