/*
 * Gson-mapped record of a user uuid and full name, parcelled as two strings in field order.
 */
package co.tallato.sdk.model.orders;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class Issuer implements Parcelable {

    @Expose
    @SerializedName("user_uuid")
    private String userUuid;

    @Expose
    @SerializedName("full_name")
    private String fullName;


    public String getUserUuid() {
        return userUuid;
    }

    public void setUserUuid(String userUuid) {
        this.userUuid = userUuid;
    }

    public String getFullName() {
        return fullName;
    }

    public void setFullName(String fullName) {
        this.fullName = fullName;
    }


    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * userUuid goes first and fullName second; the constructor below depends on this order.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(this.userUuid);
        dest.writeString(this.fullName);
    }


    /**
     * Reads the two strings in write order; either may be null.
     */
    protected Issuer(Parcel in) {
        this.userUuid = in.readString();
        this.fullName = in.readString();
    }

    /**
     * Android finds this static field to rebuild Issuer objects and arrays from a Parcel.
     */
    public static final Creator<Issuer> CREATOR = new Creator<Issuer>() {
        @Override
        public Issuer createFromParcel(Parcel source) {
            return new Issuer(source);
        }

        @Override
        public Issuer[] newArray(int size) {
            return new Issuer[size];
        }
    };

}
