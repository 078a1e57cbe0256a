/*
 * Stored wallets, with a consolidated amount, its currency code and the individual wallets.
 */
package co.tallato.sdk.model.payment_methods

import android.os.Parcelable

import com.google.gson.annotations.SerializedName

import kotlinx.android.parcel.Parcelize

/**
 * Unlike the nullable amount and currency, wallets defaults to an empty list, so it is not null
 * when the key is missing.
 */
@Parcelize
data class StoredWallets(
        @SerializedName("consolidated_amount")
        val consolidatedAmount: Int? = null,
        @SerializedName("wallets")
        val wallets: List<Wallet> = ArrayList(),
        @SerializedName("currency_code")
        val currencyCode: String? = null) : Parcelable
