/*
 * Holds an API response payload as one Gson-mapped object and carries it between Android
 * components as a Parcelable. Its fields cover users, cards, passes, orders, payment settings and
 * search results. Any one JSON body fills only the keys it contains, so the other fields keep
 * their defaults: null for objects, zero or false for primitives, and an empty list where an
 * initializer exists. The Parcel constructor and writeToParcel must handle the same fields in the
 * same order, and only a subset of the fields is parcelled. getAllPaymentMethods is the only
 * method with logic; it merges single payment objects with the lists held inside paymentMethods.
 */
package co.tallato.sdk.model.common;

import android.os.Parcel;
import android.os.Parcelable;
import android.support.annotation.Nullable;

import co.tallato.sdk.Helpers.PaymentMethod;
import co.tallato.sdk.Pagination;
import co.tallato.sdk.PrivateKey;
import co.tallato.sdk.model.payment_methods.BraintreePaypalPaymentMethod;
import co.tallato.sdk.model.payment_methods.Card;
import co.tallato.sdk.model.payment_methods.DotPay;
import co.tallato.sdk.model.payment_methods.GooglePay;
import co.tallato.sdk.model.payment_methods.Issuer;
import co.tallato.sdk.model.payment_methods.PaymentMethods;
import co.tallato.sdk.model.payment_methods.StoredWallets;
import co.tallato.sdk.model.payment_methods.WalletAutoLoadConfig;
import co.tallato.sdk.model.payment_methods.WalletAutoLoadThresholdConfig;
import co.tallato.sdk.model.payment_methods.WalletLoadMoneyConfig;
import co.tallato.sdk.model.product_search.entity.EntityResult;
import co.tallato.sdk.model.user.DeviceAppInstallation;
import co.tallato.sdk.post_body.AppliedFilter;
import co.tallato.sdk.post_body.Ideal;
import co.tallato.sdk.post_body.PayNearMe;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class Data implements Parcelable {

    @Expose
    @SerializedName("user")
    private User user;

    @Expose
    @SerializedName("device_app_installation")
    private DeviceAppInstallation deviceAppInstallation;

    @Expose
    @SerializedName("cards")
    private List<Card> cards = new ArrayList<>();

    @Expose
    @SerializedName("braintree_paypal_payment_methods")
    private List<BraintreePaypalPaymentMethod> braintreePaypalPaymentMethods = new ArrayList<>();

    @Expose
    @SerializedName("results")
    @Nullable
    private List<EntityResult> entityResults = new ArrayList<>();

    @Expose
    @SerializedName("card")
    private Card card;

    @Expose
    @SerializedName("success")
    private boolean success;

    @Expose
    @SerializedName("passes")
    private List<Pass> passes = new ArrayList<>();

    @Expose
    @SerializedName("locked_passes")
    private List<Pass> lockedPasses = new ArrayList<>();

    @Expose
    @SerializedName("pass_count")
    private int passCount;

    /**
     * No initializer, so it stays null unless the JSON has the key; the parcel code encodes that
     * null as a size of -1.
     */
    @Expose
    @SerializedName("v3_animation_images")
    private Map<String, String> v3AnimationImages;

    @Expose
    @SerializedName("order")
    private Order order;

    @Expose
    @SerializedName("orders")
    private List<Order> orders = new ArrayList<>();

    @Expose
    @SerializedName("visual_pass_template")
    private VisualPassTemplate visualPassTemplate;

    @Expose
    @SerializedName("product_group_user_uses")
    private List<Object> productGroupUserUses = new ArrayList<>();

    @Expose
    @SerializedName("ideal")
    private Ideal ideal;

    @SerializedName("pay_near_me")
    private PayNearMe payNearMe;

    @Expose
    @SerializedName("google_wallet")
    private GooglePay googlePay;

    @Expose
    @SerializedName("dotpay")
    private DotPay dotPay;

    @Expose
    @SerializedName("private_keys")
    private List<PrivateKey> privateKeys = new ArrayList<>();

    @Expose
    @SerializedName("page_count")
    private int pageCount;

    @Expose
    @SerializedName("total_count")
    private int totalCount;

    @Expose
    @SerializedName("pagination")
    private Pagination pagination;

    @Expose
    @SerializedName("payment_methods")
    private PaymentMethods paymentMethods;

    @Expose
    @SerializedName("stored_wallets")
    private StoredWallets storedWallets;

    @Expose
    @SerializedName("load_config")
    private WalletLoadMoneyConfig walletLoadMoneyConfig;

    @Expose
    @SerializedName("autoload_config")
    private WalletAutoLoadConfig walletAutoLoadConfig;

    @Expose
    @SerializedName("autoload_threshold_config")
    private WalletAutoLoadThresholdConfig walletAutoLoadThresholdConfig;

    @Expose
    @SerializedName("issuers")
    private List<Issuer> issuers = new ArrayList<>();

    @Expose
    @SerializedName("order_uuid")
    private String orderUuid;

    @Expose
    @SerializedName("applied_filters")
    private List<AppliedFilter> appliedFilters = new ArrayList<>();

    @Expose
    @SerializedName("organization_details")
    private OrganizationDetails organizationDetails;

    /**
     * Reads fields in exactly the order writeToParcel writes them, so adding, removing or
     * reordering one read shifts every later value. Fields not read here keep their initializers,
     * so after a round trip privateKeys and productGroupUserUses are empty lists. payNearMe,
     * ideal, googlePay, dotPay, storedWallets and the three wallet configs come back null.
     */
    protected Data(Parcel in) {
        user = in.readParcelable(User.class.getClassLoader());
        deviceAppInstallation = in.readParcelable(DeviceAppInstallation.class.getClassLoader());
        cards = in.createTypedArrayList(Card.CREATOR);
        braintreePaypalPaymentMethods = in.createTypedArrayList(BraintreePaypalPaymentMethod.CREATOR);
        entityResults = in.createTypedArrayList(EntityResult.CREATOR);
        card = in.readParcelable(Card.class.getClassLoader());
        // success travels as one byte, 1 for true and 0 for false, and any non-zero byte reads
        // back as true.
        success = in.readByte() != 0;
        passes = in.createTypedArrayList(Pass.CREATOR);
        lockedPasses = in.createTypedArrayList(Pass.CREATOR);
        passCount = in.readInt();
        // Pairs with the count writeToParcel puts before the entries: for a map of two images it
        // reads 2, then key, value, key, value.
        int size = in.readInt();
        // A negative size marks a null map
        if (size >= 0) {
            v3AnimationImages = new HashMap<>();
        }
        // With a negative size the loop never runs, so the null map is never touched; with size 0
        // the result is an empty, non-null map.
        for (int i = 0; i < size; i++) {
            String key = in.readString();
            String value = in.readString();
            v3AnimationImages.put(key, value);
        }
        order = in.readParcelable(Order.class.getClassLoader());
        orders = in.createTypedArrayList(Order.CREATOR);
        pageCount = in.readInt();
        totalCount = in.readInt();
        pagination = in.readParcelable(Pagination.class.getClassLoader());
        visualPassTemplate = in.readParcelable(VisualPassTemplate.class.getClassLoader());
        orderUuid = in.readString();
        issuers = in.createTypedArrayList(Issuer.CREATOR);
        paymentMethods = in.readParcelable(PaymentMethods.class.getClassLoader());
        appliedFilters = in.createTypedArrayList(AppliedFilter.CREATOR);
        organizationDetails = in.readParcelable(OrganizationDetails.class.getClassLoader());
    }

    /**
     * Builds an empty object with all field initializers applied, for Gson or for callers that
     * fill it through setters.
     */
    public Data() {

    }

    public List<Order> getOrders() {
        return orders;
    }

    public void setOrders(List<Order> orders) {
        this.orders = orders;
    }

    public int getPageCount() {
        return pageCount;
    }

    public void setPageCount(int pageCount) {
        this.pageCount = pageCount;
    }

    public int getTotalCount() {
        return totalCount;
    }

    public void setTotalCount(int totalCount) {
        this.totalCount = totalCount;
    }

    public Pagination getPagination() {
        return pagination;
    }

    public void setPagination(Pagination pagination) {
        this.pagination = pagination;
    }

    public boolean getSuccess() {
        return success;
    }

    public void setSuccess(boolean success) {
        this.success = success;
    }

    public Card getCard() {
        return card;
    }

    public void setCard(Card card) {
        this.card = card;
    }

    public List<EntityResult> getEntityResults() {
        return entityResults;
    }

    public void setEntityResults(List<EntityResult> entityResults) {
        this.entityResults = entityResults;
    }

    public List<Card> getCards() {
        return cards;
    }

    public void setCards(List<Card> cards) {
        this.cards = cards;
    }

    /**
     * Returns the top-level braintree_paypal_payment_methods list, which is separate from the
     * PayPal accounts nested in paymentMethods that getAllPaymentMethods reads.
     */
    public List<BraintreePaypalPaymentMethod> getPaypalList() {
        return braintreePaypalPaymentMethods;
    }

    public void setBraintreePaypalPaymentMethods(List<BraintreePaypalPaymentMethod> braintreePaypalPaymentMethods) {
        this.braintreePaypalPaymentMethods = braintreePaypalPaymentMethods;
    }

    public User getUser() {
        return user;
    }

    public void setUser(User user) {
        this.user = user;
    }

    public DeviceAppInstallation getDeviceAppInstallation() {
        return deviceAppInstallation;
    }

    public void setDeviceAppInstallation(DeviceAppInstallation deviceAppInstallation) {
        this.deviceAppInstallation = deviceAppInstallation;
    }

    public List<Object> getProductGroupUserUses() {
        return productGroupUserUses;
    }

    public void setProductGroupUserUses(List<Object> productGroupUserUses) {
        this.productGroupUserUses = productGroupUserUses;
    }

    public int getPassCount() {
        return passCount;
    }

    public void setPassCount(int passCount) {
        this.passCount = passCount;
    }

    public Map<String, String> getV3AnimationImages() {
        return v3AnimationImages;
    }

    public void setV3AnimationImages(Map<String, String> v3AnimationImages) {
        this.v3AnimationImages = v3AnimationImages;
    }

    public Order getOrder() {
        return order;
    }

    public void setOrder(Order order) {
        this.order = order;
    }

    public List<Pass> getPasses() {
        return passes;
    }

    public void setPasses(List<Pass> passes) {
        this.passes = passes;
    }

    public List<Pass> getLockedPasses() {
        return lockedPasses;
    }

    public void setLockedPasses(List<Pass> lockedPasses) {
        this.lockedPasses = lockedPasses;
    }

    public VisualPassTemplate getVisualPassTemplate() {
        return visualPassTemplate;
    }

    public void setVisualPassTemplate(VisualPassTemplate visualPassTemplate) {
        this.visualPassTemplate = visualPassTemplate;
    }

    public Ideal getIdeal() {
        return ideal;
    }

    public void setIdeal(Ideal ideal) {
        this.ideal = ideal;
    }

    public GooglePay getGooglePay() {
        return googlePay;
    }

    public void setGooglePay(GooglePay googlePay) {
        this.googlePay = googlePay;
    }

    public PayNearMe getPayNearMe() {
        return payNearMe;
    }

    public void setPayNearMe(PayNearMe payNearMe) {
        this.payNearMe = payNearMe;
    }

    public DotPay getDotPay() {
        return dotPay;
    }

    public void setDotPay(DotPay dotPay) {
        this.dotPay = dotPay;
    }

    /**
     * There is no setter; the list comes from Gson or stays the empty initial list, and it is not
     * parcelled.
     */
    public List<PrivateKey> getPrivateKeys() {
        return privateKeys;
    }

    public PaymentMethods getPaymentMethods() {
        return paymentMethods;
    }

    public void setPaymentMethods(PaymentMethods paymentMethods) {
        this.paymentMethods = paymentMethods;
    }

    public StoredWallets getStoredWallets() {
        return storedWallets;
    }

    public void setStoredWallets(StoredWallets storedWallets) {
        this.storedWallets = storedWallets;
    }

    public WalletLoadMoneyConfig getWalletLoadMoneyConfig() {
        return walletLoadMoneyConfig;
    }

    public void setWalletLoadMoneyConfig(WalletLoadMoneyConfig walletLoadMoneyConfig) {
        this.walletLoadMoneyConfig = walletLoadMoneyConfig;
    }

    public WalletAutoLoadConfig getWalletAutoLoadConfig() {
        return walletAutoLoadConfig;
    }

    public void setWalletAutoLoadConfig(WalletAutoLoadConfig walletAutoLoadConfig) {
        this.walletAutoLoadConfig = walletAutoLoadConfig;
    }

    public WalletAutoLoadThresholdConfig getWalletAutoLoadThresholdConfig() {
        return walletAutoLoadThresholdConfig;
    }

    public void setWalletAutoLoadThresholdConfig(WalletAutoLoadThresholdConfig walletAutoLoadThresholdConfig) {
        this.walletAutoLoadThresholdConfig = walletAutoLoadThresholdConfig;
    }

    /**
     * Returns null when paymentMethods is null. Otherwise it builds a new list in a fixed order:
     * ideal, googlePay and dotPay first, then the nested PayPal methods, then the nested cards.
     * With one PayPal account and two cards, the list has 6 entries.
     */
    public List<PaymentMethod> getAllPaymentMethods() {
        if (paymentMethods == null) {
            return null;
        }

        List<PaymentMethod> paymentMethodList = new ArrayList<>();
        // These three are added even when null, so callers may get null entries; after a Parcel
        // round trip all three are null because they are not parcelled.
        paymentMethodList.add(getIdeal());
        paymentMethodList.add(getGooglePay());
        paymentMethodList.add(getDotPay());

        // Requires getPayPalAccounts() and its list to be non-null once paymentMethods exists,
        // since a null at either step throws a NullPointerException.
        for (PaymentMethod paypalPaymentMethod : getPaymentMethods().getPayPalAccounts().getBraintreePaypalPaymentMethods()) {
            paymentMethodList.add(paypalPaymentMethod);
        }

        // Cards come from paymentMethods, not from the top-level cards field.
        for (PaymentMethod cardPaymentMethod : getPaymentMethods().getCards()) {
            paymentMethodList.add(cardPaymentMethod);
        }

        return paymentMethodList;
    }

    /**
     * Android uses this to rebuild Data objects and arrays from a Parcel; createFromParcel
     * delegates to the Parcel constructor.
     */
    public static final Creator<Data> CREATOR = new Creator<Data>() {
        @Override
        public Data createFromParcel(Parcel in) {
            return new Data(in);
        }

        @Override
        public Data[] newArray(int size) {
            return new Data[size];
        }
    };

    /**
     * Returns 0, declaring no special objects such as file descriptors.
     */
    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * writeParcelable records each object's class name, so nulls and subclasses restore.
     * writeTypedList stores only the elements, so the reader must name the matching CREATOR.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeParcelable(user, flags);
        dest.writeParcelable(deviceAppInstallation, flags);
        dest.writeTypedList(cards);
        dest.writeTypedList(braintreePaypalPaymentMethods);
        dest.writeTypedList(entityResults);
        dest.writeParcelable(card, flags);
        dest.writeByte((byte) (success ? 1 : 0));
        dest.writeTypedList(passes);
        dest.writeTypedList(lockedPasses);
        dest.writeInt(passCount);
        // -1 tells a null map apart from an empty one, which writes 0 and no entries.
        if (v3AnimationImages == null) {
            dest.writeInt(-1);
        } else {
            dest.writeInt(v3AnimationImages.size());
            for (Map.Entry<String, String> entry : v3AnimationImages.entrySet()) {
                dest.writeString(entry.getKey());
                dest.writeString(entry.getValue());
            }
        }
        dest.writeParcelable(order, flags);
        dest.writeTypedList(orders);
        dest.writeInt(pageCount);
        dest.writeInt(totalCount);
        dest.writeParcelable(pagination, flags);
        dest.writeParcelable(visualPassTemplate, flags);
        dest.writeString(orderUuid);
        dest.writeTypedList(issuers);
        // Must stay after issuers and before appliedFilters to match the read order in the Parcel
        // constructor.
        dest.writeParcelable(paymentMethods, flags);
        dest.writeTypedList(appliedFilters);
        dest.writeParcelable(organizationDetails, flags);
    }

    public List<AppliedFilter> getAppliedFilters() {
        return appliedFilters;
    }

    public void setAppliedFilters(List<AppliedFilter> appliedFilters) {
        this.appliedFilters = appliedFilters;
    }

    public OrganizationDetails getOrganizationDetails() {
        return organizationDetails;
    }

    public void setOrganizationDetails(OrganizationDetails organizationDetails) {
        this.organizationDetails = organizationDetails;
    }
}
