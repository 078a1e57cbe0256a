/*
 * Holds a postal address that Gson reads from and writes to JSON, mapping snake_case keys such as
 * address_line1 onto the properties. It can be passed between Android components as a Parcelable.
 */
package co.tallato.sdk.model.common

import android.os.Parcelable

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

import kotlinx.android.parcel.Parcelize

/**
 * Every property defaults to null, so Kotlin emits a no-arg constructor that Gson can call. Keys
 * missing from the JSON then stay null, and an empty object gives an all-null Address.
 */
@Parcelize
data class Address
(
        @Expose
        @SerializedName("address_type")
        var addressType: String? = null,
        @Expose
        @SerializedName("address_uuid")
        var addressUuid: String? = null,
        @Expose
        @SerializedName("address_line1")
        var addressLine1: String? = null,
        @Expose
        @SerializedName("address_line2")
        var addressLine2: String? = null,
        @Expose
        @SerializedName("postal_code")
        var postalCode: String? = null,
        @Expose
        @SerializedName("city")
        var city: String? = null,
        @Expose
        @SerializedName("state")
        var state: String? = null,
        @Expose
        @SerializedName("country")
        var country: String? = null
): Parcelable
