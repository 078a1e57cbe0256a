/*
 * Describes one item of a request body for Gson serialization, where each property is written
 * under the snake_case JSON key in its SerializedName annotation.
 */
package co.tallato.sdk.post_body

import co.tallato.sdk.model.Subscriptions.InputFields

import com.google.gson.annotations.SerializedName

import java.util.ArrayList

data class Item(
    @SerializedName("product_uuid") var productUuid: String?,
    @SerializedName("qty") var qty: Int = 0,
    @SerializedName("price") var price: Int = 0,
    @SerializedName("delivery_method") var deliveryMethod: String?,
    @SerializedName("attributes") var attributes: List<Any>? = null,
    @SerializedName("applied_filters") var appliedFilters: List<AppliedFilter>? = ArrayList(),
    @SerializedName("create_subscription") var createSubscription: Boolean = false,
    @SerializedName("action") var action: String?,
    @SerializedName("name") var name: String?,
    @SerializedName("wallet_uuid") var reloadingWalletUuid: String?,
    @SerializedName("input_fields") var inputFields: InputFields?,
) {
    /**
     * The no-argument constructor sets each nullable property to null and each number or flag to 0
     * or false, so appliedFilters becomes null here, not the empty list its default gives.
     */
    constructor() : this(null, 0, 0, null, null, null, false, null, null, null, null)
}
