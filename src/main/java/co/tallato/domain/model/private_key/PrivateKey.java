/*
 * Holds one key record as five strings: an id, the start and end of its validity as the server's
 * strings, the key material in encrypted form and the IV that goes with it. Gson fills it by the
 * serialized names, or the constructor sets it directly. It travels between Android components as
 * a Parcelable, written and read back in the same field order.
 */
package co.tallato.domain.model.private_key;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * An encrypted private key the app uses to sign pass payloads, with its validity period and IV.
 */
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

    public PrivateKey(String id, String validFrom, String validTo, String encryptedPrivateKey, String iv) {
        this.id = id;
        this.validFrom = validFrom;
        this.validTo = validTo;
        this.encryptedPrivateKey = encryptedPrivateKey;
        this.iv = iv;
    }

    /**
     * Reads the five strings in the order writeToParcel writes them; changing one order without
     * the other mixes up the fields.
     */
    protected PrivateKey(Parcel in) {
        id = in.readString();
        validFrom = in.readString();
        validTo = in.readString();
        encryptedPrivateKey = in.readString();
        iv = in.readString();
    }

    public String getId() {
        return id;
    }

    public String getValidFrom() {
        return validFrom;
    }

    public String getValidTo() {
        return validTo;
    }

    public String getEncryptedPrivateKey() {
        return encryptedPrivateKey;
    }

    public String getIv() {
        return iv;
    }

    public static final Creator<PrivateKey> CREATOR = new Creator<PrivateKey>() {
        @Override
        public PrivateKey createFromParcel(Parcel in) {
            return new PrivateKey(in);
        }

        @Override
        public PrivateKey[] newArray(int size) {
            return new PrivateKey[size];
        }
    };

    @Override
    public int describeContents() {
        // Nothing in the parcel is a file descriptor, so this returns 0.
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(id);
        dest.writeString(validFrom);
        dest.writeString(validTo);
        dest.writeString(encryptedPrivateKey);
        dest.writeString(iv);
    }
}
