/*
 * Holds the Google Pay merchant id and gateway read from JSON, and implements Parcelable so the
 * same object can travel through Android Bundles and Intents.
 */
package co.tallato.sdk.model.config;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class GooglePayConfiguration implements Parcelable
{

    @SerializedName("merchant_id")
    @Expose
    private String merchantId;

    @SerializedName("gateway")
    @Expose
    private String gateway;

    public String getMerchantId() {
        return merchantId;
    }

    public void setMerchantId(String merchantId) {
        this.merchantId = merchantId;
    }

    public String getGateway() {
        return gateway;
    }

    public void setGateway(String gateway) {
        this.gateway = gateway;
    }

    /**
     * Reads the values in the order writeToParcel wrote them, merchantId then gateway; a new field
     * has to go at the same position in both methods. readValue gives back null for a null written
     * by writeValue.
     */
    protected GooglePayConfiguration(Parcel in) {
        merchantId = (String) in.readValue(String.class.getClassLoader());
        gateway = (String) in.readValue(String.class.getClassLoader());
    }

    /**
     * Public no-arg constructor, which Gson uses to build instances; the Parcel constructor is
     * protected and reached through CREATOR.
     */
    public GooglePayConfiguration() {
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeValue(merchantId);
        dest.writeValue(gateway);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    public static final Parcelable.Creator<GooglePayConfiguration> CREATOR = new Parcelable.Creator<GooglePayConfiguration>() {
        @Override
        public GooglePayConfiguration createFromParcel(Parcel in) {
            return new GooglePayConfiguration(in);
        }

        @Override
        public GooglePayConfiguration[] newArray(int size) {
            return new GooglePayConfiguration[size];
        }
    };
}
