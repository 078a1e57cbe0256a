/*
 * Carries one use of a pass, read from JSON through the Gson key names and passed between Android
 * components as a Parcelable. It holds an identifier, the time the pass was used and an
 * expiration, all kept as raw strings with no parsing or validation.
 */
package co.tallato.sdk.model.common;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class PassUse implements Parcelable {
    @Expose
    @SerializedName("uuid")
    private String uuid;

    @Expose
    @SerializedName("time_used")
    private String timeUsed;

    @Expose
    @SerializedName("expiration")
    private String expiration;

    public String getUuid() {
        return uuid;
    }

    public void setUuid(String uuid) {
        this.uuid = uuid;
    }

    public String getTimeUsed() {
        return timeUsed;
    }

    public void setTimeUsed(String timeUsed) {
        this.timeUsed = timeUsed;
    }

    public String getExpiration() {
        return expiration;
    }

    public void setExpiration(String expiration) {
        this.expiration = expiration;
    }

    /**
     * Reads the three strings in exactly the order writeToParcel writes them; a Parcel keeps no
     * field names, so changing one side alone swaps values between fields.
     */
    protected PassUse(Parcel in) {
        uuid = in.readString();
        timeUsed = in.readString();
        expiration = in.readString();
    }

    public static final Creator<PassUse> CREATOR = new Creator<PassUse>() {
        @Override
        public PassUse createFromParcel(Parcel in) {
            return new PassUse(in);
        }

        @Override
        public PassUse[] newArray(int size) {
            return new PassUse[size];
        }
    };

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // The write order here must stay identical to the read order in the Parcel constructor.
        dest.writeString(uuid);
        dest.writeString(timeUsed);
        dest.writeString(expiration);
    }
}
