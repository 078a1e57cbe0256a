/*
 * Holds one fare-medium transaction read by Gson from snake_case JSON keys, and can be passed
 * between Android components as a Parcelable.
 */
package co.tallato.domain.model.fare_medium

import android.os.Parcelable
import com.google.gson.annotations.SerializedName
import kotlinx.android.parcel.Parcelize

/**
 * Every field is nullable and defaults to null, so JSON missing any key still deserializes; as a
 * plain class, equality is by reference.
 */
@Parcelize
class Transaction(
    @SerializedName("transaction_id")
    val transactionId: String? = null,

    @SerializedName("time")
    val time: String? = null,

    @SerializedName("description")
    val description: String? = null,

    @SerializedName("location")
    val location: String? = null,

    @SerializedName("transaction_type")
    val transactionType: String? = null,

    @SerializedName("amount")
    val amount: Int? = null,

    @SerializedName("balance")
    val balance: Int? = null
) : Parcelable
