/*
 * Serves as a base fragment that tracks network connectivity and shows the shared error dialogs.
 * onCreate calls the subclass's onInject first, so the lateinit confHelper and rxUtils are set
 * before anything reads them. Each onStart resets the connectivity subscription, takes the current
 * state into online, and then calls onOnline or onOffline as the state changes. The subscription
 * is released only in onDestroy. handleError picks a dialog from the error code and the online
 * flag.
 */
package co.tallato.base

import android.content.Context
import android.net.NetworkInfo
import android.os.Bundle
import android.support.annotation.StringRes
import android.support.v4.app.Fragment
import android.view.View
import android.view.inputmethod.InputMethodManager

import co.tallato.R
import co.tallato.domain.model.common.BMError
import co.tallato.helpers.ConfHelper
import co.tallato.helpers.RxUtils
import co.tallato.sdk.TallatoSDK

import com.afollestad.materialdialogs.MaterialDialog
import com.github.pwittchen.reactivenetwork.library.Connectivity
import com.github.pwittchen.reactivenetwork.library.ReactiveNetwork

import javax.inject.Inject

import rx.Subscription

abstract class BaseMvvmFragment : Fragment() {

  @Inject lateinit var confHelper: ConfHelper
  @Inject lateinit var rxUtils: RxUtils
  /**
   * This field holds at most one live connectivity subscription at a time.
   */
  private var subscription: Subscription? = null
  private var online: Boolean = false

  protected fun isOnline(): Boolean = online

  fun requireView(): View = view ?: throw IllegalStateException("Fragment $this has no view")

  override fun onCreate(savedInstanceState: Bundle?) {
    super.onCreate(savedInstanceState)
    // Subclasses must inject here, because confHelper and rxUtils are lateinit and reading them
    // earlier throws.
    onInject()
  }

  override fun onStart() {
    super.onStart()
    initNetworkScanning()
    hideKeyboard()
  }

  private fun initNetworkScanning() {
    // Any earlier subscription is dropped first, since onStart can run many times before
    // onDestroy.
    unSubscribe()
    // online is taken from the current state at once, because the stream's first emission may
    // arrive later.
    online = Connectivity.create(context!!.applicationContext).state == NetworkInfo.State.CONNECTED
    // distinctUntilChanged drops repeated equal emissions, and states such as CONNECTING fall
    // through both branches and leave online unchanged.
    subscription = ReactiveNetwork.observeNetworkConnectivity(context!!.applicationContext)
        .compose(rxUtils.applySchedulers())
        .distinctUntilChanged()
        .subscribe { connectivity ->
          if (connectivity.state == NetworkInfo.State.DISCONNECTED || connectivity.state == NetworkInfo.State.UNKNOWN || connectivity.state == NetworkInfo.State.SUSPENDED) {
            online = false
            onOffline()
          } else if (connectivity.state == NetworkInfo.State.CONNECTED) {
            online = true
            onOnline()
          }
        }
  }

  open fun onOnline() {

  }

  open fun onOffline() {

  }

  private fun unSubscribe() {
    subscription?.let {
      if (!it.isUnsubscribed) {
        it.unsubscribe()
      }
    }
  }

  /**
   * Code 50011 logs out and shows the device dialog, and 50020 shows the session dialog. For any
   * other code, the offline case shows the connection dialog, and otherwise the server message is
   * shown or, if it is null or empty, the generic message.
   */
  fun handleError(bmError: BMError) {
    when (bmError.code) {
      50011 -> showDeviceLostOrStolen()
      50020 -> showSessionExpiredError(bmError.message)
      else ->

        if (!online) {
          connectionErrorDialog()
        } else {
          if (!bmError.message.isNullOrEmpty()) showDefaultErrorDialog(
              bmError.message)
          else showDefaultErrorDialog(getString(R.string.something_went_wrong))
        }
    }
  }


  private fun showSessionExpiredError(message: String) {
    context?.let {
      MaterialDialog.Builder(it)
          .title(R.string.popup_error)
          .content(message)
          .cancelable(false)
          .positiveText(R.string.ok)
          .positiveColor(confHelper.getDataThemeAccentColor())
          .onPositive { dialog, _ ->
            dialog.dismiss()
            // After the dialog is dismissed, the host activity is finished.
            onSessionExpiredButtonClick()
            activity?.finish()
          }
          .show()
    }
  }

  private fun onSessionExpiredButtonClick() {}


  private fun showDeviceLostOrStolen() {
    context?.let {
      // Logout happens before the dialog is shown, so it does not wait for the user to confirm.
      TallatoSDK.logout(it)
      MaterialDialog.Builder(it)
          .title(R.string.device_lost_stolen_title)
          .content(R.string.device_lost_stolen_body)
          .cancelable(false)
          .positiveText(R.string.ok)
          .onPositive { dialog, _ ->
            onDeviceLostOrStolenButtonClick()
            dialog.dismiss()
          }
          .show()
    }
  }

  open fun onDeviceLostOrStolenButtonClick() {

  }

  abstract fun onInject()

  open fun showDefaultErrorDialog(errorMsg: String?) = showDefaultErrorDialog(errorMsg, false)

  /**
   * errorMsg must be non-null, because content unwraps it with !!.
   */
  open fun showDefaultErrorDialog(errorMsg: String?, finishActivity: Boolean) {
    context?.let {
      MaterialDialog.Builder(it)
          .title(R.string.popup_error)
          .content(errorMsg!!)
          .cancelable(false)
          .positiveText(R.string.ok)
          .positiveColor(confHelper.getDataThemeAccentColor())
          .onPositive { dialog, _ ->
            dialog.dismiss()
            // The activity is finished only when the caller asks for it.
            if (finishActivity)
              activity?.finish()
          }
          .show()
    }
  }

  /**
   * Shows dialog when the device clock is off.
   */
  open fun showDeviceTimeErrorDialog() {
    // The fragment must be attached, since context is unwrapped with !!.
    MaterialDialog.Builder(context!!)
        .title(R.string.popup_error)
        .content(R.string.device_clock_off_message)
        .positiveText(R.string.ok)
        .positiveColor(confHelper.getDataThemeAccentColor())
        .onPositive { dialog, _ ->
          onDeviceTimeErrorButtonClick()
          dialog.dismiss()
        }
        .show()
  }

  open fun onDeviceTimeErrorButtonClick() {

  }
  /**
   * Unlike the other dialogs, this one is built on the activity, and the negative button is added
   * only when enableNegativeAction is true. The positive button runs positiveAction after
   * dismissing and can finish the activity, while the negative button runs negativeAction before
   * dismissing and never finishes.
   */
  fun connectionErrorDialog(@StringRes positiveTextId:Int = R.string.popup_dismiss,enableNegativeAction: Boolean = false,@StringRes negativeTextId:Int = R.string.popup_cancel, finishOnDismiss:Boolean = false, positiveAction:()->Unit = {}, negativeAction:()->Unit = {}) {
    activity?.let {
      val materialDialogBuilder = MaterialDialog.Builder(it)
          .title(R.string.change_password_popup_conErrorTitle)
          .content(R.string.change_password_Popup_con_error_body)
          .positiveText(positiveTextId)
          .onPositive { dialog, _ ->
            dialog.dismiss()
            positiveAction()
            if(finishOnDismiss) activity?.finish()
          }
      if(enableNegativeAction){
        materialDialogBuilder
            .negativeText(negativeTextId)
            .onNegative { dialog, _ ->
              negativeAction()
              dialog.dismiss()
            }
      }
      materialDialogBuilder.show()
    }
  }

  override fun onDestroyView() {
    super.onDestroyView()
    // The keyboard is hidden again as the view goes away, as well as in onStart.
    hideKeyboard()
  }

  protected fun hideKeyboard() {
    // The fragment must be attached to an activity, since activity is unwrapped with !!.
    val inputMethodManager = activity!!.getSystemService(
        Context.INPUT_METHOD_SERVICE) as InputMethodManager
    // Hiding needs the view's window token, so nothing happens when there is no view.
    view?.let { inputMethodManager.hideSoftInputFromWindow(it.windowToken, 0) }
  }

  override fun onDestroy() {
    super.onDestroy()
    // This is the only place the connectivity subscription is released.
    unSubscribe()
  }
}
