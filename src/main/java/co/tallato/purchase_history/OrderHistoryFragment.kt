/*
 * Shows the user's past orders a page at a time, newest purchase first, and opens a receipt screen
 * when an order is tapped. Once the view exists, it builds the adapter and asks the view model for
 * page currentPage + 1. The observed result drives a loading dialog and then one of three things:
 * a no-purchases dialog, a snackbar, or appending the page to the shared orders list. The
 * adapter's load-more callback re-enters the same loading path, so orders and currentPage build up
 * across calls. The loading dialog is built in onActivityCreated, after the first request starts;
 * LiveData delivers results only once the fragment is started.
 */
package co.tallato.purchase_history

import android.arch.lifecycle.Observer
import android.arch.lifecycle.ViewModel
import android.arch.lifecycle.ViewModelProvider
import android.arch.lifecycle.ViewModelProviders
import android.content.Intent
import android.os.Bundle
import android.support.design.widget.Snackbar
import android.support.v7.app.AlertDialog
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import co.tallato.CustomerMobileApp
import co.tallato.R
import co.tallato.base.BaseMvvmFragment
import co.tallato.domain.model.common.Data
import co.tallato.domain.model.common.Result
import co.tallato.receipt.ReceiptActivity
import co.tallato.sdk.model.common.Order
import co.tallato.widgets.LinearRecyclerView
import co.tallato.widgets.util.connectionErrorDialog
import co.tallato.widgets.util.isOnline

import com.afollestad.materialdialogs.MaterialDialog

class OrderHistoryFragment : BaseMvvmFragment() {

    override fun onInject() {
        CustomerMobileApp.component.inject(this)
    }

    private fun initLoadingDialog() {
        val builder = MaterialDialog.Builder(context!!)
        // The message joins a string resource with the host activity's title, so the host must be
        // an OrderHistoryActivity or this cast throws.
        loadingDialog = builder.content("${getString(R.string.popup_getting)} ${(activity as OrderHistoryActivity).title}...")
            .progress(true, 0)
            .cancelable(false)
            .build()
    }


    private lateinit var loadingDialog: MaterialDialog
    /**
     * Every order loaded so far; each page with orders is appended here and the whole list is
     * resubmitted to the adapter.
     */
    private var orders: MutableList<Order> = mutableListOf()
    /**
     * Last page number taken from the server's pagination; requests ask for this plus one, so the
     * first request is page 1, and it only advances after a full page.
     */
    private var currentPage = 0
    private lateinit var orderHistoryAdapter: OrderHistoryAdapter
    private lateinit var viewModel: OrderHistoryViewModel

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The factory returns the view model held by the app component rather than constructing
        // one, and throws for any other class.
        viewModel = ViewModelProviders.of(this, object : ViewModelProvider.Factory {
            override fun <T : ViewModel?> create(modelClass: Class<T>): T {
                return when (modelClass) {
                    OrderHistoryViewModel::class.java -> CustomerMobileApp.appComponent!!.orderHistoryViewModel as T
                    else ->
                        throw IllegalArgumentException("Unexpected argument: $modelClass")
                }
            }
        }).get(OrderHistoryViewModel::class.java)
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        return inflater.inflate(R.layout.fragment_order_history, container, false)!!
    }


    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // The first lambda opens ReceiptActivity with the tapped order under the "Receipt" extra;
        // the second is the adapter's load-more action, which requests the next page.
        orderHistoryAdapter = OrderHistoryAdapter(confHelper, { order: Order ->
            startActivity(Intent(activity, ReceiptActivity::class.java).putExtra("Receipt", order))
        }, {
            loadReceipts()
        })
        this.view!!.findViewById<LinearRecyclerView>(R.id.orderHistoryRecView).adapter = orderHistoryAdapter
        loadReceipts()
    }

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        initLoadingDialog()
    }

    private fun loadReceipts() {
        // A missing context throws instead of skipping the load; when offline, a connection error
        // dialog is shown and no request is made.
        val isOnline = context?.isOnline() ?: throw  NullPointerException()
        if (!isOnline) {
            context?.connectionErrorDialog()
            return
        }
        // Each call adds a new lifecycle-bound observer to the LiveData returned for that page; a
        // null LiveData means nothing is observed.
        viewModel.getOrders(PER_PAGE, currentPage + 1, TIME_PURCHASED, DESCENDING)?.observe(this, object : Observer<Result<Data>> {
            override fun onChanged(result: Result<Data>?) {

                result?.also {
                    when (it) {
                        is Result.Loading -> {
                            loadingDialog.show()
                        }
                        is Result.Success -> {
                            loadingDialog.dismiss()
                            it.data?.also { data ->

                                if (data.totalCount == 0 && data.orders.isEmpty()) {
                                    showNoReceiptsAvailableDialog()
                                } else if (data.totalCount > 0 && data.orders.isEmpty()) {
                                    Snackbar.make(view!!.findViewById<LinearRecyclerView>(R.id.orderHistoryRecView), R.string.purchase_history_popup_no_more_transactions, Snackbar.LENGTH_LONG).show()
                                    view!!.findViewById<LinearRecyclerView>(R.id.orderHistoryRecView).visibility = View.VISIBLE
                                    orderHistoryAdapter.buttonVisible = false
                                    orderHistoryAdapter.notifyDataSetChanged()
                                } else if (data.totalCount > 0 && data.orders.size < PER_PAGE) {
                                    view!!.findViewById<LinearRecyclerView>(R.id.orderHistoryRecView).visibility = View.VISIBLE
                                    orders.addAll(data.orders)
                                    orderHistoryAdapter.buttonVisible = false
                                    orderHistoryAdapter.submitList(orders)
                                    orderHistoryAdapter.notifyDataSetChanged()
                                } else {
                                    // A full page arrived, so more pages may follow
                                    view!!.findViewById<LinearRecyclerView>(R.id.orderHistoryRecView).visibility = View.VISIBLE
                                    // The server-reported page becomes the base for the next
                                    // request, so a full page without pagination throws here.
                                    currentPage = data.pagination!!.page
                                    orders.addAll(data.orders)
                                    orderHistoryAdapter.buttonVisible = true
                                    orderHistoryAdapter.submitList(orders)
                                    orderHistoryAdapter.notifyDataSetChanged()
                                }

                            }
                        }
                        is Result.Failure -> {
                            loadingDialog.dismiss()
                            // Only the first error in the list reaches the handler.
                            handleError(it.bmError[0])
                        }
                    }
                }

            }
        })

    }


    private fun showNoReceiptsAvailableDialog() {
        AlertDialog.Builder(context!!)
            .setTitle(R.string.purchase_history_popup_no_receipt)
            .setMessage(R.string.purchase_history_no_purchases_have_been_made_yet)
            .setPositiveButton(R.string.ok) { dialog, _ ->
                dialog.dismiss()
            }.show()
    }

    override fun showDefaultErrorDialog(errorMsg: String?) {
        // Forwards the message together with whether no orders have been loaded yet to the base
        // class's two-argument version.
        super.showDefaultErrorDialog(errorMsg, orders.size == 0)
    }

    /**
     * Each request asks for ten orders sorted by time_purchased in DESC order; PER_PAGE also
     * decides whether a page counts as full.
     */
    companion object {
        const val PER_PAGE = 10
        const val TIME_PURCHASED = "time_purchased"
        const val DESCENDING = "DESC"
    }


}
