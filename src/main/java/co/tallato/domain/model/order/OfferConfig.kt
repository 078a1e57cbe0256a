package co.tallato.domain.model.order

import android.os.Parcelable
import com.google.gson.annotations.SerializedName
import kotlinx.android.parcel.Parcelize

/**
 * What an offer does: its codes, the price adjustment it applies and how it is used
 * ("MULTIPLE_PRODUCT_USAGE" applies it to every matching product in the cart).
 */
@Parcelize
data class OfferConfig(
    @SerializedName("offer_codes") val offerCodes: List<OfferCode>? = null,
    @SerializedName("price_adjustment") val priceAdjustment: PriceAdjustment? = null,
    @SerializedName("usage_type") val usageType: String? = null
) : Parcelable
