/*
 * Shows the ticket-store filter step. It reads stop, category and fare-medium extras from the
 * hosting BuyTicketsActivity's intent and asks the presenter for filter results using the current
 * applied filters. Results are shown through StoreFiltersAdapter, whose selection callback starts
 * another presenter load. The fragment hides itself and adds a BuyTicketsActivityFragment to the
 * shared container in several cases: the intent gives both origin and destination stops, the
 * activity holds a product, fare or repurchase-pass id, results come back empty, or every result
 * carries applied filters. The appliedFilters list and the breadcrumb builder are the state handed
 * to that products screen.
 */
package co.tallato.buy_tickets;

import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.text.TextUtils;
import android.view.View;
import android.widget.ScrollView;
import android.widget.TextView;

import butterknife.BindView;

import co.tallato.CustomerMobileApp;
import co.tallato.analytics.AnalyticsPlatformAdapter;
import co.tallato.base.BaseMvpFragment;
import co.tallato.flamingo.R;
import co.tallato.helpers.ConfHelper;
import co.tallato.sdk.model.product_search.entity.EntityResult;
import co.tallato.sdk.post_body.AppliedFilter;
import co.tallato.widgets.LinearRecyclerView;
import co.tallato.widgets.emptystateview.EmptyStateLayout;

import java.util.ArrayList;
import java.util.List;

import javax.inject.Inject;

public class StoreFiltersFragment extends BaseMvpFragment<StoreFilter.View, StoreFilter.Presenter> implements StoreFilter.View, StoreFiltersAdapter.SelectionCallback {
    /**
     * Back-stack entry name, used only when the products screen is opened from a complete set of
     * filter results, so that back returns to this screen.
     */
    private static final String BACK_STACK_NAME = "FILTER";
    @BindView(co.tallato.R.id.scrollView)
    ScrollView scrollView;
    @BindView(co.tallato.R.id.textView)
    TextView textView;
    @Inject
    ConfHelper confHelper;
    @Inject
    StoreFilter.Presenter presenter;
    @Inject
    AnalyticsPlatformAdapter analyticsPlatformAdapter;
    @BindView(co.tallato.data.R.id.recyclerView)
    LinearRecyclerView recyclerView;
    @BindView(R.id.emptyStateLayout)
    EmptyStateLayout emptyStateLayout;
    private StoreFiltersAdapter adapter;
    private String fareMediaId;
    private String gtfs_origin;
    private String gtfs_destination;
    private String gtfs_category;
    /**
     * Breadcrumb text passed to the products screen as its title. Only buildFilterValues fills it,
     * so it is empty until that method runs.
     */
    private StringBuilder builder = new StringBuilder();
    private List<EntityResult> results = new ArrayList<>();
    /**
     * Filters passed to the presenter and to the products screen. onOnline appends to this list,
     * and onFilterSelected replaces it with the adapter's list.
     */
    private List<AppliedFilter> appliedFilters = new ArrayList<>();

    @Override
    protected void onInject() {
        CustomerMobileApp.Companion.getComponent().inject(this);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // A retained instance keeps its filters and results across configuration changes, and
        // onCreate is not repeated for it, so the intent extras are read once.
        setRetainInstance(true);
        setHasOptionsMenu(true);
        // Missing extras stay null. Origin and destination are later tested for null, and the
        // category for null or empty.
        fareMediaId = getActivity().getIntent().getStringExtra("fareMediumId");
        gtfs_origin = getActivity().getIntent().getStringExtra("gtfs_origin_stop_id");
        gtfs_destination = getActivity().getIntent().getStringExtra("gtfs_destination_stop_id");
        gtfs_category = getActivity().getIntent().getStringExtra("categoryName");
    }


    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // The adapter reports selections through onFilterSelected, so it is created with this
        // fragment as its callback.
        adapter = new StoreFiltersAdapter(getActivity(), this);
        recyclerView.setAdapter(adapter);
        recyclerView.setPreserveFocusAfterLayout(true);
        // The loading state stays until the presenter answers through setFilterResult or one of
        // the error views.
        showLoading();
        analyticsPlatformAdapter.storeScreenDisplayed("Filter");
    }

    @Override
    protected void onOnline() {
        // When the intent gives both stop ids, they become filters and the filter list is skipped
        // entirely, with no back-stack entry leading back here.
        if (gtfs_origin != null && gtfs_destination != null) {
            appliedFilters.add(new AppliedFilter("gtfs_origin_stop_id", gtfs_origin));
            appliedFilters.add(new AppliedFilter("gtfs_destination_stop_id", gtfs_destination));
            navigateToProductsFragmentWithoutBackStack();

        } else {
            // Otherwise the first load runs with the filters already held, which starts as an
            // empty list.
            presenter.loadResults(appliedFilters, fareMediaId);
        }
    }

    @Override
    protected void onOffline() {
        ((BuyTicketsActivity) getActivity()).getSupportActionBar().show();
        showNetworkConnectionErrorView();
    }

    @Override
    protected int getLayoutRes() {
        return co.tallato.R.layout.fragment_store_filter;
    }

    @Override
    protected void setBackgroundThemeColors() {
        textView.setTextColor(confHelper.getBackgroundThemePrimaryTextColor());
    }

    @Override
    protected void setDataThemeColors() {

    }

    @Override
    protected void setAccentThemeColors() {

    }

    @Override
    public void onResume() {
        super.onResume();
        hideKeyboard();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Presenter resources are released only when the fragment itself is destroyed, which suits
        // an instance retained across view teardown.
        presenter.cleanUp();
    }

    @Override
    @NonNull
    public StoreFilter.Presenter createPresenter() {
        return presenter;
    }

    @Override
    public void onFilterSelected(List<AppliedFilter> appliedFilters) {
        // The adapter's list replaces the field, so later navigation passes exactly the adapter's
        // current selection.
        this.appliedFilters = appliedFilters;
        presenter.loadResults(appliedFilters, fareMediaId);
    }

    @Override
    public void showLoading() {
        emptyStateLayout.showLoading(co.tallato.R.drawable.box_material, co.tallato.R.string.loading);
    }

    @Override
    public void hideLoading() {

    }

    @Override
    public void showNetworkConnectionErrorView() {
        if (!isPassRepurchaseUUIDEmpty()) {
            ((BuyTicketsActivity) getActivity()).getSupportActionBar().hide();
        }
        emptyStateLayout.showError(co.tallato.R.drawable.error_material,
                co.tallato.R.string.network_connectivity_error,
                co.tallato.R.string.network_connectivity_error_message);
    }

    @Override
    public void hideNetworkConnectionErrorView() {
        emptyStateLayout.showContent();
    }

    @Override
    public void setFilterResult(List<EntityResult> results) {
        // Filtering applies only when the activity has neither a product id nor a fare id, and no
        // repurchase-pass id. Any one of them sends the user straight to products.
        if (isUUIDEmpty() && isPassRepurchaseUUIDEmpty()) {
            emptyStateLayout.showContent();
            if (results != null && !results.isEmpty()) {
                this.results = results;
                adapter.setResults(results);

                // The back-stack route is taken only if every result has a non-null applied-filter
                // list, which buildFilterValues relies on. If any list is null, this screen stays
                // with the adapter's rows.
                boolean allFilterAvailable = true;
                for (EntityResult entityResult : results) {
                    if (entityResult.getAppliedFilters() == null) {
                        allFilterAvailable = false;
                    }
                }
                if (allFilterAvailable) {
                    navigateToProductsFragmentWithBackStack();
                }
            } else {
                // Null or empty results go to products without a back-stack entry. The title then
                // comes from the category, or from a builder that may still be empty.
                this.results = results;
                navigateToProductsFragmentWithoutBackStack();
            }
            // Completion is reported on the filtering branch only.
            analyticsPlatformAdapter.storeFiltersLoadingCompleted(true);
        } else {
            navigateToProductsFragmentWithoutBackStack();
        }
    }

    private boolean isUUIDEmpty() {
        // True only when both the product id and the fare id on the activity are null or empty.
        return TextUtils.isEmpty(((BuyTicketsActivity) getActivity()).productUUID) && TextUtils.isEmpty(((BuyTicketsActivity) getActivity()).fareId);
    }

    private Boolean isPassRepurchaseUUIDEmpty() {
        return TextUtils.isEmpty(((BuyTicketsActivity) getActivity()).productUUIDOfRepurchasePass);
    }

    @Override
    public void hideDeviceTimeErrorView() {
        // Do nothing
    }

    @Override
    public void showDeviceTimeErrorView() {
        emptyStateLayout.showError(co.tallato.R.drawable.error_material,
                co.tallato.R.string.device_time_error,
                co.tallato.R.string.device_time_error_message);
    }

    @Override
    public void showUnexpectedErrorView() {
        emptyStateLayout.showError(co.tallato.R.drawable.error_material,
                co.tallato.R.string.oops,
                co.tallato.R.string.error_loading_message);
    }

    @Override
    public void showAppUpdateDialog() {
        ((BuyTicketsActivity) getActivity()).getSupportActionBar().show();
        emptyStateLayout.showError(co.tallato.R.drawable.error_material,
                co.tallato.R.string.popup_error, "");
        super.showAppUpdateDialog();
    }

    private void buildFilterValues() {
        // Clears earlier text so that repeated calls do not pile up old breadcrumbs.
        builder.setLength(0);
        for (EntityResult entityResult : results) {
            for (AppliedFilter appliedFilter : entityResult.getAppliedFilters()) {
                // Values are joined with " > " in result order, then filter order. For example,
                // filters valued Bus and Monthly give "Bus > Monthly". Null or empty values are
                // skipped, so separators are never doubled.
                if (!TextUtils.isEmpty(appliedFilter.getValue())) {
                    String value = appliedFilter.getValue();
                    if (builder.length() == 0) {
                        builder.append(value);
                    } else {
                        builder.append(" > ");
                        builder.append(value);
                    }
                }
            }
        }
    }

    private void navigateToProductsFragmentWithoutBackStack() {

        BuyTicketsActivityFragment fragment = null;

        // A non-empty category extra becomes the products screen title; otherwise the builder text
        // is used.
        if (gtfs_category != null && !gtfs_category.equals("")) {
            fragment = BuyTicketsActivityFragment.newInstance(appliedFilters, gtfs_category);
        } else {
            fragment = BuyTicketsActivityFragment.newInstance(appliedFilters, builder.toString());
        }
        // This fragment is hidden rather than replaced, so it keeps its state while the products
        // fragment sits on top in the same container.
        getFragmentManager()
                .beginTransaction()
                .hide(this)
                .add(co.tallato.R.id.fragmentContainer, fragment)
                .disallowAddToBackStack()
                .commit();
    }

    private void navigateToProductsFragmentWithBackStack() {
        buildFilterValues();

        final BuyTicketsActivityFragment fragment = BuyTicketsActivityFragment.newInstance(appliedFilters, builder.toString());
        // Same transaction as the other route, but recorded under BACK_STACK_NAME. Popping it
        // removes the products fragment and shows this one again.
        getFragmentManager()
                .beginTransaction()
                .hide(this)
                .add(co.tallato.R.id.fragmentContainer, fragment)
                .addToBackStack(BACK_STACK_NAME)
                .commit();
    }
}
