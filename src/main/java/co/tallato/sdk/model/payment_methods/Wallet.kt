/*
 * Holds one wallet payment method read from JSON, with each property bound to the snake_case key
 * in its annotation.
 */
package co.tallato.sdk.model.payment_methods

import com.google.gson.annotations.SerializedName

import kotlinx.android.parcel.Parcelize

/**
 * Only the two nickname fields are mutable. Since every parameter has a default, an absent key
 * keeps it, so availableAmount reads 0.
 */
@Parcelize
data class Wallet(

    @SerializedName("nick_name") var nickName: String? = null,

    @SerializedName("wallet_nick_name") var walletNickName: String? = null,

    @SerializedName("wallet_type") val walletType: String? = null,

    @SerializedName("available_amount") val availableAmount: Int = 0,

    @SerializedName("uuid") val uuid: String? = null

) : AbstractPaymentMethod()
