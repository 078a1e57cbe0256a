/*
 * Decides when to show an app-rating dialog and keeps its history in SharedPreferences as one
 * Gson-serialized AppRatingAndFeedBack. checkAndUpdateTheCount either starts a new counting window
 * or adds one session. checkDisplayRequired compares the stored state with the organization's
 * rating configuration. showRatingPopUP saves a higher shown count and a new last-shown time, then
 * shows a dialog. Its buttons open the store link, compose a feedback email through
 * EmailIntentBuilder, or just close.
 */
package co.tallato.helpers

import android.content.Context
import android.content.Intent
import android.net.Uri

import co.tallato.CustomerMobileApp
import co.tallato.R
import co.tallato.sdk.Api.ApiUtility
import co.tallato.sdk.TallatoSDK
import co.tallato.sdk.model.common.AppRatingAndFeedBack

import com.afollestad.materialdialogs.MaterialDialog

import java.util.Calendar
import java.util.GregorianCalendar

import javax.inject.Inject

class RatingAndFeedBackHelper(internal var context: Context) {
    /**
     * Preference key under which the whole JSON record is stored.
     */
    val RATING_POP_UP = "ratingPopUp"

    @Inject
    lateinit var confHelper: ConfHelper


    init {
        CustomerMobileApp.component.inject(this)
    }

    /**
     * A missing or empty stored value gives a new AppRatingAndFeedBack with default fields;
     * otherwise the JSON is decoded with the SDK's Gson.
     */
    fun getAppRatingFeedback(): AppRatingAndFeedBack {
        val preferences = context.getSharedPreferences("SHARED_PREFS", Context.MODE_PRIVATE)
        val ratingAndFeedBack = preferences.getString(RATING_POP_UP, "")
        return if (ratingAndFeedBack.isNullOrEmpty()) {
            AppRatingAndFeedBack()
        } else
            TallatoSDK.getGson().fromJson<AppRatingAndFeedBack>(ratingAndFeedBack, AppRatingAndFeedBack::class.java)

    }

    /**
     * apply() writes to disk asynchronously, but the in-memory preferences change at once, so a
     * following read sees the new record.
     */
    fun setAppRatingFeedback(value: AppRatingAndFeedBack) {
        val preferences = context.getSharedPreferences("SHARED_PREFS", Context.MODE_PRIVATE)
        preferences.edit().putString(RATING_POP_UP, TallatoSDK.getGson().toJson(value)).apply()
    }

    /**
     * Resets the window when no start date is stored or when now is at or past startDate plus
     * resetTheCountMinutes. That limit comes from the SDK configuration rather than confHelper. A
     * reset sets shown count 0, sessions 1, start now and last-shown empty; otherwise only
     * sessions grows. Example: with a start of 10:00 and a 60-minute reset, a call at 10:59 adds a
     * session and a call at 11:00 resets.
     */
    fun checkAndUpdateTheCount() {
        val appBackFeedBack = getAppRatingFeedback()
        val theDate = ApiUtility.getCalendarFromS(appBackFeedBack.startDate)
        val currentDate = Calendar.getInstance()
        if (appBackFeedBack.startDate.isNullOrEmpty() || currentDate >= getTheDate(theDate, TallatoSDK.SDKUtility.getConf().organization.appRatingConfiguration.resetTheCountMinutes)) {
            appBackFeedBack.noOfPopUpShown = 0
            appBackFeedBack.sessions = 1
            appBackFeedBack.startDate = ApiUtility.getSFromCalendar(GregorianCalendar())
            appBackFeedBack.popUpLastShownDate = ""
            setAppRatingFeedback(appBackFeedBack)
        } else {
            appBackFeedBack.sessions = appBackFeedBack.sessions + 1
            setAppRatingFeedback(appBackFeedBack)
        }
    }

    /**
     * Adds the minutes to the given Calendar in place and returns that same object.
     */
    private fun getTheDate(theDate: Calendar, resetTheCountMinutes: Int): Calendar {
        theDate.add(Calendar.MINUTE, resetTheCountMinutes)
        return theDate
    }

    /**
     * Measures from the last popup time, or from the window start if none has been shown. Returns
     * true only when sessions reach the configured minimum, now is at least
     * delayForEachPopUpMinutes past that base, and noOfPopUpShown is at most noOfPopUps. Example:
     * with sessions 5, delay 1440 and noOfPopUps 3, a fifth session one day after the last popup,
     * with 2 shown, returns true.
     */
    fun checkDisplayRequired(): Boolean? {
        val appBackFeedBack = getAppRatingFeedback()
        val theDate = if (appBackFeedBack.popUpLastShownDate!!.isEmpty())
            ApiUtility.getCalendarFromS(appBackFeedBack.startDate)
        else
            ApiUtility.getCalendarFromS(appBackFeedBack.popUpLastShownDate)
        if (appBackFeedBack.sessions >= confHelper.organization.appRatingConfiguration.sessions) {
            val currentDate = Calendar.getInstance()
            if (currentDate >= getTheDate(theDate, confHelper.organization.appRatingConfiguration.delayForEachPopUpMinutes))
                if (appBackFeedBack.noOfPopUpShown <= confHelper.organization.appRatingConfiguration.noOfPopUps) {
                    return true
                }
        }
        return false
    }

    /**
     * The state is saved before the dialog appears, so a popup counts as shown even when the user
     * closes it without choosing.
     */
    fun showRatingPopUP() {
        val appBackFeedBack = getAppRatingFeedback()
        appBackFeedBack.noOfPopUpShown = appBackFeedBack.noOfPopUpShown + 1
        appBackFeedBack.popUpLastShownDate = (ApiUtility.getSFromCalendar(GregorianCalendar()))
        setAppRatingFeedback(appBackFeedBack)
        MaterialDialog.Builder(context)
                .title(context.getString(R.string.rating_pop_up_title) + " " + confHelper.organization.displayName.toString())
                .content(context.getString(R.string.rating_pop_up_content) + " " + confHelper.organization.displayName.toString() + context.getString(R.string.rating_pop_up_content_remaining))
                .positiveText(context.getString(R.string.rating_pop_up_yes_button) + " " + confHelper.organization.displayName.toString())
                .negativeText(context.getString(R.string.rating_pop_up_feed_back_button))
                .neutralText(context.getString(R.string.rating_pop_up_no_thanks_button))
                .positiveColor(confHelper.dataThemeAccentColor)
                .negativeColor(confHelper.dataThemeAccentColor)
                .neutralColor(confHelper.dataThemeAccentColor)
                .callback(object : MaterialDialog.ButtonCallback() {
                    // Opens the configured store link with ACTION_VIEW.
                    override fun onPositive(dialog: MaterialDialog) {
                        super.onPositive(dialog)
                        val intent = Intent(android.content.Intent.ACTION_VIEW)
                        intent.data = Uri.parse(confHelper.organization.appRatingConfiguration.playStoreLink)
                        context.startActivity(intent)
                        dialog.dismiss()
                    }

                    // Uses the organization's feedback address when one is set and the app's
                    // default address string otherwise; the builder's default body supplies the
                    // user and app details.
                    override fun onNegative(dialog: MaterialDialog) {
                        super.onNegative(dialog)
                        if (confHelper.organization.appRatingConfiguration.feedBackEmail != null) {
                            EmailIntentBuilder(context)
                                    .to(confHelper.organization.appRatingConfiguration.feedBackEmail!!)
                                    .subject(context.getString(R.string.feed_back_email_subject)).build().start()
                        } else {
                            EmailIntentBuilder(context)
                                    .to(context.getString(R.string.feed_back_email))
                                    .subject(context.getString(R.string.feed_back_email_subject)).build().start()

                        }
                        dialog.dismiss()
                    }

                    // "No thanks" only closes the dialog; nothing is recorded beyond the count
                    // already saved.
                    override fun onNeutral(dialog: MaterialDialog) {
                        super.onNeutral(dialog)
                        dialog.dismiss()
                    }
                }).show()
    }

}
