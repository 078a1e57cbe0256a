/*
 * Carries the minimum, maximum and preset amounts for loading money into a wallet, read from JSON
 * and parcelable.
 */
package co.tallato.sdk.model.payment_methods

import android.os.Parcelable

import com.google.gson.annotations.SerializedName

import kotlinx.android.parcel.Parcelize

/**
 * Keys absent from the JSON fall back to 0 and an empty list.
 */
@Parcelize
data class WalletLoadMoneyConfig(
    @SerializedName("max_wallet_load_value") val maxWalletLoadValue: Int = 0,
    @SerializedName("load_values") val loadValues: List<Int> = ArrayList(),
    @SerializedName("min_wallet_load_value") val minWalletLoadValue: Int = 0
) : Parcelable
