/*
 * Wraps the Braintree PayPal payment method list; it stays null when the JSON key is absent, so
 * callers must null-check it.
 */
package co.tallato.sdk.model.payment_methods

import android.os.Parcelable

import com.google.gson.annotations.SerializedName

import kotlinx.android.parcel.Parcelize

@Parcelize
data class PayPalAccounts(
        @SerializedName("braintree_paypal_payment_methods")
        val braintreePaypalPaymentMethods: List<BraintreePaypalPaymentMethod>? = null) : Parcelable
