/*
 * Holds one product record from the API, built from a JSON object, from another Product, from
 * explicit values, or from an Android Parcel. createListFromJson turns a "products" array into
 * Product instances, and each product builds its event list through
 * ProductEvent.createListFromJson. writeToParcel and the Parcel constructor must write and read
 * fields in exactly the same order, because a Parcel carries no field names. Identity rests on
 * uuid alone: equals and hashCode both depend only on it. Getters hand out the live internal
 * collections, so changes made through them change the product itself.
 */
package co.tallato.sdk;

import android.os.Parcel;
import android.os.Parcelable;
import android.util.Log;

import co.tallato.sdk.Api.JsonResponse;

import java.io.IOException;
import java.util.ArrayList;
import java.util.HashMap;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Implements Parcelable so a product can be passed between Android components; CREATOR and the
 * Parcel constructor rebuild it from what writeToParcel wrote.
 */
public class Product implements Parcelable {
    private static final String TAG = "Product";

    private String uuid;
    private String physical_counterpart_uuid;
    private String alert_message;
    private String organization_full_name;
    private String organization_uuid;
    private int sale_price;
    private boolean vouchers_enabled;
    private String label_name;
    private int label_id;
    private String parent_label_name;
    private int parent_label_id;
    private String type_name;
    private String sub_type_name;
    private ArrayList<ProductEvent> product_events;
    private boolean validation_disabled;
    private boolean subscription_allowed;
    private HashMap<String, ArrayList<String>> allowed_attributes;
    private HashMap<String, String> attributes;
    private String subscription_execution_message;
    private String subscription_notification_message;
    private String frenchParentLabelName;
    /**
     * Starts as an empty list so the JSON constructor can append to it directly; the Parcel
     * constructor replaces it with the list read from the parcel.
     */
    private ArrayList<String> requires_photo_status = new ArrayList<>();
    private boolean requires_user_photo = false;

    /**
     * Reads fields in the exact order writeToParcel writes them, so a change to one must be
     * mirrored in the other, or every later field is read from the wrong position. Booleans come
     * back from single bytes, where any nonzero byte means true.
     */
    protected Product(Parcel in) {
        uuid = in.readString();
        alert_message = in.readString();
        organization_full_name = in.readString();
        organization_uuid = in.readString();
        sale_price = in.readInt();
        vouchers_enabled = in.readByte() != 0;
        label_name = in.readString();
        label_id = in.readInt();
        parent_label_name = in.readString();
        parent_label_id = in.readInt();
        type_name = in.readString();
        frenchParentLabelName = in.readString();
        // Events are unpacked with ProductEvent.CREATOR, matching the writeTypedList call in
        // writeToParcel.
        product_events = in.createTypedArrayList(ProductEvent.CREATOR);
        sub_type_name = in.readString();
        validation_disabled = in.readByte() != 0;
        subscription_allowed = in.readByte() != 0;
        physical_counterpart_uuid = in.readString();
        subscription_execution_message = in.readString();
        subscription_notification_message = in.readString();
        requires_photo_status = in.createStringArrayList();
        requires_user_photo = in.readByte() != 0;

        // allowed_attributes arrives as an entry count, then for each entry a key, a value count
        // and the values; for example {"size": ["S", "M"]} is read as 1, "size", 2, "S", "M".
        int allowed_attribute_size = in.readInt();
        allowed_attributes = new HashMap<>();
        int loop = 0;
        for (int i = 0; i < allowed_attribute_size; i++) {
            String key = in.readString();
            loop = in.readInt();
            ArrayList<String> values = new ArrayList<>();
            for (int j = 0; j < loop; j++) {
                values.add(in.readString());
            }
            allowed_attributes.put(key, values);
        }

        // A second read of this field, matching the second write in writeToParcel; it has to stay
        // so that the attribute reads below remain aligned.
        physical_counterpart_uuid = in.readString();

        // loop is reused here for the attribute entry count, which is followed by key and value
        // string pairs.
        loop = in.readInt();
        attributes = new HashMap<>();
        for (int i = 0; i < loop; i++) {
            String key = in.readString();
            String value = in.readString();
            attributes.put(key, value);
        }
    }

    /**
     * Copies another product. Events, allowed attributes and attributes get new containers, but
     * their elements are shared: the ProductEvent objects and the inner value lists of
     * allowed_attributes are the same instances as in p.
     */
    public Product(Product p) {
        uuid = p.getUuid();
        alert_message = p.getAlertMessage();
        organization_full_name = p.getOrganizationFullName();
        organization_uuid = p.getOrganizationUuid();
        sale_price = p.getSalePrice();
        vouchers_enabled = p.getVouchersEnabled();
        label_name = p.getLabelName();
        label_id = p.getLabelId();
        parent_label_name = p.getParentLabelName();
        parent_label_id = p.getParentLabelId();
        type_name = p.getTypeName();
        sub_type_name = p.getSubTypeName();
        product_events = new ArrayList<>(p.getProductEvents());
        validation_disabled = p.getValidationDisabled();
        subscription_allowed = p.getSubscriptionAllowed();
        allowed_attributes = new HashMap<>(p.getAllowedAttributes());
        physical_counterpart_uuid = p.getPhysicalCounterpartUuid();
        attributes = new HashMap<>(p.getAttributes());
        subscription_execution_message = p.getSubscriptionExecutionMessage();
        subscription_notification_message = p.getSubescriptionNotificationMessage();
        frenchParentLabelName = p.getFrenchParentLabelName();
        requires_photo_status = p.getRequiresPhotoStatus();
        requires_user_photo = p.getRequiresUserPhoto();
    }

    /**
     * Stores every argument as given, so the passed lists and maps are kept by reference rather
     * than copied.
     */
    public Product(String uuid, String alert_message, String organization_full_name, String organization_uuid, int sale_price, boolean vouchers_enabled, String label_name, int label_id, String parent_label_name, int parent_label_id, String type_name, String sub_type_name, ArrayList<ProductEvent> product_events, String subscription_execution_message, String subscription_notification_message, boolean validation_disabled, boolean subscription_allowed, HashMap<String, ArrayList<String>> allowed_attributes, String physical_counterpart_uuid, HashMap<String, String> attributes, String frenchParentLabelName, ArrayList<String> requires_photo_status, boolean requires_user_photo) {
        this.uuid = uuid;
        this.alert_message = alert_message;
        this.organization_full_name = organization_full_name;
        this.organization_uuid = organization_uuid;
        this.sale_price = sale_price;
        this.vouchers_enabled = vouchers_enabled;
        this.label_name = label_name;
        this.label_id = label_id;
        this.parent_label_name = parent_label_name;
        this.parent_label_id = parent_label_id;
        this.type_name = type_name;
        this.sub_type_name = sub_type_name;
        this.product_events = product_events;
        this.validation_disabled = validation_disabled;
        this.subscription_allowed = subscription_allowed;
        this.allowed_attributes = allowed_attributes;
        this.physical_counterpart_uuid = physical_counterpart_uuid;
        this.attributes = attributes;
        this.subscription_execution_message = subscription_execution_message;
        this.subscription_notification_message = subscription_notification_message;
        this.frenchParentLabelName = frenchParentLabelName;
        this.requires_photo_status = requires_photo_status;
        this.requires_user_photo = requires_user_photo;
    }

    /**
     * Parses one product from an API object. get calls throw JSONException when a key is missing
     * or has the wrong type, so uuid, alert_message, the organization fields, sale_price,
     * vouchers_enabled, the label fields, both type names, product_events and parent_labels are
     * required; opt calls fall back to a default instead of throwing.
     */
    protected Product(JSONObject response_data) throws JSONException, IOException {
        uuid = response_data.getString("uuid");
        alert_message = response_data.getString("alert_message");
        organization_full_name = response_data.getString("organization_full_name");
        organization_uuid = response_data.getString("organization_uuid");
        sale_price = response_data.getInt("sale_price");
        vouchers_enabled = response_data.getBoolean("vouchers_enabled");
        label_name = response_data.getString("label_name");
        label_id = response_data.getInt("label_id");
        // Parent label fields are optional; optInt yields 0 when the key is absent.
        parent_label_name = response_data.optString("parent_label_name");
        parent_label_id = response_data.optInt("parent_label_id");
        type_name = response_data.getString("type_name");
        sub_type_name = response_data.getString("sub_type_name");

        // A malformed event throws here and aborts parsing of the whole product.
        product_events = ProductEvent.createListFromJson(response_data.getJSONArray("product_events"));
        validation_disabled = response_data.optBoolean("validation_disabled", false);
        subscription_allowed = response_data.optBoolean("subscription_allowed", false);
        subscription_execution_message = response_data.optString("subscription_execution_message");
        subscription_notification_message = response_data.optString("subscription_notification_message");

        // Expects an array of objects with "key" and "values"; for example
        // [{"key":"size","values":["S","M"]}] becomes size mapped to [S, M]. A repeated key keeps
        // the later list.
        allowed_attributes = new HashMap<>();
        if(response_data.has("allowed_attributes")) {
            JSONArray attrs = response_data.getJSONArray("allowed_attributes");
            for (int i = 0; i < attrs.length(); i++) {
                JSONObject tmp = attrs.getJSONObject(i);
                String key = tmp.getString("key");
                JSONArray values = tmp.getJSONArray("values");
                ArrayList<String> values_array = new ArrayList<>();
                for (int j = 0; j < values.length(); j++) {
                    values_array.add(values.getString(j));
                }
                allowed_attributes.put(key, values_array);
            }
        }

        physical_counterpart_uuid = response_data.optString("physical_counterpart_uuid");

        // Attributes always start empty for API data and are filled only through setAttribute or
        // setAttributes.
        attributes = new HashMap<>();

        // Scans every translated name of every parent label for language "fr"; the last match
        // wins, and the field stays null when none matches.
        JSONArray parent_labels = response_data.getJSONArray("parent_labels");
        for (int i = 0; i < parent_labels.length(); i++) {
            JSONObject j = parent_labels.getJSONObject(i);
            JSONArray translated_names = j.getJSONArray("translated_names");
            for (int k = 0; k < translated_names.length(); k++) {
                JSONObject names = translated_names.getJSONObject(k);
                if(names.getString("language").toString().equals("fr")){
                    frenchParentLabelName = names.getString("name");
                }
            }
        }

        // A missing key leaves the list empty rather than throwing.
        JSONArray photo_status_array = response_data.optJSONArray("requires_photo_status");
        if(photo_status_array != null) {
            for (int i = 0; i < photo_status_array.length(); i++) {
                requires_photo_status.add(photo_status_array.getString(i));
            }
        }

        // Defaults to false when the key is absent.
        requires_user_photo = response_data.optBoolean("requires_user_photo");
    }

    public final String getUuid() {
        return uuid;
    }

    public final String getAlertMessage() {
        return alert_message;
    }

    public final String getOrganizationFullName() {
        return organization_full_name;
    }

    public final String getOrganizationUuid() {
        return organization_uuid;
    }

    public final int getSalePrice() {
        return sale_price;
    }

    public final boolean getVouchersEnabled() {
        return vouchers_enabled;
    }

    public final String getLabelName() {
        return label_name;
    }

    public final int getLabelId() {
        return label_id;
    }

    public final String getParentLabelName() {
        return parent_label_name;
    }

    public final int getParentLabelId() {
        return parent_label_id;
    }

    public final String getTypeName() {
        return type_name;
    }

    public final String getSubTypeName() {
        return sub_type_name;
    }

    public ArrayList<ProductEvent> getProductEvents() {
        return product_events;
    }

    public final boolean getValidationDisabled() {
        return validation_disabled;
    }

    /**
     * Returns the same value as getValidationDisabled.
     */
    public final boolean hasValidationDisabled() {
        return validation_disabled;
    }

    public final boolean getSubscriptionAllowed() {
        return subscription_allowed;
    }

    /**
     * Returns null when the key has no entry.
     */
    public final ArrayList<String> getAllowedAttributes(String key) {
        return allowed_attributes.get(key);
    }

    /**
     * Returns the internal map itself, not a copy.
     */
    public final HashMap<String, ArrayList<String>> getAllowedAttributes() {
        return allowed_attributes;
    }

    public final String getPhysicalCounterpartUuid() {
        return physical_counterpart_uuid;
    }

    public final HashMap<String, String> getAttributes() {
        return attributes;
    }

    /**
     * Returns null when the key has no entry.
     */
    public final String getAttribute(String key) {
        return attributes.get(key);
    }

    /**
     * Keeps the caller's map by reference, so later setAttribute calls write into that same map.
     */
    public final void setAttributes(HashMap<String, String> attributes) {
        this.attributes = attributes;
    }

    public final void setAttribute(String key, String value) {
        attributes.put(key, value);
    }

    public final String getSubscriptionExecutionMessage() {
        return subscription_execution_message;
    }

    public final String getSubescriptionNotificationMessage() {
        return subscription_notification_message;
    }

    public final String getFrenchParentLabelName() {
        return frenchParentLabelName;
    }

    public ArrayList<String> getRequiresPhotoStatus() {
        return requires_photo_status;
    }

    public boolean getRequiresUserPhoto() {
        return requires_user_photo;
    }

    /**
     * Reads the "products" array from the response data and delegates to the array overload.
     */
    public static ArrayList<Product> createListFromJson(JsonResponse data) throws JSONException, IOException {
        return createListFromJson(data.getData().getJSONArray("products"));
    }

    /**
     * Builds products in array order; one bad element throws and no partial list is returned.
     */
    public static ArrayList<Product> createListFromJson(JSONArray products)  throws JSONException, IOException {
        ArrayList<Product> ret = new ArrayList<>();

        for (int i = 0; i < products.length(); i++) {
            ret.add(new Product(products.getJSONObject(i)));
        }

        return ret;
    }

    /**
     * Two products are equal when the other's uuid is non-null and equals this one's; every other
     * field is ignored, so two products with the same uuid but different prices compare equal.
     * Null or a different class gives false and logs an error.
     */
    @Override
    public boolean equals(Object obj) {
        if (obj == null) {
            Log.e(TAG, "obj == null");
            return false;
        }

        if (getClass() != obj.getClass()) {
            Log.e(TAG, "classes arent equal");
            return false;
        }

        final Product other = (Product) obj;
        if (other.getUuid() != null && other.getUuid().equals(uuid)) {
            return true;
        }

        return false;
    }

    /**
     * Depends only on uuid, which keeps it consistent with equals; uuid must be non-null because
     * its hashCode is called directly.
     */
    @Override
    public int hashCode() {
        int hash = 21;
        hash = hash + this.uuid.hashCode();
        return hash;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * Writes fields in the order the Parcel constructor reads them, with booleans as a byte of 1
     * or 0.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(uuid);
        dest.writeString(alert_message);
        dest.writeString(organization_full_name);
        dest.writeString(organization_uuid);
        dest.writeInt(sale_price);
        dest.writeByte((byte) (vouchers_enabled ? 1 : 0));
        dest.writeString(label_name);
        dest.writeInt(label_id);
        dest.writeString(parent_label_name);
        dest.writeInt(parent_label_id);
        dest.writeString(type_name);
        dest.writeString(frenchParentLabelName);
        dest.writeTypedList(product_events);
        dest.writeString(sub_type_name);
        dest.writeByte((byte) (validation_disabled ? 1 : 0));
        dest.writeByte((byte) (subscription_allowed ? 1 : 0));
        dest.writeString(physical_counterpart_uuid);
        dest.writeString(subscription_execution_message);
        dest.writeString(subscription_notification_message);
        dest.writeStringList(requires_photo_status);
        dest.writeByte((byte) (requires_user_photo ? 1 : 0));

        // HashMap iteration order is unspecified, but the reader rebuilds a map from the entries,
        // so the order they are written in does not matter.
        dest.writeInt(allowed_attributes.size());
        for (String key : allowed_attributes.keySet()) {
            dest.writeString(key);
            ArrayList<String> data = allowed_attributes.get(key);
            dest.writeInt(data.size());
            for (String d : data) {
                dest.writeString(d);
            }
        }

        // Written a second time; the Parcel constructor reads it twice as well, so both sides must
        // change together.
        dest.writeString(physical_counterpart_uuid);

        dest.writeInt(attributes.size());
        for (String key : attributes.keySet()) {
            dest.writeString(key);
            String value = attributes.get(key);
            dest.writeString(value);
        }
    }

    /**
     * Factory Android uses to rebuild products from a Parcel; the reading itself is done by the
     * Parcel constructor.
     */
    public static final Creator<Product> CREATOR = new Creator<Product>() {
        @Override
        public Product createFromParcel(Parcel in) {
            return new Product(in);
        }

        @Override
        public Product[] newArray(int size) {
            return new Product[size];
        }
    };
}
