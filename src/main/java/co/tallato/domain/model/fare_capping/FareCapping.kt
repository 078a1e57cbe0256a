/*
 * Holds one fare-capping record that Gson reads from snake_case JSON keys and that can travel
 * between Android components as a Parcelable. Every property is nullable and defaults to null, so
 * a missing key leaves that field null.
 */
package co.tallato.domain.model.fare_capping

import android.os.Parcelable

import com.google.gson.annotations.SerializedName

import kotlinx.android.parcel.Parcelize

@Parcelize
data class FareCapping(
        @field:SerializedName("pot_id")
        var potId: Int? = null,

        @field:SerializedName("name")
        var name: String? = null,

        @field:SerializedName("valid_from")
        var validFrom: String? = null,

        @field:SerializedName("valid_to")
        var validTo: String? = null,

        @field:SerializedName("amount")
        var amount: Int? = null,

        @field:SerializedName("current_value")
        var currentValue: Int? = null,

        @field:SerializedName("missing_value")
        var missingValue: Int? = null,

        @field:SerializedName("description")
        var description: String? = null,

        @field:SerializedName("percentage_value")
        var percentageValue: Float? = null,
) : Parcelable
