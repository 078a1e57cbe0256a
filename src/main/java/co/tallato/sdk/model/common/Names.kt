/*
 * Carries a short and a long name as string-to-string maps, which Gson reads from the short_name
 * and long_name keys.
 */
package co.tallato.sdk.model.common

import android.os.Parcelable
import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import kotlinx.android.parcel.Parcelize
import java.util.HashMap

/**
 * Both maps may be null, and each starts as an empty map when not given.
 */
@Parcelize
data class Names(
    @Expose
    @SerializedName("short_name")
    var shortName: Map<String, String>? = HashMap(),

    @Expose
    @SerializedName("long_name")
    var longName: Map<String, String>? = HashMap()

) : Parcelable
