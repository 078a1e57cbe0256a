/*
 * Groups an order total, an OAuth token, offer code text and line items into one object that Gson
 * maps to JSON.
 */
package co.tallato.domain.model.order

import co.tallato.sdk.post_body.Item
import com.google.gson.annotations.SerializedName

/**
 * Properties are var and nullable, so callers can fill them after construction; the total is a
 * String.
 */
data class ApplyPromoCode(
    @SerializedName("total")
    var total: String? = null,

    @SerializedName("oauth_token")
    var oauthToken: String? = null,

    @SerializedName("offer_code_text")
    var offerCodeText: String? = null,

    @SerializedName("items")
    var items: List<Item>? = null
)
