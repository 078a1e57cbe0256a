/*
 * Defines the contract between the delete-account screen and its presenter. The view exposes
 * loading, network, logout and finish hooks, and the presenter turns button clicks and errors into
 * calls on whatever view is attached. The presenter reaches the view only through getView(), which
 * is null while no view is attached, so each call is skipped then.
 */
package co.tallato.authentication.delete_account

import android.app.Activity.RESULT_CANCELED

import co.tallato.base.BaseMvpView
import co.tallato.domain.error.TallatoException
import co.tallato.domain.interactor.authentication.DeleteAccountUseCase

import com.hannesdorfmann.mosby.mvp.MvpBasePresenter

import javax.inject.Inject

import retrofit2.HttpException

interface DeleteAccount {
    interface View : BaseMvpView {
        fun hideLoading()
        fun isNetworkOnline(): Boolean
        fun logOut()
        fun setResultAndFinish(result: Int)
        fun showLoading()
    }

    class Presenter @Inject constructor(private val deleteAccountUseCase: DeleteAccountUseCase) : MvpBasePresenter<View>() {

        fun onDeleteButtonClick() {
        }

        fun onCancelButtonClick() {
            getView()?.setResultAndFinish(RESULT_CANCELED)
        }

        /**
         * Returns early when no view is attached. An HttpException with code 401 closes the screen
         * with result code 102, the same code the common error dialog confirmation uses; any other
         * HTTP code gets the default dialog.
         */
        private fun handleError(error: Throwable?) {
            val view = getView() ?: return
            // Known TallatoException status codes each open their own dialog, and any other code
            // falls back to the default error dialog.
            when (error) {
                is TallatoException -> {
                    when (error.statusCode) {
                        122 -> view.showDeviceTimeErrorDialog()
                        10000 -> view.showAppUpdateDialog()
                        50011 -> view.showDeviceLostOrStolenErrorDialog()
                        50020 -> view.showSessionExpiredError(error.userFacingMessage)
                        else -> view.showDefaultErrorDialog("")
                    }
                }

                is HttpException -> {
                    if (error.code() == 401) {
                        view.setResultAndFinish(102)
                    } else {
                        view.showDefaultErrorDialog("")
                    }
                }

                else -> view.showDefaultErrorDialog("")
            }
        }

        fun onCommonErrorDialogConfirmationClick() {
            view?.setResultAndFinish(102)
        }
    }
}
