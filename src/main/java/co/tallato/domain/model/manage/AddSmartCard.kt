/*
 * Carries a smart card's id, printed number and customer account id, mapped from PascalCase JSON
 * keys, as a Parcelable value.
 */
package co.tallato.domain.model.manage

import android.os.Parcelable
import com.google.gson.annotations.SerializedName
import kotlinx.android.parcel.Parcelize

/**
 * Two instances are equal when all three fields match, with null matching null.
 */
@Parcelize
data class AddSmartCard(
    @SerializedName("Id")
    val id: String? = null,

    @SerializedName("PrintedNumber")
    val printedNumber: String? = null,

    @SerializedName("CustomerAccountId")
    val customerAccountId: String? = null
) : Parcelable
