/*
 * Holds one key record as strings that Gson maps to and from the snake_case JSON names in
 * @SerializedName. Only @Expose fields take part when Gson is set to require it. The same record
 * can travel between Android components as a Parcelable. writeToParcel and CREATOR must handle the
 * six fields in the same order: id, validFrom, validTo, encryptedPrivateKey, iv,
 * signatureKeyVersion. Changing one side without the other shifts every later value into the wrong
 * field.
 */
package co.tallato.sdk;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class PrivateKey implements Parcelable {

    @SerializedName("id")
    @Expose
    private String id;
    @SerializedName("valid_from")
    @Expose
    private String validFrom;
    @SerializedName("valid_to")
    @Expose
    private String validTo;
    @SerializedName("encrypted_private_key")
    @Expose
    private String encryptedPrivateKey;
    @SerializedName("iv")
    @Expose
    private String iv;
    @SerializedName("signature_key_version")
    @Expose
    private String signatureKeyVersion;

    /**
     * No args constructor for use in serialization
     *
     */
    public PrivateKey() {
    }

    /**
     * Assigns all six fields directly with no validation, so any of them may be null.
     */
    public PrivateKey(String id, String validFrom, String validTo, String encryptedPrivateKey, String iv, String signatureKeyVersion) {
        this.id = id;
        this.validFrom = validFrom;
        this.validTo = validTo;
        this.encryptedPrivateKey = encryptedPrivateKey;
        this.iv = iv;
        this.signatureKeyVersion = signatureKeyVersion;
    }

    /**
     *
     * @return
     * The id
     */
    public String getId() {
        return id;
    }

    /**
     *
     * @param id
     * The id
     */
    public void setId(String id) {
        this.id = id;
    }

    /**
     *
     * @return
     * The validFrom
     */
    public String getValidFrom() {
        return validFrom;
    }

    /**
     *
     * @param validFrom
     * The valid_from
     */
    public void setValidFrom(String validFrom) {
        this.validFrom = validFrom;
    }

    /**
     *
     * @return
     * The validTo
     */
    public String getValidTo() {
        return validTo;
    }

    /**
     *
     * @param validTo
     * The valid_to
     */
    public void setValidTo(String validTo) {
        this.validTo = validTo;
    }

    /**
     *
     * @return
     * The encryptedPrivateKey
     */
    public String getEncryptedPrivateKey() {
        return encryptedPrivateKey;
    }

    /**
     *
     * @param encryptedPrivateKey
     * The encrypted_private_key
     */
    public void setEncryptedPrivateKey(String encryptedPrivateKey) {
        this.encryptedPrivateKey = encryptedPrivateKey;
    }

    /**
     *
     * @return
     * The iv
     */
    public String getIv() {
        return iv;
    }

    /**
     *
     * @param iv
     * The iv
     */
    public void setIv(String iv) {
        this.iv = iv;
    }

    /**
     *
     * @return
     * The signatureKeyVersion
     */
    public String getSignatureKeyVersion() {
        return signatureKeyVersion;
    }

    /**
     *
     * @param signatureKeyVersion
     * The signature_key_version
     */
    public void setSignatureKeyVersion(String signatureKeyVersion) {
        this.signatureKeyVersion = signatureKeyVersion;
    }


    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // writeValue records a type tag with each value, so null fields round-trip as null, unlike
        // a layout that assumes non-null strings.
        dest.writeValue(this.id);
        dest.writeValue(this.validFrom);
        dest.writeValue(this.validTo);
        dest.writeValue(this.encryptedPrivateKey);
        dest.writeValue(this.iv);
        dest.writeValue(this.signatureKeyVersion);
    }

    @Override
    public String toString() {
        // Includes every field, each wrapped in single quotes, and prints null fields as the text
        // null.
        return "PrivateKey{" +
                "id='" + id + '\'' +
                ", validFrom='" + validFrom + '\'' +
                ", validTo='" + validTo + '\'' +
                ", encryptedPrivateKey='" + encryptedPrivateKey + '\'' +
                ", iv='" + iv + '\'' +
                ", signatureKeyVersion='" + signatureKeyVersion + '\'' +
                '}';
    }

    public static final Creator<PrivateKey> CREATOR = new Creator<PrivateKey>() {
        @Override
        public PrivateKey createFromParcel(Parcel in) {
            // Starts from the no-args constructor, then reads the values back in write order. Each
            // readValue result is cast to String, so a parcel written in another layout would fail
            // the cast or misassign fields.
            PrivateKey privateKey = new PrivateKey();
            privateKey.id = (String) in.readValue(String.class.getClassLoader());
            privateKey.validFrom = (String) in.readValue(String.class.getClassLoader());
            privateKey.validTo = (String) in.readValue(String.class.getClassLoader());
            privateKey.encryptedPrivateKey = (String) in.readValue(String.class.getClassLoader());
            privateKey.iv = (String) in.readValue(String.class.getClassLoader());
            privateKey.signatureKeyVersion = (String) in.readValue(String.class.getClassLoader());
            return privateKey;
        }

        @Override
        public PrivateKey[] newArray(int size) {
            // Returns an array of nulls of the requested size, as the Parcelable contract
            // requires.
            return new PrivateKey[size];
        }
    };

    @Override
    public int describeContents() {
        // No file descriptors are written, so no special content flags are reported.
        return 0;
    }
}
