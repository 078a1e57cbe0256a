package co.tallato.domain.model.order

import android.os.Parcelable
import com.google.gson.annotations.SerializedName
import kotlinx.android.parcel.Parcelize

/**
 * An offer served for a promo code: its uuid and the offer's configuration.
 */
@Parcelize
data class OfferServe(
    @SerializedName("uuid") val uuid: String? = null,
    @SerializedName("offer_config") val offerConfig: OfferConfig? = null
) : Parcelable
