/*
 * Holds one pass record as received from a JSON API via Gson, using the @SerializedName keys, and
 * lets it travel between Android components as a Parcelable. Gson fills the fields by reflection.
 * The Parcel constructor and writeToParcel copy every field by hand, in one fixed sequence that
 * the two must share exactly. Nested objects such as the expiration rule, theme, order item,
 * issuer and customer, and the typed lists, are handled by their own Parcelable implementations.
 * Apart from plain getters and setters, the only logic is getAttribute, a linear lookup in the
 * key/value attribute list.
 */
package co.tallato.sdk.model.common;

import android.os.Parcel;
import android.os.Parcelable;

import co.tallato.sdk.Customer;
import co.tallato.sdk.TranslatedProductLabelNames;
import co.tallato.sdk.model.Subscriptions.InputFields;
import co.tallato.sdk.model.orders.ExpirationRule;
import co.tallato.sdk.model.orders.Issuer;
import co.tallato.sdk.model.orders.PassEvent;
import co.tallato.sdk.model.orders.TranslatedName;
import co.tallato.sdk.model.product_search.entity.Theme;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;
import java.util.List;

/**
 * A mutable bean with no validation: every setter stores its argument as given, including null,
 * and every getter hands back the stored reference.
 */
public class Pass implements Parcelable {
    /**
     * The empty-list initializers on this and the other list fields only run when a constructor
     * runs. The Parcel constructor replaces each of them with whatever it reads. Gson, which finds
     * no no-argument constructor here, can create instances without running them. So callers
     * should not assume these lists are non-null.
     */
    @Expose
    @SerializedName("translated_label_names")
    private List<TranslatedName> translatedLabelNames = new ArrayList<>();
    @Expose
    @SerializedName("translated_product_label_names")
    private List<TranslatedProductLabelNames> translatedProductLabelNames = new ArrayList<>();
    @Expose
    @SerializedName("product_enablers")
    private List<String> productEnablers = new ArrayList<>();
    @Expose
    @SerializedName("activation_restrictions")
    private List<ActivationRestriction> activationRestrictions = new ArrayList<>();
    @Expose
    @SerializedName("product_activation_restrictions")
    private List<ProductActivationRestriction> productActivationRestrictions = new ArrayList<>();
    @Expose
    @SerializedName("product_requires_photo_status")
    private List<String> productRequiresPhotoStatus = new ArrayList<>();

    @Expose
    @SerializedName("attributes")
    private List<Attributes> attributes = new ArrayList<>();

    @Expose
    @SerializedName("pass_events")
    private List<PassEvent> passEvents = new ArrayList<>();

    @Expose
    @SerializedName("uuid")
    private String uuid;

    @Expose
    @SerializedName("token")
    private String token;

    @Expose
    @SerializedName("serial")
    private String serial;

    /**
     * Kept as an opaque string: this class never decodes or inspects it, only stores it and
     * parcels it as is.
     */
    @Expose
    @SerializedName("encrypted_payload")
    private String encryptedPayload;

    @Expose
    @SerializedName("iata_payload")
    private String iataPayload;
    @Expose
    @SerializedName("status")
    private String status;

    @Expose
    @SerializedName("type")
    private String type;

    @Expose
    @SerializedName("locked_to_device")
    private String lockedToDevice;

    @Expose
    @SerializedName("locked_to_device_model")
    private String lockedToDeviceModel;

    @Expose
    @SerializedName("locked_to_device_nickname")
    private String lockedToDeviceNickname;

    /**
     * Like the other lockedToDevice values, this time is held as a raw string with no parsing; the
     * whole group is parcelled consecutively right after type.
     */
    @Expose
    @SerializedName("locked_to_device_expiration_time")
    private String lockedToDeviceExpirationTime;

    @Expose
    @SerializedName("locked_to_device_app_installation_uuid")
    private String lockedToDeviceAppInstallationUuid;

    /**
     * A primitive boolean, so a value absent from JSON leaves it false; it crosses a Parcel as one
     * byte, 1 for true and 0 for false.
     */
    @Expose
    @SerializedName("locked_for_status_using")
    private boolean lockedForStatusUsing;

    /**
     * A primitive long, so a missing label id reads as 0 rather than null, whereas parentLabelId
     * below is kept as a String.
     */
    @Expose
    @SerializedName("label_id")
    private long labelId;

    @Expose
    @SerializedName("label_short_name")
    private String labelShortName;

    @Expose
    @SerializedName("label_name")
    private String labelName;

    @Expose
    @SerializedName("parent_label_id")
    private String parentLabelId;

    @Expose
    @SerializedName("parent_label_short_name")
    private String parentLabelShortName;

    @Expose
    @SerializedName("parent_label_name")
    private String parentLabelName;

    /**
     * Both counts are ints stored as received; nothing in this class compares usesCount with
     * allowedUses or checks either for being negative.
     */
    @Expose
    @SerializedName("uses_count")
    private int usesCount;

    @Expose
    @SerializedName("allowed_uses")
    private int allowedUses;

    @Expose
    @SerializedName("first_use")
    private String firstUse;

    @Expose
    @SerializedName("expiration")
    private String expiration;

    @Expose
    @SerializedName("time_created")
    private String timeCreated;

    @Expose
    @SerializedName("time_modified")
    private String timeModified;

    @Expose
    @SerializedName("expiration_rule")
    private ExpirationRule expirationRule;

    @Expose
    @SerializedName("product_uuid")
    private String productUuid;

    @Expose
    @SerializedName("product_label_name")
    private String productLabelName;

    /**
     * Together with requiresId, these flags are parcelled as two consecutive bytes between
     * productRequiresPhotoStatus and theme.
     */
    @Expose
    @SerializedName("requires_name")
    private boolean requiresName;

    @Expose
    @SerializedName("requires_id")
    private boolean requiresId;

    @Expose
    @SerializedName("theme")
    private Theme theme;

    @Expose
    @SerializedName("merchant_currency")
    private String merchantCurrency;

    @Expose
    @SerializedName("merchant_product_selection_method")
    private String merchantProductSelectionMethod;

    @Expose
    @SerializedName("inventory_item_status")
    private String inventoryItemStatus;

    /**
     * Nested objects like this one may be null; writeParcelable and readParcelable carry a null
     * through unchanged.
     */
    @Expose
    @SerializedName("order_item")
    private OrderItem orderItem;

    @Expose
    @SerializedName("issuer")
    private Issuer issuer;

    @Expose
    @SerializedName("customer")
    private Customer customer;

    @Expose
    @SerializedName("filter_attributes")
    private FilterAttributes filterAttributes;

    @Expose
    @SerializedName("input_fields")
    private InputFields inputFields;


    /**
     * Rebuilds a pass from a Parcel written by writeToParcel. Each read consumes the next value in
     * the stream with no field tags, so this sequence must mirror writeToParcel call for call.
     * Inserting, dropping or reordering one line shifts every later read onto the wrong data. The
     * sequence is not field declaration order: for example, translatedLabelNames is read right
     * after labelName.
     */
    protected Pass(Parcel in) {
        uuid = in.readString();
        token = in.readString();
        serial = in.readString();
        encryptedPayload = in.readString();
        iataPayload = in.readString();
        status = in.readString();
        type = in.readString();
        lockedToDevice = in.readString();
        lockedToDeviceModel = in.readString();
        lockedToDeviceNickname = in.readString();
        lockedToDeviceExpirationTime = in.readString();
        lockedToDeviceAppInstallationUuid = in.readString();
        // Booleans travel as a single byte, and any nonzero byte is taken as true, matching the 1
        // or 0 written by writeToParcel.
        lockedForStatusUsing = in.readByte() != 0;
        labelId = in.readLong();
        labelShortName = in.readString();
        labelName = in.readString();
        // createTypedArrayList returns null when the writer stored a null list, so after
        // unparcelling this field can be null even though its declaration starts it as an empty
        // ArrayList.
        translatedLabelNames = in.createTypedArrayList(TranslatedName.CREATOR);
        parentLabelId = in.readString();
        parentLabelShortName = in.readString();
        parentLabelName = in.readString();
        usesCount = in.readInt();
        allowedUses = in.readInt();
        firstUse = in.readString();
        expiration = in.readString();
        timeCreated = in.readString();
        timeModified = in.readString();
        // readParcelable needs a class loader that can see the concrete class whose name was
        // written along with the value; the declared type's loader is used here, and a null
        // written by writeParcelable comes back as null.
        expirationRule = in.readParcelable(ExpirationRule.class.getClassLoader());
        productUuid = in.readString();
        productLabelName = in.readString();
        translatedProductLabelNames = in.createTypedArrayList(TranslatedProductLabelNames.CREATOR);
        // String lists use the dedicated string-list call rather than a typed list, paired with
        // writeStringList on the write side.
        productEnablers = in.createStringArrayList();
        activationRestrictions = in.createTypedArrayList(ActivationRestriction.CREATOR);
        productActivationRestrictions = in.createTypedArrayList(ProductActivationRestriction.CREATOR);
        productRequiresPhotoStatus = in.createStringArrayList();
        requiresName = in.readByte() != 0;
        requiresId = in.readByte() != 0;
        theme = in.readParcelable(Theme.class.getClassLoader());
        // This is the list getAttribute scans; if a null list was written it comes back null, and
        // getAttribute then treats the pass as having no attributes.
        attributes = in.createTypedArrayList(Attributes.CREATOR);
        merchantCurrency = in.readString();
        merchantProductSelectionMethod = in.readString();
        inventoryItemStatus = in.readString();
        orderItem = in.readParcelable(OrderItem.class.getClassLoader());
        issuer = in.readParcelable(Issuer.class.getClassLoader());
        customer = in.readParcelable(Customer.class.getClassLoader());
        passEvents = in.createTypedArrayList(PassEvent.CREATOR);
        filterAttributes = in.readParcelable(FilterAttributes.class.getClassLoader());
        // This is the last value read, matching the last write, so anything appended to
        // writeToParcel must be read after this line.
        inputFields = in.readParcelable(InputFields.class.getClassLoader());
    }

    public String getUuid() {
        return uuid;
    }

    public void setUuid(String uuid) {
        this.uuid = uuid;
    }

    public String getToken() {
        return token;
    }

    public void setToken(String token) {
        this.token = token;
    }

    public String getSerial()
    {
        return serial;
    }

    public void setSerial(String serial)
    {
        this.serial = serial;
    }

    public String getEncryptedPayload() {
        return encryptedPayload;
    }

    public void setEncryptedPayload(String encryptedPayload) {
        this.encryptedPayload = encryptedPayload;
    }

    public String getIataPayload() {
        return iataPayload;
    }

    public void setIataPayload(String iataPayload) {
        this.iataPayload = iataPayload;
    }

    public String getStatus() {
        return status;
    }

    public void setStatus(String status) {
        this.status = status;
    }

    public String getType() {
        return type;
    }

    public void setType(String type) {
        this.type = type;
    }

    public String getLockedToDevice() {
        return lockedToDevice;
    }

    public void setLockedToDevice(String lockedToDevice) {
        this.lockedToDevice = lockedToDevice;
    }

    public String getLockedToDeviceModel() {
        return lockedToDeviceModel;
    }

    public void setLockedToDeviceModel(String lockedToDeviceModel) {
        this.lockedToDeviceModel = lockedToDeviceModel;
    }

    public String getLockedToDeviceNickname() {
        return lockedToDeviceNickname;
    }

    public void setLockedToDeviceNickname(String lockedToDeviceNickname) {
        this.lockedToDeviceNickname = lockedToDeviceNickname;
    }

    public String getLockedToDeviceExpirationTime() {
        return lockedToDeviceExpirationTime;
    }

    public void setLockedToDeviceExpirationTime(String lockedToDeviceExpirationTime) {
        this.lockedToDeviceExpirationTime = lockedToDeviceExpirationTime;
    }

    public String getLockedToDeviceAppInstallationUuid() {
        return lockedToDeviceAppInstallationUuid;
    }

    public void setLockedToDeviceAppInstallationUuid(String lockedToDeviceAppInstallationUuid) {
        this.lockedToDeviceAppInstallationUuid = lockedToDeviceAppInstallationUuid;
    }

    public boolean getLockedForStatusUsing() {
        return lockedForStatusUsing;
    }

    public void setLockedForStatusUsing(boolean lockedForStatusUsing) {
        this.lockedForStatusUsing = lockedForStatusUsing;
    }

    public long getLabelId() {
        return labelId;
    }

    public void setLabelId(long labelId) {
        this.labelId = labelId;
    }

    public String getLabelShortName() {
        return labelShortName;
    }

    public void setLabelShortName(String labelShortName) {
        this.labelShortName = labelShortName;
    }

    public String getLabelName() {
        return labelName;
    }

    public void setLabelName(String labelName) {
        this.labelName = labelName;
    }

    /**
     * Returns the stored list itself, not a copy, so changes a caller makes to it are seen by this
     * pass; the same holds for every other list getter.
     */
    public List<TranslatedName> getTranslatedLabelNames() {
        return translatedLabelNames;
    }

    public void setTranslatedLabelNames(List<TranslatedName> translatedLabelNames) {
        this.translatedLabelNames = translatedLabelNames;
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

    public int getUsesCount() {
        return usesCount;
    }

    public void setUsesCount(int usesCount) {
        this.usesCount = usesCount;
    }

    public int getAllowedUses() {
        return allowedUses;
    }

    public void setAllowedUses(int allowedUses) {
        this.allowedUses = allowedUses;
    }

    public String getFirstUse() {
        return firstUse;
    }

    public void setFirstUse(String firstUse) {
        this.firstUse = firstUse;
    }

    public String getExpiration() {
        return expiration;
    }

    public void setExpiration(String expiration) {
        this.expiration = expiration;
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

    public ExpirationRule getExpirationRule() {
        return expirationRule;
    }

    public void setExpirationRule(ExpirationRule expirationRule) {
        this.expirationRule = expirationRule;
    }

    public String getProductUuid() {
        return productUuid;
    }

    public void setProductUuid(String productUuid) {
        this.productUuid = productUuid;
    }

    public String getProductLabelName() {
        return productLabelName;
    }

    public void setProductLabelName(String productLabelName) {
        this.productLabelName = productLabelName;
    }

    public List<TranslatedProductLabelNames> getTranslatedProductLabelNames() {
        return translatedProductLabelNames;
    }

    public void setTranslatedProductLabelNames(List<TranslatedProductLabelNames> translatedProductLabelNames) {
        this.translatedProductLabelNames = translatedProductLabelNames;
    }

    public List<String> getProductEnablers() {
        return productEnablers;
    }

    public void setProductEnablers(List<String> productEnablers) {
        this.productEnablers = productEnablers;
    }

    public List<ActivationRestriction> getActivationRestrictions() {
        return activationRestrictions;
    }

    public void setActivationRestrictions(List<ActivationRestriction> activationRestrictions) {
        this.activationRestrictions = activationRestrictions;
    }

    public List<ProductActivationRestriction> getProductActivationRestrictions() {
        return productActivationRestrictions;
    }

    public void setProductActivationRestrictions(List<ProductActivationRestriction> productActivationRestrictions) {
        this.productActivationRestrictions = productActivationRestrictions;
    }

    public List<String> getProductRequiresPhotoStatus() {
        return productRequiresPhotoStatus;
    }

    public void setProductRequiresPhotoStatus(List<String> productRequiresPhotoStatus) {
        this.productRequiresPhotoStatus = productRequiresPhotoStatus;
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

    public Theme getTheme() {
        return theme;
    }

    public void setTheme(Theme theme) {
        this.theme = theme;
    }

    /**
     * Returns the same live list getAttribute reads, so edits to it change the results of later
     * lookups.
     */
    public List<Attributes> getAttributes() {
        return attributes;
    }

    /**
     * Accepts null; getAttribute then returns null for every key.
     */
    public void setAttributes(List<Attributes> attributes) {
        this.attributes = attributes;
    }

    public String getMerchantCurrency() {
        return merchantCurrency;
    }

    public void setMerchantCurrency(String merchantCurrency) {
        this.merchantCurrency = merchantCurrency;
    }

    public String getMerchantProductSelectionMethod() {
        return merchantProductSelectionMethod;
    }

    public void setMerchantProductSelectionMethod(String merchantProductSelectionMethod) {
        this.merchantProductSelectionMethod = merchantProductSelectionMethod;
    }

    public String getInventoryItemStatus() {
        return inventoryItemStatus;
    }

    public void setInventoryItemStatus(String inventoryItemStatus) {
        this.inventoryItemStatus = inventoryItemStatus;
    }

    public OrderItem getOrderItem() {
        return orderItem;
    }

    public void setOrderItem(OrderItem orderItem) {
        this.orderItem = orderItem;
    }

    public Issuer getIssuer() {
        return issuer;
    }

    public void setIssuer(Issuer issuer) {
        this.issuer = issuer;
    }

    public Customer getCustomer() {
        return customer;
    }

    public void setCustomer(Customer customer) {
        this.customer = customer;
    }

    public List<PassEvent> getPassEvents() {
        return passEvents;
    }

    public void setPassEvents(List<PassEvent> passEvents) {
        this.passEvents = passEvents;
    }

    public FilterAttributes getFilterAttributes() {
        return filterAttributes;
    }

    public void setFilterAttributes(FilterAttributes filterAttributes) {
        this.filterAttributes = filterAttributes;
    }

    public InputFields getInputFields() {
        return inputFields;
    }

    public void setInputFields(InputFields inputFields) {
        this.inputFields = inputFields;
    }


    /**
     * Zero means no special objects such as file descriptors are flattened into the parcel.
     */
    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * Writes every field in the order the Parcel constructor reads them back. When adding a field,
     * put the write and the matching read at the same position in both methods, or every later
     * value is misread.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(uuid);
        dest.writeString(token);
        dest.writeString(serial);
        dest.writeString(encryptedPayload);
        dest.writeString(iataPayload);
        dest.writeString(status);
        dest.writeString(type);
        dest.writeString(lockedToDevice);
        dest.writeString(lockedToDeviceModel);
        dest.writeString(lockedToDeviceNickname);
        dest.writeString(lockedToDeviceExpirationTime);
        dest.writeString(lockedToDeviceAppInstallationUuid);
        // A boolean is encoded as byte 1 or 0 because the constructor reads it back with readByte
        // and tests for nonzero.
        dest.writeByte((byte) (lockedForStatusUsing ? 1 : 0));
        dest.writeLong(labelId);
        dest.writeString(labelShortName);
        dest.writeString(labelName);
        // writeTypedList stores the element count followed by each element, or -1 for a null list,
        // which createTypedArrayList turns back into null. Elements are written without their
        // class names, so they are rebuilt with the CREATOR named on the read side.
        dest.writeTypedList(translatedLabelNames);
        dest.writeString(parentLabelId);
        dest.writeString(parentLabelShortName);
        dest.writeString(parentLabelName);
        dest.writeInt(usesCount);
        dest.writeInt(allowedUses);
        dest.writeString(firstUse);
        dest.writeString(expiration);
        dest.writeString(timeCreated);
        dest.writeString(timeModified);
        // writeParcelable records the object's class name before its contents, or a null marker,
        // so the nested value may be null; the flags are passed on unchanged to the nested write.
        dest.writeParcelable(expirationRule, flags);
        dest.writeString(productUuid);
        dest.writeString(productLabelName);
        dest.writeTypedList(translatedProductLabelNames);
        dest.writeStringList(productEnablers);
        dest.writeTypedList(activationRestrictions);
        dest.writeTypedList(productActivationRestrictions);
        dest.writeStringList(productRequiresPhotoStatus);
        dest.writeByte((byte) (requiresName ? 1 : 0));
        dest.writeByte((byte) (requiresId ? 1 : 0));
        dest.writeParcelable(theme, flags);
        dest.writeTypedList(attributes);
        dest.writeString(merchantCurrency);
        dest.writeString(merchantProductSelectionMethod);
        dest.writeString(inventoryItemStatus);
        dest.writeParcelable(orderItem, flags);
        dest.writeParcelable(issuer, flags);
        dest.writeParcelable(customer, flags);
        dest.writeTypedList(passEvents);
        dest.writeParcelable(filterAttributes, flags);
        // This is the final write, matching the final read in the constructor.
        dest.writeParcelable(inputFields, flags);
    }

    /**
     * Android's entry point for unparcelling; it is looked up by name, so it has to stay a public
     * static field called CREATOR.
     */
    public static final Creator<Pass> CREATOR = new Creator<Pass>() {
        @Override
        public Pass createFromParcel(Parcel in) {
            return new Pass(in);
        }

        @Override
        public Pass[] newArray(int size) {
            // Returns an array of the requested size with every slot null, for Android to fill
            // when reading arrays of passes.
            return new Pass[size];
        }
    };

    /**
     * Looks up a single attribute value by key with a linear scan of the attributes list. A null
     * result means either that no entry matched or that a matching entry's getValue returned null;
     * the two cases cannot be told apart.
     */
    public final String getAttribute(String key) {
        // Iterates the live attributes list directly. A null list, such as one left null by JSON
        // or a setter, matches nothing and returns null.
        if (attributes == null) {
            return null;
        }
        // Entries are checked in list order and the first match wins. With duplicate keys, say two
        // entries keyed color with values red then blue, the result is red.
        for (Attributes attribute : attributes) {
            // equals is called on the stored key with the argument, so passing a null key matches
            // no entry and the method ends by returning null.
            if (attribute.getKey().equals(key)) {
                return attribute.getValue();
            }
        }

        return null;
    }


}
