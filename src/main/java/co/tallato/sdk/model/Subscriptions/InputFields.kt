/*
 * Holds license plate and spot number strings under snake_case JSON keys, parcelable between
 * Android components.
 */
package co.tallato.sdk.model.Subscriptions

import android.os.Parcelable
import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import kotlinx.android.parcel.Parcelize

/**
 * Every parameter defaults to null, so Kotlin emits a no-argument constructor and absent keys stay
 * null.
 */
@Parcelize
data class InputFields(
    @Expose
    @SerializedName("license_plate_number")
    var licensePlateNumber: String? = null,
    @Expose
    @SerializedName("spot_number")
    var spotNumber: String? = null
):Parcelable
