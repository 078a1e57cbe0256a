/*
 * Describes one fare medium: its identifiers, names, a category, a numeric type, a barcode
 * payload, an active flag, a printed card number, its contents and an autoload record. The Gson
 * annotations map most of these fields to JSON keys. The full constructor sets every field except
 * autoload, which only setAutoload assigns. writeToParcel and the Parcel constructor carry the
 * same eleven fields in the same order, so a field added to one must be added to the other at the
 * same position.
 */
package co.tallato.domain.model.fare_medium;

import android.os.Parcel;
import android.os.Parcelable;

import co.tallato.domain.model.autoload.Autoload;
import co.tallato.domain.model.fare_medium.fare_contents.FareMediumContents;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class FareMedium implements Parcelable {

    @SerializedName("uuid")
    @Expose
    private String uuid;
    @SerializedName("name")
    @Expose
    private String name;
    @SerializedName("nickname")
    @Expose
    private String nickname;
    @SerializedName("category")
    @Expose
    private String category;
    /**
     * Nullable, so it is parcelled with writeValue and readValue, which tag the value and can
     * carry null.
     */
    @SerializedName("type")
    @Expose
    private Integer type;
    @SerializedName("faremedia_id")
    @Expose
    private String fareMediumId;
    @SerializedName("barcode_payload")
    @Expose
    private String barcodePayload;
    /**
     * A tri-state Boolean holding true, false or null; writeToParcel shows how null survives
     * parcelling.
     */
    @SerializedName("is_active_faremedium")
    @Expose
    private Boolean isActiveFareMedium;

    /**
     * Unlike the fields around it, this one has no Gson annotations; it is set through the
     * constructor or setFareMediumContents.
     */
    private FareMediumContents fareMediumContents;

    @SerializedName("printed_card_number")
    @Expose
    private String printedCardNumber;

    /**
     * A primitive long, so it defaults to 0 rather than null and is parcelled as a plain long.
     */
    private long lastDownloadTime;

    private Autoload autoload;

    public FareMedium(String uuid, String name,
                      String nickname, String category,
                      Integer type, String fareMediumId, String barcodePayload,
                      Boolean isActiveFareMedium, long lastDownloadTime, FareMediumContents fareMediumContents,
                      String printedCardNumber) {
        this.uuid = uuid;
        this.name = name;
        this.nickname = nickname;
        this.category = category;
        this.type = type;
        this.fareMediumId = fareMediumId;
        this.barcodePayload = barcodePayload;
        this.isActiveFareMedium = isActiveFareMedium;
        this.lastDownloadTime = lastDownloadTime;
        this.fareMediumContents = fareMediumContents;
        this.printedCardNumber = printedCardNumber;
    }

    /**
     * Reads the fields back in the exact order writeToParcel wrote them, and each read must match
     * the write at the same position.
     */
    protected FareMedium(Parcel in) {
        uuid = in.readString();
        name = in.readString();
        nickname = in.readString();
        category = in.readString();
        // readValue returns the boxed Integer, or null when null was written, which mirrors
        // writeValue in writeToParcel.
        type = (Integer) in.readValue(Integer.class.getClassLoader());
        fareMediumId = in.readString();
        barcodePayload = in.readString();
        byte tmpIsActiveFareMedium = in.readByte();
        // Decodes the flag byte: 0 gives null, 1 gives true and any other byte gives false;
        // writeToParcel writes only 2 for false.
        isActiveFareMedium = tmpIsActiveFareMedium == 0 ? null : tmpIsActiveFareMedium == 1;
        lastDownloadTime = in.readLong();
        // Passes the class loader of FareMediumContents so its CREATOR can be resolved; a null
        // written by writeParcelable reads back as null.
        fareMediumContents = in.readParcelable(FareMediumContents.class.getClassLoader());
        printedCardNumber = in.readString();
    }

    /**
     * Android reads this static CREATOR to build instances and arrays when unparcelling.
     */
    public static final Creator<FareMedium> CREATOR = new Creator<FareMedium>() {

        @Override
        public FareMedium createFromParcel(Parcel parcel) {
            return new FareMedium(parcel);
        }

        @Override
        public FareMedium[] newArray(int size) {
            return new FareMedium[size];
        }
    };

    /**
     * @return The uuid
     */
    public String getUuid() {
        return uuid;
    }

    /**
     * @param uuid The uuid
     */
    public void setUuid(String uuid) {
        this.uuid = uuid;
    }

    /**
     * @return The name
     */
    public String getName() {
        return name;
    }

    /**
     * @param name The name
     */
    public void setName(String name) {
        this.name = name;
    }

    /**
     * @return The nickname
     */
    public String getNickname() {
        return nickname;
    }

    /**
     * @param nickname The nickname
     */
    public void setNickname(String nickname) {
        this.nickname = nickname;
    }

    /**
     * @return The category
     */
    public String getCategory() {
        return category;
    }

    /**
     * @return The type
     */
    public Integer getType() {
        return type;
    }

    public void setType(Integer type) {
        this.type = type;
    }

    /**
     * @return The fareMediumId
     */
    public String getFareMediumId() {
        return fareMediumId;
    }

    /**
     * @param fareMediumId The faremedia_id
     */
    public void setFareMediumId(String fareMediumId) {
        this.fareMediumId = fareMediumId;
    }

    /**
     * @return The barcodePayload
     */
    public String getBarcodePayload() {
        return barcodePayload;
    }

    /**
     * @param barcodePayload The barcode_payload
     */
    public void setBarcodePayload(String barcodePayload) {
        this.barcodePayload = barcodePayload;
    }

    /**
     * @return The isActiveFareMedium
     */
    public Boolean getActiveFareMedium() {
        // Returns the boxed flag, which may be null, so unboxing it in a condition can throw
        // NullPointerException.
        return isActiveFareMedium;
    }

    /**
     * @param activeFareMedium The is_active_faremedium
     */
    public void setActiveFareMedium(Boolean activeFareMedium) {
        isActiveFareMedium = activeFareMedium;
    }

    public FareMediumContents getFareMediumContents() {
        return fareMediumContents;
    }

    public void setFareMediumContents(FareMediumContents fareMediumContents) {
        this.fareMediumContents = fareMediumContents;
    }

    public String getPrintedCardNumber() {
        return printedCardNumber;
    }

    public void setPrintedCardNumber(String printedCardNumber) {
        this.printedCardNumber = printedCardNumber;
    }

    public long getLastDownloadTime() {
        return lastDownloadTime;
    }

    public void setLastDownloadTime(long lastDownloadTime) {
        this.lastDownloadTime = lastDownloadTime;
    }

    public void setAutoload(Autoload autoload) {
        this.autoload = autoload;
    }

    public Autoload getAutoload() {
        return autoload;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel parcel, int i) {
        parcel.writeString(uuid);
        parcel.writeString(name);
        parcel.writeString(nickname);
        parcel.writeString(category);
        parcel.writeValue(type);
        parcel.writeString(fareMediumId);
        parcel.writeString(barcodePayload);
        // Encodes the Boolean in one byte, using 0 for null, 1 for true and 2 for false, so all
        // three states survive; for example, Boolean.FALSE writes 2, which the Parcel constructor
        // maps back to false.
        parcel.writeByte((byte) (isActiveFareMedium == null ? 0 : isActiveFareMedium ? 1 : 2));
        parcel.writeLong(lastDownloadTime);
        // Writes the class name of the contents followed by their fields, or a null marker when
        // fareMediumContents is null.
        parcel.writeParcelable(fareMediumContents, i);
        parcel.writeString(printedCardNumber);
    }
}
