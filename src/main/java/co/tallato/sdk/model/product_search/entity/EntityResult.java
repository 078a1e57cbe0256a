/*
 * Is filled by Gson from search JSON, and the cart then changes quantity, createSubscription,
 * inputFields and appliedFilters through setters. The object moves between screens as a
 * Parcelable, and writeToParcel and the Parcel constructor walk the same fields in the same order.
 * Nested Organization, LegacyProduct and Theme ride along through writeParcelable, and lists go
 * through typed-list calls. getAppliedFilters(String, Boolean) searches the stored filters by type
 * and returns one of two texts.
 */
package co.tallato.sdk.model.product_search.entity;

import android.os.Parcel;
import android.os.Parcelable;

import co.tallato.domain.model.store.filter.Value;
import co.tallato.sdk.model.Subscriptions.InputFields;
import co.tallato.sdk.model.Subscriptions.ProductSubscription;
import co.tallato.sdk.post_body.AppliedFilter;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

/**
 * One result of the store's product search: a product (name, descriptions, price in minor units,
 * theme, subscription and input needs) or, when filters are asked for, a filter with its values.
 * The cart keeps these with the quantity chosen, the input entered and whether to subscribe.
 */
public class EntityResult implements Parcelable {

    @SerializedName("uuid")
    @Expose
    private String uuid;

    @SerializedName("name")
    @Expose
    private String name;

    @SerializedName("label_name")
    @Expose
    private String labelName;

    @SerializedName("display_name")
    @Expose
    private String displayName;

    @SerializedName("type")
    @Expose
    private String type;

    @SerializedName("short_description")
    @Expose
    private String shortDescription;

    @SerializedName("long_description")
    @Expose
    private String longDescription;

    @SerializedName("alert_message")
    @Expose
    private String alertMessage;

    @SerializedName("placeholder_text")
    @Expose
    private String placeholderText;

    @SerializedName("product_image_path")
    @Expose
    private String productImagePath;

    /**
     * Is a primitive, so a missing "sale_price" key leaves it at 0 rather than null.
     */
    @SerializedName("sale_price")
    @Expose
    private int salePrice;

    @SerializedName("values")
    @Expose
    private List<Value> values;

    @SerializedName("organization")
    @Expose
    private Organization organization;

    /**
     * Is the Theme of this same package, not the config Theme, so it can be parcelled.
     */
    @SerializedName("theme")
    @Expose
    private Theme theme;

    @SerializedName("legacy_product")
    @Expose
    private LegacyProduct legacyProduct;

    @SerializedName("subscription")
    @Expose
    private ProductSubscription subscription;

    @SerializedName("input_field_required")
    @Expose
    private List<String> inputFieldRequired;

    @SerializedName("input_fields")
    @Expose
    private InputFields inputFields;

    @SerializedName("applied_filters")
    @Expose
    private List<AppliedFilter> appliedFilters;

    /**
     * Defaults to 0 when the JSON has no "quantity"; the cart sets the real count through
     * setQuantity.
     */
    @SerializedName("quantity")
    @Expose
    private int quantity;

    /**
     * Is false unless the JSON says otherwise or setCreateSubscription turns it on.
     */
    @SerializedName("create_subscription")
    @Expose
    private boolean createSubscription;

    /**
     * Reads every field in exactly the order writeToParcel writes it, so inserting, removing or
     * swapping one line without doing the same there corrupts every field after it.
     */
    protected EntityResult(Parcel in) {
        uuid = in.readString();
        name = in.readString();
        labelName = in.readString();
        displayName = in.readString();
        type = in.readString();
        shortDescription = in.readString();
        longDescription = in.readString();
        alertMessage = in.readString();
        placeholderText = in.readString();
        productImagePath = in.readString();
        salePrice = in.readInt();
        // Rebuilds the list through Value.CREATOR; Android's Parcel gives null here when
        // writeTypedList was handed null.
        values = in.createTypedArrayList(Value.CREATOR);
        // Passes the nested class's loader so readParcelable can find its CREATOR from the class
        // name the writer stored.
        organization = in.readParcelable(Organization.class.getClassLoader());
        theme = in.readParcelable(Theme.class.getClassLoader());
        legacyProduct = in.readParcelable(LegacyProduct.class.getClassLoader());
        subscription = in.readParcelable(ProductSubscription.class.getClassLoader());
        inputFieldRequired = in.createStringArrayList();
        inputFields = in.readParcelable(InputFields.class.getClassLoader());
        appliedFilters = in.createTypedArrayList(AppliedFilter.CREATOR);
        quantity = in.readInt();
        // Turns the byte back into a boolean: any nonzero byte is true, which pairs with the 1 or
        // 0 written at the end of writeToParcel.
        createSubscription = in.readByte() != 0;
    }

    public String getUuid() {
        return uuid;
    }

    public String getName() {
        return name;
    }

    public String getLabelName() {
        return labelName;
    }

    public String getDisplayName() {
        return displayName;
    }

    public String getType() {
        return type;
    }

    public String getShortDescription() {
        return shortDescription;
    }

    public String getLongDescription() {
        return longDescription;
    }

    public String getAlertMessage() {
        return alertMessage;
    }

    public String getPlaceholderText() {
        return placeholderText;
    }

    public String getProductImagePath() {
        return productImagePath;
    }

    public int getSalePrice() {
        return salePrice;
    }

    public List<Value> getValues() {
        return values;
    }

    public Organization getOrganization() {
        return organization;
    }

    public Theme getTheme() {
        return theme;
    }

    public LegacyProduct getLegacyProduct() {
        return legacyProduct;
    }

    public ProductSubscription getSubscription() {
        return subscription;
    }

    public List<String> getInputFieldRequired() {
        return inputFieldRequired;
    }

    public InputFields getInputFields() {
        return inputFields;
    }

    public List<AppliedFilter> getAppliedFilters() {
        return appliedFilters;
    }

    public int getQuantity() {
        return quantity;
    }

    public void setQuantity(int quantity) {
        this.quantity = quantity;
    }

    public void setCreateSubscription(boolean createSubscription) {
        this.createSubscription = createSubscription;
    }

    /**
     * Replaces the input fields from the search with the ones the user filled in, so this object
     * no longer holds what the search returned.
     */
    public void setInputFields(InputFields inputFields) {
        this.inputFields = inputFields;
    }

    public void setAppliedFilters(List<AppliedFilter> appliedFilters) {
        this.appliedFilters = appliedFilters;
    }

    public boolean isCreateSubscription() {
        return createSubscription;
    }

    /**
     * Returns the text of the applied filter of the given type ("origin" or "destination"): its
     * long name (the value shown when it was chosen) or its short name, or null when there is no
     * such filter.
     */
    public String getAppliedFilters(String filterType, Boolean longName) {
        // Returns null when no filters were ever set, before the loop could run on a null list.
        if (appliedFilters == null) {
            return null;
        }
        // Returns at the first filter of the given type, so a second filter of the same type is
        // never seen.
        for (AppliedFilter appliedFilter : appliedFilters) {
            // Calls equals on the argument, so a stored filter whose type is null simply fails to
            // match.
            if (filterType.equals(appliedFilter.getFilterType())) {
                // Only Boolean.TRUE picks getValue(); false and null both pick getName(). For
                // example, a filter built as AppliedFilter("f1", "v1", "Central", "origin",
                // "Origin") answers "Central" for (origin, true) and "Origin" for (origin, false).
                return longName != null && longName ? appliedFilter.getValue() : appliedFilter.getName();
            }
        }
        // Also reached when the list is empty or has no filter of that type.
        return null;
    }

    /**
     * The organization that sells a product, under its current and its legacy uuid.
     */
    public static class Organization implements Parcelable {

        @SerializedName("uuid")
        @Expose
        private String uuid;

        @SerializedName("legacy_uuid")
        @Expose
        private String legacyUuid;

        /**
         * Reads uuid then legacyUuid, the order writeToParcel writes them.
         */
        protected Organization(Parcel in) {
            uuid = in.readString();
            legacyUuid = in.readString();
        }

        public String getUuid() {
            return uuid;
        }

        public String getLegacyUuid() {
            return legacyUuid;
        }

        public static final Creator<Organization> CREATOR = new Creator<Organization>() {
            @Override
            public Organization createFromParcel(Parcel in) {
                return new Organization(in);
            }

            @Override
            public Organization[] newArray(int size) {
                return new Organization[size];
            }
        };

        @Override
        public int describeContents() {
            return 0;
        }

        @Override
        public void writeToParcel(Parcel dest, int flags) {
            dest.writeString(uuid);
            dest.writeString(legacyUuid);
        }
    }

    /**
     * The same product in the legacy catalogue, whose uuid orders are placed with.
     */
    public static class LegacyProduct implements Parcelable {

        @SerializedName("uuid")
        @Expose
        private String uuid;

        /**
         * Reads the one uuid string that writeToParcel writes.
         */
        protected LegacyProduct(Parcel in) {
            uuid = in.readString();
        }

        public String getUuid() {
            return uuid;
        }

        public static final Creator<LegacyProduct> CREATOR = new Creator<LegacyProduct>() {
            @Override
            public LegacyProduct createFromParcel(Parcel in) {
                return new LegacyProduct(in);
            }

            @Override
            public LegacyProduct[] newArray(int size) {
                return new LegacyProduct[size];
            }
        };

        @Override
        public int describeContents() {
            return 0;
        }

        @Override
        public void writeToParcel(Parcel dest, int flags) {
            dest.writeString(uuid);
        }
    }

    public static final Creator<EntityResult> CREATOR = new Creator<EntityResult>() {
        @Override
        public EntityResult createFromParcel(Parcel in) {
            return new EntityResult(in);
        }

        @Override
        public EntityResult[] newArray(int size) {
            return new EntityResult[size];
        }
    };

    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * Writes the fields in the exact order the Parcel constructor reads them.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(uuid);
        dest.writeString(name);
        dest.writeString(labelName);
        dest.writeString(displayName);
        dest.writeString(type);
        dest.writeString(shortDescription);
        dest.writeString(longDescription);
        dest.writeString(alertMessage);
        dest.writeString(placeholderText);
        dest.writeString(productImagePath);
        dest.writeInt(salePrice);
        // Writes the count and then each Value through its own writeToParcel, or -1 when the list
        // is null.
        dest.writeTypedList(values);
        // Writes the nested object's class name before its data, so the reader can pick the right
        // CREATOR.
        dest.writeParcelable(organization, flags);
        dest.writeParcelable(theme, flags);
        dest.writeParcelable(legacyProduct, flags);
        dest.writeParcelable(subscription, flags);
        dest.writeStringList(inputFieldRequired);
        dest.writeParcelable(inputFields, flags);
        dest.writeTypedList(appliedFilters);
        dest.writeInt(quantity);
        // Stores the boolean as one byte, 1 or 0, since the read side tests for nonzero.
        dest.writeByte((byte) (createSubscription ? 1 : 0));
    }
}
