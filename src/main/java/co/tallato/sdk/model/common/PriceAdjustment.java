/*
 * Holds one price adjustment record that Gson fills from the JSON keys named in each
 * @SerializedName and that Android can pass between components as a Parcelable. Values arrive
 * through Gson, the setters or the Parcel constructor, and leave through the getters or
 * writeToParcel. A Parcel stores no field names, so writeToParcel and the Parcel constructor must
 * visit the same fields in the same order with matching types. The CREATOR is the entry point the
 * platform uses to run that constructor.
 */
package co.tallato.sdk.model.common;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class PriceAdjustment implements Parcelable {

    @SerializedName("uuid")
    @Expose
    private String uuid;
    @SerializedName("reselling_organization_name")
    @Expose
    private String resellingOrganizationName;
    @SerializedName("reselling_organization_uuid")
    @Expose
    private String resellingOrganizationUuid;
    @SerializedName("percentage_adjustment")
    @Expose
    private boolean percentageAdjustment;
    /**
     * Kept as a double and parceled with writeDouble/readDouble, so its full precision survives
     * the round trip; this class never combines it with the list or contract price.
     */
    @SerializedName("adjusted_percentage")
    @Expose
    private double adjustedPercentage;
    @SerializedName("product_name")
    @Expose
    private String productName;
    @SerializedName("product_uuid")
    @Expose
    private String productUuid;
    @SerializedName("product_type")
    @Expose
    private String productType;
    @SerializedName("product_sub_type")
    @Expose
    private String productSubType;
    @SerializedName("generated_label")
    @Expose
    private String generatedLabel;
    @SerializedName("adjustment_description")
    @Expose
    private String adjustmentDescription;
    /**
     * The list and contract prices are ints that pass unchanged through JSON and through
     * writeInt/readInt; this class does no arithmetic on them and enforces no relation between
     * them.
     */
    @SerializedName("list_price")
    @Expose
    private int listPrice;
    @SerializedName("contract_price")
    @Expose
    private int contractPrice;
    @SerializedName("status")
    @Expose
    private String status;
    @SerializedName("statement_trigger")
    @Expose
    private String statementTrigger;
    /**
     * Nested Parcelable values are written inside this object's parcel with writeParcelable; a
     * null value round-trips as null.
     */
    @SerializedName("time_created")
    @Expose
    private TimeCreated timeCreated;
    @SerializedName("time_modified")
    @Expose
    private TimeModified timeModified;

    /**
     * Rebuilds an instance from a Parcel written by writeToParcel, reading each value in exactly
     * the order it was written; a read out of order or with a different type shifts every later
     * read onto the wrong bytes.
     */
    protected PriceAdjustment(Parcel in) {
        uuid = in.readString();
        resellingOrganizationName = in.readString();
        resellingOrganizationUuid = in.readString();
        // Any nonzero byte reads as true, so the 1 written for true comes back true and the 0
        // written for false comes back false.
        percentageAdjustment = in.readByte() != 0;
        adjustedPercentage = in.readDouble();
        productName = in.readString();
        productUuid = in.readString();
        productType = in.readString();
        productSubType = in.readString();
        generatedLabel = in.readString();
        adjustmentDescription = in.readString();
        listPrice = in.readInt();
        contractPrice = in.readInt();
        status = in.readString();
        statementTrigger = in.readString();
        // The class loader lets the parcel locate the concrete class recorded in the stream for
        // each nested object.
        timeCreated = in.readParcelable(TimeCreated.class.getClassLoader());
        timeModified = in.readParcelable(TimeModified.class.getClassLoader());
    }

    public String getUuid() {
        return uuid;
    }

    public void setUuid(String uuid) {
        this.uuid = uuid;
    }

    public String getResellingOrganizationName() {
        return resellingOrganizationName;
    }

    public void setResellingOrganizationName(String resellingOrganizationName) {
        this.resellingOrganizationName = resellingOrganizationName;
    }

    public String getResellingOrganizationUuid() {
        return resellingOrganizationUuid;
    }

    public void setResellingOrganizationUuid(String resellingOrganizationUuid) {
        this.resellingOrganizationUuid = resellingOrganizationUuid;
    }

    public boolean getPercentageAdjustment() {
        return percentageAdjustment;
    }

    public void setPercentageAdjustment(boolean percentageAdjustment) {
        this.percentageAdjustment = percentageAdjustment;
    }

    public double getAdjustedPercentage() {
        return adjustedPercentage;
    }

    public void setAdjustedPercentage(double adjustedPercentage) {
        this.adjustedPercentage = adjustedPercentage;
    }

    public String getProductName() {
        return productName;
    }

    public void setProductName(String productName) {
        this.productName = productName;
    }

    public String getProductUuid() {
        return productUuid;
    }

    public void setProductUuid(String productUuid) {
        this.productUuid = productUuid;
    }

    public String getProductType() {
        return productType;
    }

    public void setProductType(String productType) {
        this.productType = productType;
    }

    public String getProductSubType() {
        return productSubType;
    }

    public void setProductSubType(String productSubType) {
        this.productSubType = productSubType;
    }

    public String getGeneratedLabel() {
        return generatedLabel;
    }

    public void setGeneratedLabel(String generatedLabel) {
        this.generatedLabel = generatedLabel;
    }

    public String getAdjustmentDescription() {
        return adjustmentDescription;
    }

    public void setAdjustmentDescription(String adjustmentDescription) {
        this.adjustmentDescription = adjustmentDescription;
    }

    public int getListPrice() {
        return listPrice;
    }

    public void setListPrice(int listPrice) {
        this.listPrice = listPrice;
    }

    public int getContractPrice() {
        return contractPrice;
    }

    public void setContractPrice(int contractPrice) {
        this.contractPrice = contractPrice;
    }

    public String getStatus() {
        return status;
    }

    public void setStatus(String status) {
        this.status = status;
    }

    public String getStatementTrigger() {
        return statementTrigger;
    }

    public void setStatementTrigger(String statementTrigger) {
        this.statementTrigger = statementTrigger;
    }

    public TimeCreated getTimeCreated() {
        return timeCreated;
    }

    public void setTimeCreated(TimeCreated timeCreated) {
        this.timeCreated = timeCreated;
    }

    public TimeModified getTimeModified() {
        return timeModified;
    }

    public void setTimeModified(TimeModified timeModified) {
        this.timeModified = timeModified;
    }

    /**
     * Flattens every field in the fixed order the Parcel constructor expects; adding a field means
     * adding a write here and a read at the same position there.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(uuid);
        dest.writeString(resellingOrganizationName);
        dest.writeString(resellingOrganizationUuid);
        dest.writeByte((byte) (percentageAdjustment ? 1 : 0));
        dest.writeDouble(adjustedPercentage);
        dest.writeString(productName);
        dest.writeString(productUuid);
        dest.writeString(productType);
        dest.writeString(productSubType);
        dest.writeString(generatedLabel);
        dest.writeString(adjustmentDescription);
        dest.writeInt(listPrice);
        dest.writeInt(contractPrice);
        dest.writeString(status);
        dest.writeString(statementTrigger);
        // flags are passed on so the nested objects are written with the same write flags as this
        // one.
        dest.writeParcelable(timeCreated, flags);
        dest.writeParcelable(timeModified, flags);
    }

    /**
     * Returns 0, declaring no file descriptors in the flattened form.
     */
    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * The platform looks up this field by the name CREATOR when unmarshalling, so its name and its
     * public static final modifiers must stay as they are.
     */
    public static final Creator<PriceAdjustment> CREATOR = new Creator<PriceAdjustment>() {
        @Override
        public PriceAdjustment createFromParcel(Parcel in) {
            return new PriceAdjustment(in);
        }

        @Override
        public PriceAdjustment[] newArray(int size) {
            // Only allocates the array; its slots start as null.
            return new PriceAdjustment[size];
        }
    };
}
