/*
 * Holds three optional strings, read from the JSON keys header, center and footer, which
 * NativeV3Configuration uses as its indicatorColor.
 */
package co.tallato.sdk.model.config

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

data class IndicatorData (
    @SerializedName("header")
    @Expose
    var header: String ?= null,
    @SerializedName("center")
    @Expose
    var center: String ?= null,
    @SerializedName("footer")
    @Expose
    var footer: String ?= null
)
