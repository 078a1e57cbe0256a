/*
 * Carries the minimum, maximum and preset amounts for wallet auto-loading, read from JSON and
 * parcelable for passing between Android components.
 */
package co.tallato.sdk.model.payment_methods

import android.os.Parcelable

import com.google.gson.annotations.SerializedName

import kotlinx.android.parcel.Parcelize

/**
 * Absent keys yield zero bounds and an empty list.
 */
@Parcelize
data class WalletAutoLoadConfig(
    @SerializedName("max_wallet_autoload_value") val maxWalletAutoloadValue: Int = 0,
    @SerializedName("min_wallet_autoload_value") val minWalletAutoloadValue: Int = 0,
    @SerializedName("autoload_values") val autoloadValues: List<Int> = ArrayList()
): Parcelable
