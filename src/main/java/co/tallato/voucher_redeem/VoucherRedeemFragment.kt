/*
 * Redeems a voucher code typed into a VoucherCodeView, whose cell count comes from configuration.
 * Finishing the last cell and pressing the button both lead to redeem, which ignores blank codes,
 * shows a dialog when offline, picks where tickets are stored and asks the view model for a
 * LiveData result. That result drives the EmptyStateLayout: a loading state, then either a success
 * dialog that restarts into UseTicketsActivity or the first reported error. The view model comes
 * from a custom factory that knows only VoucherRedeemViewModel.
 */
package co.tallato.voucher_redeem

import android.arch.lifecycle.Observer
import android.arch.lifecycle.ViewModel
import android.arch.lifecycle.ViewModelProvider
import android.arch.lifecycle.ViewModelProviders
import android.content.Intent
import android.content.SharedPreferences
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import co.tallato.CustomerMobileApp
import co.tallato.R
import co.tallato.base.BaseMvvmFragment
import co.tallato.domain.model.common.Result
import co.tallato.use_tickets.UseTicketsActivity
import co.tallato.voucher_redeem.widgets.VoucherCodeView
import co.tallato.widgets.emptystateview.EmptyStateLayout
import co.tallato.widgets.util.isOnline
import com.afollestad.materialdialogs.MaterialDialog
import javax.inject.Inject

/** The voucher code of a ticket vending machine receipt, redeemed into tickets. */
class VoucherRedeemFragment : BaseMvvmFragment() {

    /**
     * Read only in redeem, for the stored default ticket location.
     */
    @Inject
    lateinit var preference: SharedPreferences

    private lateinit var viewModel: VoucherRedeemViewModel

    override fun onInject() {
        CustomerMobileApp.component.inject(this)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // ViewModelProviders keeps the view model across configuration changes, so the factory
        // below runs only when no instance exists yet for this fragment.
        viewModel = ViewModelProviders.of(this, object : ViewModelProvider.Factory {
            @Suppress("UNCHECKED_CAST")
            override fun <T : ViewModel?> create(modelClass: Class<T>): T {
                if (modelClass == VoucherRedeemViewModel::class.java) {
                    // The !! throws if appComponent has not been set when the first instance is
                    // created.
                    return CustomerMobileApp.appComponent!!.voucherRedeemViewModel as T
                }
                throw IllegalArgumentException("Unexpected argument: $modelClass")
            }
        }).get(VoucherRedeemViewModel::class.java)
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View =
        inflater.inflate(R.layout.fragment_voucher_redeem, container, false)

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        val voucherCodeView = view.findViewById<VoucherCodeView>(R.id.voucherCodeView)
        // The number of code cells follows the configured voucher code length.
        voucherCodeView.updateItemCount(confHelper.voucherCodeLength)
        voucherCodeView.setCompletionListner(object : VoucherCodeView.VoucherCodeCompletionListener {
            override fun onComplete() {
                // Completing the last cell submits at once; the button below sends the same value
                // again, and each call starts a new request and observer.
                redeem(voucherCodeView.value)
            }
        })
        view.findViewById<Button>(R.id.buttonRedeem).setOnClickListener { redeem(voucherCodeView.value) }
    }

    private fun redeem(voucherCode: String) {
        // A blank code is dropped without any message.
        if (voucherCode.isBlank()) {
            return
        }
        if (!requireContext().isOnline()) {
            connectionErrorDialog()
            return
        }
        // Where the tickets are kept follows the purchase rule: 0 is this device, 1 the cloud.
        var storageLocation = preference.getInt("default_ticket_storage_location", 0)
        // savePassToDevice() returns a nullable flag; when non-null it overrides the preference,
        // for example preference 1 with true gives 0, so saveToDevice is true, while null keeps
        // the preference, which is 0 when unset.
        confHelper.savePassToDevice()?.let { storageLocation = if (it) 0 else 1 }
        // redeem runs only from listeners set in onViewCreated, so the view exists by then.
        val emptyStateLayout = view!!.findViewById<EmptyStateLayout>(R.id.emptyStateLayout)
        // The observer is tied to the fragment's lifecycle and stops receiving results once the
        // fragment is destroyed.
        viewModel.redeemVoucher(voucherCode, storageLocation == 0).observe(this, Observer { result ->
            when (result) {
                is Result.Loading -> emptyStateLayout.showLoading(R.drawable.tickets_material, R.string.store_redeeming_voucher)
                is Result.Success -> {
                    emptyStateLayout.showContent()
                    showRedeemed()
                }
                is Result.Failure -> {
                    emptyStateLayout.showContent()
                    // Only the first entry of bmError goes to handleError.
                    handleError(result.bmError[0])
                }
                // A null emission changes nothing on screen.
                null -> Unit
            }
        })
    }

    private fun showRedeemed() {
        // Not cancelable, so the positive button is the only way out of this dialog.
        MaterialDialog.Builder(requireContext())
            .title(R.string.success)
            .content(R.string.store_voucher_redeemed)
            .cancelable(false)
            .positiveText(R.string.store_view_tickets)
            .positiveColor(confHelper.getDataThemeAccentColor())
            .onPositive { dialog, _ ->
                dialog.dismiss()
                // Clearing the task makes UseTicketsActivity the new root, so Back cannot return
                // to the voucher screen.
                startActivity(Intent(activity, UseTicketsActivity::class.java)
                    .setFlags(Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TASK))
                activity?.finish()
            }
            .show()
    }
}
