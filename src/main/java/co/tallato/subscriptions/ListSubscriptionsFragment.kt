/*
 * Shows the signed-in user's subscriptions in a RecyclerView and lets the user cancel one.
 * onCreate builds the view model and a connectivity observer that reloads when the network returns
 * and shows the error state when it drops. onViewCreated installs an adapter over an empty list
 * and starts the first load. Later loads come from swipe-to-refresh or that observer.
 * loadSubscriptions and unSubscribe each observe a result from the view model and switch
 * emptyStateLayout between its loading, content, empty and error states.
 */
package co.tallato.subscriptions

import android.arch.lifecycle.Observer
import android.arch.lifecycle.ViewModel
import android.arch.lifecycle.ViewModelProvider
import android.arch.lifecycle.ViewModelProviders
import android.content.Context
import android.net.ConnectivityManager
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import co.tallato.CustomerMobileApp
import co.tallato.R
import co.tallato.base.BaseMvvmFragment
import co.tallato.domain.model.common.Data
import co.tallato.domain.model.common.Result
import co.tallato.sdk.TallatoSDK
import co.tallato.sdk.model.Subscriptions.Subscriptions
import co.tallato.widgets.util.ConnectivityLiveData
import co.tallato.widgets.util.isOnline

import com.google.gson.JsonObject

import kotlinx.android.synthetic.main.fragment_subcriptions.*

class ListSubscriptionsFragment : BaseMvvmFragment() {

    // Replaced by a new adapter on every successful load, so unSubscribe always edits whichever
    // list was shown last.
    private lateinit var subscriptionsAdapter: SubscriptionsAdapter

    private lateinit var viewModel: SubscriptionsViewModel
    // Starts empty and is handed to the first adapter; its size also sets the flag passed in
    // showDefaultErrorDialog.
    private var subscriptionList:  List<Subscriptions> = arrayListOf()

    override fun onInject() {
        CustomerMobileApp.component.inject(this)
    }
    private lateinit var connectivityLiveData : ConnectivityLiveData

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        // Inflate the layout for this fragment
        return inflater.inflate(R.layout.fragment_subcriptions, container, false)!!
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The factory only hands out the SubscriptionsViewModel held by the app component and
        // throws for any other class; the provider calls it only when no model is already stored
        // for this fragment.
        viewModel = ViewModelProviders.of(this, object : ViewModelProvider.Factory {
            @Suppress("UNCHECKED_CAST")
            override fun <T : ViewModel> create(modelClass: Class<T>): T {
                if (modelClass == SubscriptionsViewModel::class.java) {
                    return CustomerMobileApp.appComponent!!.subscriptionsViewModel as T
                } else throw IllegalArgumentException("Unexpected argument: $modelClass")
            }
        }).get(SubscriptionsViewModel::class.java)

        // Needs the fragment to be attached, since a null activity makes this cast throw.
        val connecManager: ConnectivityManager = activity?.getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager
        connectivityLiveData = ConnectivityLiveData(connecManager)
        // The observer is tied to the fragment's lifecycle, and a null value would throw at the
        // non-null assertion.
        connectivityLiveData.observe(this, Observer {
            if (it!!) {
                loadSubscriptions()
            } else {
                showError()
            }
        })
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // The initial list is empty; this callback only builds an unsubscribe handler without running it
        subscriptionsAdapter = SubscriptionsAdapter(confHelper, subscriptionList, {
            { subscriptions: Subscriptions -> unSubscribe(subscriptions) }
        })
        subscriptionsRecyclerView.adapter = subscriptionsAdapter
        // The first load runs here, and the connectivity observer can start another one when it
        // emits.
        loadSubscriptions()
        swipeRefreshLayout.setOnRefreshListener {
            loadSubscriptions()
        }
    }

    private fun loadSubscriptions() {
        // Returns before any request while offline; a detached fragment with a null context throws
        // here.
        if (!(context?.isOnline())!!) {
            showError()
            return
        }
        // Requires the host activity to be ListSubscriptionsActivity; if popup_getting were
        // "Getting" and title_2 "Plans", this would read "Getting Plans...".
        val loadingMsg = getString(R.string.popup_getting) + " " + (activity as ListSubscriptionsActivity).title_2 + "..."

        emptyStateLayout.showLoading(R.drawable.subscription_material, loadingMsg)
        swipeRefreshLayout.isRefreshing = true
        viewModel.getSubscriptions()?.observe (this, Observer {
            if (it is Result.Success) {
                swipeRefreshLayout.isRefreshing = false
                val data:Data? = it.data
                if (data!=null)
                    // Both checks test the same thing; an empty list shows the no-data state
                    // instead of an empty adapter.
                    if (data.subscriptions.size == 0 || data.subscriptions.isEmpty()) {
                        showEmpty()
                    } else {
                        emptyStateLayout.showContent()
                        // This handler calls unSubscribe directly when the adapter invokes it.
                        subscriptionsAdapter = SubscriptionsAdapter(confHelper, data.subscriptions, fun(subscriptions: Subscriptions) {
                            unSubscribe(subscriptions)
                        })
                        subscriptionsRecyclerView.adapter = subscriptionsAdapter
                    }
            } else if (it is Result.Failure) {
                // On failure, losing the network shows the connectivity error, otherwise the
                // content view comes back; only the first error in bmError is handled, so that
                // list must not be empty.
                if (!(context?.isOnline())!!) {
                    showError()
                } else {
                    emptyStateLayout.showContent()
                }
                swipeRefreshLayout.isRefreshing = false
                handleError(it.bmError[0])
            }
        })
    }

    internal fun unSubscribe(subscriptions: Subscriptions) {
        if (!(context?.isOnline())!!) {
            showError()
            return
        }
        emptyStateLayout.showLoading(R.drawable.subscription_material, getString(R.string.subscription_unsubscribing) + "...")
        // The request body carries the SDK auth token and create_subscription set to false.
        val jsonObject = JsonObject()
        jsonObject.addProperty("oauth_token", TallatoSDK.SDKUtility.getAuthToken())
        jsonObject.addProperty("create_subscription", false)
        viewModel.cancelSubscriptions(subscriptions.subscriptionUuid, jsonObject)?.observe(this, Observer {
            if (it is Result.Success) {
                (subscriptionsAdapter.subscriptionList as MutableList).remove(subscriptions)
                // The cancelled item is removed in place, which needs the adapter's list to be
                // mutable.
                subscriptionsAdapter.notifyDataSetChanged()
                // Removing the last item, for example going from 1 to 0, switches to the empty
                // state.
                if (subscriptionsAdapter.subscriptionList.size > 0) {
                    emptyStateLayout.showContent()
                } else {
                    showEmpty()
                }
            } else if (it is Result.Failure) {
                emptyStateLayout.showContent()
                handleError(it.bmError[0])
            }
        })
    }

    internal fun showEmpty() {
        emptyStateLayout.showEmpty(R.drawable.subscription_material, R.string.subscriptions_popup_no_data)
    }

    internal fun showError() {
        emptyStateLayout.showError(R.drawable.error_material, R.string.network_connectivity_error, R.string.network_connectivity_error_message)
    }

    override fun showDefaultErrorDialog(errorMsg: String?) {
        // The second argument is true while subscriptionList holds no items.
        super.showDefaultErrorDialog(errorMsg, subscriptionList.size == 0)
    }
}
