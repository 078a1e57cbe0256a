/*
 * DotPay payment method: Gson fills processor from "processor" and the inherited flag from
 * "is_default".
 */
package co.tallato.sdk.model.payment_methods

import com.google.gson.annotations.SerializedName

import kotlinx.android.parcel.Parcelize

@Parcelize
class DotPay(@SerializedName("processor")
             val processor: String) : AbstractPaymentMethod()
