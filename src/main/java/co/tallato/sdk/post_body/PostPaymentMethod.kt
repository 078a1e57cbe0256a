/*
 * Request body for a payment method, made of three boolean flags plus optional card and PayPal
 * account objects, serialized by Gson and made Parcelable by Parcelize.
 */
package co.tallato.sdk.post_body

import android.annotation.SuppressLint
import android.os.Parcelable

import co.tallato.sdk.model.payment_methods.BraintreePaypalPaymentMethod

import com.google.gson.annotations.SerializedName

import kotlinx.android.parcel.Parcelize

@SuppressLint("ParcelCreator")
@Parcelize
data class PostPaymentMethod(
    var ideal: Boolean = false,
    @SerializedName("pay_near_me")
    var payNearMe: Boolean = false,
    @SerializedName("google_wallet")
    var googlePay: Boolean = false,
    var card: PostCard?,
    @SerializedName("paypal_account")
    var paypalPaymentMethod: BraintreePaypalPaymentMethod?
) : Parcelable
