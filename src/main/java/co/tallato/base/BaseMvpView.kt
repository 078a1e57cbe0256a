/*
 * Declares the callbacks an MVP view must provide for auth, update, error and device-state
 * dialogs.
 */
package co.tallato.base

import com.hannesdorfmann.mosby.mvp.MvpView

interface BaseMvpView : MvpView {
    fun handleUnAuthorisedUser()
    fun showAppUpdateDialog()
    fun showDefaultErrorDialog(error: String)
    fun connectionErrorDialog()
    fun showSessionExpiredError(message: String)
    fun showDeviceLostOrStolenErrorDialog()
    fun showDeviceTimeErrorDialog()
}
