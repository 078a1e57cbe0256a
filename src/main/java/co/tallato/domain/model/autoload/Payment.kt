/*
 * Holds one payment entry (a card reference, an amount and a security code) for Gson JSON and
 * Android parcels.
 */
package co.tallato.domain.model.autoload

import android.os.Parcelable
import com.google.gson.annotations.SerializedName
import kotlinx.android.parcel.Parcelize

@Parcelize
data class Payment(
    @SerializedName("card_uuid")
    var cardUuid: String? = null,

    @SerializedName("amount")
    var amount: Int? = null,

    @SerializedName("cvv2")
    var cvv: String? = null
) : Parcelable
