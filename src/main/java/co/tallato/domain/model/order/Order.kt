package co.tallato.domain.model.order

import android.os.Parcelable
import co.tallato.sdk.Customer
import com.google.gson.annotations.SerializedName
import kotlinx.android.parcel.Parcelize

/**
 * An order as the backend returns it after a purchase: amounts, currency, customer and the
 * payments made.
 */
@Parcelize
data class Order(
    @SerializedName("uuid") val uuid: String? = null,
    @SerializedName("merchant_currency") val merchantCurrency: String? = null,
    @SerializedName("subtotal") val subtotal: Double? = null,
    @SerializedName("tax") val tax: Double? = null,
    @SerializedName("total") val total: Double? = null,
    @SerializedName("order_items_count") val orderItemsCount: Int? = null,
    @SerializedName("customer") val customer: Customer? = null,
    @SerializedName("payments") val payments: List<Payment>? = null
) : Parcelable
