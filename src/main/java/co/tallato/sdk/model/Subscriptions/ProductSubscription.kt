/*
 * Holds two flags from JSON: whether subscribing is allowed and whether the product is already
 * subscribed.
 */
package co.tallato.sdk.model.Subscriptions

import android.os.Parcelable
import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import kotlinx.android.parcel.Parcelize

/**
 * Both default to false, so Kotlin emits a no-argument constructor and keys missing from JSON stay
 * false.
 */
@Parcelize
data class ProductSubscription(
    @Expose
    @SerializedName("subscription_allowed")
    var subscription_allowed: Boolean = false,
    @Expose
    @SerializedName("subscribed")
    var subscribed: Boolean = false
):Parcelable
