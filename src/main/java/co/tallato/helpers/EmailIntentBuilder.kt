/*
 * Builds and launches an email-compose intent through chained calls. The constructor sets a
 * default subject stamped with the current date and a default body with the signed-in user's name
 * and email, the app name and version, and the OS release. to, subject and body each overwrite one
 * field and return the same instance. build copies the fields into an ACTION_SENDTO intent, and
 * start launches it. start returns false until build has run, and setters called after build do
 * not reach the stored intent.
 */
package co.tallato.helpers

import android.content.Context
import android.content.Intent
import android.net.Uri
import android.os.Build
import android.support.v4.content.ContextCompat

import co.tallato.CustomerMobileApp
import co.tallato.sdk.TallatoSDK

import java.util.Calendar

import javax.inject.Inject

class EmailIntentBuilder(val context: Context) {

    @Inject
    lateinit var confHelper: ConfHelper

    private var to: String = ""
    private var subject: String = ""
    private var body: String = ""
    private var emailIntent: Intent? = null

    /**
     * Injection must run before init(), because the default subject and body read confHelper for
     * the date format and the organization name.
     */
    init {
        CustomerMobileApp.component.inject(this)
        init()
    }

    private fun init() {
        subject = defaultSubject()
        body = defaultBody()
    }

    /**
     * Returns a new builder on the same context with its defaults restored, and leaves the current
     * instance unchanged.
     */
    fun from(): EmailIntentBuilder {
        return EmailIntentBuilder(context)
    }

    fun to(to: String): EmailIntentBuilder {
        return returnWithInstance { this.to = to }
    }

    fun subject(subject: String): EmailIntentBuilder {
        return returnWithInstance {
            // Adds "- " and today's date to the text, so "Feedback" becomes "Feedback- " followed
            // by the formatted date.
            this.subject = subject + "- " + this.currentDate()
        }
    }

    fun body(body: String): EmailIntentBuilder {
        return returnWithInstance { this.body = body }
    }

    /**
     * Returns true only when build has stored an intent and the launch did not throw; any
     * exception, such as no app handling mailto, gives false.
     */
    fun start(): Boolean {
        if (emailIntent != null) {
            try {
                // NEW_TASK lets the launch work from a non-activity context such as the
                // application context.
                emailIntent!!.flags = Intent.FLAG_ACTIVITY_NEW_TASK
                ContextCompat.startActivity(context, emailIntent!!, null)
                return true
            } catch (ex: Exception) {
                return false
            }
        }
        return false
    }

    fun build(): EmailIntentBuilder {
        return returnWithInstance {
            val shareEmail = Intent(Intent.ACTION_SENDTO)
            shareEmail.type = "plain/text"
            shareEmail.data = Uri.parse("mailto:")
            shareEmail.putExtra(Intent.EXTRA_EMAIL, arrayOf(to))
            shareEmail.putExtra(Intent.EXTRA_SUBJECT, subject)
            shareEmail.putExtra(Intent.EXTRA_TEXT, body)
            emailIntent = shareEmail
        }
    }

    /**
     * Runs the mutation and then returns this, so every setter can be chained.
     */
    private fun returnWithInstance(func: () -> Unit): EmailIntentBuilder {
        func.invoke()
        return this
    }

    private fun currentDate(): String {
        val sdf = confHelper.dateDisplayFormat
        val calendar = Calendar.getInstance()
        return sdf.format(calendar.time)
    }

    private fun defaultBody(): String {
        val builder = StringBuilder()
        with(builder) {
            // Starts with blank lines so the user types above the appended details.
            appendln("\n")
            if (TallatoSDK.isLoggedIn()) {
                val userInfo = TallatoSDK.SDKUtility.getUserInfo()
                val user = userInfo
                if (user != null) {
                    appendln(user.firstName + " " + user.lastName)
                    appendln(user.email)
                }
            }
            appendln("App Name: " + confHelper.organization.displayName)
            appendln("App Version : 4.22.1 1002")
            append("OS Version : " + Build.VERSION.RELEASE)

        }
        return builder.toString()
    }

    private fun defaultSubject(): String {
        return "Android Support - ${this.currentDate()}"
    }
}
