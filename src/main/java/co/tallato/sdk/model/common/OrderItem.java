/*
 * Holds one line of an order: its own prices, flags and timestamps, the end user, product,
 * attributes, passes and events, plus the uuid and reference number that link it to its order. An
 * instance can be filled three ways. Gson sets fields from the JSON keys in the @SerializedName
 * annotations, the JSONObject constructor copies only a handful of order-level keys, and the
 * Parcel constructor restores what writeToParcel flattened. The Parcel path depends on both
 * methods handling the same thirty values in one order, and on the CREATORs of the nested types.
 */
package co.tallato.sdk.model.common;

import android.os.Parcel;
import android.os.Parcelable;

import co.tallato.sdk.model.orders.Event;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONObject;

public class OrderItem implements Parcelable {

    @Expose
    @SerializedName("uuid")
    private String uuid;
    @Expose
    @SerializedName("order_reference_number")
    private String orderReferenceNumber;
    @Expose
    @SerializedName("split")
    private int split;
    @Expose
    @SerializedName("order_card")
    private String orderCard;
    @Expose
    @SerializedName("order_time_purchased")
    private String orderTimePurchased;
    @Expose
    @SerializedName("sku")
    private String sku;
    @Expose
    @SerializedName("name")
    private String name;
    @Expose
    @SerializedName("description")
    private String description;
    @Expose
    @SerializedName("original_price")
    private int originalPrice;
    @Expose
    @SerializedName("price")
    private int price;
    /**
     * Read alongside originalPrice and overrideDescription, but nothing here derives it from them.
     * It is parceled as one byte.
     */
    @Expose
    @SerializedName("price_is_overridden")
    private boolean priceIsOverridden;
    @Expose
    @SerializedName("override_description")
    private String overrideDescription;
    @Expose
    @SerializedName("tax")
    private int tax;
    @Expose
    @SerializedName("voucher_code")
    private String voucherCode;
    @Expose
    @SerializedName("total")
    private int total;
    @Expose
    @SerializedName("status_name")
    private String statusName;
    /**
     * removed and isUpsellOrderItem, like priceIsOverridden, are each parceled as one byte of 1 or
     * 0.
     */
    @Expose
    @SerializedName("removed")
    private boolean removed;
    @Expose
    @SerializedName("is_upsell_order_item")
    private boolean isUpsellOrderItem;
    @Expose
    @SerializedName("order_uuid")
    private String orderUuid;
    /**
     * The JSON key is "end_user" and the accessors are getEndUser and setEndUser, though the field
     * itself is named user.
     */
    @Expose
    @SerializedName("end_user")
    private User user;
    @Expose
    @SerializedName("time_purchased")
    private String timePurchased;
    @Expose
    @SerializedName("time_fulfilled")
    private String timeFulfilled;
    @Expose
    @SerializedName("product")
    private Product product;
    @Expose
    @SerializedName("filter_attributes")
    private FilterAttributes filterAttributes;

    /**
     * The three lists start empty on the no-argument and JSONObject paths. The Parcel constructor
     * replaces each with the list built from the Parcel, which is null if null was written.
     */
    @Expose
    @SerializedName("attributes")
    private List<Attributes> attributes = new ArrayList<>();
    @Expose
    @SerializedName("passes")
    private List<Pass> passes = new ArrayList<>();
    @Expose
    @SerializedName("events")
    private List<Event> events = new ArrayList<>();
    @Expose
    @SerializedName("time_created")
    private String timeCreated;
    @Expose
    @SerializedName("time_modified")
    private String timeModified;
    @Expose
    @SerializedName("discount")
    private int discount;

    /**
     * Leaves strings and nested objects null, numbers 0 and flags false, with the lists empty.
     * Gson can use this constructor, so a JSON payload that omits "attributes", "passes" or
     * "events" still gives empty lists.
     */
    public OrderItem(){

    }
    /**
     * Copies only seven keys from the JSONObject, and every other field keeps its default. The
     * object must not be null, since its methods are called directly. optString gives an empty
     * string rather than null for a missing key, and optInt gives 0. So an object holding only
     * price 1500 yields price 1500, split 0 and an empty uuid.
     */
    public OrderItem(JSONObject object){
        uuid = object.optString("uuid");
        orderUuid = object.optString("order_uuid");
        orderReferenceNumber = object.optString("order_reference_number");
        price = object.optInt("price");
        split = object.optInt("split");
        orderCard = object.optString("order_card");
        orderTimePurchased = object.optString("order_time_purchased");
    }

    /**
     * Reads the values in exactly the order writeToParcel writes them. A Parcel carries no field
     * names, so a mismatch here shifts every later value onto the wrong field.
     */
    protected OrderItem(Parcel in) {
        this.uuid = in.readString();
        this.orderReferenceNumber = in.readString();
        this.split = in.readInt();
        this.orderCard = in.readString();
        this.orderTimePurchased = in.readString();
        this.sku = in.readString();
        this.name = in.readString();
        this.description = in.readString();
        this.originalPrice = in.readInt();
        this.price = in.readInt();
        // Any non-zero byte becomes true, matching the 1 or 0 written for each flag.
        this.priceIsOverridden = in.readByte() != 0;
        this.overrideDescription = in.readString();
        this.tax = in.readInt();
        this.voucherCode = in.readString();
        this.total = in.readInt();
        this.statusName = in.readString();
        this.removed = in.readByte() != 0;
        this.isUpsellOrderItem = in.readByte() != 0;
        this.orderUuid = in.readString();
        // The class loader resolves the class name that writeParcelable stored, to find the nested
        // CREATOR. A null that was written reads back as null.
        this.user = in.readParcelable(User.class.getClassLoader());
        this.timePurchased = in.readString();
        this.timeFulfilled = in.readString();
        this.product = in.readParcelable(Product.class.getClassLoader());
        this.filterAttributes = in.readParcelable(FilterAttributes.class.getClassLoader());
        // Each list is rebuilt through its element type's CREATOR, since writeTypedList stores no
        // class names. If null was written, null comes back and replaces the empty default.
        this.attributes = in.createTypedArrayList(Attributes.CREATOR);
        this.passes = in.createTypedArrayList(Pass.CREATOR);
        this.events = in.createTypedArrayList(Event.CREATOR);
        this.timeCreated = in.readString();
        this.timeModified = in.readString();
        this.discount = in.readInt();
    }

    /**
     * Android finds this public static field by the name CREATOR to rebuild OrderItem values.
     * Order uses it to read each element of its item list.
     */
    public static final Creator<OrderItem> CREATOR = new Creator<OrderItem>() {
        @Override
        public OrderItem createFromParcel(Parcel source) {
            return new OrderItem(source);
        }

        @Override
        public OrderItem[] newArray(int size) {
            // Returns an array of the given length with every slot null.
            return new OrderItem[size];
        }
    };

    public String getSku() {
        return sku;
    }

    public void setSku(String sku) {
        this.sku = sku;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getDescription() {
        return description;
    }

    public void setDescription(String description) {
        this.description = description;
    }

    public int getOriginalPrice() {
        return originalPrice;
    }

    public void setOriginalPrice(int originalPrice) {
        this.originalPrice = originalPrice;
    }

    public int getPrice() {
        return price;
    }

    public void setPrice(int price) {
        this.price = price;
    }

    public boolean getPriceIsOverridden() {
        return priceIsOverridden;
    }

    public void setPriceIsOverridden(boolean priceIsOverridden) {
        this.priceIsOverridden = priceIsOverridden;
    }

    public String getOverrideDescription() {
        return overrideDescription;
    }

    public void setOverrideDescription(String overrideDescription) {
        this.overrideDescription = overrideDescription;
    }

    public int getTax() {
        return tax;
    }

    public void setTax(int tax) {
        this.tax = tax;
    }

    public String getVoucherCode() {
        return voucherCode;
    }

    public void setVoucherCode(String voucherCode) {
        this.voucherCode = voucherCode;
    }

    public int getTotal() {
        return total;
    }

    public void setTotal(int total) {
        this.total = total;
    }

    public String getStatusName() {
        return statusName;
    }

    public void setStatusName(String statusName) {
        this.statusName = statusName;
    }

    public boolean getRemoved() {
        return removed;
    }

    public void setRemoved(boolean removed) {
        this.removed = removed;
    }

    public boolean getIsUpsellOrderItem() {
        return isUpsellOrderItem;
    }

    public void setIsUpsellOrderItem(boolean isUpsellOrderItem) {
        this.isUpsellOrderItem = isUpsellOrderItem;
    }

    public String getOrderUuid() {
        return orderUuid;
    }

    public void setOrderUuid(String orderUuid) {
        this.orderUuid = orderUuid;
    }

    public User getEndUser() {
        return user;
    }

    public void setEndUser(User user) {
        this.user = user;
    }

    public String getTimePurchased() {
        return timePurchased;
    }

    public void setTimePurchased(String timePurchased) {
        this.timePurchased = timePurchased;
    }

    public String getTimeFulfilled() {
        return timeFulfilled;
    }

    public void setTimeFulfilled(String timeFulfilled) {
        this.timeFulfilled = timeFulfilled;
    }

    public Product getProduct() {
        return product;
    }

    public void setProduct(Product product) {
        this.product = product;
    }

    /**
     * Returns the stored list itself, as getPasses and getEvents do. Changes made through any of
     * them alter this item and what writeToParcel later writes.
     */
    public List<Attributes> getAttributes() {
        return attributes;
    }

    /**
     * Stores the caller's list by reference. A null list is flattened as a null marker and read
     * back as null, not as an empty list.
     */
    public void setAttributes(List<Attributes> attributes) {
        this.attributes = attributes;
    }

    public List<Pass> getPasses() {
        return passes;
    }

    public void setPasses(List<Pass> passes) {
        this.passes = passes;
    }

    public List<Event> getEvents() {
        return events;
    }

    public void setEvents(List<Event> events) {
        this.events = events;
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

    public String getUuid() {
        return uuid;
    }

    public void setUuid(String uuid) {
        this.uuid = uuid;
    }

    public String getOrderReferenceNumber() {
        return orderReferenceNumber;
    }

    public void setOrderReferenceNumber(String orderReferenceNumber) {
        this.orderReferenceNumber = orderReferenceNumber;
    }

    public int getSplit() {
        return split;
    }

    public void setSplit(int split) {
        this.split = split;
    }

    public String getOrderCard() {
        return orderCard;
    }

    public void setOrderCard(String orderCard) {
        this.orderCard = orderCard;
    }

    public String getOrderTimePurchased() {
        return orderTimePurchased;
    }

    public void setOrderTimePurchased(String orderTimePurchased) {
        this.orderTimePurchased = orderTimePurchased;
    }

    public int getDiscount() {
        return discount;
    }

    public void setDiscount(int discount) {
        this.discount = discount;
    }

    public FilterAttributes getFilterAttributes() {
        return filterAttributes;
    }

    public void setFilterAttributes(FilterAttributes filterAttributes) {
        this.filterAttributes = filterAttributes;
    }

    /**
     * Returns 0 to say the flattened form holds no file descriptors needing special handling.
     */
    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * Writes thirty values whose order and types are the format read by the Parcel constructor:
     * uuid first, then orderReferenceNumber, then split as an int, and so on down to discount. A
     * new field has to go in at the same position in both methods, for example at the end after
     * discount.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(this.uuid);
        dest.writeString(this.orderReferenceNumber);
        dest.writeInt(this.split);
        dest.writeString(this.orderCard);
        dest.writeString(this.orderTimePurchased);
        dest.writeString(this.sku);
        dest.writeString(this.name);
        dest.writeString(this.description);
        dest.writeInt(this.originalPrice);
        dest.writeInt(this.price);
        dest.writeByte(this.priceIsOverridden ? (byte) 1 : (byte) 0);
        dest.writeString(this.overrideDescription);
        dest.writeInt(this.tax);
        dest.writeString(this.voucherCode);
        dest.writeInt(this.total);
        dest.writeString(this.statusName);
        dest.writeByte(this.removed ? (byte) 1 : (byte) 0);
        dest.writeByte(this.isUpsellOrderItem ? (byte) 1 : (byte) 0);
        dest.writeString(this.orderUuid);
        // writeParcelable stores the class name ahead of the contents and accepts null, so a
        // missing user, product or filterAttributes comes back as null. The flags pass through to
        // the nested object.
        dest.writeParcelable(this.user, flags);
        dest.writeString(this.timePurchased);
        dest.writeString(this.timeFulfilled);
        dest.writeParcelable(this.product, flags);
        dest.writeParcelable(this.filterAttributes, flags);
        // writeTypedList writes the element count and then each element without its class name.
        // That is why the Parcel constructor names Attributes.CREATOR, Pass.CREATOR and
        // Event.CREATOR.
        dest.writeTypedList(this.attributes);
        dest.writeTypedList(this.passes);
        dest.writeTypedList(this.events);
        dest.writeString(this.timeCreated);
        dest.writeString(this.timeModified);
        dest.writeInt(this.discount);
    }
}
