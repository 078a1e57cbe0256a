/*
 * Holds the app-rating prompt settings, read from the JSON keys given in each @SerializedName, and
 * implements Parcelable through @Parcelize so an instance can travel in an Intent or Bundle.
 */
package co.tallato.sdk.model.config

import android.os.Parcelable
import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import kotlinx.android.parcel.Parcelize

/**
 * Every parameter has a default, so Kotlin also generates a no-argument constructor; all are var,
 * so values can change after parsing.
 */
@Parcelize
data class AppRatingConfig(
    @SerializedName("no_of_sessions_to_complete")
    @Expose
    var sessions: Int = 0,
    @SerializedName("no_of_pop_ups")
    @Expose
    var noOfPopUps: Int = 0,
    @SerializedName("delay_for_each_pop_up_minutes")
    @Expose
    var delayForEachPopUpMinutes: Int = 0,
    @SerializedName("reset_the_count_minutes")
    @Expose
    var resetTheCountMinutes: Int = 0,
    @SerializedName("feed_back_email")
    @Expose
    var feedBackEmail: String? = null,
    @SerializedName("play_store_link")
    @Expose
    var playStoreLink: String? = null
) : Parcelable
