/*
 * Holds one product record from JSON, with prices, flags, label and parent-label data, nested
 * rules and several lists of sub-records, and lets it travel between Android components as a
 * Parcelable. Gson fills the fields by the keys in each @SerializedName. The Parcel constructor
 * and writeToParcel form a matched pair that must process every field in one shared order, using
 * matching primitive, string and list methods. The CREATOR links the platform's unmarshalling to
 * that constructor, and the getters and setters give direct access to the stored values, including
 * the list objects themselves.
 */
package co.tallato.sdk.model.common;

import android.os.Parcel;
import android.os.Parcelable;

import co.tallato.sdk.model.orders.AbsoluteExpirationRule;
import co.tallato.sdk.model.orders.AllowedAttribute;
import co.tallato.sdk.model.orders.ExpirationRule;
import co.tallato.sdk.model.orders.ParentLabel;
import co.tallato.sdk.model.orders.ProductEvent;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;
import java.util.List;

public class Product implements Parcelable {

    @SerializedName("uuid")
    @Expose
    private String uuid;
    @SerializedName("alert_message")
    @Expose
    private String alertMessage;
    @SerializedName("organization_full_name")
    @Expose
    private String organizationFullName;
    @SerializedName("organization_uuid")
    @Expose
    private String organizationUuid;
    /**
     * The three prices are ints moved unchanged through JSON and the parcel; no relation between
     * them is enforced here, so a sale price above the list price is stored exactly as given.
     */
    @SerializedName("cost_price")
    @Expose
    private int costPrice;
    @SerializedName("list_price")
    @Expose
    private int listPrice;
    @SerializedName("sale_price")
    @Expose
    private int salePrice;
    @SerializedName("published")
    @Expose
    private boolean published;
    @SerializedName("vouchers_enabled")
    @Expose
    private boolean vouchersEnabled;
    @SerializedName("shipping_enabled")
    @Expose
    private boolean shippingEnabled;
    /**
     * An int limit stored as received; nothing in this class checks it against the size of
     * productEvents.
     */
    @SerializedName("max_product_events")
    @Expose
    private int maxProductEvents;
    @SerializedName("requires_name")
    @Expose
    private boolean requiresName;
    @SerializedName("requires_id")
    @Expose
    private boolean requiresId;
    @SerializedName("requires_user_photo")
    @Expose
    private boolean requiresUserPhoto;
    @SerializedName("label_name")
    @Expose
    private String labelName;
    /**
     * A long, unlike the String parentLabelId below, so the parcel uses writeLong/readLong for
     * this one and writeString/readString for that one; changing either type means changing both
     * matching parcel calls.
     */
    @SerializedName("label_id")
    @Expose
    private long labelId;
    @SerializedName("label_uuid")
    @Expose
    private String labelUuid;
    @SerializedName("parent_label_id")
    @Expose
    private String parentLabelId;
    @SerializedName("parent_label_short_name")
    @Expose
    private String parentLabelShortName;
    @SerializedName("parent_label_name")
    @Expose
    private String parentLabelName;
    @SerializedName("parent_label_uuid")
    @Expose
    private String parentLabelUuid;
    /**
     * The empty list is only a default for construction paths that run field initializers; the
     * Parcel constructor overwrites it, and a list written as null comes back null. Gson, finding
     * no no-argument constructor, allocates instances without running initializers, so a key
     * missing from the JSON also leaves the list null, and callers should not assume it is
     * non-null.
     */
    @SerializedName("parent_labels")
    @Expose
    private List<ParentLabel> parentLabels = new ArrayList<>();
    @SerializedName("type_name")
    @Expose
    private String typeName;
    @SerializedName("sub_type_name")
    @Expose
    private String subTypeName;
    @SerializedName("requires_enabler")
    @Expose
    private boolean requiresEnabler;
    /**
     * Two separate restriction lists with different element types, each with its own JSON key and
     * its own slot in the parcel order.
     */
    @SerializedName("product_activation_restrictions")
    @Expose
    private List<ProductActivationRestriction> productActivationRestrictions = new ArrayList<>();
    @SerializedName("activation_restrictions")
    @Expose
    private List<ActivationRestriction> activationRestrictions = new ArrayList<>();
    @SerializedName("allowed_attributes")
    @Expose
    private List<AllowedAttribute> allowedAttributes = new ArrayList<>();
    @SerializedName("description")
    @Expose
    private String description;
    /**
     * Nested rule objects carried inside this object's parcel with writeParcelable; either may be
     * null, which round-trips as null.
     */
    @SerializedName("expiration_rule")
    @Expose
    private ExpirationRule expirationRule;
    @SerializedName("absolute_expiration_rule")
    @Expose
    private AbsoluteExpirationRule absoluteExpirationRule;
    /**
     * A list of plain strings, so it is parceled with writeStringList and createStringArrayList
     * rather than the typed-list calls used for the other lists.
     */
    @SerializedName("requires_photo_status")
    @Expose
    private List<String> requiresPhotoStatus = new ArrayList<>();
    @SerializedName("product_events")
    @Expose
    private List<ProductEvent> productEvents = new ArrayList<>();
    @SerializedName("status")
    @Expose
    private String status;
    @SerializedName("copies_to_make")
    @Expose
    private int copiesToMake;
    @SerializedName("buffer_capacity")
    @Expose
    private int bufferCapacity;
    @SerializedName("allowed_uses")
    @Expose
    private int allowedUses;
    @SerializedName("lock_to_device_for_day")
    @Expose
    private boolean lockToDeviceForDay;
    @SerializedName("subscription_allowed")
    @Expose
    private boolean subscriptionAllowed;
    @SerializedName("product_groups")
    @Expose
    private List<ProductGroup> productGroups = new ArrayList<>();
    @SerializedName("alternate_designator")
    @Expose
    private String alternateDesignator;
    /**
     * An int stored as received and parceled with writeInt; this class does not use it for
     * ordering or any calculation.
     */
    @SerializedName("weight")
    @Expose
    private int weight;
    @SerializedName("scheduled_updates")
    @Expose
    private List<ScheduledUpdates> scheduledUpdates = new ArrayList<>();
    @SerializedName("product_relations")
    @Expose
    private List<ProductRelations> productRelations = new ArrayList<>();

    /**
     * Rebuilds a Product from a Parcel written by writeToParcel, reading fields strictly in the
     * order they were written; one misplaced or mistyped read shifts every later value, so the
     * strings, numbers and lists after it come back wrong.
     */
    protected Product(Parcel in) {
        uuid = in.readString();
        alertMessage = in.readString();
        organizationFullName = in.readString();
        organizationUuid = in.readString();
        costPrice = in.readInt();
        listPrice = in.readInt();
        salePrice = in.readInt();
        // Each boolean was written as one byte; any nonzero byte reads as true, so a written 1
        // gives true and a written 0 gives false.
        published = in.readByte() != 0;
        vouchersEnabled = in.readByte() != 0;
        shippingEnabled = in.readByte() != 0;
        maxProductEvents = in.readInt();
        requiresName = in.readByte() != 0;
        requiresId = in.readByte() != 0;
        requiresUserPhoto = in.readByte() != 0;
        labelName = in.readString();
        // Read as a long to match writeLong; reading it as an int would consume only four of its
        // eight bytes and misalign everything after it.
        labelId = in.readLong();
        labelUuid = in.readString();
        parentLabelId = in.readString();
        parentLabelShortName = in.readString();
        parentLabelName = in.readString();
        parentLabelUuid = in.readString();
        // Each typed list is rebuilt with its element class's CREATOR, which must match the type
        // writeTypedList wrote at this position; a list written as null comes back as null rather
        // than empty.
        parentLabels = in.createTypedArrayList(ParentLabel.CREATOR);
        typeName = in.readString();
        subTypeName = in.readString();
        requiresEnabler = in.readByte() != 0;
        productActivationRestrictions = in.createTypedArrayList(ProductActivationRestriction.CREATOR);
        activationRestrictions = in.createTypedArrayList(ActivationRestriction.CREATOR);
        allowedAttributes = in.createTypedArrayList(AllowedAttribute.CREATOR);
        description = in.readString();
        // The class loader lets the parcel locate the concrete class recorded in the stream for
        // each nested object.
        expirationRule = in.readParcelable(ExpirationRule.class.getClassLoader());
        absoluteExpirationRule = in.readParcelable(AbsoluteExpirationRule.class.getClassLoader());
        // Pairs with writeStringList: for a two-element list it reads the count 2, then two
        // strings, into a new ArrayList.
        requiresPhotoStatus = in.createStringArrayList();
        productEvents = in.createTypedArrayList(ProductEvent.CREATOR);
        status = in.readString();
        copiesToMake = in.readInt();
        bufferCapacity = in.readInt();
        allowedUses = in.readInt();
        lockToDeviceForDay = in.readByte() != 0;
        subscriptionAllowed = in.readByte() != 0;
        productGroups = in.createTypedArrayList(ProductGroup.CREATOR);
        alternateDesignator = in.readString();
        weight = in.readInt();
        scheduledUpdates = in.createTypedArrayList(ScheduledUpdates.CREATOR);
        // The last read must match the last write in writeToParcel, so both methods end with
        // productRelations.
        productRelations = in.createTypedArrayList(ProductRelations.CREATOR);
    }

    public String getUuid() {
        return uuid;
    }

    public void setUuid(String uuid) {
        this.uuid = uuid;
    }

    public String getAlertMessage() {
        return alertMessage;
    }

    public void setAlertMessage(String alertMessage) {
        this.alertMessage = alertMessage;
    }

    public String getOrganizationFullName() {
        return organizationFullName;
    }

    public void setOrganizationFullName(String organizationFullName) {
        this.organizationFullName = organizationFullName;
    }

    public String getOrganizationUuid() {
        return organizationUuid;
    }

    public void setOrganizationUuid(String organizationUuid) {
        this.organizationUuid = organizationUuid;
    }

    public int getCostPrice() {
        return costPrice;
    }

    public void setCostPrice(int costPrice) {
        this.costPrice = costPrice;
    }

    public int getListPrice() {
        return listPrice;
    }

    public void setListPrice(int listPrice) {
        this.listPrice = listPrice;
    }

    public int getSalePrice() {
        return salePrice;
    }

    public void setSalePrice(int salePrice) {
        this.salePrice = salePrice;
    }

    public boolean getPublished() {
        return published;
    }

    public void setPublished(boolean published) {
        this.published = published;
    }

    public boolean getVouchersEnabled() {
        return vouchersEnabled;
    }

    public void setVouchersEnabled(boolean vouchersEnabled) {
        this.vouchersEnabled = vouchersEnabled;
    }

    public boolean getShippingEnabled() {
        return shippingEnabled;
    }

    public void setShippingEnabled(boolean shippingEnabled) {
        this.shippingEnabled = shippingEnabled;
    }

    public int getMaxProductEvents() {
        return maxProductEvents;
    }

    public void setMaxProductEvents(int maxProductEvents) {
        this.maxProductEvents = maxProductEvents;
    }

    public boolean getRequiresName() {
        return requiresName;
    }

    public void setRequiresName(boolean requiresName) {
        this.requiresName = requiresName;
    }

    public boolean getRequiresId() {
        return requiresId;
    }

    public void setRequiresId(boolean requiresId) {
        this.requiresId = requiresId;
    }

    public boolean getRequiresUserPhoto() {
        return requiresUserPhoto;
    }

    public void setRequiresUserPhoto(boolean requiresUserPhoto) {
        this.requiresUserPhoto = requiresUserPhoto;
    }

    public String getLabelName() {
        return labelName;
    }

    public void setLabelName(String labelName) {
        this.labelName = labelName;
    }

    public long getLabelId() {
        return labelId;
    }

    public void setLabelId(long labelId) {
        this.labelId = labelId;
    }

    public String getLabelUuid() {
        return labelUuid;
    }

    public void setLabelUuid(String labelUuid) {
        this.labelUuid = labelUuid;
    }

    public String getParentLabelId() {
        return parentLabelId;
    }

    public void setParentLabelId(String parentLabelId) {
        this.parentLabelId = parentLabelId;
    }

    public String getParentLabelShortName() {
        return parentLabelShortName;
    }

    public void setParentLabelShortName(String parentLabelShortName) {
        this.parentLabelShortName = parentLabelShortName;
    }

    public String getParentLabelName() {
        return parentLabelName;
    }

    public void setParentLabelName(String parentLabelName) {
        this.parentLabelName = parentLabelName;
    }

    public String getParentLabelUuid() {
        return parentLabelUuid;
    }

    public void setParentLabelUuid(String parentLabelUuid) {
        this.parentLabelUuid = parentLabelUuid;
    }

    /**
     * Returns the stored list object itself, not a copy, so adding to or removing from it changes
     * this product and what writeToParcel will write; it may be null, as described on the field.
     */
    public List<ParentLabel> getParentLabels() {
        return parentLabels;
    }

    /**
     * Stores the given reference without copying; null is accepted and is parceled as a null list.
     */
    public void setParentLabels(List<ParentLabel> parentLabels) {
        this.parentLabels = parentLabels;
    }

    public String getTypeName() {
        return typeName;
    }

    public void setTypeName(String typeName) {
        this.typeName = typeName;
    }

    public String getSubTypeName() {
        return subTypeName;
    }

    public void setSubTypeName(String subTypeName) {
        this.subTypeName = subTypeName;
    }

    public boolean getRequiresEnabler() {
        return requiresEnabler;
    }

    public void setRequiresEnabler(boolean requiresEnabler) {
        this.requiresEnabler = requiresEnabler;
    }

    public List<ProductActivationRestriction> getProductActivationRestrictions() {
        return productActivationRestrictions;
    }

    public void setProductActivationRestrictions(List<ProductActivationRestriction> productActivationRestrictions) {
        this.productActivationRestrictions = productActivationRestrictions;
    }

    public List<ActivationRestriction> getActivationRestrictions() {
        return activationRestrictions;
    }

    public void setActivationRestrictions(List<ActivationRestriction> activationRestrictions) {
        this.activationRestrictions = activationRestrictions;
    }

    public List<AllowedAttribute> getAllowedAttributes() {
        return allowedAttributes;
    }

    public void setAllowedAttributes(List<AllowedAttribute> allowedAttributes) {
        this.allowedAttributes = allowedAttributes;
    }

    public String getDescription() {
        return description;
    }

    public void setDescription(String description) {
        this.description = description;
    }

    public ExpirationRule getExpirationRule() {
        return expirationRule;
    }

    public void setExpirationRule(ExpirationRule expirationRule) {
        this.expirationRule = expirationRule;
    }

    public AbsoluteExpirationRule getAbsoluteExpirationRule() {
        return absoluteExpirationRule;
    }

    public void setAbsoluteExpirationRule(AbsoluteExpirationRule absoluteExpirationRule) {
        this.absoluteExpirationRule = absoluteExpirationRule;
    }

    public List<String> getRequiresPhotoStatus() {
        return requiresPhotoStatus;
    }

    public void setRequiresPhotoStatus(List<String> requiresPhotoStatus) {
        this.requiresPhotoStatus = requiresPhotoStatus;
    }

    public List<ProductEvent> getProductEvents() {
        return productEvents;
    }

    public void setProductEvents(List<ProductEvent> productEvents) {
        this.productEvents = productEvents;
    }

    public String getStatus() {
        return status;
    }

    public void setStatus(String status) {
        this.status = status;
    }

    public int getCopiesToMake() {
        return copiesToMake;
    }

    public void setCopiesToMake(int copiesToMake) {
        this.copiesToMake = copiesToMake;
    }

    public int getBufferCapacity() {
        return bufferCapacity;
    }

    public void setBufferCapacity(int bufferCapacity) {
        this.bufferCapacity = bufferCapacity;
    }

    public int getAllowedUses() {
        return allowedUses;
    }

    public void setAllowedUses(int allowedUses) {
        this.allowedUses = allowedUses;
    }

    public boolean getLockToDeviceForDay() {
        return lockToDeviceForDay;
    }

    public void setLockToDeviceForDay(boolean lockToDeviceForDay) {
        this.lockToDeviceForDay = lockToDeviceForDay;
    }

    public boolean getSubscriptionAllowed() {
        return subscriptionAllowed;
    }

    public void setSubscriptionAllowed(boolean subscriptionAllowed) {
        this.subscriptionAllowed = subscriptionAllowed;
    }

    public List<ProductGroup> getProductGroups() {
        return productGroups;
    }

    public void setProductGroups(List<ProductGroup> productGroups) {
        this.productGroups = productGroups;
    }

    public String getAlternateDesignator() {
        return alternateDesignator;
    }

    public void setAlternateDesignator(String alternateDesignator) {
        this.alternateDesignator = alternateDesignator;
    }

    public int getWeight() {
        return weight;
    }

    public void setWeight(int weight) {
        this.weight = weight;
    }

    public List<ScheduledUpdates> getScheduledUpdates() {
        return scheduledUpdates;
    }

    public void setScheduledUpdates(List<ScheduledUpdates> scheduledUpdates) {
        this.scheduledUpdates = scheduledUpdates;
    }

    public List<ProductRelations> getProductRelations() {
        return productRelations;
    }

    public void setProductRelations(List<ProductRelations> productRelations) {
        this.productRelations = productRelations;
    }

    /**
     * Flattens all fields in the exact order the Parcel constructor reads them; a new field needs
     * a write here and a read at the same position there, with matching methods such as writeLong
     * with readLong.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(uuid);
        dest.writeString(alertMessage);
        dest.writeString(organizationFullName);
        dest.writeString(organizationUuid);
        dest.writeInt(costPrice);
        dest.writeInt(listPrice);
        dest.writeInt(salePrice);
        // Booleans are encoded by hand as 1 or 0 so the constructor can decode them with a nonzero
        // test.
        dest.writeByte((byte) (published ? 1 : 0));
        dest.writeByte((byte) (vouchersEnabled ? 1 : 0));
        dest.writeByte((byte) (shippingEnabled ? 1 : 0));
        dest.writeInt(maxProductEvents);
        dest.writeByte((byte) (requiresName ? 1 : 0));
        dest.writeByte((byte) (requiresId ? 1 : 0));
        dest.writeByte((byte) (requiresUserPhoto ? 1 : 0));
        dest.writeString(labelName);
        dest.writeLong(labelId);
        dest.writeString(labelUuid);
        dest.writeString(parentLabelId);
        dest.writeString(parentLabelShortName);
        dest.writeString(parentLabelName);
        dest.writeString(parentLabelUuid);
        // writeTypedList writes the element count followed by each element's own flattened form,
        // or a -1 marker for a null list, which createTypedArrayList turns back into null.
        dest.writeTypedList(parentLabels);
        dest.writeString(typeName);
        dest.writeString(subTypeName);
        dest.writeByte((byte) (requiresEnabler ? 1 : 0));
        dest.writeTypedList(productActivationRestrictions);
        dest.writeTypedList(activationRestrictions);
        dest.writeTypedList(allowedAttributes);
        dest.writeString(description);
        // flags are forwarded so nested objects are written with the same write flags as this one.
        dest.writeParcelable(expirationRule, flags);
        dest.writeParcelable(absoluteExpirationRule, flags);
        // requiresPhotoStatus uses writeStringList because its elements are Strings, not
        // Parcelables.
        dest.writeStringList(requiresPhotoStatus);
        dest.writeTypedList(productEvents);
        dest.writeString(status);
        dest.writeInt(copiesToMake);
        dest.writeInt(bufferCapacity);
        dest.writeInt(allowedUses);
        dest.writeByte((byte) (lockToDeviceForDay ? 1 : 0));
        dest.writeByte((byte) (subscriptionAllowed ? 1 : 0));
        dest.writeTypedList(productGroups);
        dest.writeString(alternateDesignator);
        dest.writeInt(weight);
        dest.writeTypedList(scheduledUpdates);
        dest.writeTypedList(productRelations);
    }

    /**
     * Returns 0, declaring no file descriptors in the flattened form.
     */
    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * The platform finds this field by the name CREATOR through reflection when unmarshalling, so
     * its name and its public static final modifiers must stay; list-reading calls such as
     * createTypedArrayList take a CREATOR like this one.
     */
    public static final Creator<Product> CREATOR = new Creator<Product>() {
        @Override
        public Product createFromParcel(Parcel in) {
            return new Product(in);
        }

        @Override
        public Product[] newArray(int size) {
            // Only allocates the array; its slots start as null.
            return new Product[size];
        }
    };
}
