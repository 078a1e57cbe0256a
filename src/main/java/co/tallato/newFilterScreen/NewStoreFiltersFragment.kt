/*
 * Runs a step-by-step filter selection that narrows a store search before handing off to the
 * ticket purchase screen. On each connectivity report it does one of three things: it seeds origin
 * and destination filters from the activity intent and jumps straight to products, it shows a
 * single chosen filter passed in arguments, or it asks the view model for the filter list. Each
 * selection goes through setAppliedFilter, which edits the shared appliedFilters list, and then
 * loadFilters, which posts that list and decides whether to show the next list or navigate on.
 * Nested selections push new instances of this fragment under BACK_STACK_NAME, while the product
 * screen receives appliedFilters and the breadcrumb text in builder.
 */
package co.tallato.newFilterScreen

import android.arch.lifecycle.Observer
import android.arch.lifecycle.ViewModel
import android.arch.lifecycle.ViewModelProvider
import android.arch.lifecycle.ViewModelProviders
import android.content.Context
import android.net.ConnectivityManager
import android.os.Bundle
import android.text.TextUtils
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView

import co.tallato.CustomerMobileApp
import co.tallato.R
import co.tallato.base.BaseMvvmFragment
import co.tallato.buy_tickets.BuyTicketsActivity
import co.tallato.buy_tickets.BuyTicketsActivityFragment
import co.tallato.domain.model.common.BMError
import co.tallato.domain.model.common.Result.Failure
import co.tallato.domain.model.common.Result.Success
import co.tallato.domain.model.store.filter.Result
import co.tallato.domain.model.store.filter.Value
import co.tallato.sdk.post_body.AppliedFilter
import co.tallato.sdk.post_body.PostSearch
import co.tallato.sdk.post_body.Sort
import co.tallato.widgets.LinearRecyclerView
import co.tallato.widgets.emptystateview.EmptyStateLayout
import co.tallato.widgets.util.ConnectivityLiveData
import co.tallato.widgets.util.isOnline

import com.bumptech.glide.Glide

class NewStoreFiltersFragment : BaseMvvmFragment() {

    /**
     * Rebuilt on every successful load; its two callbacks lead back into filterClickListener, into
     * a nested fragment, or into a full reset and reload.
     */
    lateinit var newFiltersAdapter: NewFiltersAdapter

    private lateinit var viewModel: NewStoreFiltersViewModel
    /**
     * Read from the activity intent in onCreate; when both gtfs_origin and gtfs_destination are
     * non-null, the filter list is skipped entirely.
     */
    private var fareMediaId: String? = null
    internal var gtfs_origin: String? = null
    internal var gtfs_destination: String? = null
    private var gtfs_category: String? = null

    /**
     * Used as the back-stack name both for nested filter levels and for the product screen opened
     * with a back stack.
     */
    internal val BACK_STACK_NAME = "FILTER"

    /**
     * Breadcrumb text handed to the product screen; only buildFilterValues resets and fills it, so
     * the no-back-stack navigation passes whatever it holds, possibly nothing.
     */
    val builder = StringBuilder()
    /**
     * Ordered selections; position matters because setAppliedFilter truncates everything after a
     * category filter, and the list is sent with every search once it is non-empty.
     */
    var appliedFilters: MutableList<AppliedFilter> = ArrayList()
    /**
     * Results last shown in the list, also read by buildFilterValues to build the breadcrumb.
     */
    var resultList = mutableListOf<Result>()

    private lateinit var connectivityLiveData: ConnectivityLiveData

    override fun onInject() {
        CustomerMobileApp.component.inject(this)
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        return inflater.inflate(R.layout.second_level_filter_fragment, container, false)!!
    }

    /**
     * An instance method, so callers build a throwaway fragment first; the "appliedFilters" and
     * "result" keys are read back in onViewCreated and loadFilters.
     */
    fun newInstance(appliedFilters: AppliedFilter?, result: Result): NewStoreFiltersFragment {
        val newStoreFiltersFragment = NewStoreFiltersFragment()
        val bundle = Bundle()
        bundle.putParcelable("appliedFilters",appliedFilters)
        bundle.putParcelable("result",result)
        newStoreFiltersFragment.arguments = bundle
        return newStoreFiltersFragment
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Retaining the instance keeps fields such as appliedFilters across activity recreation,
        // so the isEmpty guard on origin and destination still holds afterwards.
        retainInstance = true
        setHasOptionsMenu(true)
        fareMediaId = activity?.intent?.getStringExtra("fareMediumId")
        gtfs_origin = activity?.intent?.getStringExtra("gtfs_origin_stop_id")
        gtfs_destination = activity?.intent?.getStringExtra("gtfs_destination_stop_id")
        gtfs_category = activity?.intent?.getStringExtra("categoryName")

        // The factory can only create NewStoreFiltersViewModel, taken from the app component; any
        // other requested class throws IllegalArgumentException.
        viewModel = ViewModelProviders.of(this, object : ViewModelProvider.Factory {
            @SuppressWarnings("unchecked")
            override fun <T : ViewModel?> create(modelClass: Class<T>): T {
                if (modelClass == NewStoreFiltersViewModel::class.java) {
                    return (CustomerMobileApp.appComponent!!.getNewStoreFiltersViewModel() as T)
                } else
                    throw IllegalArgumentException("Unexpected argument: ${modelClass}")
            }
        }).get(NewStoreFiltersViewModel::class.java)

        val connectivityManager = activity?.getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager
        connectivityLiveData = ConnectivityLiveData(connectivityManager)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // This runs again on every connectivity change, so a reconnect repeats the filter load;
        // the origin and destination filters are added and navigated to only once.
        connectivityLiveData.removeObservers(this)
        // An offline report shows the connectivity error; an online report takes one of three
        // branches depending on intent extras and arguments.
        connectivityLiveData.observe(this, Observer { isOnline ->
            isOnline!!.let {
                when (it) {
                    true -> {
                        if (gtfs_origin != null && gtfs_destination != null) {
                            // The isEmpty check keeps repeated online reports from adding the same
                            // two filters twice.
                            if (appliedFilters.isEmpty()) {
                                appliedFilters.add(AppliedFilter("gtfs_origin_stop_id", gtfs_origin))
                                appliedFilters.add(AppliedFilter("gtfs_destination_stop_id", gtfs_destination))
                                navigateToProductsFragmentWithoutBackStack()
                            }
                        }
                        else{
                            // A non-null "appliedFilters" argument marks a nested instance opened
                            // from an adapter tap with isNavigated set.
                            val appliedFilter = arguments?.getParcelable<AppliedFilter>("appliedFilters")
                            if (appliedFilter != null) {
                                val result = arguments?.getParcelable<Result>("result")
                                if (appliedFilter != null && result != null) {
                                    // Applies the passed selection and reloads before the header
                                    // is filled, so the list below reflects that choice.
                                    filterClickListener(result,appliedFilter)
                                }

                                // The header shows the Value in result whose uuid equals
                                // appliedFilter.filterValue; getValue is looked up again for each
                                // field.
                                requireView().findViewById<TextView>(R.id.tvFilterName).text =
                                        getValue(result, appliedFilter)?.value

                                if (TextUtils.isEmpty(getValue(result, appliedFilter)?.shortDescription)) {
                                    // INVISIBLE rather than GONE keeps the header layout stable
                                    // when there is no description.
                                    requireView().findViewById<TextView>(R.id.tvShortDescription).visibility = View.INVISIBLE
                                } else {
                                    requireView().findViewById<TextView>(R.id.tvShortDescription).text =
                                            getValue(result, appliedFilter)?.shortDescription
                                    requireView().findViewById<TextView>(R.id.tvShortDescription).visibility =
                                            View.VISIBLE
                                }

                                if (TextUtils.isEmpty(getValue(result, appliedFilter)?.imageUrl)) {
                                    requireView().findViewById<ImageView>(R.id.filterLogo).visibility = View.INVISIBLE
                                } else {
                                    Glide.with(requireContext())
                                            .load(getValue(result, appliedFilter)?.imageUrl)
                                            .animate(android.R.anim.fade_in)
                                            .into(requireView().findViewById<ImageView>(R.id.filterLogo))
                                    requireView().findViewById<ImageView>(R.id.filterLogo).visibility = View.VISIBLE
                                }

                                requireView().findViewById<View>(R.id.filterLayout).visibility = View.VISIBLE
                                requireView().findViewById<ImageView>(R.id.close).setOnClickListener {
                                    // Closing the header pops this nested level and returns to the
                                    // previous filter fragment.
                                    fragmentManager!!.popBackStack()
                                }
                            } else {
                                // A top-level instance hides the selected-filter header and loads
                                // the full list.
                                requireView().findViewById<View>(R.id.filterLayout).visibility = View.GONE
                                loadFilters()
                            }
                        }
                    }
                    false -> showError()
                }
            }
        })

    }

    /**
     * Linear scan returning the first value whose uuid matches applied.filterValue, or null when
     * none match; a null result or applied throws through the !! operators.
     */
    internal fun getValue(result: Result?, applied: AppliedFilter?): Value? {
        for (value in result!!.values) {
            if (value.uuid == applied!!.filterValue) {
                return value
            }
        }
        return null
    }

    /**
     * Each call requests a fresh LiveData and observes it with this fragment as owner; being
     * offline short-circuits to the error view.
     */
    internal fun loadFilters() {
        if (!context!!.isOnline()) {
            showError()
            return
        }
        val storeFilters = viewModel.getStoreFilters(getPostSearch())
        storeFilters?.observe(this, Observer { result ->
            if (result is Success) {
                // The filter list is only used when the activity has no product UUID, fare id or
                // repurchase pass UUID; otherwise it goes directly to the buy screen.
                if (isUUIDEmpty() && isPassRepurchaseUUIDEmpty()) {
                    result.data?.let { data ->
                        data.results!!.run {
                            if (isEmpty()) { //switch to buy screen
                                navigateToProductsFragmentWithoutBackStack()
                            } else {
                                resultList = data.results as MutableList<Result>
                                if (resultList != null && !resultList.isEmpty()) {
                                    if (arguments?.getParcelable<AppliedFilter>("appliedFilters") != null) {
                                        // In a nested instance the first result is dropped before
                                        // the rest are shown.
                                        resultList.removeAt(0)
                                    }
                                    // Navigation happens when every remaining result already has
                                    // appliedFilters; for example, three results all carrying
                                    // appliedFilters navigate, but one null among them keeps the
                                    // user here.
                                    var shouldNavigateToProductScreen = true
                                    for (application in resultList) {
                                        if (application.appliedFilters == null) {
                                            shouldNavigateToProductScreen = false
                                        }
                                    }

                                    if (shouldNavigateToProductScreen) {
                                        // The adapter below is still built and attached after this
                                        // navigation, so returning via back shows the list.
                                        navigateToProductsFragmentWithBackStack()
                                    }

                                    // The first callback gets selectedResult, appliedFilter and
                                    // isNavigated: false applies the choice here, true opens a
                                    // nested fragment. The second callback clears every selection
                                    // and reloads from scratch.
                                    newFiltersAdapter = NewFiltersAdapter(confHelper,resultList,
                                            { selectedResult, appliedFilter, isNavigated ->
                                                if (!isNavigated) {
                                                    filterClickListener(selectedResult, appliedFilter!!)
                                                } else {
                                                    val newInstance = NewStoreFiltersFragment().newInstance(appliedFilter, selectedResult)
                                                    // This fragment is hidden and then replaced inside
                                                    // the transaction, with the entry recorded so back
                                                    // returns to this level.
                                                    fragmentManager?.beginTransaction()?.hide(this@NewStoreFiltersFragment)
                                                            ?.setCustomAnimations(R.anim.zoom_in, R.anim.zoom_in, R.anim.zoom_out, R.anim.zoom_out)
                                                            ?.addToBackStack(BACK_STACK_NAME)
                                                            ?.replace(R.id.fragmentContainer, newInstance)
                                                            ?.commit()
                                                }
                                            },
                                            {
                                                appliedFilters.clear()
                                                loadFilters()
                                            })

                                    requireView().findViewById<LinearRecyclerView>(R.id.recyclerView).adapter = newFiltersAdapter
                                    requireView().findViewById<EmptyStateLayout>(R.id.emptyStateLayout).showContent()

                                } else {
                                    navigateToProductsFragmentWithoutBackStack()
                                }
                            }
                        }
                    }
                } else { //switch to buy screen
                    navigateToProductsFragmentWithoutBackStack()
                }
            } else if (result is Failure) {
                // Clears the loading state before the base class handles the first BMError of the
                // failure.
                requireView().findViewById<EmptyStateLayout>(R.id.emptyStateLayout).showContent()
                handleError(result.bmError[0] as BMError)
            }
        })
    }

    /**
     * With no back-stack entry, back does not return to this fragment; builder is not rebuilt
     * here.
     */
    internal fun navigateToProductsFragmentWithoutBackStack() {
        val buyTicketsActivityFragment = BuyTicketsActivityFragment.newInstance(appliedFilters, builder.toString())
        fragmentManager?.beginTransaction()?.hide(this)
                ?.add(R.id.fragmentContainer, buyTicketsActivityFragment)
                ?.disallowAddToBackStack()
                ?.commit()
    }

    /**
     * Every selection updates the shared list before refetching, so the request always carries the
     * latest choices.
     */
    internal fun filterClickListener(result: Result, appliedFilter: AppliedFilter) {
        setAppliedFilter(result, appliedFilter)
        loadFilters()
    }

    private fun setAppliedFilter(result: Result, filter: AppliedFilter) {
        var isDeleted = false
        var i = 0
        // The size is captured before any append, so the scan covers only filters that existed
        // before this call.
        val size = appliedFilters.size
        while (i < size) {
            // Matching is by filterUuid: choosing another value for the same filter overwrites
            // that entry in place and keeps its position.
            if (appliedFilters[i].filterUuid == filter.filterUuid) {
                //this is when user chooses other value, just override value
                appliedFilters[i].filterValue = filter.filterValue
                appliedFilters[i].value = filter.value
                appliedFilters[i].setUuid(filter.getUuid())
                isDeleted = true
            }
            i++
        }
        //if not deleted, add to list
        if (!isDeleted) appliedFilters.add(filter)

        //this is to remove any filters after this category because other values have changed that user needs to choose
        if (result.type.equals("category", ignoreCase = true) && result.appliedFilters != null) {
            if (result.appliedFilters!!.isNotEmpty()) {
                val size = appliedFilters.size
                for (j in 0 until size) {
                    if (appliedFilters[j].filterUuid == result.uuid) {
                        // Clearing the subList view removes the trailing entries from
                        // appliedFilters itself.
                        appliedFilters.subList(j + 1, appliedFilters.size).clear()
                        break
                    }
                }
            }
        }
    }

    internal fun navigateToProductsFragmentWithBackStack() {
        buildFilterValues()
        val buyTicketsActivityFragment = BuyTicketsActivityFragment.newInstance(appliedFilters, builder.toString())
        fragmentManager?.beginTransaction()?.hide(this)
                ?.add(R.id.fragmentContainer, buyTicketsActivityFragment)
                ?.addToBackStack(BACK_STACK_NAME)
                ?.commit()
    }

    /**
     * Only called after loadFilters has checked that every result has appliedFilters, so the !!
     * there holds on that path.
     */
    private fun buildFilterValues() {
        //this is to show path like ZONE A > CHILD > CHILD
        builder.setLength(0)
        for (result in resultList) {
            for (filter in result.appliedFilters!!) {
                if (!TextUtils.isEmpty(filter.value)) {
                    val value = filter.value
                    // Non-empty values are joined in result order; for example, values "A", an
                    // empty one and "B" give "A > B".
                    if (builder.isEmpty()) builder.append(value) else builder.append(" > ").append(value)
                }
            }
        }
    }

    /**
     * Every request sorts by list_priority ascending and asks for "FILTER" results.
     */
    private fun getPostSearch(): PostSearch {
        val sorts = ArrayList<Sort>()
        val sort = Sort()
        sort.setKeyName("list_priority")
        sort.setOrder("asc")
        sorts.add(sort)

        val search = PostSearch()
        search.setReturn("FILTER")
        search.setSort(sorts)

        //this applied filters change every time user chooses a diff filter
        if (!appliedFilters.isEmpty()) {
            search.setAppliedFilters(appliedFilters)
        }

        // fareMediaId comes from the intent and may be null.
        search.setFareMediaId(fareMediaId)
        return search
    }

    internal fun showError() {
        requireView().findViewById<EmptyStateLayout>(R.id.emptyStateLayout).showError(R.drawable.error_material, R.string.network_connectivity_error, R.string.network_connectivity_error_message)
    }

    /**
     * True only when both productUUID and fareId are empty; any productUUID makes it false without
     * checking fareId.
     */
    internal fun isUUIDEmpty(): Boolean {
        // The cast assumes the host activity is BuyTicketsActivity and throws otherwise.
        val buyTicketsActivity = activity as BuyTicketsActivity
        return if (TextUtils.isEmpty(buyTicketsActivity.productUUID)) {
            TextUtils.isEmpty(buyTicketsActivity.fareId)
        } else {
            false
        }
    }

    /**
     * Combined with isUUIDEmpty in loadFilters, a repurchase pass UUID also sends the user
     * straight to the buy screen.
     */
    internal fun isPassRepurchaseUUIDEmpty(): Boolean {
        val buyTicketsActivity = activity as BuyTicketsActivity
        return TextUtils.isEmpty(buyTicketsActivity.productUUIDOfRepurchasePass)
    }


}
