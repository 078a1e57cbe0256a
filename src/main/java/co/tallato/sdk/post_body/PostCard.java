/*
 * Carries card and billing details for a request body, serialized by Gson under the keys in each
 * @SerializedName. It can also travel between Android components as a Parcelable. The Parcel
 * constructor reads sixteen strings in exactly the order writeToParcel writes them, and CREATOR
 * links the two. Adding or moving a field means changing both methods at the same position, or
 * every later value lands in the wrong field.
 */
package co.tallato.sdk.post_body;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import kotlinx.android.parcel.Parcelize;

@Parcelize
public class PostCard implements Parcelable {

    @Expose
    @SerializedName("card_number")
    private String cardNumber;

    /**
     * Expiry year and month are kept as strings and sent exactly as set, with no parsing, padding
     * or range check here.
     */
    @Expose
    @SerializedName("expiration_year")
    private String expirationYear;

    @Expose
    @SerializedName("expiration_month")
    private String expirationMonth;

    @Expose
    @SerializedName("nickname")
    private String nickname;

    /**
     * Sent under "cvv2", not "cvv".
     */
    @Expose
    @SerializedName("cvv2")
    private String cvv;

    /**
     * Goes out under "billing_address_1"; there is no second address line in this class.
     */
    @Expose
    @SerializedName("billing_address_1")
    private String billingAddress;

    /**
     * fullName, firstName, lastName and billingFullName are independent keys, and nothing here
     * derives one from another, so each must be set separately.
     */
    @Expose
    @SerializedName("full_name")
    private String fullName;

    @Expose
    @SerializedName("billing_country")
    private String billingCountry;

    @Expose
    @SerializedName("last_name")
    private String lastName;

    @Expose
    @SerializedName("first_name")
    private String firstName;

    @Expose
    @SerializedName("billing_postal_code")
    private String billingPostalCode;

    @Expose
    @SerializedName("billing_city")
    private String billingCity;

    @Expose
    @SerializedName("billing_email")
    private String billingEmail;

    @Expose
    @SerializedName("billing_territory")
    private String billingTerritory;

    @Expose
    @SerializedName("billing_full_name")
    private String billingFullName;

    /**
     * The auth token travels inside the body itself under "oauth_token".
     */
    @Expose
    @SerializedName("oauth_token")
    private String oauthToken;

    /**
     * No-argument constructor used by callers before calling setters; Gson also uses such a
     * constructor when it builds the object from JSON.
     */
    public PostCard() {
    }

    /**
     * Each readString yields null where writeToParcel wrote null, so unset fields survive the
     * round trip as null.
     */
    protected PostCard(Parcel in) {
        cardNumber = in.readString();
        expirationYear = in.readString();
        expirationMonth = in.readString();
        nickname = in.readString();
        cvv = in.readString();
        billingAddress = in.readString();
        fullName = in.readString();
        billingCountry = in.readString();
        lastName = in.readString();
        firstName = in.readString();
        billingPostalCode = in.readString();
        billingCity = in.readString();
        billingEmail = in.readString();
        billingTerritory = in.readString();
        billingFullName = in.readString();
        oauthToken = in.readString();
    }

    /**
     * Android looks up this public static CREATOR field by name to rebuild the object;
     * createFromParcel delegates to the Parcel constructor, and newArray only allocates a typed
     * array of the given size.
     */
    public static final Creator<PostCard> CREATOR = new Creator<PostCard>() {
        @Override
        public PostCard createFromParcel(Parcel in) {
            return new PostCard(in);
        }

        @Override
        public PostCard[] newArray(int size) {
            return new PostCard[size];
        }
    };

    public String getCardNumber() {
        return cardNumber;
    }

    public void setCardNumber(String cardNumber) {
        this.cardNumber = cardNumber;
    }

    public String getExpirationYear() {
        return expirationYear;
    }

    public void setExpirationYear(String expirationYear) {
        this.expirationYear = expirationYear;
    }

    public String getExpirationMonth() {
        return expirationMonth;
    }

    public void setExpirationMonth(String expirationMonth) {
        this.expirationMonth = expirationMonth;
    }

    public String getNickname() {
        return nickname;
    }

    public void setNickname(String nickname) {
        this.nickname = nickname;
    }

    public String getCvv() {
        return cvv;
    }

    public void setCvv(String cvv) {
        this.cvv = cvv;
    }

    public String getBillingAddress() {
        return billingAddress;
    }

    public void setBillingAddress(String billingAddress) {
        this.billingAddress = billingAddress;
    }

    public String getFullName() {
        return fullName;
    }

    public void setFullName(String fullName) {
        this.fullName = fullName;
    }

    public String getBillingCountry() {
        return billingCountry;
    }

    public void setBillingCountry(String billingCountry) {
        this.billingCountry = billingCountry;
    }

    public String getLastName() {
        return lastName;
    }

    public void setLastName(String lastName) {
        this.lastName = lastName;
    }

    public String getFirstName() {
        return firstName;
    }

    public void setFirstName(String firstName) {
        this.firstName = firstName;
    }

    public String getBillingFullName() {
        return billingFullName;
    }

    public void setBillingFullName(String billingFullName) {
        this.billingFullName = billingFullName;
    }

    public String getBillingPostalCode() {
        return billingPostalCode;
    }

    public void setBillingPostalCode(String billingPostalCode) {
        this.billingPostalCode = billingPostalCode;
    }

    public String getBillingCity() {
        return billingCity;
    }

    public void setBillingCity(String billingCity) {
        this.billingCity = billingCity;
    }

    public String getBillingEmail() {
        return billingEmail;
    }

    public void setBillingEmail(String billingEmail) {
        this.billingEmail = billingEmail;
    }

    public String getBillingTerritory() {
        return billingTerritory;
    }

    public void setBillingTerritory(String billingTerritory) {
        this.billingTerritory = billingTerritory;
    }

    public String getOauthToken() {
        return oauthToken;
    }

    public void setOauthToken(String oauthToken) {
        this.oauthToken = oauthToken;
    }

    /**
     * Returns 0 because the contents hold only strings and no file descriptors.
     */
    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * Writes all sixteen fields in declaration order and ignores flags; for example, cvv is the
     * fifth write and must stay the fifth read.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(cardNumber);
        dest.writeString(expirationYear);
        dest.writeString(expirationMonth);
        dest.writeString(nickname);
        dest.writeString(cvv);
        dest.writeString(billingAddress);
        dest.writeString(fullName);
        dest.writeString(billingCountry);
        dest.writeString(lastName);
        dest.writeString(firstName);
        dest.writeString(billingPostalCode);
        dest.writeString(billingCity);
        dest.writeString(billingEmail);
        dest.writeString(billingTerritory);
        dest.writeString(billingFullName);
        dest.writeString(oauthToken);
    }
}
