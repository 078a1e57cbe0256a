/*
 * Describes how much of a subscription remains: a use count, and a duration split into a unit
 * string and an integer value.
 */
package co.tallato.sdk.model.Subscriptions

import android.os.Parcelable
import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import kotlinx.android.parcel.Parcelize

/**
 * No parameter has a default, so there is no no-argument constructor, and any key missing from the
 * JSON leaves its field null.
 */
@Parcelize
data class SubscriptionTriggers (
    @Expose
    @SerializedName("uses_remaining")
    var usesRemaining: Int?,
    @Expose
    @SerializedName("time_remaining_unit")
    var timeRemainingUnit: String?,
    @Expose
    @SerializedName("time_remaining_value")
    var timeRemainingValue: Int?
):Parcelable
