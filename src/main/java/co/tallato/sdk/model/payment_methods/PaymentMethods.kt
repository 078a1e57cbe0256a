/*
 * Groups every payment method type a response can carry into one parcelable object, with one
 * nullable property per JSON key. Gson fills only the keys that are present, so any absent method
 * stays null and each field needs a null check. Ideal and PayNearMe come from the post_body
 * package rather than this one.
 */
package co.tallato.sdk.model.payment_methods

import android.os.Parcelable

import co.tallato.sdk.post_body.Ideal
import co.tallato.sdk.post_body.PayNearMe

import com.google.gson.annotations.SerializedName

import kotlinx.android.parcel.Parcelize

/**
 * The googlePay property maps to the "google_wallet" key, so its Kotlin name and JSON name differ.
 */
@Parcelize
data class PaymentMethods(@SerializedName("ideal")
                          val ideal: Ideal? = null,
                          @SerializedName("cards")
                          val cards: List<Card>? = null,
                          @SerializedName("paypal_accounts")
                          val payPalAccounts: PayPalAccounts? = null,
                          @SerializedName("google_wallet")
                          val googlePay: GooglePay? = null,
                          @SerializedName("dotpay")
                          val dotPay: DotPay? = null,
                          @SerializedName("pay_near_me")
                          val payNearMe: PayNearMe? = null,
                          @SerializedName("stored_wallets")
                          val storedWallets: StoredWallets? = null) : Parcelable
