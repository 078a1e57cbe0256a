/*
 * Request body holding latitude, longitude and a list of pass UUIDs, serialized by Gson and made
 * Parcelable by Parcelize.
 */
package co.tallato.sdk.post_body

import android.annotation.SuppressLint
import android.os.Parcelable

import com.google.gson.annotations.SerializedName

import kotlinx.android.parcel.Parcelize

@SuppressLint("ParcelCreator")
@Parcelize
data class PostPassActivation(
  @SerializedName("lat") val lat: String? = null,
  @SerializedName("lon") val lon: String? = null,
  @SerializedName("pass_uuids") val passUuids: List<String>? = null
): Parcelable
