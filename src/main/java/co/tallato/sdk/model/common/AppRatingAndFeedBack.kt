/*
 * Records app session counts and rating pop-up history for JSON through Gson, using keys that
 * match the property names, and can be passed as a Parcelable.
 */
package co.tallato.sdk.model.common

import android.os.Parcelable

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

import kotlinx.android.parcel.Parcelize

/**
 * Both counts start at 0, and the dates stay raw strings because nothing here parses or updates
 * them.
 */
@Parcelize
data class AppRatingAndFeedBack(
        @Expose
        @SerializedName("sessions")
        var sessions: Int = 0,
        @Expose
        @SerializedName("startDate")
        var startDate: String? = null,
        @Expose
        @SerializedName("popUpLastShownDate")
        var popUpLastShownDate: String? = null,
        @Expose
        @SerializedName("noOfPopUpShown")
        var noOfPopUpShown: Int = 0
) : Parcelable
