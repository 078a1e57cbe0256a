/*
 * Represents one stored payment card: uuid, nickname, type id and name, last four digits,
 * expiration date, whether a cvv is required and whether the card is accepted, plus a cvv and an
 * amount set on the client. Besides JSON binding it is a Parcelable, and it carries the default
 * flag kept by AbstractPaymentMethod through setDefault and getDefault. Equality goes by uuid
 * while hashCode goes by the parsed last four digits, and toString hides the cvv value.
 */
package co.tallato.sdk.model.payment_methods;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class Card extends AbstractPaymentMethod implements Parcelable {

    /**
     * Brand names as fixed strings; being static, they are not instance state and are not part of
     * the JSON or parcel data.
     */
    public static final transient String MASTERCARD = "MasterCard";
    public static final transient String VISA = "Visa";
    public static final transient String AMERICAN_EXPRESS = "American Express";
    public static final transient String DISCOVER = "Discover";
    public static final transient String JCB = "JCB";
    public static final transient String DINERS_CLUB = "Diners Club";

    public Card() {
    }

    /**
     * Sets every JSON-bound field except cvv; nickName and isAccepted go into nickname and
     * accepted, while cvv stays null and amount stays 0.
     */
    public Card(String uuid, String nickName, int typeId, String typeName, String lastFour, String expirationDate, boolean cvvRequired, boolean isAccepted) {
        this.uuid = uuid;
        this.nickname = nickName;
        this.typeId = typeId;
        this.typeName = typeName;
        this.lastFour = lastFour;
        this.expirationDate = expirationDate;
        this.cvvRequired = cvvRequired;
        this.accepted = isAccepted;
    }

    /**
     * Only eight fields and the inherited default flag cross a parcel. cvv and amount are not
     * written, so after unparceling cvv is null and amount is 0.
     */
    protected Card(Parcel in) {
        uuid = in.readString();
        nickname = in.readString();
        typeId = in.readInt();
        typeName = in.readString();
        lastFour = in.readString();
        expirationDate = in.readString();
        // The bytes are read in the order they were written: cvvRequired, accepted, then the
        // default flag.
        cvvRequired = in.readByte() != 0;
        accepted = in.readByte() != 0;
        setDefault(in.readByte() != 0);
    }

    public static final Creator<Card> CREATOR = new Creator<Card>() {
        @Override
        public Card createFromParcel(Parcel in) {
            return new Card(in);
        }

        @Override
        public Card[] newArray(int size) {
            return new Card[size];
        }
    };

    @Expose
    @SerializedName("uuid")
    private String uuid;

    @Expose
    @SerializedName("nickname")
    private String nickname;

    @Expose
    @SerializedName("type_id")
    private int typeId;

    @Expose
    @SerializedName("type_name")
    private String typeName;

    @Expose
    @SerializedName("last_four")
    private String lastFour;

    @Expose
    @SerializedName("expiration_date")
    private String expirationDate;

    @Expose
    @SerializedName("cvv_required")
    private boolean cvvRequired;

    @Expose
    @SerializedName("cvv")
    private String cvv;

    /**
     * Public and without Expose or SerializedName, unlike the other instance fields, and
     * writeToParcel does not write it.
     */
    public int amount;

    @Expose
    @SerializedName("is_accepted")
    private boolean accepted;


    public String getUuid() {
        return uuid;
    }

    public void setUuid(String uuid) {
        this.uuid = uuid;
    }

    public String getNickname() {
        return nickname;
    }

    public void setNickname(String nickname) {
        this.nickname = nickname;
    }

    public int getTypeId() {
        return typeId;
    }

    public void setTypeId(int typeId) {
        this.typeId = typeId;
    }

    public String getTypeName() {
        return typeName;
    }

    public void setTypeName(String typeName) {
        this.typeName = typeName;
    }

    public String getLastFour() {
        return lastFour;
    }

    public void setLastFour(String lastFour) {
        this.lastFour = lastFour;
    }

    public String getExpirationDate() {
        return expirationDate;
    }

    public void setExpirationDate(String expirationDate) {
        this.expirationDate = expirationDate;
    }

    public boolean getCvvRequired() {
        return cvvRequired;
    }

    public void setCvvRequired(boolean cvvRequired) {
        this.cvvRequired = cvvRequired;
    }

    public String getCvv() {
        return cvv;
    }

    public void setCvv(String cvv) {
        this.cvv = cvv;
    }

    public int getAmount() {
        return amount;
    }

    public void setAmount(int amount) {
        this.amount = amount;
    }

    public boolean isAccepted() {
        return accepted;
    }

    public void setAccepted(boolean accepted) {
        this.accepted = accepted;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(uuid);
        dest.writeString(nickname);
        dest.writeInt(typeId);
        dest.writeString(typeName);
        dest.writeString(lastFour);
        dest.writeString(expirationDate);
        dest.writeByte((byte) (cvvRequired ? 1 : 0));
        dest.writeByte((byte) (accepted ? 1 : 0));
        // The three booleans are written as single bytes, 1 for true and 0 for false, and the
        // parcel constructor turns any nonzero byte back into true.
        dest.writeByte((byte) (getDefault() ? 1 : 0));
    }


    /**
     * Parses lastFour as a decimal int, so "0042" hashes to 42; lastFour must hold digits for this
     * to return.
     */
    @Override
    public int hashCode() {
        return Integer.valueOf(lastFour);
    }

    /**
     * Two cards are equal when their uuids match, whatever the other fields hold; this card's uuid
     * must be non-null, and a null or non-Card argument gives false.
     */
    @Override
    public boolean equals(Object o) {
        return o instanceof Card && getUuid().equals(((Card) o).getUuid());
    }

    /**
     * The output masks the cvv value.
     */
    @Override
    public String toString() {
        // accepted, amount and the default flag are left out; a null cvv prints as cvv='null' and
        // any other value as cvv='***'.
        return "Card{" +
                "uuid='" + uuid + '\'' +
                ", nickname='" + nickname + '\'' +
                ", typeId=" + typeId +
                ", typeName='" + typeName + '\'' +
                ", lastFour='" + lastFour + '\'' +
                ", expirationDate='" + expirationDate + '\'' +
                ", cvvRequired=" + cvvRequired +
                ", cvv='" + (cvv == null ? null : "***") + '\'' +
                '}';
    }
}
