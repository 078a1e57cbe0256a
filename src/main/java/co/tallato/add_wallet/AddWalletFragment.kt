/*
 * Form for naming a new wallet. The button first checks for a non-blank name and a connection,
 * then observes the ViewModel's create call. A loading state shows while the call runs. On success
 * the fragment returns ADD_CARD_SUCCESS_CODE, passing back the caller's "shopping_cart_intent"
 * flag, and finishes the activity. On failure it sends the first reported error to the base
 * fragment's handleError.
 */
package co.tallato.add_wallet

import android.arch.lifecycle.Observer
import android.arch.lifecycle.ViewModel
import android.arch.lifecycle.ViewModelProvider
import android.arch.lifecycle.ViewModelProviders
import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.EditText
import co.tallato.CustomerMobileApp
import co.tallato.R
import co.tallato.base.BaseMvvmFragment
import co.tallato.domain.model.common.Result
import co.tallato.helpers.AppConstants
import co.tallato.widgets.emptystateview.EmptyStateLayout
import co.tallato.widgets.util.isOnline

/** A form with the new wallet's name; creating it returns result 700 to the caller. */
class AddWalletFragment : BaseMvvmFragment() {

    private lateinit var viewModel: AddWalletViewModel

    override fun onInject() {
        CustomerMobileApp.component.inject(this)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The ViewModel comes from the app component through a factory that knows only
        // AddWalletViewModel, and any other class throws. ViewModelProviders keeps the same
        // instance for this fragment across configuration changes.
        viewModel = ViewModelProviders.of(this, object : ViewModelProvider.Factory {
            @Suppress("UNCHECKED_CAST")
            override fun <T : ViewModel?> create(modelClass: Class<T>): T {
                if (modelClass == AddWalletViewModel::class.java) {
                    return CustomerMobileApp.appComponent!!.addWalletViewModel as T
                }
                throw IllegalArgumentException("Unexpected argument: $modelClass")
            }
        }).get(AddWalletViewModel::class.java)
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View =
        inflater.inflate(R.layout.fragment_add_wallet, container, false)

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        val nickName = view.findViewById<EditText>(R.id.editTextNickName)
        view.findViewById<Button>(R.id.buttonCreateWallet).setOnClickListener {
            // The checks run in order. A blank name sets an inline error, and no network shows the
            // connection dialog. Only after both pass is the trimmed name sent; for example, "
            // Travel " becomes "Travel".
            if (nickName.text.isNullOrBlank()) {
                nickName.error = getString(R.string.store_wallet_name_required)
            } else if (!requireContext().isOnline()) {
                connectionErrorDialog()
            } else {
                createWallet(nickName.text.toString().trim())
            }
        }
    }

    private fun createWallet(nickName: String) {
        val emptyStateLayout = view!!.findViewById<EmptyStateLayout>(R.id.emptyStateLayout)
        // Each press starts a new create call and observes its own LiveData, with the fragment as
        // lifecycle owner.
        viewModel.createWallet(nickName).observe(this, Observer { result ->
            when (result) {
                is Result.Loading -> emptyStateLayout.showLoading(R.drawable.ic_wallet, R.string.store_creating_wallet)
                is Result.Success -> {
                    emptyStateLayout.showContent()
                    // Echoes the flag the screen was started with. It defaults to false when the
                    // activity or the extra is missing.
                    val data = Intent().putExtra("shopping_cart_intent",
                        activity?.intent?.getBooleanExtra("shopping_cart_intent", false) ?: false)
                    activity?.setResult(AppConstants.ADD_CARD_SUCCESS_CODE, data)
                    activity?.finish()
                }
                is Result.Failure -> {
                    emptyStateLayout.showContent()
                    // Only the first of the reported errors is shown.
                    handleError(result.bmError[0])
                }
                // A null result is ignored.
                null -> Unit
            }
        })
    }
}
