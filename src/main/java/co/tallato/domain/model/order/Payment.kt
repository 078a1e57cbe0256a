package co.tallato.domain.model.order

import android.os.Parcelable
import com.google.gson.annotations.SerializedName
import kotlinx.android.parcel.Parcelize

/**
 * One payment of an order: the kind of card or method used (for example "VISA", "PAYPAL").
 */
@Parcelize
data class Payment(
    @SerializedName("card_type") val cardType: String? = null
) : Parcelable
