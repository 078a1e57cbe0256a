/*
 * Wraps a payment-marker type string as a Glide model. PaymentMarkerTypeImageLoader switches on
 * that string to pick a payment-mark drawing, and hashCode is derived from it.
 */
package co.tallato.helpers.glide;

import android.support.annotation.NonNull;

public class PaymentMarkerTypeImage {

    @NonNull
    private final String paymentMarkerType;

    public PaymentMarkerTypeImage(@NonNull String paymentMarkerType) {
        this.paymentMarkerType = paymentMarkerType;
    }

    @NonNull
    String getPaymentMarkerType() {
        return paymentMarkerType;
    }

    @Override
    public int hashCode() {
        return paymentMarkerType.hashCode() * 31;
    }
}
