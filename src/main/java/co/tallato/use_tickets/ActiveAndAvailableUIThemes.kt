/*
 * Applies theme colors from a ConfHelper to an optional set of ticket-screen views. Buttons get a
 * text color and an accent background tint, icons get an accent image tint, and layouts and the
 * progress view get the theme background color. A nested Builder collects the views one at a time
 * through chainable setters, and build() passes them all to the constructor; only the ConfHelper
 * is required. Each view is nullable and every color call uses a safe call, so a screen registers
 * only the views it has and the rest are skipped. Nothing is colored on construction: callers run
 * setAccentThemeColors and setBackgroundThemeColors, which touch separate sets of views so their
 * order does not matter, and each run reads the colors from the ConfHelper again.
 */
package co.tallato.use_tickets

import android.content.res.ColorStateList
import android.widget.Button
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import co.tallato.helpers.ConfHelper
import co.tallato.widgets.CircleBorderImageView
import co.tallato.widgets.ProgressViewLayout

/**
 * The button and text fields are val and fixed once built, while the image, progress and layout
 * fields are var, so they can be swapped after build() and the next setBackgroundThemeColors call
 * colors whatever they hold at that moment.
 */
class ActiveAndAvailableUIThemes(val confHelper: ConfHelper,
                                 val buttonBuyTickets: Button?,
                                 val buttonBuyTicketsNoTickets: Button?,
                                 val buttonNoFareMedium: Button?,
                                 val textRefreshTickets: TextView?,
                                 val buttonSignIn: Button?,
                                 val buttonRetry: Button?,
                                 val buttonGotIt: Button?,
                                 val buttonShowMeLater: Button?,
                                 var imageViewNoTickets :CircleBorderImageView?,
                                 var imageViewLoggedOut :CircleBorderImageView?,
                                 var imageViewLoadingTickets : ImageView?,
                                 var imageViewNetworkError :CircleBorderImageView?,
                                 var imageViewNoFareMedium :CircleBorderImageView?,
                                 var progressViewLayout : ProgressViewLayout?,
                                 var loadingUseTickets : LinearLayout?,
                                 var linearLayoutNoTickets:LinearLayout?,
                                 var linearLayoutNoVirtualFareMedium:LinearLayout?,
                                 var linearLayoutNetworkDown:LinearLayout?,
                                 var linearLayoutTicketStorage:LinearLayout?
){
    /**
     * Most buttons get the secondary text color over an accent background tint, but three views
     * differ, as noted on their lines; a null view is skipped without error.
     */
    fun setAccentThemeColors() {
        // Only the text color is set here; this button's background tint is left as it is, unlike
        // the other buy button below.
        buttonBuyTickets?.setTextColor(confHelper.getBackgroundThemeSecondaryTextColor())
        buttonBuyTicketsNoTickets?.setTextColor(confHelper.getBackgroundThemeSecondaryTextColor())
        buttonBuyTicketsNoTickets?.backgroundTintList =
            ColorStateList.valueOf(confHelper.getBackgroundThemeAccentColor())
        buttonNoFareMedium?.setTextColor(confHelper.getBackgroundThemeSecondaryTextColor())
        buttonNoFareMedium?.backgroundTintList =
            ColorStateList.valueOf(confHelper.getBackgroundThemeAccentColor())
        // This TextView only gets the accent background tint; its text color is left unchanged.
        textRefreshTickets?.backgroundTintList =
            ColorStateList.valueOf(confHelper.getBackgroundThemeAccentColor())
        buttonSignIn?.setTextColor(confHelper.getBackgroundThemeSecondaryTextColor())
        buttonSignIn?.backgroundTintList =
            ColorStateList.valueOf(confHelper.getBackgroundThemeAccentColor())
        buttonRetry?.setTextColor(confHelper.getBackgroundThemeSecondaryTextColor())
        buttonRetry?.backgroundTintList =
            ColorStateList.valueOf(confHelper.getBackgroundThemeAccentColor())
        buttonGotIt?.setTextColor(confHelper.getBackgroundThemeSecondaryTextColor())
        buttonGotIt?.backgroundTintList =
            ColorStateList.valueOf(confHelper.getBackgroundThemeAccentColor())
        // Here the accent color is the text color and no tint is set, the reverse of the filled
        // buttons above.
        buttonShowMeLater?.setTextColor(confHelper.getBackgroundThemeAccentColor())
    }
    /**
     * Icons get the accent color as an image tint, the progress view gets accent plus background,
     * and the five layouts share the background color.
     */
    fun setBackgroundThemeColors() {
        imageViewNoTickets?.imageTintList =
            ColorStateList.valueOf(confHelper.getBackgroundThemeAccentColor())
        imageViewLoggedOut?.imageTintList =
            ColorStateList.valueOf(confHelper.getBackgroundThemeAccentColor())
        // This is a plain ImageView rather than a CircleBorderImageView, but imageTintList belongs
        // to ImageView, so it is tinted the same way.
        imageViewLoadingTickets?.imageTintList =
            ColorStateList.valueOf(confHelper.getBackgroundThemeAccentColor())
        imageViewNetworkError?.imageTintList =
            ColorStateList.valueOf(confHelper.getBackgroundThemeAccentColor())
        imageViewNoFareMedium?.imageTintList =
            ColorStateList.valueOf(confHelper.getBackgroundThemeAccentColor())
        // Accent is passed first and background second; swapping them would swap how
        // ProgressViewLayout uses the two colors.
        progressViewLayout?.setProgressColor(
            confHelper.getBackgroundThemeAccentColor(),
            confHelper.getBackgroundThemeBackgroundColor()
        );
        // Every layout gets the same background color, so the loading, no-tickets, no-fare-medium,
        // network-down and storage states all look alike behind their content.
        loadingUseTickets?.setBackgroundColor(confHelper.getBackgroundThemeBackgroundColor())
        linearLayoutNoTickets?.setBackgroundColor(confHelper.getBackgroundThemeBackgroundColor())
        linearLayoutNoVirtualFareMedium?.setBackgroundColor(confHelper.getBackgroundThemeBackgroundColor())
        linearLayoutNetworkDown?.setBackgroundColor(confHelper.getBackgroundThemeBackgroundColor())
        linearLayoutTicketStorage?.setBackgroundColor(confHelper.getBackgroundThemeBackgroundColor())

    }

    /**
     * Every field defaults to null, so Builder() with no arguments starts empty; as a data class
     * it also gets equals, hashCode and copy over all twenty fields.
     */
    data class Builder (
        var confHelper: ConfHelper?= null,
        var buttonBuyTickets: Button?= null,
        var buttonBuyTicketsNoTickets: Button?= null,
        var buttonNoFareMedium: Button?= null,
        var textRefreshTickets: TextView? = null,
        var buttonSignIn: Button?= null,
        var buttonRetry: Button? = null,
        var buttonGotIt: Button?= null,
        var buttonShowMeLater: Button?= null,
        var imageViewNoTickets :CircleBorderImageView? = null,
        var imageViewLoggedOut :CircleBorderImageView? = null,
        var imageViewLoadingTickets: ImageView? = null,
        var imageViewNetworkError :CircleBorderImageView? = null,
        var imageViewNoFareMedium: CircleBorderImageView? = null,
        var progressViewLayout : ProgressViewLayout? = null,
        var loadingUseTickets: LinearLayout? = null,
        var linearLayoutNoTickets:LinearLayout? = null,
        var linearLayoutNoVirtualFareMedium:LinearLayout? = null,
        var linearLayoutNetworkDown:LinearLayout? = null,
        var linearLayoutTicketStorage:LinearLayout? = null

    ) {
        /**
         * Each setter stores its argument and returns this same builder through apply, so calls
         * can be chained; calling a setter twice keeps the last value.
         */
        fun addConfHelper(confHelper: ConfHelper) = apply { this.confHelper = confHelper }
        fun buyTicketsButton(buttonBuyTickets: Button) = apply {
            this.buttonBuyTickets = buttonBuyTickets
        }
        fun buyTicketsNoTicketsButton(buttonBuyTicketsNoTickets: Button) = apply {
            this.buttonBuyTicketsNoTickets = buttonBuyTicketsNoTickets
        }
        fun noFareMediumButton(buttonNoFareMedium: Button) = apply {
            this.buttonNoFareMedium = buttonNoFareMedium
        }
        /**
         * Takes a TextView, not a Button, and stores it in textRefreshTickets, the one view that
         * gets only a background tint.
         */
        fun refreshTicketsButton(buttonRefreshTickets: TextView) = apply {
            this.textRefreshTickets = buttonRefreshTickets
        }
        fun signInButton(buttonSignIn: Button) = apply {
            this.buttonSignIn = buttonSignIn
        }
        fun retryButton(buttonRetry: Button) = apply {
            this.buttonRetry = buttonRetry
        }
        fun gotItButton(buttonGotIt: Button) = apply {
            this.buttonGotIt = buttonGotIt
        }
        fun showMeLaterButton(buttonShowMeLater: Button) = apply {
            this.buttonShowMeLater = buttonShowMeLater
        }
        fun noTicketsImageView (imageViewNoTickets: CircleBorderImageView)  = apply {
            this.imageViewNoTickets = imageViewNoTickets
        }
        fun loggedOutImageView (imageViewLoggedOut: CircleBorderImageView)  = apply {
            this.imageViewLoggedOut = imageViewLoggedOut
        }
        /**
         * Accepts any ImageView, matching the looser type of imageViewLoadingTickets in the
         * constructor.
         */
        fun loadingTicketsImageView (imageViewLoadingTickets: ImageView)  = apply {
            this.imageViewLoadingTickets = imageViewLoadingTickets
        }
        fun networkErrorImageView (imageViewNetworkError: CircleBorderImageView)  = apply {
            this.imageViewNetworkError = imageViewNetworkError
        }
        fun noFareMediumImageView (imageViewNoFareMedium: CircleBorderImageView)  = apply {
            this.imageViewNoFareMedium = imageViewNoFareMedium
        }
        /**
         * The progress view is the only view whose coloring takes two colors, applied in
         * setBackgroundThemeColors.
         */
        fun layoutProgressView (progressViewLayout: ProgressViewLayout)  = apply {
            this.progressViewLayout = progressViewLayout
        }
        fun useticketsLoading (loadingUseTickets: LinearLayout)  = apply {
            this.loadingUseTickets = loadingUseTickets
        }
        fun noTicketsLayout (linearLayoutNoTickets:LinearLayout)  = apply {
            this.linearLayoutNoTickets = linearLayoutNoTickets
        }
        fun noVirtualFareMediumLayout (linearLayoutNoVirtualFareMedium:LinearLayout)  = apply {
            this.linearLayoutNoVirtualFareMedium = linearLayoutNoVirtualFareMedium
        }
        fun networkDownLayout (linearLayoutNetworkDown:LinearLayout)  = apply {
            this.linearLayoutNetworkDown = linearLayoutNetworkDown
        }
        fun ticketStorageLayout (linearLayoutTicketStorage:LinearLayout)  = apply {
            this.linearLayoutTicketStorage = linearLayoutTicketStorage
        }
        /**
         * confHelper!! throws NullPointerException if addConfHelper was never called, and views
         * that were never set reach the constructor as null and are skipped when colors are
         * applied. The builder keeps its fields after build(), so calling build() again returns a
         * new object that holds the same views.
         */
        fun build() =ActiveAndAvailableUIThemes(confHelper!!, buttonBuyTickets, buttonBuyTicketsNoTickets,buttonNoFareMedium, textRefreshTickets, buttonSignIn, buttonRetry, buttonGotIt, buttonShowMeLater,imageViewNoTickets,
            imageViewLoggedOut,imageViewLoadingTickets,imageViewNetworkError,imageViewNoFareMedium,progressViewLayout,loadingUseTickets,linearLayoutNoTickets,linearLayoutNoVirtualFareMedium,linearLayoutNetworkDown,
            linearLayoutTicketStorage )
    }
}
