package co.tallato.sdk.model.payment_methods

import android.os.Parcelable

import com.google.gson.annotations.SerializedName

import kotlinx.android.parcel.Parcelize

/**
 * A bank the user can pay with through iDEAL: its id, sent with the payment, and its name.
 */
@Parcelize
data class Issuer(@SerializedName("id")
                  val id: String? = null,
                  @SerializedName("name")
                  val name: String? = null) : Parcelable
