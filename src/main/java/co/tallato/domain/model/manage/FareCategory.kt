/*
 * Pairs a fare category id with its name, read from JSON and passed on as a Parcelable.
 */
package co.tallato.domain.model.manage

import android.os.Parcelable
import com.google.gson.annotations.SerializedName
import kotlinx.android.parcel.Parcelize

/**
 * The property faremediaId is bound to the farecategory_id key, so Gson reads and writes that key.
 */
@Parcelize
data class FareCategory(
    @SerializedName("farecategory_id")
    val faremediaId: String? = null,

    @SerializedName("farecategory_name")
    val fareCategoryName: String? = null
) : Parcelable
