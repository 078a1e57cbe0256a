/*
 * Models one pass: it is built from a server JSON object by the protected JSONObject constructor
 * or createListFromJson, and sent between Android components through writeToParcel and the private
 * Parcel constructor, which must read values in exactly the order they are written. Usage state is
 * recomputed on demand: getStatus combines the pass-wide expiration, each PassEvent's duration
 * expiration and the remaining-use count, while getStaticStatus returns the status string the
 * server sent. activate changes shared state when the pass is used for an event: first_use,
 * expiration, the matching PassEvent's duration expiration, the Event's pass uses and uses_count.
 * applyLockedReasonForDataAndActivationError turns the V3 and activation-restriction checks into a
 * locked reason, and setLockedReason maps each reason to a string resource for display.
 */
package co.tallato.sdk;

import android.os.Parcel;
import android.os.Parcelable;
import android.support.annotation.IntDef;
import android.support.annotation.NonNull;
import android.support.annotation.StringRes;
import android.text.TextUtils;
import android.util.Log;

import co.tallato.sdk.Api.ApiUtility;
import co.tallato.sdk.Api.JsonResponse;
import co.tallato.sdk.model.Subscriptions.InputFields;
import co.tallato.sdk.model.common.OrderItem;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;
import com.google.gson.reflect.TypeToken;

import java.io.IOException;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Collections;
import java.util.GregorianCalendar;
import java.util.List;
import java.util.Locale;
import java.util.UUID;

import org.jetbrains.annotations.NotNull;
import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Parcelable pass record; its identity for equals and hashCode is the uuid alone, so two instances
 * with different field values but the same uuid compare equal.
 */
public class Pass implements Parcelable {
    private static final String TAG = "Pass";

    /**
     * Server identifier of the pass; equals and hashCode use it directly, so it must be non-null
     * on any instance placed in a set or compared.
     */
    @Expose
    @SerializedName("uuid")
    private String uuid;
    @Expose
    @SerializedName("token")
    private String token;
    @Expose
    @SerializedName("serial")
    private String serial;
    @Expose
    @SerializedName("status")
    private String status;
    @Expose
    @SerializedName("type")
    private String type;
    @Expose
    @SerializedName("product_image_path")
    private String productImagePath;
    /**
     * A non-empty value here is what makes isUsableOffline true for a usable pass; empty or null
     * means the pass is not bound to a device.
     */
    @Expose
    @SerializedName("locked_to_device")
    private String locked_to_device;
    private String locked_to_device_model;
    private String locked_to_device_nickname;
    private Calendar locked_to_device_expiration_time;
    private String locked_to_device_app_installation_uuid;
    private boolean locked_for_status_using;
    /**
     * Filled from the optional JSON key "isActivated", so it is false when the server omits that
     * key.
     */
    private boolean isUnlimitedPassActivated;
    private int label_id;
    private String label_short_name;
    private String label_name;
    private String parent_label_id;
    private String parent_label_short_name;
    private String parent_label_name;
    /**
     * Counted against allowed_uses by getRemainingUses; activate raises it by one per new use
     * outside the USING state.
     */
    private int uses_count;
    /**
     * A value of zero or less makes getStatus skip the remaining-use check, so the pass is never
     * reported as USES_GONE.
     */
    private int allowed_uses;
    /**
     * Null until the first activate call records the activation time; once set,
     * isPassActivationRestricted ignores restrictions flagged as first-activation-only.
     */
    private Calendar first_use;
    /**
     * Pass-wide end; getStatus reports EXPIRED for any time strictly after it, ahead of every
     * other check.
     */
    private Calendar expiration;
    private Calendar time_modified;
    private Calendar time_created;
    /**
     * Null when the server sends an empty expiration_rule object; when present, the first activate
     * derives expiration from its window end.
     */
    private TimeBasedRule expiration_rule;
    private String product_uuid;
    private String product_label_name;
    private ArrayList<String> product_enablers;
    private ArrayList<ActivationRestriction> product_activation_restrictions;
    private ArrayList<? extends ActivationRestrictionV2> activation_restrictions;
    private ArrayList<Attribute> attributes;
    private String inventory_item_status;
    private OrderItem order_item;
    private Customer issuer;
    private Customer customer;
    private ArrayList<PassEvent> pass_events;
    private String encrypted_payload;
    private String iata_payload;
    /**
     * Only filled by the JSON constructor and never parceled; its contents survive a parcel trip
     * only through frenchParentLabelName.
     */
    private ArrayList<TranslatedProductLabelNames> translated_product_label_names;
    /**
     * Holds the Gson JSON text of the whole translated label list, every language included;
     * getLabelName parses it back on each call.
     */
    private String frenchParentLabelName;
    /**
     * Neither isSelected nor isNextPageAvailable is written to the parcel, so both come back false
     * after unparcelling.
     */
    private boolean isSelected = false;
    private boolean isNextPageAvailable = false; // used for paging
    /**
     * Starts as an empty list so the JSON constructor can append to it directly when
     * product_requires_photo_status is present.
     */
    private ArrayList<String> allowedPhotoStatuses = new ArrayList<>();
    private Theme theme;
    private KapschPayload kapschPayload;
    private String uicNlPayload;
    /**
     * Raw JSON text of the server's filter_attributes object; getFilterAttribute and getFilterUUID
     * parse it afresh on every call.
     */
    private String filterAttributes;
    private InputFields inputFields;
    private boolean productRepurchaseEnabled;
    /**
     * Source-retention IntDef: it only guides lint checks on lockedReason and is gone at runtime;
     * NONE (-1) is accepted by the fields' initial values and setLockedReason but is not listed
     * here.
     */
    @Retention(RetentionPolicy.SOURCE)
    @IntDef(value = {LOCKED_TO_OTHER_DEVICE, VPT_DOWNLOAD_PENDING, V3_NOT_CONFIGURED, TIME_BASED_RESTRICTION, V3_INVALID, PHOTO_REQUIRED})
    public @interface LockedReason {
    }

    /**
     * Starts at -1, the same value as NONE, so a new pass has no locked reason until
     * setLockedReason is called.
     */
    @LockedReason
    private int lockedReason = -1;
    /**
     * String resource id chosen by setLockedReason; -1 means there is no description to show.
     */
    @StringRes
    private int lockedDescriptionRes = -1;
    public static final int NONE = -1;
    public static final int LOCKED_TO_OTHER_DEVICE = 1;
    public static final int VPT_DOWNLOAD_PENDING = 2;
    public static final int V3_NOT_CONFIGURED = 3;
    public static final int TIME_BASED_RESTRICTION = 4;
    public static final int V3_INVALID = 5;
    public static final int PHOTO_REQUIRED = 6;
    /**
     * Public, mutable and not parceled, so any text appended to it is lost when the pass crosses a
     * Parcel.
     */
    public StringBuilder accessibilityText = new StringBuilder();

    /**
     * Leaves every list field except allowedPhotoStatuses null, so callers must set pass_events
     * and attributes before using methods that loop over them.
     */
    public Pass() {
    }

    public boolean isUnlimitedPassActivated() {
        return isUnlimitedPassActivated;
    }

    public void setUnlimitedPassActivated(boolean unlimitedPassActivated) {
        isUnlimitedPassActivated = unlimitedPassActivated;
    }

    public boolean isNextPageAvailable() {
        return isNextPageAvailable;
    }

    public void setNextPageAvailable(boolean nextPageAvailable) {
        isNextPageAvailable = nextPageAvailable;
    }

    // region [Class Integration]
    @SuppressWarnings({"MagicNumber"})
    private Pass(Parcel in) {
        // Reads must follow writeToParcel one for one; inserting, removing or reordering a value
        // on only one side shifts every later read onto the wrong data.
        uuid = in.readString();
        token = in.readString();
        serial = in.readString();
        status = in.readString();
        type = in.readString();
        productImagePath = in.readString();
        locked_to_device = in.readString();
        locked_to_device_model = in.readString();
        locked_to_device_nickname = in.readString();
        // Calendars travel as strings produced by ApiUtility.getSFromCalendar and are turned back
        // into Calendars by getCalendarFromS.
        locked_to_device_expiration_time = ApiUtility.getCalendarFromS(in.readString());
        locked_to_device_app_installation_uuid = in.readString();
        // Booleans are stored as ints, 1 for true and 0 for false, so any value other than 1 reads
        // back as false.
        locked_for_status_using = in.readInt() == 1;
        isUnlimitedPassActivated = in.readInt() == 1;
        label_id = in.readInt();
        label_short_name = in.readString();
        label_name = in.readString();
        parent_label_id = in.readString();
        parent_label_short_name = in.readString();
        parent_label_name = in.readString();
        uses_count = in.readInt();
        allowed_uses = in.readInt();
        first_use = ApiUtility.getCalendarFromS(in.readString());
        expiration = ApiUtility.getCalendarFromS(in.readString());
        time_modified = ApiUtility.getCalendarFromS(in.readString());
        time_created = ApiUtility.getCalendarFromS(in.readString());
        // Nested Parcelable objects need their own class loader so Android can find their CREATOR
        // when rebuilding them.
        expiration_rule = in.readParcelable(TimeBasedRule.class.getClassLoader());
        product_uuid = in.readString();
        product_label_name = in.readString();
        // readList appends into an existing list, so each list is created empty just before it is
        // filled.
        product_enablers = new ArrayList<>();
        in.readList(product_enablers, String.class.getClassLoader());
        product_activation_restrictions = new ArrayList<>();
        in.readList(product_activation_restrictions, ActivationRestriction.class.getClassLoader());
        activation_restrictions = new ArrayList<>();
        in.readList(activation_restrictions, ActivationRestrictionV2.class.getClassLoader());
        // attributes size, written before the list
        in.readInt();
        attributes = new ArrayList<>();
        in.readList(attributes, Attribute.class.getClassLoader());
        inventory_item_status = in.readString();
        order_item = in.readParcelable(OrderItem.class.getClassLoader());
        issuer = in.readParcelable(Customer.class.getClassLoader());
        customer = in.readParcelable(Customer.class.getClassLoader());
        pass_events = new ArrayList<>();
        in.readList(pass_events, PassEvent.class.getClassLoader());
        encrypted_payload = in.readString();
        iata_payload = in.readString();
        frenchParentLabelName = in.readString();
        allowedPhotoStatuses = new ArrayList<>();
        in.readList(allowedPhotoStatuses, String.class.getClassLoader());
        theme = in.readParcelable(Theme.class.getClassLoader());
        kapschPayload = in.readParcelable(KapschPayload.class.getClassLoader());
        // Locked reason and description id are restored as raw ints without calling
        // setLockedReason, so the pair comes back exactly as it was written.
        lockedReason = in.readInt();
        lockedDescriptionRes = in.readInt();
        uicNlPayload = in.readString();
        filterAttributes = in.readString();
        inputFields = in.readParcelable(InputFields.class.getClassLoader());
        // Last value in the parcel; a new field belongs after this read and after the matching
        // write at the end of writeToParcel.
        productRepurchaseEnabled = in.readInt() == 1;
    }

    /**
     * Returns 0 because no field holds a file descriptor.
     */
    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    @SuppressWarnings({"MagicNumber"})
    public void writeToParcel(Parcel out, int flags) {
        out.writeString(uuid);
        out.writeString(token);
        out.writeString(serial);
        out.writeString(status);
        out.writeString(type);
        out.writeString(productImagePath);
        out.writeString(locked_to_device);
        out.writeString(locked_to_device_model);
        out.writeString(locked_to_device_nickname);
        // Calendars are flattened to strings with ApiUtility so the Parcel constructor can rebuild
        // them with getCalendarFromS.
        out.writeString(ApiUtility.getSFromCalendar(locked_to_device_expiration_time));
        out.writeString(locked_to_device_app_installation_uuid);
        out.writeInt(locked_for_status_using ? 1 : 0);
        out.writeInt(isUnlimitedPassActivated ? 1 : 0);
        out.writeInt(label_id);
        out.writeString(label_short_name);
        out.writeString(label_name);
        out.writeString(parent_label_id);
        out.writeString(parent_label_short_name);
        out.writeString(parent_label_name);
        out.writeInt(uses_count);
        out.writeInt(allowed_uses);
        out.writeString(ApiUtility.getSFromCalendar(first_use));
        out.writeString(ApiUtility.getSFromCalendar(expiration));
        out.writeString(ApiUtility.getSFromCalendar(time_modified));
        out.writeString(ApiUtility.getSFromCalendar(time_created));
        out.writeParcelable(expiration_rule, flags);
        out.writeString(product_uuid);
        out.writeString(product_label_name);
        out.writeList(product_enablers);
        out.writeList(product_activation_restrictions);
        out.writeList(activation_restrictions);
        // Writes the attribute count ahead of the list; the Parcel constructor reads and drops it,
        // so the two sides must change together. A null attributes list throws here.
        out.writeInt(attributes.size());
        out.writeList(attributes);
        out.writeString(inventory_item_status);
        out.writeParcelable(order_item, flags);
        out.writeParcelable(issuer, flags);
        out.writeParcelable(customer, flags);
        out.writeList(pass_events);
        out.writeString(encrypted_payload);
        out.writeString(iata_payload);
        out.writeString(frenchParentLabelName);
        out.writeList(allowedPhotoStatuses);
        out.writeParcelable(theme,flags);
        out.writeParcelable(kapschPayload, flags);
        // Written as plain ints, matching the raw reads in the Parcel constructor.
        out.writeInt(lockedReason);
        out.writeInt(lockedDescriptionRes);
        out.writeString(uicNlPayload);
        out.writeString(filterAttributes);
        out.writeParcelable(inputFields, flags);
        out.writeInt(productRepurchaseEnabled ? 1 : 0);

    }

    /**
     * Android rebuilds a Pass from a Parcel through this CREATOR, which forwards to the private
     * Parcel constructor.
     */
    public static final Parcelable.Creator<Pass> CREATOR = new Parcelable.Creator<Pass>() {
        public Pass createFromParcel(Parcel in) {

            // Delegates all field reading to the private constructor, which keeps the read order
            // in one place.
            return new Pass(in);
        }

        public Pass[] newArray(int size) {
            return new Pass[size];
        }
    };

    /**
     * Stores every argument by reference, lists and Calendars included, and leaves
     * translated_product_label_names null.
     */
    public Pass(final String mUuid,
                final String mToken,
                final String mSerial,
                final String mStatus,
                final String mType,
                final String mProductImagePath,
                final String mLockedToDevice,
                final String mLockedToDeviceModel,
                final String mLockedToDeviceNickname,
                final Calendar mLockedToDeviceExpirationTime,
                final String mLockedToDeviceAppInstallationUuid,
                final boolean mLockedForStatusUsing,
                final boolean mIsUnlimitedPassActivated,
                final int mLabelId,
                final String mLabelShortName,
                final String mLabelName,
                final String mParentLabelId,
                final String mParentLabelShortName,
                final String mParentLabelName,
                final int mUsesCount,
                final int mAllowedUses,
                final Calendar mFirstUse,
                final Calendar mExpiration,
                final Calendar mTimeModified,
                final Calendar mTimeCreated,
                final TimeBasedRule mExpirationRule,
                final String mProductUuid,
                final String mProductLabelName,
                final ArrayList<String> mProductEnablers,
                final ArrayList<ActivationRestriction> mProductActivationRestrictions,
                final ArrayList<ActivationRestrictionV2> mActivationRestrictions,
                final ArrayList<Attribute> mAttributes,
                final String mInventoryItemStatus,
                final OrderItem mOrderItem,
                final Customer mIssuer,
                final Customer mCustomer,
                final ArrayList<PassEvent> mPassEvents,
                final String mEncryptedPayload, final String mIataPayload, final String mFrenchParentLabelName, ArrayList<String> mAllowedPhotoStatuses, final Theme theme, final KapschPayload kapschPayload, final OrderItem orderItem, final String uicNlPayload, final String filterAttributes, final InputFields inputFields, final boolean productRepurchaseEnabled) {
        uuid = mUuid;
        token = mToken;
        serial = mSerial;
        status = mStatus;
        type = mType;
        productImagePath = mProductImagePath;
        locked_to_device = mLockedToDevice;
        locked_to_device_model = mLockedToDeviceModel;
        locked_to_device_nickname = mLockedToDeviceNickname;
        locked_to_device_expiration_time = mLockedToDeviceExpirationTime;
        locked_to_device_app_installation_uuid = mLockedToDeviceAppInstallationUuid;
        locked_for_status_using = mLockedForStatusUsing;
        isUnlimitedPassActivated = mIsUnlimitedPassActivated;
        label_id = mLabelId;
        label_short_name = mLabelShortName;
        label_name = mLabelName;
        parent_label_id = mParentLabelId;
        parent_label_short_name = mParentLabelShortName;
        parent_label_name = mParentLabelName;
        uses_count = mUsesCount;
        allowed_uses = mAllowedUses;
        first_use = mFirstUse;
        expiration = mExpiration;
        time_modified = mTimeModified;
        time_created = mTimeCreated;
        expiration_rule = mExpirationRule;
        product_uuid = mProductUuid;
        product_label_name = mProductLabelName;
        product_enablers = mProductEnablers;
        product_activation_restrictions = mProductActivationRestrictions;
        activation_restrictions = mActivationRestrictions;
        attributes = mAttributes;
        inventory_item_status = mInventoryItemStatus;
        order_item = mOrderItem;
        issuer = mIssuer;
        customer = mCustomer;
        pass_events = mPassEvents;
        encrypted_payload = mEncryptedPayload;
        iata_payload = mIataPayload;
        frenchParentLabelName = mFrenchParentLabelName;
        allowedPhotoStatuses = mAllowedPhotoStatuses;
        this.theme = theme;
        this.kapschPayload = kapschPayload;
        // Runs after order_item was set from mOrderItem, so the later orderItem argument is the
        // one the pass keeps.
        this.order_item = orderItem;
        this.uicNlPayload = uicNlPayload;
        this.filterAttributes = filterAttributes;
        this.inputFields = inputFields;
        this.productRepurchaseEnabled = productRepurchaseEnabled;
    }

    /**
     * Keys read with getString, getInt, getBoolean, getJSONObject or getJSONArray are required: a
     * missing key throws JSONException and no Pass is built. Keys read with the opt methods fall
     * back to an empty string, false or null.
     */
    protected Pass(final JSONObject rawObject) throws JSONException, IOException {
        uuid = rawObject.getString("uuid");
        token = rawObject.getString("token");
        serial = rawObject.getString("serial");
        status = rawObject.getString("status");
        // Only type gets an explicit default; a missing "type" key yields an empty string rather
        // than an exception.
        if(rawObject.has("type"))
        type = rawObject.getString("type");
        else
            type = "";
        productImagePath = rawObject.getString("product_image_path");
        locked_to_device = rawObject.getString("locked_to_device");
        locked_to_device_model = rawObject.getString("locked_to_device_model");
        locked_to_device_nickname = rawObject.getString("locked_to_device_nickname");
        // optString gives an empty string when the key is absent, and that string goes to
        // getCalendarFromS unchanged.
        locked_to_device_expiration_time = ApiUtility.getCalendarFromS(rawObject.optString("locked_to_device_expiration_time"));
        // Optional key; an absent value becomes an empty string.
        locked_to_device_app_installation_uuid = rawObject.has("locked_to_device_app_installation_uuid") ? rawObject.getString("locked_to_device_app_installation_uuid") : "";
        locked_for_status_using = rawObject.getBoolean("locked_for_status_using");
        label_id = rawObject.getInt("label_id");
        label_short_name = rawObject.optString("label_short_name");
        label_name = rawObject.getString("label_name");
        parent_label_id = rawObject.getString("parent_label_id");
        parent_label_short_name = rawObject.getString("parent_label_short_name");
        parent_label_name = rawObject.getString("parent_label_name");
        uses_count = rawObject.getInt("uses_count");
        allowed_uses = rawObject.getInt("allowed_uses");
        first_use = ApiUtility.getCalendarFromS(rawObject.optString("first_use"));
        expiration = ApiUtility.getCalendarFromS(rawObject.optString("expiration"));
        time_modified = ApiUtility.getCalendarFromS(rawObject.optString("time_modified"));
        time_created = ApiUtility.getCalendarFromS(rawObject.optString("time_created"));
        // The expiration_rule object itself is required, but an empty object stores null instead
        // of building a TimeBasedRule.
        expiration_rule = rawObject.getJSONObject("expiration_rule").length() > 0 ? new TimeBasedRule(rawObject.getJSONObject("expiration_rule")) : null;
        product_uuid = rawObject.getString("product_uuid");
        product_label_name = rawObject.getString("product_label_name");
        isUnlimitedPassActivated = rawObject.optBoolean("isActivated");

        // Copies each enabler as a string, keeping the server's order.
        JSONArray productEnablersArray = rawObject.getJSONArray("product_enablers");
        product_enablers = new ArrayList<>();
        for (int enablersItr = 0; enablersItr < productEnablersArray.length(); enablersItr++) {
            product_enablers.add(productEnablersArray.getString(enablersItr));
        }

        product_activation_restrictions = ActivationRestriction.createListFromJson(rawObject.getJSONArray("product_activation_restrictions"));
        activation_restrictions = ActivationRestrictionV2.createListFromJson(rawObject.getJSONArray("activation_restrictions"));
        attributes = new ArrayList<>();
        JSONArray attributesArray = rawObject.getJSONArray("attributes");

        // Gson maps each element of the attributes array onto Attribute by reflection, using the
        // TypeToken to keep the generic list type.
        Gson gson = new Gson();
        attributes = gson.fromJson(attributesArray.toString(), new TypeToken<ArrayList<Attribute>>() {
        }.getType());

        inventory_item_status = rawObject.getString("inventory_item_status");
        order_item = new OrderItem(rawObject.getJSONObject("order_item"));
        issuer = new Customer(rawObject.getJSONObject("issuer"));
        customer = new Customer(rawObject.getJSONObject("customer"));
        pass_events = PassEvent.createListFromJson(rawObject.getJSONArray("pass_events"));
        encrypted_payload = rawObject.optString("encrypted_payload");
        iata_payload = rawObject.optString("iata_payload");

        // translated_label_names is required; the parsed list is then written back to JSON text so
        // it can travel through a Parcel as one string.
        translated_product_label_names = TranslatedProductLabelNames.createListFromJson(rawObject.getJSONArray("translated_label_names"));
        frenchParentLabelName = new GsonBuilder().create().toJson(translated_product_label_names).toString();

        // Optional array; when it is absent allowedPhotoStatuses stays empty.
        JSONArray photoStatuses = rawObject.optJSONArray("product_requires_photo_status");
        if (photoStatuses != null) {
            for (int i = 0; i < photoStatuses.length(); i++) {
                Log.d(TAG, "Pass: Found photo status: " + photoStatuses.get(i));
                // Each element must be a JSON string, because the cast to String fails for any
                // other value.
                allowedPhotoStatuses.add((String) photoStatuses.get(i));
            }
        }
        
        // A missing theme object or any missing color key is caught here, leaving theme null
        // instead of failing the whole pass.
        try {
            JSONObject theme = rawObject.getJSONObject("theme");
            this.theme = new Theme(uuid,
                    theme.getString("accent_color"),
                    theme.getString("background_color"),
                    theme.getString("primary_text_color"),
                    theme.getString("secondary_text_color"));
        } catch (Exception e) {
        }
        // optJSONObject yields null when kapsch_payload is absent, and that null is handed to
        // createFromJsonObject as is.
        kapschPayload = KapschPayload.createFromJsonObject(rawObject.optJSONObject("kapsch_payload"));
        uicNlPayload = rawObject.optString("uic_nl_payload");
        // filterAttributes stays null when the key is absent, which getFilterAttribute and
        // getFilterUUID treat as having no filters.
        JSONObject filterAttributesObject = rawObject.optJSONObject("filter_attributes");
        if (filterAttributesObject != null) {
            filterAttributes = filterAttributesObject.toString();
        }
        // Optional; when present Gson maps the object onto InputFields, otherwise inputFields
        // stays null.
        JSONObject inputFieldsObject = rawObject.optJSONObject("input_fields");
        if (inputFieldsObject != null) {
            inputFields = new Gson()
                    .fromJson(inputFieldsObject.toString(), new TypeToken<InputFields>() {
                    }.getType());
        }
        // optBoolean returns false when the key is missing.
        productRepurchaseEnabled = rawObject.optBoolean("product_repurchase_enabled");
    }

    /**
     * Expects the response data to hold a "passes" array; a missing array throws JSONException.
     */
    protected static ArrayList<Pass> createListFromJson(final JsonResponse jsonResponse) throws JSONException, IOException {
        return Pass.createListFromJson(jsonResponse.getData().getJSONArray("passes"));
    }

    /**
     * Builds the passes in array order; the first element that fails to parse throws, so no
     * partial list is returned.
     */
    protected static ArrayList<Pass> createListFromJson(final JSONArray jsonArray) throws JSONException, IOException {
        ArrayList<Pass> passList = new ArrayList<>();
        for (int i = 0; i < jsonArray.length(); i++) {
            final Pass pass = new Pass(jsonArray.getJSONObject(i));
            passList.add(pass);
        }

        return passList;
    }
    // endregion

    // region [Accessors]
    public final String getUuid() {
        return uuid;
    }

    public final String getToken() {
        return token;
    }

    public final String getSerial() {
        return serial;
    }

    /**
     * @return The status of the Pass according to static field.
     */
    public final String getStaticStatus() {
        return status;
    }

    public final String getType() {
        return type;
    }

    public String getProductImagePath() {
        return productImagePath;
    }

    public String getLockedToDevice() {
        return locked_to_device;
    }

    public final String getLockedToDeviceModel() {
        return locked_to_device_model;
    }

    public final String getLockedToDeviceNickname() {
        return locked_to_device_nickname;
    }

    public final Calendar getLockedToDeviceExpirationTime() {
        return locked_to_device_expiration_time;
    }

    public final String getLockedToDeviceAppInstallationId() {
        return locked_to_device_app_installation_uuid;
    }

    public final boolean getLockedForStatusUsing() {
        return locked_for_status_using;
    }

    public final int getLabelId() {
        return label_id;
    }

    public final String getLabelShortName() {
        return label_short_name;
    }

    public final String getLabelName() {
        return label_name;
    }

    /**
     * Parses the translation JSON on each call. An exact language match wins and stops the loop;
     * an "en" entry is kept as a fallback and also overwrites label_name. Example: entries [en
     * "Day", fr "Jour"] with code "fr" give "Day" first, then "Jour", and the loop stops; code
     * "de" gives "Day". With no translation JSON the stored label_name is returned.
     */
    public final String getLabelName(String languageCode) {
        String localLabelName = label_name;
        if (frenchParentLabelName != null) {
            Type type = new TypeToken<List<TranslatedProductLabelNames>>() {
            }.getType();
            List<TranslatedProductLabelNames> tProductItem = new ArrayList<>();
            tProductItem = new Gson().fromJson(frenchParentLabelName, type);
            for (TranslatedProductLabelNames item : tProductItem) {
                // Language codes are compared ignoring case, so "FR" matches an entry whose
                // language is "fr".
                if (item.getLanguage().equalsIgnoreCase(languageCode)) {
                    localLabelName = item.getName();
                    break;
                } else if (item.getLanguage().equalsIgnoreCase("en")) {
                    localLabelName = item.getName();
                    label_name = localLabelName;
                }
            }
        }
        return localLabelName;
    }

    public final String getParentLabelId() {
        return parent_label_id;
    }

    public final String getParentLabelShortName() {
        return parent_label_short_name;
    }

    public final String getParentLabelName() {
        return parent_label_name;
    }

    public final int getUsesCount() {
        return uses_count;
    }

    public final int getAllowedUses() {
        return allowed_uses;
    }

    public final Calendar getFirstUse() {
        return first_use;
    }

    /**
     * This includes the entire ticket's expiration time. This is not the actual end of the pass usage.
     * For end of usable pass time see getEarliestPassUseEnd()
     *
     * @return The expiration of the entire pass. Individual event expirations will vary.
     */
    public final Calendar getExpiration() {
        return expiration;
    }

    public final Calendar getTimeModified() {
        return time_modified;
    }

    public final Calendar getTimeCreated() {
        return time_created;
    }

    public final TimeBasedRule getExpirationRule() {
        return expiration_rule;
    }

    public String getProductUuid() {
        return product_uuid;
    }

    public final String getProductLabelName() {
        return product_label_name;
    }

    public ArrayList<String> getProductEnablers() {
        return product_enablers;
    }

    public final ArrayList<ActivationRestriction> getProductActivationRestrictions() {
        return product_activation_restrictions;
    }

    public final ArrayList<? extends ActivationRestrictionV2> getActivationRestrictions() {
        return activation_restrictions;
    }

    public final ArrayList<Attribute> getAttributes() {
        return attributes;
    }

    public final String getInventoryItemStatus() {
        return inventory_item_status;
    }

    public final OrderItem getOrderItem() {
        return order_item;
    }

    public final Customer getIssuer() {
        return issuer;
    }

    public final Customer getCustomer() {
        return customer;
    }

    public ArrayList<PassEvent> getPassEvents() {
        return pass_events;
    }

    public final String getEncryptedPayload() {
        return encrypted_payload;
    }

    public final String getIataPayload() {
        return iata_payload;
    }
    // endregion

    public final String getFrenchParentLabelName() {
        return frenchParentLabelName;
    }

    public final ArrayList<String> getAllowedPhotoStatuses() {
        return allowedPhotoStatuses;
    }

    /**
     * Returns the value of the first attribute whose key equals the given key exactly, or null
     * when none does; attributes must be non-null.
     */
    public final String getAttribute(final String key) {
        for (final Attribute attribute : attributes) {
            if (attribute.getKey().equals(key)) {
                return attribute.getValue();
            }
        }
        return null;
    }

    public String getUicNlPayload() {
        return uicNlPayload;
    }

    public void setUicNlPayload(String uicNlPayload) {
        this.uicNlPayload = uicNlPayload;
    }

    /**
     * Splits on commas without trimming: "North,South" gives [North, South] and "North, South"
     * gives [North, " South"]. TextUtils.split returns an empty array for an empty string, which
     * gives an empty list.
     */
    public final ArrayList<String> getParentLabelNames() {
        String[] parentLabels = TextUtils.split(this.parent_label_name, ",");
        ArrayList<String> parentLabelNames = new ArrayList<>();
        Collections.addAll(parentLabelNames, parentLabels);
        return parentLabelNames;
    }

    /**
     * This calculates the earliest end of usability for any pass event after the current time.
     *
     * @return The end of usability for this pass.
     */
    public final Calendar getEarliestPassUseEnd() {
        // Uses a fresh GregorianCalendar, so the answer depends on the device clock at the moment
        // of the call.
        return getEarliestPassUseEnd(new GregorianCalendar());
    }

    /**
     * Same as getEarliestPassUseEnd except asks whether this time is allowable.
     * This is the earliest pass use end after the validation time of the moment.
     * Useful for checking pass usage state at any given moment.
     *
     * @param datetime Any arbitrary point in time you want to the end use of this pass to be after.
     * @return End of usability for this pass after a certain point in time.
     */
    public final Calendar getEarliestPassUseEnd(final Calendar datetime) {
        // Only ends strictly after datetime count, and the smallest of them wins. Example: ends at
        // 10:00 and 12:00 with datetime 11:00 give 12:00; datetime 09:00 gives 10:00; datetime
        // 12:00 gives null because equal times are excluded. The PassEvent's own Calendar instance
        // is returned.
        Calendar result = null;
        for (final PassEvent pe : pass_events) {
            Calendar passUseEnd = pe.getDurationExpiration();
            if (passUseEnd != null && passUseEnd.getTime().after(datetime.getTime())) {
                if (result == null || passUseEnd.getTime().before(result.getTime())) {
                    result = passUseEnd;
                }
            }
        }
        return result;
    }

    /**
     * This calculates the latest end of usability for any pass event.
     *
     * @return The latest end of usability for any pass event.
     */
    public final Calendar getLatestPassUseEnd() {
        return getLatestPassUseEnd(new GregorianCalendar());
    }

    /**
     * This calculates the latest end of usability for any pass event after the validation time of the moment.
     *
     * @param datetime Any arbitrary point in time you want to the end use of this pass to be after.
     * @return The latest end of usability for any pass event after a certain point in time.
     */
    public final Calendar getLatestPassUseEnd(final Calendar datetime) {
        // Mirror of getEarliestPassUseEnd that keeps the largest end strictly after datetime; with
        // ends at 10:00 and 12:00 and datetime 09:00 it returns 12:00, and it returns null when no
        // end is later than datetime.
        Calendar result = null;
        for (final PassEvent pe : pass_events) {
            Calendar passUseEnd = pe.getDurationExpiration();
            if (null != passUseEnd && passUseEnd.getTime().after(datetime.getTime())) {
                if (null == result || passUseEnd.getTime().after(result.getTime())) {
                    result = passUseEnd;
                }
            }
        }
        return result;
    }

    /**
     * Activates the pass for the given event at the given time.
     *
     * @param datetime The time of activation.
     * @param pe       The event for which to activate.
     */
    protected final void activate(final Calendar datetime, final Event pe) {
        //START - set passExpiration
        if (null == this.first_use) {
            // Only the first activation records first_use; later calls keep the original value.
            this.first_use = datetime;
            if (null != this.expiration_rule) {
                // The pass-wide expiration is fixed at the first activation from the rule's window
                // end.
                this.expiration = this.expiration_rule.getWindowEnd(datetime);
            } else {
                this.expiration_rule = this.expiration_rule;
            }
        }
        //END - passExpiration

        final ArrayList<PassUse> passUses = getPassUses();
        // Logs how many pass uses exist across all events before deciding whether to add one.
        Log.d(TAG + ".activate()", "pass UUID: " + uuid + ", pass_uses length: " + passUses.size());

        // A still-running pass use on any event stops activation early, with no new use and no
        // count increase, but only when the given event already has a duration expiration as
        // judged by isDurationIsThere.
        for (final PassUse pu : passUses) {
            if (pu.getExpiration().getTime().after(datetime.getTime() ) && isDurationIsThere(pe)) {
                Log.d(TAG + ".activate()", "PassUse uuid: " + pu.getUuid() + " (" + ApiUtility.getSFromCalendar(pu.getExpiration()) + ") expires after the current time, leaving pass as-is");
                return;
            }
        }
        // Stays true unless the pass is already USING, so repeat activations inside a running use
        // do not spend another use.
        Boolean incrementedUsage = true;

        //If the pass is already in use, we need to return before incrementing uses

        if (getStatus().equals("USING")) {
            // A pass in USING state does not spend another use; if the event already has a
            // duration expiration, its window is kept as is.
            incrementedUsage = false;
            if (isDurationIsThere(pe)) {
                // if duration is there then no need to re-set the uuid time if in using state
                return;
            }
        }

        // Sets the matching PassEvent's duration expiration when it has none and returns it;
        // otherwise returns null, and any new PassUse then gets a null expiration.
        final Calendar expiration = getDurationEndForPass(datetime, pe);
        // This local uuid is the new pass use's random id and shadows the pass uuid field for the
        // rest of the method.
        final String uuid = UUID.randomUUID().toString();

        // A PassUse is added only when no event of this pass has any pass use yet.
        if (passUses.isEmpty()) {
            final PassUse passUse = new PassUse(uuid, datetime, expiration);
             pe.addPassUse(passUse);
        }

        if (incrementedUsage) {
            // Counts the activation against allowed_uses; getRemainingUses and getStatus see the
            // new count at once.
            uses_count++;
        }
    }

    /**
     * Returns false only when a PassEvent for the same event uuid has a null duration expiration;
     * it returns true when every matching PassEvent has one, and also when no PassEvent matches at
     * all.
     */
    private boolean isDurationIsThere(Event pe) {

        // Compares by event uuid, so pe needs a non-null uuid and every PassEvent needs a non-null
        // event.
        for (final PassEvent tPassEvent : pass_events) {
            if (tPassEvent.getEvent().getUuid().equals(pe.getUuid())) {
                if (tPassEvent.getDurationExpiration() == null || tPassEvent.getDurationExpiration().equals("")) {
                    return false;
                }
            }
        }
        return true;
    }

    /**
     * Gives the first matching PassEvent without a duration expiration a new end from its duration
     * rule and stores it on that PassEvent, which is what later makes getStatus report USING.
     */
    private Calendar getDurationEndForPass(Calendar datetime, Event pe) {

        for (final PassEvent tPassEvent : pass_events) {
            if (tPassEvent.getEvent().getUuid().equals(pe.getUuid())) {
                if (tPassEvent.getDurationExpiration() == null || tPassEvent.getDurationExpiration().equals("")) {
                    // The window starts at the activation time, so the end depends on datetime and
                    // on the event's duration rule.
                    Calendar durationEnd = tPassEvent.getDurationRule().getWindowEnd(datetime);
                    tPassEvent.setDurationExpiration(durationEnd);
                    return durationEnd;
                }
            }
        }
        // Null when no PassEvent matches pe, or when each matching one already has a duration
        // expiration.
        return null;
    }


    /**
     * Flattens the pass uses of every event into a new list each call; adding to or removing from
     * it does not change the events.
     */
    public final ArrayList<PassUse> getPassUses() {
        final ArrayList<PassUse> passUses = new ArrayList<>();
        for (final PassEvent tPassEvent : pass_events) {
            for (final PassUse passUse : tPassEvent.getEvent().getPassUses()) {
                passUses.add(passUse);
            }
        }
        return passUses;
    }

    public final int getRemainingUses() {
        // Can be zero or negative: allowed 3 and count 1 give 2, and allowed 0 and count 1 give
        // -1; getStatus only reads this when allowed_uses is above zero.
        return allowed_uses - uses_count;
    }

    public final boolean isUsable() {
        return isUsable(new GregorianCalendar());
    }

    /**
     * Decides from the stored server status alone: only the exact strings USING and USABLE count
     * as usable.
     */
    public final boolean isUsable(Calendar datetime) {
        final String status = getStaticStatus();
        return status.equals("USING") || status.equals("USABLE");
    }

    public final boolean isUsableOffline() {
        return isUsableOffline(new GregorianCalendar());
    }

    public final boolean isUsableOffline(Calendar datetime) {
        // Offline use also needs a device binding: locked_to_device must be non-null and
        // non-empty.
        return this.isUsable(datetime) && this.locked_to_device != null && this.locked_to_device.length() != 0;
    }

    /**
     * This returns one of the following:
     * USING
     * USABLE
     * USES_GONE
     * EXPIRED
     *
     * @return The status of the pass.
     */
    public final String getStatus() {
        // Evaluated against the current device time.
        return getStatus(new GregorianCalendar());
    }

    /**
     * Maps the computed status to fixed English labels; any other value leaves the result null.
     */
    public final String getPassStatusToDisplay() {
        String status = getStatus(new GregorianCalendar());
        String statusString = null;
        switch (status) {
            case "USING":
                statusString = "Using";
                break;
            case "USABLE":
                statusString = "Usable";
                break;
            case "USES_GONE":
                statusString = "Uses Gone";
                break;
            case "EXPIRED":
                statusString = "Expired";
        }
        return statusString;
    }

    /**
     * The order of checks decides the result: expiration first, then a running event duration,
     * then the use count. Example: a pass past its expiration with an event still running reports
     * EXPIRED; allowed 2 and count 2 with nothing running reports USES_GONE; allowed 0 skips the
     * count and reports USABLE.
     */
    public final String getStatus(final Calendar datetime) {
        // is it expired?
        if (expiration != null && datetime.getTime().after(expiration.getTime())) {
            return "EXPIRED";
        }

        // is it using?
        for (final PassEvent pe : pass_events) {
            // Any event whose duration ends strictly after datetime makes the pass USING, whatever
            // the use count.
            if (pe.getDurationExpiration() != null && pe.getDurationExpiration().getTime().after(datetime.getTime())) {
                return "USING";
            }
        }

        // are there uses left?
        if (allowed_uses > 0) {
            if (this.getRemainingUses() < 1) {
                return "USES_GONE";
            } else if (this.status.equalsIgnoreCase("USING")) {
                return this.status;
            }
        }

        return "USABLE";
    }

    public final Calendar getLatestV3Expiration() {
        return getLatestV3Expiration(new GregorianCalendar());
    }

    /**
     * Looks only at V3 entries whose start is strictly before now and returns the latest end among
     * them, or null when none has started; each started entry must have a non-null end.
     */
    public final Calendar getLatestV3Expiration(Calendar now) {
        Calendar latestExp = null;
        Calendar currentExp = null;
        for (PassEvent pe : pass_events) {
            ArrayList<V3> v3s = pe.getEvent().getV3();
            if (v3s != null) {
                for (V3 v3 : v3s) {
                    if (v3 != null && v3.getTimeStart().getTime().before(now.getTime())) {
                        currentExp = v3.getTimeEnd();
                        if (latestExp == null || currentExp.getTime().after(latestExp.getTime())) {
                            latestExp = currentExp;
                        }
                    }
                }
            }
        }

        return latestExp;
    }

    public boolean isPassActivationRestricted() {

        // Checks against the current time from Calendar.getInstance.
        return isPassActivationRestricted(Calendar.getInstance());
    }

    /**
     * Any one restriction in effect is enough to restrict activation; a null or empty list never
     * restricts.
     */
    private boolean isPassActivationRestricted(Calendar datetime) {
        if (activation_restrictions != null && !activation_restrictions.isEmpty()) {
            for (ActivationRestrictionV2 restriction : activation_restrictions) {
                // After the first activation, restrictions that apply only to the first activation
                // no longer count.
                if (first_use != null && restriction.getFirstActivationOnly()) {
                    continue;
                }
                if (PassActivationRestrictionCalculator.isActivationRestricted(datetime, restriction)) {
                    return true;
                }
            }
        }

        return false;
    }

    /**
     * A USABLE pass is a data error only when it is also usable offline and has no V3 entries; a
     * USING pass is one whenever it has no V3 entries; any other status is not. getStatus may run
     * twice here, each time against a fresh clock reading.
     */
    public final boolean isDataError() {
        boolean isOfflineTToday = this.isUsableOffline();

        /* Usable offline tickets that locked down
         */

        if (getStatus().equalsIgnoreCase("USABLE")) {
            return (isOfflineTToday) ? !hasV3() : false;
        } else if (getStatus().equalsIgnoreCase("USING")) {
            return !hasV3();
        }

        return false;
    }

    /**
     * Returns the V3 flag of the first PassEvent that has an event; later events are not checked.
     * No events, or none with an event, gives false.
     */
    public final boolean v3Enabled() {
        for (PassEvent pe : pass_events) {
            Event event = pe.getEvent();
            if (event != null) {
                return event.getV3Enabled();
            }
        }

        return false;
    }

    /**
     * True as soon as any event has a non-empty list of V3 templates.
     */
    public final boolean hasV3Templates() {
        for (PassEvent pe : pass_events) {
            Event event = pe.getEvent();
            if (event != null && event.getV3Templates() != null && !event.getV3Templates().isEmpty()) {
                return true;
            }
        }

        return false;
    }

    /**
     * True as soon as any event has a non-empty V3 list; isDataError depends on this result.
     */
    public final boolean hasV3() {
        for (PassEvent pe : pass_events) {
            Event event = pe.getEvent();
            if (event != null && event.getV3() != null && !event.getV3().isEmpty()) {
                return true;
            }
        }

        return false;
    }


    /**
     * Sets the locked reason for data and activation error. {@link Pass#isDataError()}
     * {@link Pass#isPassActivationRestricted()}
     *
     * @param pass: pass to use for this operation
     */
    public static void applyLockedReasonForDataAndActivationError(@NonNull final Pass pass) {

        // A data error takes priority over an activation restriction; when neither applies, NONE
        // clears both the reason and its description.
        if (pass.isDataError()) {
            pass.setLockedReason(Pass.V3_NOT_CONFIGURED);
        } else if (pass.isPassActivationRestricted()) {
            pass.setLockedReason(Pass.TIME_BASED_RESTRICTION);
        } else {
            pass.setLockedReason(Pass.NONE);
        }

    }

    // region [Theme]

    public Theme getTheme() {
        return theme;
    }

    public void setTheme(Theme theme) {
        this.theme = theme;
    }
    // endregion

    public KapschPayload getKapschPayload() {
        return kapschPayload;
    }

    public void setKapschPayload(KapschPayload kapschPayload) {
        this.kapschPayload = kapschPayload;
    }

    @Override
    public String toString() {
        // Debug text built from label, type, stored status and device binding only.
        return "Pass: " + " label:" + label_name + "--type: " + type + "--status: " + status + "--lockedToDevice:" + locked_to_device;
    }


    /**
     * Picks the event with the strictly highest weight, so ties keep the earliest event in the
     * list; an empty list gives null.
     */
    public PassEvent getHighestWeightedEvent() {
        PassEvent highest = null;
        for (PassEvent pass_event : pass_events) {
            if (highest == null || highest.getWeight() < pass_event.getWeight()) {
                highest = pass_event;
            }
        }

        return highest;
    }

    /**
     * Appends a pass use straight to the event without touching uses_count or the duration
     * expiration, unlike activate.
     */
    public void addPassUse(PassEvent pe, String uuid, Calendar datetime, Calendar expiration) {
        PassUse passUse = new PassUse(uuid, datetime, expiration);
        pe.getEvent().addPassUse(passUse);
    }

    @Override
    public boolean equals(Object o) {
        // Only the class and uuid are compared, in step with hashCode, so passes with the same
        // uuid collapse to one entry in sets and maps.
        if (this == o) return true;
        if (o == null || getClass() != o.getClass()) return false;
        Pass pass = (Pass) o;
        return uuid.equals(pass.uuid);
    }

    @Override
    public int hashCode() {
        return uuid.hashCode();
    }

    @StringRes
    public int getLockedDescriptionRes() {
        return lockedDescriptionRes;
    }

    @LockedReason
    public int getLockedReason() {
        return lockedReason;
    }

    /**
     * Stores the reason and picks its description resource; NONE resets the description to -1, and
     * a value outside the listed cases keeps the previous description id.
     */
    public void setLockedReason(@LockedReason int lockedReason) {
        this.lockedReason = lockedReason;
        if (lockedReason != NONE) {
            switch (lockedReason) {
                case LOCKED_TO_OTHER_DEVICE:
                    lockedDescriptionRes = R.string.unavailable_saved_to_another_device;
                    break;
                case VPT_DOWNLOAD_PENDING:
                    lockedDescriptionRes = R.string.unavailable_ticket_data_not_downloaded;
                    break;
                case V3_NOT_CONFIGURED:
                    lockedDescriptionRes = R.string.unavailable_please_contact_customer_support;
                    break;
                case TIME_BASED_RESTRICTION:
                    lockedDescriptionRes = R.string.unavailable_time_based_restriction;
                    break;
                case V3_INVALID:
                    lockedDescriptionRes = R.string.unavailable_please_invalid_v3;
                    break;
                case PHOTO_REQUIRED:
                    lockedDescriptionRes = R.string.unavailable_account_photo_required;
                    break;
                default:
                    break;
            }
        } else {
            lockedDescriptionRes = -1;
        }
    }

    public boolean isUnavailable() {
        // Unavailable when any locked reason is set, or when the computed status equals LOCKED
        // ignoring case.
        return getLockedReason() != NONE || getStatus().equalsIgnoreCase("LOCKED");
    }

    public boolean getSelected() {
        return isSelected;
    }

    public void setSelected(boolean selected) {
        isSelected = selected;
    }

    public String getFilterAttributes() {
        return filterAttributes;
    }

    public void setFilterAttributes(String filterAttributes) {
        this.filterAttributes = filterAttributes;
    }

    /**
     * Parses filterAttributes on each call and reads itinerary, then the attribute, then long_name
     * or short_name, then the device language, falling back to "en". Example: long_name
     * {"en":"Central","fr":"Centrale"} gives "Centrale" on a French device and "Central" on a
     * German one. Any missing key throws JSONException, which is caught and gives null.
     */
    public String getFilterAttribute(String attribute, @NotNull Boolean useLongName) {
        try {
            if (filterAttributes == null || filterAttributes.equals("")) {
                return null;
            }
            JSONObject jsonObject = new JSONObject(filterAttributes);
            JSONObject itineraryObject = jsonObject.getJSONObject("itinerary");
            if (itineraryObject == null || itineraryObject.getJSONObject(attribute) == null) {
                return null;
            }
            // useLongName is unboxed here, so it must not be null.
            if (useLongName) {
                if (itineraryObject.getJSONObject(attribute).getJSONObject("long_name").has(Locale.getDefault().getLanguage())
                        && itineraryObject.getJSONObject(attribute).getJSONObject("long_name").getString(Locale.getDefault().getLanguage()) != null) {
                    return itineraryObject.getJSONObject(attribute).getJSONObject("long_name").getString(Locale.getDefault().getLanguage());
                } else {
                    return itineraryObject.getJSONObject(attribute).getJSONObject("long_name").getString("en");
                }
            } else {
                if (itineraryObject.getJSONObject(attribute).getJSONObject("short_name").has(Locale.getDefault().getLanguage()) && itineraryObject.getJSONObject(attribute).getJSONObject("short_name").getString(Locale.getDefault().getLanguage()) != null) {
                    return itineraryObject.getJSONObject(attribute).getJSONObject("short_name").getString(Locale.getDefault().getLanguage());
                } else {
                    return itineraryObject.getJSONObject(attribute).getJSONObject("short_name").getString("en");
                }
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
        return null;
    }

    /**
     * Reads the uuid of itinerary's attribute entry; null when filterAttributes is empty, the
     * entry has no uuid key, or any step throws JSONException.
     */
    public String getFilterUUID(String attribute) {
        try {
            if (filterAttributes == null || filterAttributes.equals("")) {
                return null;
            }
            JSONObject jsonObject = new JSONObject(filterAttributes);
            JSONObject itineraryObject = jsonObject.getJSONObject("itinerary");
            if (itineraryObject == null || itineraryObject.getJSONObject(attribute) == null) {
                return null;
            }
            if (itineraryObject.getJSONObject(attribute).has("uuid"))
                return itineraryObject.getJSONObject(attribute).getString("uuid");
        } catch (JSONException e) {
            e.printStackTrace();
        }
        return null;
    }

    public void setAttributes(ArrayList<Attribute> attributes) {
        this.attributes = attributes;
    }

    public InputFields getInputFields() {
        return inputFields;
    }

    public void setInputFields(InputFields inputFields) {
        this.inputFields = inputFields;
    }

    public boolean isProductRepurchaseEnabled() {
        return productRepurchaseEnabled;
    }

    public void setProductRepurchaseEnabled(boolean productRepurchaseEnabled) {
        this.productRepurchaseEnabled = productRepurchaseEnabled;
    }
}
