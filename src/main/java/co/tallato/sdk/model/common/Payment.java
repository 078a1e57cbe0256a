/*
 * Read-only Gson and Parcelable model of one payment, made of two strings and an int amount. It
 * has getters only, so instances come from JSON or from a Parcel.
 */
package co.tallato.sdk.model.common;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * One payment of an order as the receipt shows it: the method (card type), its last four digits and
 * the amount in minor units.
 */
public class Payment implements Parcelable {

    @SerializedName("card_type")
    @Expose
    private String cardType;

    @SerializedName("card_last_four")
    @Expose
    private String cardLastFour;

    /**
     * An int in minor units, so 1250 means 12.50 in a two-decimal currency. It stays 0 when the
     * JSON has no amount.
     */
    @SerializedName("amount")
    @Expose
    private int amount;

    /**
     * Reads the two strings and then the int, in the order writeToParcel writes them. A readInt in
     * the wrong position would misread string data.
     */
    protected Payment(Parcel in) {
        cardType = in.readString();
        cardLastFour = in.readString();
        amount = in.readInt();
    }

    public String getCardType() {
        return cardType;
    }

    public String getCardLastFour() {
        return cardLastFour;
    }

    public int getAmount() {
        return amount;
    }

    public static final Creator<Payment> CREATOR = new Creator<Payment>() {
        @Override
        public Payment createFromParcel(Parcel in) {
            return new Payment(in);
        }

        @Override
        public Payment[] newArray(int size) {
            return new Payment[size];
        }
    };

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(cardType);
        dest.writeString(cardLastFour);
        dest.writeInt(amount);
    }
}
