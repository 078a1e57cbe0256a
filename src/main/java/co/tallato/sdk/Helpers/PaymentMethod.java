package co.tallato.sdk.Helpers;

import android.os.Parcelable;

/**
 * A way to pay that the user can pick at checkout: a card, a PayPal account, Google Pay, iDEAL,
 * DotPay, PayNearMe or a stored-value wallet. Checkout tells them apart by their class's simple
 * name (PaymentsClassName).
 */
public interface PaymentMethod extends Parcelable {
}
