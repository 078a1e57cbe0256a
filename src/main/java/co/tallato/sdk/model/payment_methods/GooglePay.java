/*
 * Wraps a Google3DSPaylaod and a processor string as a payment method. Only the payload crosses a
 * parcel, so processor is null on any unparceled copy.
 */
package co.tallato.sdk.model.payment_methods;

import android.os.Parcel;
import android.os.Parcelable;

import co.tallato.sdk.model.common.Google3DSPaylaod;

public class GooglePay extends AbstractPaymentMethod implements Parcelable {


    protected GooglePay(Parcel in) {
        // Reads using the payload class's loader, and must mirror the single writeParcelable call
        // in writeToParcel.
        google3DSPaylaod = in.readParcelable(Google3DSPaylaod.class.getClassLoader());
    }

    public GooglePay() {
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeParcelable(google3DSPaylaod, flags);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * Rebuilds instances through the parcel constructor.
     */
    public static final Creator<GooglePay> CREATOR = new Creator<GooglePay>() {
        @Override
        public GooglePay createFromParcel(Parcel in) {
            return new GooglePay(in);
        }

        @Override
        public GooglePay[] newArray(int size) {
            return new GooglePay[size];
        }
    };

    public Google3DSPaylaod getGoogle3DSPaylaod() {
        return google3DSPaylaod;
    }

    public void setGoogle3DSPaylaod(Google3DSPaylaod google3DSPaylaod) {
        this.google3DSPaylaod = google3DSPaylaod;
    }

    public String getProcessor() {
        return processor;
    }

    public void setProcessor(String processor) {
        this.processor = processor;
    }

    /**
     * Plain fields with no Gson annotations; processor is private and is set only through
     * setProcessor.
     */
    private Google3DSPaylaod google3DSPaylaod;
    private String processor;
}
