/*
 * Runs the delete-account screen: it loads the user's payment methods, and when a stored wallet
 * still holds funds, it asks for a card and transfers those funds before deleting. Each step is a
 * LiveData from the view model observed with this fragment as owner, and its Loading, Success and
 * Failure results drive the spinner, the delete button and the error dialogs. The paymentMethods
 * and walletWithFundsPresent fields carry the loaded state from the payment-methods result to the
 * delete click. A successful deletion logs out through the SDK and finishes the activity with
 * RESULT_OK.
 */
package co.tallato.authentication.delete_account

import android.app.Activity
import android.arch.lifecycle.Observer
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView

import co.tallato.CustomerMobileApp
import co.tallato.R
import co.tallato.base.BaseMvvmFragment
import co.tallato.domain.model.common.Data
import co.tallato.domain.model.common.Result
import co.tallato.sdk.TallatoSDK
import co.tallato.sdk.model.payment_methods.Card
import co.tallato.sdk.model.payment_methods.PaymentMethods
import co.tallato.sdk.model.payment_methods.Wallet
import co.tallato.widgets.CustomSpinnerSelection
import co.tallato.widgets.util.invisible
import co.tallato.widgets.util.show

import com.afollestad.materialdialogs.MaterialDialog

import kotlinx.android.synthetic.main.fragment_account_delete.view.*

import javax.inject.Inject

/**
 * [BaseMvvmFragment] subclass that is used to delete the user's account.
 * Wallet funds are transferred to a selected card first when needed, and once the account is deleted,
 * the user is logged out.
 */
class DeleteAccountFragment : BaseMvvmFragment() {

    @Inject
    lateinit var viewModel: DeleteAccountViewModel

    @Inject
    lateinit var adapter: TransferFundAdapter

    /**
     * Last payment methods received; hasWalletWithFunds and displayTransferFundUI read this field,
     * so it must be set before they run.
     */
    private var paymentMethods: PaymentMethods? = null

    /**
     * Set to true once a loaded wallet has a positive balance and never set back to false here; it
     * decides whether the delete click transfers funds first.
     */
    private var walletWithFundsPresent: Boolean = false

    override fun onInject() {
        CustomerMobileApp.component.inject(this)
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        return inflater.inflate(R.layout.fragment_account_delete, container, false)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // With the fragment as owner, results arrive only while it is started; null results are
        // dropped before onGettingPaymentMethods.
        viewModel.getPaymentMethods().observe(this, Observer { it?.let(::onGettingPaymentMethods) })
        requireView().deleteButton.setOnClickListener {
            onDeleteButtonClick()
        }
        requireView().cancelButton.setOnClickListener {
            onCancelButtonClick()
        }
        requireView().walletFundTransferRecyclerView.adapter = adapter
        hideKeyboard()

        /**
         * Accesses the payment methods once more after the observers are set up
         */
        viewModel.getPaymentMethods()
    }

    private fun onDeleteButtonClick() {
        // With no funded wallet the account is deleted directly; otherwise the funds first go to
        // the card chosen in the spinner.
        if (!walletWithFundsPresent) {
            viewModel.getDeleteAccountLiveData().observe(this, Observer { it?.let(::onDeleteAccountResult) })
        } else if (walletWithFundsPresent) {
            // With no cards nothing is requested; in that case showAddCardDialog has already
            // disabled the delete button.
            if (!paymentMethods?.cards.isNullOrEmpty()) {
                // The spinner's adapter is a CardSpinnerAdapter built from the cards, so its
                // selected item is a Card.
                val paymentMethodSpinner = requireView().paymentMethodSpinner.selectedItem as Card
                viewModel.transferWalletFundsLiveData(paymentMethodSpinner.uuid).observe(this, Observer {
                    it?.let(::onTransferWalletFunds)
                })
            }
        }
    }

    private fun onGettingPaymentMethods(result: Result<PaymentMethods>) {
        when (result) {
            is Result.Loading -> showLoading()
            is Result.Success -> {
                hideLoading()
                val methods = result.data ?: return
                // The field must be set first, because hasWalletWithFunds reads it rather than
                // methods.
                paymentMethods = methods
                if (hasWalletWithFunds())
                    walletWithFundsPresent = true

                // Example: a wallet with 5 available and two cards shows the transfer UI; the same
                // wallet with no cards shows the add-card dialog; with no funded wallet neither
                // branch runs.
                when {
                    (methods.storedWallets != null && walletWithFundsPresent) && !methods.cards.isNullOrEmpty() -> {
                        paymentMethods = methods
                        displayTransferFundUI()
                    }
                    walletWithFundsPresent && methods.cards.isNullOrEmpty() -> showAddCardDialog()
                }
            }
            is Result.Failure -> {
                hideLoading()
                if (isOnline()) {
                    // Only the first error in bmError is handled; when offline, the connection
                    // dialog is shown instead.
                    handleError(result.bmError[0])
                } else {
                    connectionErrorDialog()
                }
            }
        }
    }

    private fun showAddCardDialog() {
        // Nothing on this screen enables the button again; hideLoading changes only its
        // visibility.
        requireView().deleteButton.isEnabled = false
        requireView().deleteButton.alpha = 0.3f
        MaterialDialog.Builder(activity!!)
                .title(R.string.popup_error)
                .content(R.string.payment_add_card_to_transfer_fund)
                .positiveText(R.string.ok)
                .onPositive { dialog, _ ->
                    dialog.cancel()
                }
                .build()
                .show()
    }

    private fun hasWalletWithFunds(): Boolean {
        paymentMethods?.let {
            it.storedWallets?.wallets?.let {
                for (wallet in it) {
                    // Only a strictly positive availableAmount counts: wallets at 0 and 5 give
                    // true, and wallets at 0 and 0 give false. Returns false when paymentMethods,
                    // storedWallets or its wallets list is null.
                    if (wallet.availableAmount > 0) {
                        return true
                    }
                }
            }
        }
        return false
    }

    private fun displayTransferFundUI() {
        // Collects the same funded wallets that hasWalletWithFunds tests, so the list shows only
        // wallets with money to move.
        val wallets = ArrayList<Wallet>()
        paymentMethods?.let {
            it.storedWallets?.wallets?.let {
                for (wallet in it) {
                    if (wallet.availableAmount > 0) {
                        wallets.add(wallet)
                    }
                }
            }
        }
        adapter.submitList(wallets)
        adapter.notifyDataSetChanged()

        requireView().findViewById<TextView>(R.id.transferFundTextView).visibility = View.VISIBLE
        requireView().findViewById<TextView>(R.id.selectPaymentTextView).visibility = View.VISIBLE
        requireView().findViewById<CustomSpinnerSelection>(R.id.paymentMethodSpinner).visibility = View.VISIBLE
        // This cards!! is reached only after onGettingPaymentMethods has checked that cards is
        // non-empty.
        requireView().paymentMethodSpinner.adapter = CardSpinnerAdapter(activity!!, paymentMethods!!.cards!!)
    }

    private fun onTransferWalletFunds(result: Result<Data>) {
        when (result) {
            is Result.Loading -> showLoading()
            is Result.Success -> {
                hideLoading()
                result.data?.let {
                    if (it.success) {
                        // Deletion starts only after the transfer reports success; a Data with
                        // success false leads to no further call here.
                        viewModel.getDeleteAccountLiveData().observe(this, Observer { it?.let(::onDeleteAccountResult) })
                    }
                }
            }
            is Result.Failure -> {
                hideLoading()
                if (isOnline()) {
                    handleError(result.bmError[0])
                } else {
                    connectionErrorDialog()
                }
            }
        }
    }

    private fun onDeleteAccountResult(result: Result<Boolean>) {
        when (result) {
            is Result.Loading -> showLoading()
            is Result.Success -> {
                hideLoading()
                if (result.data!!) {
                    // Logout runs before finishing, while the fragment still has a context; a
                    // false result keeps the user signed in and shows the default dialog.
                    logOut()
                    setResultAndFinish(Activity.RESULT_OK)
                } else {
                    showDefaultErrorDialog("")
                }
            }
            is Result.Failure -> {
                hideLoading()
                if (isOnline()) {
                    handleError(result.bmError[0])
                } else {
                    connectionErrorDialog()
                }
            }
        }
    }

    private fun onCancelButtonClick() {
        setResultAndFinish(Activity.RESULT_CANCELED)
    }

    private fun showLoading() {
        // An invisible delete button cannot be tapped, so no second request starts while one is
        // loading.
        requireView().loadingProgressLayout?.show()
        requireView().deleteButton?.invisible()
    }

    private fun hideLoading() {
        requireView().loadingProgressLayout?.invisible()
        requireView().deleteButton?.show()
    }

    private fun setResultAndFinish(resultCode: Int) {
        activity?.setResult(resultCode)
        activity?.finish()
    }

    /**
     * Both error dialogs end the same way, closing the screen with result code 102.
     */
    override fun onDeviceLostOrStolenButtonClick() {
        onCommonErrorDialogConfirmationClick()
    }

    override fun onDeviceTimeErrorButtonClick() {
        onCommonErrorDialogConfirmationClick()
    }

    private fun onCommonErrorDialogConfirmationClick() {
        setResultAndFinish(102)
    }

    private fun logOut() {
        context?.let { TallatoSDK.logout(it) }
    }

    companion object {
        const val EXTRA_TAG = "DELETE_ACCOUNT"

        /**
         * Creates a new instance of [DeleteAccountFragment]
         * @return  [DeleteAccountFragment]
         */
        @JvmStatic
        fun newInstance() = DeleteAccountFragment()
    }
}
