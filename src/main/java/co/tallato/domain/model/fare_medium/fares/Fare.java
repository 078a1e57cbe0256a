/*
 * Holds one fare, either as Gson reads it from JSON keys such as uuid, fare_medium_uuid and
 * is_active, or as built through the seven-argument constructor. It passes between Android
 * components as a Parcelable. writeToParcel writes the seven fields in declaration order, with the
 * active flag as one byte, and the Parcel constructor reads them back in that order.
 */
package co.tallato.domain.model.fare_medium.fares;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * A fare (product) loaded on a fare medium: name, description, owning organization, whether it
 * is active and when it expires.
 */
public class Fare implements Parcelable {

    @SerializedName("uuid")
    @Expose
    private String uuid;
    @SerializedName("fare_medium_uuid")
    @Expose
    private String fareMediumUuid;
    @SerializedName("name")
    @Expose
    private String name;
    @SerializedName("short_description")
    @Expose
    private String shortDescription;
    @SerializedName("org_id")
    @Expose
    private String orgId;
    /**
     * Primitive, so JSON without is_active leaves it false.
     */
    @SerializedName("is_active")
    @Expose
    private boolean isActive;
    @SerializedName("expiration")
    @Expose
    private String expiration;

    public Fare(String uuid, String fareMediumUuid, String name, String shortDescription, String orgId,
                boolean isActive, String expiration) {
        this.uuid = uuid;
        this.fareMediumUuid = fareMediumUuid;
        this.name = name;
        this.shortDescription = shortDescription;
        this.orgId = orgId;
        this.isActive = isActive;
        this.expiration = expiration;
    }

    /**
     * Must mirror writeToParcel: uuid, fareMediumUuid, name, shortDescription, orgId, the active
     * byte, then expiration.
     */
    protected Fare(Parcel in) {
        uuid = in.readString();
        fareMediumUuid = in.readString();
        name = in.readString();
        shortDescription = in.readString();
        orgId = in.readString();
        // Any non-zero byte means active. writeToParcel writes 1 for true and 0 for false.
        isActive = in.readByte() != 0;
        expiration = in.readString();
    }

    public static final Creator<Fare> CREATOR = new Creator<Fare>() {
        @Override
        public Fare createFromParcel(Parcel in) {
            return new Fare(in);
        }

        @Override
        public Fare[] newArray(int size) {
            return new Fare[size];
        }
    };

    public String getUuid() {
        return uuid;
    }

    public String getName() {
        return name;
    }

    public String getShortDescription() {
        return shortDescription;
    }

    public String getOrgId() {
        return orgId;
    }

    public boolean isActive() {
        return isActive;
    }

    /**
     * Returns the raw string from the JSON or the constructor. No date parsing happens here.
     */
    public String getExpiration() {
        return expiration;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(uuid);
        dest.writeString(fareMediumUuid);
        dest.writeString(name);
        dest.writeString(shortDescription);
        dest.writeString(orgId);
        dest.writeByte((byte) (isActive ? 1 : 0));
        dest.writeString(expiration);
    }
}
