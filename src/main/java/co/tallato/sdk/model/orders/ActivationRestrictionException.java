/*
 * Extends ActivationRestriction with one extra Gson-mapped string holding another restriction's
 * uuid. Its Parcel form grows to match: the parent writes its fields first and this string is
 * appended after them. The Parcel constructor mirrors that by letting the parent read first.
 */
package co.tallato.sdk.model.orders;

import android.os.Parcel;
import android.os.Parcelable;

import co.tallato.sdk.model.common.ActivationRestriction;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class ActivationRestrictionException extends ActivationRestriction {

    @Expose
    @SerializedName("activation_restriction_uuid")
    private String activationRestrictionUuid;


    public String getActivationRestrictionUuid() {
        return activationRestrictionUuid;
    }

    public void setActivationRestrictionUuid(String activationRestrictionUuid) {
        this.activationRestrictionUuid = activationRestrictionUuid;
    }


    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // Must stay first, because super(in) in the constructor below reads the parent's fields
        // from the start of the parcel before this string.
        super.writeToParcel(dest, flags);
        dest.writeString(this.activationRestrictionUuid);

    }

    protected ActivationRestrictionException(Parcel in) {
        super(in);
        this.activationRestrictionUuid = in.readString();
    }

    /**
     * Declared here so that unparcelling through this type builds an
     * ActivationRestrictionException with the constructor that also reads the appended string.
     */
    public static final Parcelable.Creator<ActivationRestrictionException> CREATOR = new Parcelable.Creator<ActivationRestrictionException>() {
        @Override
        public ActivationRestrictionException createFromParcel(Parcel in) {
            return new ActivationRestrictionException(in);
        }

        @Override
        public ActivationRestrictionException[] newArray(int size) {
            return new ActivationRestrictionException[size];
        }
    };

}
