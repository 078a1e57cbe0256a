/*
 * Models one order line received from the API and carries it between Android components. Instances
 * come from a JSON object (the protected constructor or the createListFromJson helpers), from a
 * Parcel through CREATOR, or from the public constructor, which takes every field directly. Passes
 * are parsed and parcelled through OrderItemPass, and the product through Product. Timestamps pass
 * through ApiUtility on both the JSON and the Parcel paths. writeToParcel and the Parcel
 * constructor share one fixed field order, so both must be changed together.
 */
package co.tallato.sdk;

import android.os.Parcel;
import android.os.Parcelable;

import co.tallato.sdk.Api.ApiUtility;
import co.tallato.sdk.Api.JsonResponse;
import co.tallato.sdk.model.common.User;

import java.io.IOException;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.HashMap;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class OrderItem implements Parcelable {

    private static final String TAG = OrderItem.class.getSimpleName();
    private String uuid;
    private String sku;
    private String name;
    private String description;
    private int original_price;
    private int price;
    private boolean price_is_overridden;
    private String override_description;
    private int tax;
    private String voucher_code;
    private int total;
    private String status_name;
    private boolean removed;
    private String order_uuid;
    private String order_reference_number;
    private String order_card;
    private int split;
    private User end_user;
    private Calendar time_purchased;
    private Calendar order_time_purchased;
    private Calendar time_fulfilled;
    private Product product;
    private HashMap<String, String> attributes;
    private ArrayList<OrderItemPass> passes;
    private Calendar time_created;
    private Calendar time_modified;

    /**
     * Required keys are read with getString, getInt, getBoolean and getJSONArray, which throw
     * JSONException when a key is missing or has the wrong type, so one absent required key
     * rejects the whole item. order_reference_number, order_card, split and order_time_purchased
     * use the opt readers instead, which give an empty string or 0 when the key is missing.
     */
    protected OrderItem(JSONObject jsonObject) throws JSONException, IOException {
        uuid = jsonObject.getString("uuid");
        sku = jsonObject.getString("sku");
        name = jsonObject.getString("name");
        description = jsonObject.getString("description");
        original_price = jsonObject.getInt("original_price");
        price = jsonObject.getInt("price");
        price_is_overridden = jsonObject.getBoolean("price_is_overridden");
        override_description = jsonObject.getString("override_description");
        tax = jsonObject.getInt("tax");
        voucher_code = jsonObject.getString("voucher_code");
        total = jsonObject.getInt("total");
        status_name = jsonObject.getString("status_name");
        removed = jsonObject.getBoolean("removed");
        order_uuid = jsonObject.getString("order_uuid");
        order_reference_number = jsonObject.optString("order_reference_number");
        order_card = jsonObject.optString("order_card");
        split = jsonObject.optInt("split");
        time_purchased = ApiUtility.getCalendarFromS(jsonObject.getString("time_purchased"));
        order_time_purchased = ApiUtility.getCalendarFromS(jsonObject.optString("order_time_purchased"));
        time_fulfilled = ApiUtility.getCalendarFromS(jsonObject.getString("time_fulfilled"));
        // The product is parsed only when its key exists; otherwise the field stays null, and
        // writeToParcel hands that null straight to writeParcelable.
        product = jsonObject.has("product") ? new Product(jsonObject.getJSONObject("product")) : null;
        attributes = new HashMap<String, String>();
        // attributes arrives as an array of objects, each with a key and a value, and is flattened
        // into a map. A repeated key overwrites the earlier entry: entries a=1 then a=2 leave a=2.
        JSONArray jsonAttributes = jsonObject.getJSONArray("attributes");
        int l = jsonAttributes.length();
        for (int i = 0; i < l; i++) {
            JSONObject jsonAttribute = jsonAttributes.getJSONObject(i);
            attributes.put(jsonAttribute.getString("key"), jsonAttribute.getString("value"));
        }
        // Passes are parsed by OrderItemPass, so one malformed pass also aborts the construction
        // of this item.
        passes = OrderItemPass.createListFromJson(jsonObject.getJSONArray("passes"));
        time_created = ApiUtility.getCalendarFromS(jsonObject.getString("time_created"));
        time_modified = ApiUtility.getCalendarFromS(jsonObject.getString("time_modified"));
    }

    /**
     * Stores every argument as given, with no copying or checks. attributes must not be null if
     * the item will be parcelled, because writeToParcel reads its size.
     */
    public OrderItem(String uuid, String sku, String name, String description, int original_price, int price,
            boolean price_is_overridden, String override_description, int tax, String voucher_code, int total,
            String status_name, boolean removed, String order_uuid, String order_reference_number,
            String order_card, int split, User end_user, Calendar time_purchased,
            Calendar order_time_purchased, Calendar time_fulfilled, Product product, HashMap<String, String> attributes,
            ArrayList<OrderItemPass> passes, Calendar time_created, Calendar time_modified) {
        this.uuid = uuid;
        this.sku = sku;
        this.name = name;
        this.description = description;
        this.original_price = original_price;
        this.price = price;
        this.price_is_overridden = price_is_overridden;
        this.override_description = override_description;
        this.tax = tax;
        this.voucher_code = voucher_code;
        this.total = total;
        this.status_name = status_name;
        this.removed = removed;
        this.order_uuid = order_uuid;
        this.order_reference_number = order_reference_number;
        this.order_card = order_card;
        this.split = split;
        this.end_user = end_user;
        this.time_purchased = time_purchased;
        this.order_time_purchased = order_time_purchased;
        this.time_fulfilled = time_fulfilled;
        this.product = product;
        this.attributes = attributes;
        this.passes = passes;
        this.time_created = time_created;
        this.time_modified = time_modified;
    }

    public final String getUuid() {
        return uuid;
    }

    public final String getSku() {
        return sku;
    }

    public final String getName() {
        return name;
    }

    public final String getDescription() {
        return description;
    }

    public final int getOriginalPrice() {
        return original_price;
    }

    public final int getPrice() {
        return price;
    }

    public final boolean getPriceIsOverridden() {
        return price_is_overridden;
    }

    public final String getOverrideDescription() {
        return override_description;
    }

    public final int getTax() {
        return tax;
    }

    public final String getVoucherCode() {
        return voucher_code;
    }

    public final int getTotal() {
        return total;
    }

    public final String getStatusName() {
        return status_name;
    }

    public final boolean getRemoved() {
        return removed;
    }

    public final String getOrderUuid() {
        return order_uuid;
    }

    public final String getOrderReferenceNumber() {
        return order_reference_number;
    }

    public final String getOrderCard() {
        return order_card;
    }

    public final int getSplit() {
        return split;
    }

    public final User getEndUser() {
        return end_user;
    }

    public final Calendar getTimePurchased() {
        return time_purchased;
    }

    public final Calendar getOrderTimePurchased() {
        return order_time_purchased;
    }

    public final Calendar getTimeFulfilled() {
        return time_fulfilled;
    }

    public final Product getProduct() {
        return product;
    }

    /**
     * Returns the stored map itself, so a caller's changes are seen by this item and by any later
     * parcelling.
     */
    public final HashMap<String, String> getAttributes() {
        return attributes;
    }

    /**
     * Returns the stored list itself, not a copy.
     */
    public final ArrayList<OrderItemPass> getPasses() {
        return passes;
    }

    public final Calendar getTimeCreated() {
        return time_created;
    }

    public final Calendar getTimeModified() {
        return time_modified;
    }

    /**
     * Reads the array under the key orderitems from the response data and parses it with the
     * JSONArray overload.
     */
    protected static ArrayList<OrderItem> createListFromJson(JsonResponse jsonResponse) throws JSONException, IOException {
        return createListFromJson(jsonResponse.getData().getJSONArray("orderitems"));
    }

    /**
     * Keeps the JSON order. An empty array gives an empty list, and the first element that fails
     * to parse throws, discarding the items built so far.
     */
    protected static ArrayList<OrderItem> createListFromJson(JSONArray jsonArray) throws JSONException, IOException {
        ArrayList<OrderItem> list = new ArrayList<OrderItem>();
        for (int i = 0; i < jsonArray.length(); i++) {
            list.add(new OrderItem(jsonArray.getJSONObject(i)));
        }
        return list;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel out, int flags) {
        out.writeString(uuid);
        out.writeString(sku);
        out.writeString(name);
        out.writeString(description);
        out.writeInt(original_price);
        out.writeInt(price);
        // Booleans go out as 1 or 0 and are read back as true only for 1.
        out.writeInt(price_is_overridden ? 1 : 0);
        out.writeString(override_description);
        out.writeInt(tax);
        out.writeString(voucher_code);
        out.writeInt(total);
        out.writeString(status_name);
        out.writeInt(removed ? 1 : 0);
        out.writeString(order_uuid);
        out.writeString(order_reference_number);
        out.writeString(order_card);
        out.writeInt(split);
        out.writeParcelable(end_user, flags);
        // Calendars travel as strings made by ApiUtility.getSFromCalendar and are rebuilt with
        // getCalendarFromS.
        out.writeString(ApiUtility.getSFromCalendar(time_purchased));
        out.writeString(ApiUtility.getSFromCalendar(order_time_purchased));
        out.writeString(ApiUtility.getSFromCalendar(time_fulfilled));
        out.writeParcelable(product, flags);
        // The map is written as a count followed by key/value pairs. HashMap iteration order is
        // unspecified, but each value directly follows its key, so the order does not matter on
        // read.
        out.writeInt(attributes.size());
        for (String attributeKey : attributes.keySet()) {
            out.writeString(attributeKey);
            out.writeString(attributes.get(attributeKey));
        }
        // writeList records the class of each pass, so the reader has to supply OrderItemPass's
        // class loader.
        out.writeList(passes);
        out.writeString(ApiUtility.getSFromCalendar(time_created));
        out.writeString(ApiUtility.getSFromCalendar(time_modified));
    }

    /**
     * Lets Android rebuild OrderItem objects, singly or as arrays, from a Parcel.
     */
    public static final Parcelable.Creator<OrderItem> CREATOR = new Parcelable.Creator<OrderItem>() {
        public OrderItem createFromParcel(Parcel in) {
            return new OrderItem(in);
        }

        public OrderItem[] newArray(int size) {
            return new OrderItem[size];
        }
    };

    /**
     * Reads the fields in exactly the order writeToParcel wrote them.
     */
    private OrderItem(Parcel in) {
        uuid = in.readString();
        sku = in.readString();
        name = in.readString();
        description = in.readString();
        original_price = in.readInt();
        price = in.readInt();
        price_is_overridden = in.readInt() == 1 ? true : false;
        override_description = in.readString();
        tax = in.readInt();
        voucher_code = in.readString();
        total = in.readInt();
        status_name = in.readString();
        removed = in.readInt() == 1 ? true : false;
        order_uuid = in.readString();
        order_reference_number = in.readString();
        order_card = in.readString();
        split = in.readInt();
        // Nested parcelables are read with their own class's loader so the framework can find
        // their CREATOR.
        end_user = in.readParcelable(User.class.getClassLoader());
        time_purchased = ApiUtility.getCalendarFromS(in.readString());
        order_time_purchased = ApiUtility.getCalendarFromS(in.readString());
        time_fulfilled = ApiUtility.getCalendarFromS(in.readString());
        product = in.readParcelable(Product.class.getClassLoader());
        // l is the entry count written before the pairs. Java evaluates the two readString
        // arguments of put left to right, so the key is read first, matching the write order.
        int l = in.readInt();
        attributes = new HashMap<String, String>();
        for (int i = 0; i < l; i++) {
            attributes.put(in.readString(), in.readString());
        }
        // readList appends to an existing list, so an empty list is created first.
        passes = new ArrayList<OrderItemPass>();
        in.readList(passes, OrderItemPass.class.getClassLoader());
        time_created = ApiUtility.getCalendarFromS(in.readString());
        time_modified = ApiUtility.getCalendarFromS(in.readString());
    }
}
