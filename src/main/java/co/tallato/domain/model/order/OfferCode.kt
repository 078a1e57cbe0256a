/*
 * Describes an offer code as returned in JSON: its text, uuid, status and creation and
 * modification times, passed on as a Parcelable.
 */
package co.tallato.domain.model.order

import android.os.Parcelable
import com.google.gson.annotations.SerializedName
import kotlinx.android.parcel.Parcelize

/**
 * The times and status are kept as raw strings, unparsed, and all fields may be null.
 */
@Parcelize
data class OfferCode(
    @SerializedName("time_modified") val timeModified: String? = null,
    @SerializedName("time_created") val timeCreated: String? = null,
    @SerializedName("text") val text: String? = null,
    @SerializedName("uuid") val uuid: String? = null,
    @SerializedName("status") val status: String? = null
): Parcelable
