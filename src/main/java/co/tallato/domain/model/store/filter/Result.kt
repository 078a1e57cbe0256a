package co.tallato.domain.model.store.filter

import android.os.Parcelable

import co.tallato.sdk.post_body.AppliedFilter

import com.google.gson.annotations.SerializedName

import kotlinx.android.parcel.Parcelize

/**
 * One filter of the store's product search: its kind ("category" or another type), how it is
 * shown (filterType "list", "dropdown" or chips), its values and the filters already applied.
 */
@Parcelize
data class Result(
        @SerializedName("uuid")
        val uuid: String? = null,
        @SerializedName("type")
        val type: String? = null,
        @SerializedName("filter_type")
        val filterType: String? = null,
        @SerializedName("display_name")
        val displayName: String = "",
        @SerializedName("name")
        val name: String? = null,
        @SerializedName("values")
        val values: List<Value> = emptyList(),
        @SerializedName("placeholder_text")
        val placeholderText: String? = null,
        @SerializedName("applied_filters")
        val appliedFilters: List<AppliedFilter>? = null) : Parcelable
