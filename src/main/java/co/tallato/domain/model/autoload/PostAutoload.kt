/*
 * Carries an autoload request body: an OAuth token, a list of Payment entries, the fare media, a
 * trace number, a location, flags and threshold values, serialized by Gson under the given
 * snake_case keys.
 */
package co.tallato.domain.model.autoload

import android.os.Parcelable
import com.google.gson.annotations.SerializedName
import kotlinx.android.parcel.Parcelize

/**
 * Every field is nullable and defaults to null, so an instance can be built empty and then filled
 * in through its var properties.
 */
@Parcelize
data class PostAutoload(
    @SerializedName("oauth_token")
    var oauthToken: String? = null,

    @SerializedName("payments")
    var payments: List<Payment>? = null,

    @SerializedName("faremedia_id")
    var faremediaId: String? = null,

    @SerializedName("trace_number")
    var traceNumber: String? = null,

    @SerializedName("lat")
    var lat: Double? = null,

    @SerializedName("lon")
    var lon: Double? = null,

    @SerializedName("fulfill_digital_passes")
    var fulfillDigitalPasses: Boolean? = null,

    @SerializedName("process")
    var process: Boolean? = null,

    @SerializedName("save_to_device")
    var saveToDevice: Boolean? = null,

    @SerializedName("autoload_threshold_value")
    var autoloadThresholdValue: Int? = null,

    @SerializedName("autoload_value")
    var autoloadValue: Int? = null
) : Parcelable
