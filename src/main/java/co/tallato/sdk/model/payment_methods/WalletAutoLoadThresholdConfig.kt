/*
 * Carries the preset, minimum and maximum auto-load threshold values, read from JSON and
 * parcelable for passing between Android components.
 */
package co.tallato.sdk.model.payment_methods

import android.os.Parcelable

import com.google.gson.annotations.SerializedName

import kotlinx.android.parcel.Parcelize

/**
 * Absent keys yield an empty list and zero bounds, so an unsent bound looks the same as a zero
 * one.
 */
@Parcelize
data class WalletAutoLoadThresholdConfig(
    @SerializedName("autoload_threshold_values") val autoLoadThresholdValues: List<Int> = ArrayList(),
    @SerializedName("max_autoload_threshold_value") val maxAutoLoadThresholdValue: Int = 0,
    @SerializedName("min_autoload_threshold_value") val minAutoLoadThresholdValue: Int = 0
): Parcelable
