/*
 * Shows the products that match a set of applied filters and lets the user add them to a cart or
 * go straight to checkout. The cart is a JSON list stored in SharedPreferences under
 * "entity_result_list", and every item in it is kept under the organization of its first entry.
 * When the device is online, onOnline shows the loading panel and asks the presenter for accepted
 * payment methods. Product loading goes through callLoadProducts, and the presenter delivers the
 * list to setEntityResult. That method fills the adapter and can auto-add a product whose UUID the
 * hosting BuyTicketsActivity carries. A product returned from the details screen is held in
 * entityResult until onResume merges it into the cart.
 */
package co.tallato.buy_tickets;

import android.content.Intent;
import android.content.SharedPreferences;
import android.content.res.ColorStateList;
import android.content.res.Resources;
import android.os.Bundle;
import android.os.Parcelable;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.CardView;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;
import android.view.accessibility.AccessibilityEvent;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.BindViews;
import butterknife.OnClick;

import co.tallato.CustomerMobileApp;
import co.tallato.R;
import co.tallato.analytics.AnalyticsPlatformAdapter;
import co.tallato.base.BaseMvpFragment;
import co.tallato.helpers.AppConstants;
import co.tallato.helpers.ConfHelper;
import co.tallato.product_details.ProductDetailsActivity;
import co.tallato.schedules.SchedulesActivity;
import co.tallato.sdk.Helpers.PaymentMethod;
import co.tallato.sdk.model.product_search.entity.EntityResult;
import co.tallato.sdk.post_body.AppliedFilter;
import co.tallato.shopping_cart.GooglePayUtil;
import co.tallato.shopping_cart_new.NewShoppingCartActivity;
import co.tallato.widgets.CircleBorderImageView;
import co.tallato.widgets.ProgressViewLayout;

import com.afollestad.materialdialogs.MaterialDialog;
import com.google.android.gms.common.ConnectionResult;
import com.google.android.gms.common.GoogleApiAvailability;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.List;

import javax.inject.Inject;

/**
 * Fragment to display the filtered product list and buy tickets
 */
public class BuyTicketsActivityFragment extends BaseMvpFragment<BuyTicketsView, BuyTicketsPresenter> implements BuyTicketsView {

    /**
     * Serializes and deserializes the cart list stored in SharedPreferences.
     */
    @Inject
    Gson gson;
    @Inject
    SharedPreferences sharedPreferences;
    @Inject
    AnalyticsPlatformAdapter analyticsPlatformAdapter;
    @Inject
    ConfHelper confHelper;
    @Inject
    GooglePayUtil googlePayUtil;

    @BindView(R.id.iv_category)
    ImageView imageViewCategory;
    @BindView(R.id.iv_loading_products_list)
    ImageView imageViewLoadingProducts;
    @BindView(R.id.ll_category_selection)
    LinearLayout linearLayoutCategorySelection;
    @BindView(R.id.ll_loading_products_list)
    LinearLayout linearLayoutLoadingProductsList;
    @BindViews({R.id.iv_network_error, R.id.iv_loading_error})
    List<CircleBorderImageView> circleBorderImageView;

    @BindView(R.id.iv_no_products)
    CircleBorderImageView circleBorderImageViewNoProducts;

    @BindViews({R.id.btn_update_filters_no_products, R.id.btn_update_filters_loading_products})
    List<Button> button;

    @BindView(R.id.tv_category)
    TextView textViewCategory;

    @BindView(R.id.tv_category_name)
    TextView textViewCategoryName;

    @BindViews({co.tallato.flamingo.R.id.tv_network_error_1, co.tallato.flamingo.R.id.tv_network_error_2, R.id.tv_no_products_1, R.id.tv_no_products_2,
            R.id.tv_loading_products_1, R.id.tv_loading_products_2, R.id.tv_loading_error_1, R.id.tv_loading_error_2})
    List<TextView> textViewsLoadingCategories;
    @BindView(R.id.pvl_loading_products_list)
    ProgressViewLayout progressViewLayoutLoadingProducts;
    @BindView(R.id.btn_retry)
    Button buttonRetry;
    @BindView(R.id.ll_loading_error_texts)
    LinearLayout linearLayoutLodingErrorText;
    @BindView(R.id.ll_no_products_texts)
    LinearLayout linearLayoutNoProductsText;
    @BindView(R.id.ll_device_time_error_view)
    LinearLayout linearLayoutDeviceTimeError;
    @BindView(R.id.ll_loading_error)
    LinearLayout linearLayoutLoadingError;
    @BindView(co.tallato.flamingo.R.id.ll_network_connectivity_error_view)
    LinearLayout linearLayoutNetworkConnectivityErrorView;
    @BindView(co.tallato.flamingo.R.id.ll_no_network_texts)
    LinearLayout linearLayoutNoNetworkText;
    @BindView(R.id.ll_no_products)
    LinearLayout linearLayoutNoProducts;
    @BindView(R.id.rv_product_list)
    RecyclerView recyclerViewProductList;
    @BindView(R.id.rl_category_selection)
    LinearLayout relativeLayoutCategorySelection;
    @BindView(R.id.rl_product_list)
    RelativeLayout relativeLayoutProductList;

    @BindView(R.id.srl_product_list)
    SwipeRefreshLayout swipeRefreshLayoutProductList;
    /**
     * Stays null until setBuyTicketsAdapter runs from onActivityCreated. showGooglePayReady,
     * invalidateProductList and setEntityResult dereference it, so they depend on that having
     * happened.
     */
    private BuyProductsAdapter buyTicketsAdapter;
    /**
     * In-memory copy of the cart list. updateSharedPrefs and alertAlreadyShowed replace it
     * whenever stored JSON exists, so it reflects the last read or write rather than a live view.
     */
    private List<EntityResult> savedEntityResults = new ArrayList<>();
    /**
     * The product waiting to be merged into the cart. onActivityResult or updateShoppingCart sets
     * it, and updateSharedPrefs consumes it.
     */
    private EntityResult entityResult;
    /**
     * Starts true and becomes false after the first retry. No later load records analytics after
     * that.
     */
    private boolean registerAnalytics = true;
    /**
     * Stops onResume from merging the same returned product twice. It becomes true after each
     * merge and is reset only by onActivityResult.
     */
    private boolean isSharedPrefsUpdated;

    /**
     * Scratch result of the merge loop in updateSharedPrefs: true when a stored entry with the
     * same UUID and filters absorbed the new quantity.
     */
    private boolean isProductAvailableInSharedPrefs;
    /**
     * Copied from the activity in onCreate. ClearCartAndAddRepurchasePass checks this copy, while
     * the matching and emptiness helpers read the activity field.
     */
    private String productUUIDOfRepurchasePass;
    /**
     * Read from the activity intent extra "fareMediumId" and passed with the filters on every
     * product load.
     */
    private String fareMediaId;

    /**
     * True while a swipe-triggered load is in flight, so analytics can report the load as forced.
     * It is cleared when analytics are stored or when onOnline starts a normal load.
     */
    private boolean forceReloaded;

    /**
     * Colors the category bar and its text and icon from the accent theme.
     */
    @Override
    protected void setAccentThemeColors() {
        relativeLayoutCategorySelection.setBackgroundColor(confHelper.getAccentThemeAccentColor());
        textViewCategory.setTextColor(confHelper.getAccentThemeSecondaryTextColor());
        textViewCategoryName.setTextColor(confHelper.getAccentThemeSecondaryTextColor());
        imageViewCategory.setImageTintList(ColorStateList.valueOf(confHelper.getAccentThemeSecondaryTextColor()));
    }

    @Override
    protected void setBackgroundThemeColors() {
        if (!isRepurchaseUUIDEmpty()) {
            relativeLayoutProductList.setBackgroundColor(confHelper.getBackgroundThemeBackgroundColor());
            recyclerViewProductList.setBackgroundColor(confHelper.getBackgroundThemeBackgroundColor());
        } else {
            relativeLayoutProductList.setBackgroundColor(confHelper.getCollectionThemeBackgroundColor());
            recyclerViewProductList.setBackgroundColor(confHelper.getCollectionThemeBackgroundColor());
        }
        linearLayoutNetworkConnectivityErrorView.setBackgroundColor(confHelper.getBackgroundThemeBackgroundColor());
        linearLayoutNoProducts.setBackgroundColor(confHelper.getBackgroundThemeBackgroundColor());
        linearLayoutLoadingError.setBackgroundColor(confHelper.getBackgroundThemeBackgroundColor());
        linearLayoutLoadingProductsList.setBackgroundColor(confHelper.getBackgroundThemeBackgroundColor());
        circleBorderImageViewNoProducts.setImageTintList(ColorStateList.valueOf(confHelper.getBackgroundThemeAccentColor()));

        for (int i = 0; i < circleBorderImageView.size(); i++) {
            circleBorderImageView.get(i).setImageTintList(ColorStateList.valueOf(confHelper.getBackgroundThemePrimaryTextColor()));
        }
        for (int i = 0; i < button.size(); i++) {
            button.get(i).setBackgroundTintList(ColorStateList.valueOf(confHelper.getBackgroundThemeAccentColor()));
            button.get(i).setTextColor(confHelper.getBackgroundThemeBackgroundColor());
        }
        for (int i = 0; i < textViewsLoadingCategories.size(); i++) {
            textViewsLoadingCategories.get(i).setTextColor(confHelper.getBackgroundThemePrimaryTextColor());
        }
        imageViewLoadingProducts.setImageTintList(ColorStateList.valueOf(confHelper.getBackgroundThemeAccentColor()));
        progressViewLayoutLoadingProducts.setProgressColor(confHelper.getBackgroundThemeAccentColor(), confHelper.getBackgroundThemeBackgroundColor());
        buttonRetry.setBackgroundTintList(ColorStateList.valueOf(confHelper.getBackgroundThemeAccentColor()));
        buttonRetry.setTextColor(confHelper.getBackgroundThemeBackgroundColor());
    }

    @Override
    protected void setDataThemeColors() {

    }

    @NonNull
    @Override
    public BuyTicketsPresenter createPresenter() {
        return new BuyTicketsPresenter();
    }

    @Override
    protected int getLayoutRes() {
        return R.layout.fragment_buy_tickets;
    }

    @Override
    protected void onInject() {
        CustomerMobileApp.Companion.getComponent().inject(this);
    }

    /**
     * The list is cast to ArrayList, so callers must pass an ArrayList or the cast throws
     * ClassCastException. The keys "appliedFilters" and "categoryName" are the ones read back by
     * getAppliedFilters and getCategoryName.
     */
    public static BuyTicketsActivityFragment newInstance(@NonNull List<AppliedFilter> appliedFilters,
                                                         @NonNull String categoryName) {
        BuyTicketsActivityFragment buyTicketsActivityFragment = new BuyTicketsActivityFragment();
        Bundle arguments = new Bundle();
        arguments.putParcelableArrayList("appliedFilters", (ArrayList<? extends Parcelable>) appliedFilters);
        arguments.putString("categoryName", categoryName);
        buyTicketsActivityFragment.setArguments(arguments);
        return buyTicketsActivityFragment;
    }

    /**
     * setRetainInstance keeps this instance, and so fields such as entityResult and forceReloaded,
     * across configuration changes. The cast means the fragment can only be hosted by
     * BuyTicketsActivity.
     */
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setRetainInstance(true);
        setHasOptionsMenu(true);
        fareMediaId = getActivity().getIntent().getStringExtra("fareMediumId");
        productUUIDOfRepurchasePass = (((BuyTicketsActivity) getActivity()).productUUIDOfRepurchasePass);
    }

    @OnClick(R.id.btn_retry)
    void onClickRetryButton() {
        refreshProductList();
    }

    /**
     * Gives each message block a single content description, so a screen reader reads its title
     * and message together. The network block puts ". " between its two strings; the other two
     * concatenate them directly.
     */
    private void announceForAccessibility() {
        Resources resources = getActivity().getResources();
        linearLayoutNoProductsText.setContentDescription(resources.getString(R.string.buy_tickets_no_available_products)
                + resources.getString(R.string.buy_tickets_no_available_products_message));
        linearLayoutLodingErrorText.setContentDescription(resources.getString(R.string.oops)
                + resources.getString(R.string.error_loading_message));
        linearLayoutNoNetworkText.setContentDescription(resources.getString(R.string.network_connectivity_error)
                + ". " + resources.getString(R.string.network_connectivity_error_message));
    }


    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
    }

    /**
     * The adapter is created before the Google Pay check because showGooglePayReady(false) writes
     * to it. When Google Pay is disabled in the configuration, no readiness is set here, and
     * setEntityResult later derives it from the presenter.
     */
    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        announceForAccessibility();
        setBuyTicketsAdapter();
        if (confHelper.isGooglePayEnabled()) {
            int isGooglePayAvailable = GoogleApiAvailability.getInstance().isGooglePlayServicesAvailable(getActivity().getApplicationContext());
            if (isGooglePayAvailable == ConnectionResult.SUCCESS) {
                // Initialize Google Pay Support only if google services are available in gadget
                googlePayUtil.makePaymentClient(getActivity());
                presenter.checkGooglePayReady();
            } else {
                showGooglePayReady(false);
            }
        }
    }

    /**
     * onActivityResult runs before onResume, so a product returned from the details screen is
     * already in entityResult here. It is merged with isCallingFromShowPopup false: an
     * organization mismatch replaces the cart instead of asking the user.
     */
    @Override
    public void onResume() {
        super.onResume();
        if (entityResult != null && !isSharedPrefsUpdated) {
            updateSharedPrefs(false);
        }
    }

    /**
     * Stored under "licence_no" with commit(), which writes synchronously; its success result is
     * ignored. getLicenseNo returns "" when nothing has been stored.
     */
    public void updateLicenseNo(String licenseNo) {
        sharedPreferences.edit().putString("licence_no", licenseNo).commit();
    }

    public String getLicenseNo() {
        String licenseNo = sharedPreferences.getString("licence_no", "");
        return licenseNo;
    }

    /**
     * Merges entityResult into the stored cart and writes it back. entityResult must be non-null,
     * because its organization and UUID are dereferenced whenever stored items exist.
     */
    private void updateSharedPrefs(boolean isCallingFromShowPopup) {
        String json = sharedPreferences.getString("entity_result_list", null);
        // With no stored JSON, the item is appended to whatever savedEntityResults already holds
        // in memory, not to a fresh list.
        if (json != null) {
            Type type = new TypeToken<List<EntityResult>>() {
            }.getType();
            savedEntityResults = gson.fromJson(json, type);
            if (savedEntityResults == null) {
                savedEntityResults = new ArrayList<>();
            }
            // An empty stored list has no first organization to compare against, so the item is
            // simply added.
            if (savedEntityResults.size() == 0) {
                savedEntityResults.add(entityResult);
            } else {
                //if organization uuid matching add to cart or else popup should show
                if (savedEntityResults.get(0).getOrganization().getLegacyUuid().equals(entityResult.getOrganization().getLegacyUuid())) {
                    //checking whether the same product and filters are already in Saved Prefs
                    for (int i = 0; i < savedEntityResults.size(); i++) {
                        // A match needs the same UUID and the same filters, and then the
                        // quantities are summed; for example, stored 2 plus incoming 1 stores 3.
                        // The flag is rewritten on each pass, but the break keeps it true once a
                        // match is found; otherwise the last pass leaves it false.
                        if (savedEntityResults.get(i).getUuid().equals(entityResult.getUuid()) && areSameFilters(savedEntityResults.get(i), entityResult)) {
                            int quantity = savedEntityResults.get(i).getQuantity() + entityResult.getQuantity();
                            savedEntityResults.get(i).setQuantity(quantity);
                            isProductAvailableInSharedPrefs = true;
                            break;
                        } else {
                            isProductAvailableInSharedPrefs = false;
                        }
                    }
                    if (!isProductAvailableInSharedPrefs) {
                        savedEntityResults.add(entityResult);
                    }
                } else {
                    // On the add-to-cart path the user chooses in a dialog, and the unchanged list
                    // is written back below in the meantime. On the onResume path the cart is
                    // replaced with the new item without asking.
                    if (isCallingFromShowPopup) {
                        showAddToCartForDiffOrgErrorDialog(savedEntityResults.get(0).getOrganization().getLegacyUuid(), entityResult);
                    } else {
                        emptyProductSharedPrefsAndAddNewProducts(entityResult);
                    }
                }
            }
        } else {
            savedEntityResults.add(entityResult);
        }
        // Written with apply(): the preferences in memory update at once, and the disk write
        // happens in the background.
        String addedEntityResult = gson.toJson(savedEntityResults);
        sharedPreferences.edit().putString("entity_result_list", addedEntityResult).apply();
        // Set even when a dialog is still pending, so onResume will not merge this item again.
        isSharedPrefsUpdated = true;
    }

    /**
     * Compares filters position by position, using either filterUuid/filterValue or key/value,
     * whichever the first item has set. When either list is null, the items count as the same. A
     * filter with both identifiers null is skipped. Lists of different lengths count as different;
     * otherwise the lists are compared at the same positions.
     */
    private boolean areSameFilters(EntityResult entityResult1, EntityResult entityResult2) {
        if (entityResult1.getAppliedFilters() != null && entityResult2.getAppliedFilters() != null) {
            if (entityResult1.getAppliedFilters().size() != entityResult2.getAppliedFilters().size()) {
                return false;
            }
            for (int i = 0; i < entityResult1.getAppliedFilters().size(); i++) {
                if (entityResult1.getAppliedFilters().get(i).getFilterUuid() != null) {
                    // Both the filter UUID and the filter value must be equal; the first item's
                    // value is expected to be non-null here.
                    if (!(entityResult1.getAppliedFilters().get(i).getFilterUuid().equals(entityResult2.getAppliedFilters().get(i).getFilterUuid()) && entityResult1.getAppliedFilters().get(i).getFilterValue().equals(entityResult2.getAppliedFilters().get(i).getFilterValue()))) {
                        return false;
                    }
                } else if ((entityResult1.getAppliedFilters().get(i).getKey() != null)) {
                    if (!(entityResult1.getAppliedFilters().get(i).getKey().equals(entityResult2.getAppliedFilters().get(i).getKey()) && entityResult1.getAppliedFilters().get(i).getValue().equals(entityResult2.getAppliedFilters().get(i).getValue()))) {
                        return false;
                    }
                }
            }
        } else {
            return true;
        }
        return true;
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        presenter.unSubscribe();
    }

    /**
     * The adapter receives this fragment, which exposes public entry points such as
     * onCardViewClick, showAlerts, handleTheCart and alertAlreadyShowed.
     */
    private void setBuyTicketsAdapter() {
        recyclerViewProductList.setHasFixedSize(true);
        recyclerViewProductList.setLayoutManager(new LinearLayoutManager(getActivity().getApplicationContext()));
        buyTicketsAdapter = new BuyProductsAdapter(this);
        recyclerViewProductList.setAdapter(buyTicketsAdapter);
    }

    /**
     * Clears any error panel, attaches the swipe listener, shows the loading panel and resets the
     * forced-reload flag before asking the presenter for accepted payment methods.
     * showGooglePayReady reads the presenter's payment-method answer through isGooglePayAccepted.
     */
    @Override
    protected void onOnline() {
        hideNetworkConnectionErrorView();
        setSwipeRefreshLayoutListener();
        showLoading();
        forceReloaded = false;
        presenter.getAcceptedPaymentMethods();
    }

    /**
     * Declared by BuyTicketsView, so the presenter can trigger the load itself. The filters may be
     * null when the fragment has no arguments and the activity has no fareId.
     */
    @Override
    public void callLoadProducts() {
        presenter.loadProductList(getAppliedFilters(), fareMediaId);
    }

    @Override
    protected void onOffline() {
        showNetworkConnectionErrorView();
    }

    /**
     * A fareId on the activity overrides the filters from the arguments with a single
     * "gtfs_fare_id" filter. showFilterScreen clears fareId, so later loads fall back to the
     * arguments.
     */
    private ArrayList<? extends Parcelable> getAppliedFilters() {
        if (((BuyTicketsActivity) getActivity()).fareId != null) {
            ArrayList<AppliedFilter> appliedFilters = new ArrayList<>();
            appliedFilters.add(new AppliedFilter("gtfs_fare_id", ((BuyTicketsActivity) getActivity()).fareId));
            return appliedFilters;
        }
        return getArguments() != null ? getArguments().getParcelableArrayList("appliedFilters") : null;
    }

    private String getCategoryName() {
        return getArguments() != null ? getArguments().getString("categoryName") : null;
    }

    /**
     * A pull-to-refresh marks the load as forced, which setEntityResult reports to analytics.
     */
    private void setSwipeRefreshLayoutListener() {
        swipeRefreshLayoutProductList.setOnRefreshListener(() -> {
            forceReloaded = true;
            callLoadProducts();
        });
    }

    /**
     * Invalidate product list to reset quantity.
     */
    public void invalidateProductList() {
        buyTicketsAdapter.resetQuantities();
        buyTicketsAdapter.notifyDataSetChanged();
    }

    /**
     * This method helps to refresh the product list when the user clicks on the retry button in
     * network error layout.
     */
    public void refreshProductList() {
        registerAnalytics = false;
        refreshNetworkActivity();
    }

    /**
     * Besides showing the error panel, this stops the swipe spinner and moves accessibility focus
     * to the error text. The action bar is hidden only while a repurchase pass UUID is pending on
     * the activity.
     */
    @Override
    public void showNetworkConnectionErrorView() {
        linearLayoutDeviceTimeError.setVisibility(View.GONE);
        swipeRefreshLayoutProductList.setRefreshing(false);
        linearLayoutNoProducts.setVisibility(View.GONE);
        recyclerViewProductList.setVisibility(View.GONE);
        linearLayoutNetworkConnectivityErrorView.setVisibility(View.VISIBLE);
        linearLayoutLoadingError.setVisibility(View.GONE);
        linearLayoutLoadingProductsList.setVisibility(View.GONE);
        linearLayoutNoNetworkText.sendAccessibilityEvent(AccessibilityEvent.TYPE_VIEW_FOCUSED);
        linearLayoutNoNetworkText.announceForAccessibility(getString(R.string.network_connectivity_error));
        if (!isRepurchaseUUIDEmpty()) {
            hideActionBar();
        }
    }

    /**
     * Hides every panel, including the list, and leaves the swipe spinner as it is. onOnline
     * follows it with showLoading.
     */
    @Override
    public void hideNetworkConnectionErrorView() {
        linearLayoutDeviceTimeError.setVisibility(View.GONE);
        linearLayoutNoProducts.setVisibility(View.GONE);
        recyclerViewProductList.setVisibility(View.GONE);
        linearLayoutNetworkConnectivityErrorView.setVisibility(View.GONE);
        linearLayoutLoadingError.setVisibility(View.GONE);
        linearLayoutLoadingProductsList.setVisibility(View.GONE);
    }

    /**
     * Falls back to the network error panel when the device is offline, so the loading panel never
     * shows without a connection.
     */
    @Override
    public void showLoading() {
        linearLayoutDeviceTimeError.setVisibility(View.GONE);
        linearLayoutNoProducts.setVisibility(View.GONE);
        recyclerViewProductList.setVisibility(View.GONE);
        linearLayoutNetworkConnectivityErrorView.setVisibility(View.GONE);
        linearLayoutLoadingError.setVisibility(View.GONE);
        if (isOnline()) {
            linearLayoutLoadingProductsList.setVisibility(View.VISIBLE);
        } else {
            showNetworkConnectionErrorView();
        }
    }

    /**
     * Reveals the list only when the activity holds neither a product UUID nor a repurchase pass
     * UUID; otherwise the loading panel stays. AddToCartIfPassIsFromHaCon clears the product UUID
     * before calling this, so the list then appears.
     */
    @Override
    public void hideLoading() {
        if (isUUIDEmpty() && isRepurchaseUUIDEmpty()) {
            linearLayoutDeviceTimeError.setVisibility(View.GONE);
            linearLayoutNoProducts.setVisibility(View.GONE);
            recyclerViewProductList.setVisibility(View.VISIBLE);
            linearLayoutNetworkConnectivityErrorView.setVisibility(View.GONE);
            linearLayoutLoadingError.setVisibility(View.GONE);
            linearLayoutLoadingProductsList.setVisibility(View.GONE);
        }
    }

    /**
     * The device time error panel keeps its current visibility here.
     */
    @Override
    public void showNoAvailableProductsList() {
        swipeRefreshLayoutProductList.setRefreshing(false);
        linearLayoutNoProducts.setVisibility(View.VISIBLE);
        recyclerViewProductList.setVisibility(View.GONE);
        linearLayoutNetworkConnectivityErrorView.setVisibility(View.GONE);
        linearLayoutLoadingError.setVisibility(View.GONE);
        linearLayoutLoadingProductsList.setVisibility(View.GONE);
        linearLayoutNoProductsText.sendAccessibilityEvent(AccessibilityEvent.TYPE_VIEW_FOCUSED);
        linearLayoutNoProductsText.announceForAccessibility(getString(R.string.buy_tickets_no_available_products_voonly));
    }

    /**
     * Only this panel changes. The other panels keep their visibility, so it is shown alongside
     * whatever is already visible.
     */
    @Override
    public void showDeviceTimeErrorView() {
        linearLayoutDeviceTimeError.setVisibility(View.VISIBLE);
    }

    @Override
    public void hideDeviceTimeErrorView() {
        linearLayoutDeviceTimeError.setVisibility(View.GONE);
    }

    /**
     * The adapter flag needs both readiness and the presenter reporting Google Pay as accepted.
     * For example, a ready client for a list whose payment methods do not accept Google Pay still
     * yields false.
     */
    @Override
    public void showGooglePayReady(boolean isReady) {
        buyTicketsAdapter.setGooglePayReady(isReady && presenter.isGooglePayAccepted());
        buyTicketsAdapter.notifyDataSetChanged();
    }

    /**
     * On success response showing the list of available products
     *
     * @param entityResultList products returned by the product search
     */
    @Override
    public void setEntityResult(List<EntityResult> entityResultList) {
        // The count goes to a string and back to an int with the same value; it picks the plural
        // form and fills its placeholder. For example, 3 products select the plural form for 3.
        String numberOfProductsAvailable = String.valueOf(entityResultList.size());
        String productAvailableString = getResources().
                getQuantityString(R.plurals.buy_tickets_product_available, Integer.parseInt(numberOfProductsAvailable),
                        Integer.parseInt(numberOfProductsAvailable));
        textViewCategory.setText(productAvailableString);
        swipeRefreshLayoutProductList.setRefreshing(false);
        // Readiness is recomputed from the presenter because the list can arrive after the Google
        // Pay check has finished.
        buyTicketsAdapter.setGooglePayReady(presenter.isGooglePayReady() && presenter.isGooglePayAccepted());
        buyTicketsAdapter.updateProductList(entityResultList);
        // forceReloaded is cleared only inside this branch, so once analytics are off it stays as
        // the last swipe left it until onOnline resets it.
        if (registerAnalytics) {
            analyticsPlatformAdapter.storeScreenDisplayed("List");
            analyticsPlatformAdapter.storeProductsLoadingCompleted(true, forceReloaded);
            forceReloaded = false;
        }
        // The pending repurchase pass is handled first, then a pending product UUID, and the
        // category bar text is set last.
        ClearCartAndAddRepurchasePass(entityResultList);
        AddToCartIfPassIsFromHaCon(entityResultList);
        updateCategoryName(entityResultList);

    }

    /**
     * Each product whose UUID equals the activity's repurchase UUID gets origin and destination
     * filters from the activity. It then replaces the cart, is incremented and merged, and
     * checkout starts with no payment method. For example, at quantity 0 the cart is first written
     * with 0. The item is raised to 1, and the merge adds the stored 0 to the 1, giving 1. On
     * later loads the local copy is still non-empty, but matching reads the cleared activity
     * field, so no product matches again.
     */
    private void ClearCartAndAddRepurchasePass(List<EntityResult> entityResultList) {
        if (!TextUtils.isEmpty(productUUIDOfRepurchasePass)) {
            for (EntityResult entityResult : entityResultList) {
                if (isRepurchaseUUIDMatchingWithAnyProduct(entityResult)) {

                    ArrayList<AppliedFilter> appliedFilters = new ArrayList<>();
                    appliedFilters.add(new AppliedFilter(null, ((BuyTicketsActivity) getActivity()).originUUID, null, "origin", ((BuyTicketsActivity) getActivity()).originShortName));
                    appliedFilters.add(new AppliedFilter(null, ((BuyTicketsActivity) getActivity()).destinationUUID, null, "destination", ((BuyTicketsActivity) getActivity()).destShortName));
                    entityResult.setAppliedFilters(appliedFilters);
                    emptyProductSharedPrefsAndAddNewProducts(entityResult);
                    setQuantityAndUpdateShoppingCart(entityResult);
                    goToPaymentScreen(null);
                }
            }
            ((BuyTicketsActivity) getActivity()).productUUIDOfRepurchasePass = null;
        }
    }

    /**
     * Prefers "origin > destination" taken from the first product's filters, for example "A > B",
     * using long or short names as the organization's configuration says. It falls back to the
     * category name argument. When neither exists, the bar keeps its current visibility and text.
     */
    private void updateCategoryName(List<EntityResult> entityResultList) {
        String categoryName = null;
        if (entityResultList != null && entityResultList.size() > 0) {
            if (entityResultList.get(0).getAppliedFilters() != null) {
                Boolean isLongNameDisplay = confHelper.isDisplayLongNameForOd(entityResultList.get(0).getOrganization().getUuid());
                String originName = entityResultList.get(0).getAppliedFilters("origin", isLongNameDisplay);
                String destinationName = entityResultList.get(0).getAppliedFilters("destination", isLongNameDisplay);
                if (originName != null && destinationName != null) {
                    categoryName = originName + " > " + destinationName;
                }
                if (categoryName != null) {
                    relativeLayoutCategorySelection.setVisibility(View.VISIBLE);
                    textViewCategoryName.setText(categoryName);
                    linearLayoutCategorySelection.setContentDescription(getString(R.string.buy_tickets_category_voonly) + categoryName);
                }
            }
        }
        if (categoryName == null && !TextUtils.isEmpty(getCategoryName())) {
            relativeLayoutCategorySelection.setVisibility(View.VISIBLE);
            textViewCategoryName.setText(getCategoryName());
            linearLayoutCategorySelection.setContentDescription(getString(R.string.buy_tickets_category_voonly) + getCategoryName());
        }
    }

    /**
     * Adds the first product whose UUID equals the activity's product UUID, with its quantity
     * raised by one, and opens the cart screen. The UUID is cleared whether or not a product
     * matched. That clearing must precede hideLoading, which reveals the list only when the UUID
     * is empty.
     */
    private void AddToCartIfPassIsFromHaCon(List<EntityResult> entityResultList) {
        if (!isUUIDEmpty()) {
            for (EntityResult entityResult : entityResultList) {
                if (isUUIDMatchingWithAnyProduct(entityResult)) {
                    setQuantityAndUpdateShoppingCart(entityResult);
                    goToShoppingCartScreen();
                    ((BuyTicketsActivity) getActivity()).productUUID = null;
                    break;
                }
            }
            ((BuyTicketsActivity) getActivity()).productUUID = null;
            hideLoading();
            showActionBar();
        }
    }

    /**
     * Reads the activity field live, so it reflects clearing done by AddToCartIfPassIsFromHaCon.
     */
    private Boolean isUUIDEmpty() {
        return TextUtils.isEmpty(((BuyTicketsActivity) getActivity()).productUUID);
    }

    private boolean isRepurchaseUUIDEmpty() {
        return TextUtils.isEmpty(((BuyTicketsActivity) getActivity()).productUUIDOfRepurchasePass);
    }

    /**
     * The product's own UUID must be non-null; a null UUID on the activity gives false.
     */
    private Boolean isUUIDMatchingWithAnyProduct(EntityResult entityResult) {
        return entityResult.getUuid().equals(((BuyTicketsActivity) getActivity()).productUUID);
    }

    private Boolean isRepurchaseUUIDMatchingWithAnyProduct(EntityResult entityResult) {
        return entityResult.getUuid().equals(((BuyTicketsActivity) getActivity()).productUUIDOfRepurchasePass);
    }

    /**
     * Raises the product's quantity by one before merging; the merge adds this whole quantity to
     * any stored matching entry.
     */
    private void setQuantityAndUpdateShoppingCart(EntityResult entityResult) {
        entityResult.setQuantity(entityResult.getQuantity() + 1);
        updateShoppingCart(entityResult);
    }


    /**
     * Assumes at least one applied filter. When the first filter has a filter UUID, the back stack
     * is popped; otherwise the schedules screen opens. onUpdateFilters below checks for null and
     * empty before the same lookup.
     */
    @OnClick({R.id.ll_category_selection, R.id.rl_category_selection, R.id.tv_category_name, R.id.tv_category, R.id.iv_category})
    public void onCategorySelectionViewClicked() {
        if (((AppliedFilter) getAppliedFilters().get(0)).getFilterUuid() != null) {
            getFragmentManager().popBackStack();
            analyticsPlatformAdapter.storeChangeFilterPressed();
        } else {
            navigateToScheduleActivity();
        }
    }

    /**
     * Opens the schedules screen only when the first filter has a key. Null, empty or UUID-based
     * filters pop the back stack instead.
     */
    @OnClick({R.id.btn_update_filters_no_products, R.id.btn_update_filters_loading_products})
    public void onUpdateFilters() {
        if (getAppliedFilters() != null && getAppliedFilters().size() > 0 && ((AppliedFilter) getAppliedFilters().get(0)).getKey() != null) {
            navigateToScheduleActivity();
        } else {
            getFragmentManager().popBackStack();
        }
    }

    /**
     * The details screen can return the chosen product under "added_entity_result", which
     * onActivityResult picks up.
     */
    public void onCardViewClick(EntityResult entityResult) {
        Intent productDetailsActivityIntent = new Intent(getContext(), ProductDetailsActivity.class);
        productDetailsActivityIntent.putExtra("selected_entity_result", entityResult);
        startActivityForResult(productDetailsActivityIntent, AppConstants.PRODUCT_DETAILS_REQUEST_CODE);
    }

    /**
     * The result code is ignored: any returned intent for this request sets the pending product,
     * and clearing the flag makes the next onResume merge it.
     */
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode == AppConstants.PRODUCT_DETAILS_REQUEST_CODE && data != null) {
            entityResult = data.getParcelableExtra("added_entity_result");
            isSharedPrefsUpdated = false;
        }
    }


    /**
     * Names the organization the cart already belongs to. OK replaces the whole cart with the new
     * product, and cancel leaves the stored cart as it was.
     */
    public void showAddToCartForDiffOrgErrorDialog(String orgUUID, EntityResult entityResult) {
        new MaterialDialog.Builder(getContext())
                .title(R.string.buy_tickets_popup_start_new_order_title)
                .content(getString(R.string.buy_tickets_start_new_order_message_1) + "\"" +
                        confHelper.getChildOrganizationName(orgUUID) + "\"" +
                        getString(R.string.buy_tickets_start_new_order_message_2))
                .positiveText(R.string.ok)
                .positiveColor(confHelper.getDataThemeAccentColor())
                .negativeText(R.string.popup_cancel)
                .onPositive((dialog, which) -> emptyProductSharedPrefsAndAddNewProducts(entityResult))
                .onNegative((dialog, which) -> dialog.dismiss())
                .show();


    }

    /**
     * Both the in-memory list and the stored list end up holding only this product.
     * isSharedPrefsUpdated is not touched.
     */
    protected void emptyProductSharedPrefsAndAddNewProducts(EntityResult entityResult) {
        savedEntityResults.clear();
        savedEntityResults.add(entityResult);
        String addedEntityResult = gson.toJson(savedEntityResults);
        sharedPreferences.edit().putString("entity_result_list", addedEntityResult).apply();
    }

    /**
     * Merges with the dialog allowed for organization mismatches. The merge also sets
     * isSharedPrefsUpdated, so onResume will not merge this product again.
     */
    public void updateShoppingCart(EntityResult entityResult) {
        this.entityResult = entityResult;
        updateSharedPrefs(true);
    }


    /**
     * The payment method may be null, as on the repurchase path; the activity's onCheckout
     * receives it unchanged.
     */
    public void goToPaymentScreen(PaymentMethod paymentMethod) {
        ((BuyTicketsActivity) getActivity()).onCheckout(paymentMethod);
    }


    /**
     * Opens the cart with reload off, an empty fare medium id and the "fromHacon" extra set.
     */
    public void goToShoppingCartScreen() {
        Intent goToNewShoppingCart = new Intent(getActivity(), NewShoppingCartActivity.class);
        goToNewShoppingCart.putExtra("Source", "Header button");
        goToNewShoppingCart.putExtra("reload", false);
        goToNewShoppingCart.putExtra("fareMediumId", "");
        goToNewShoppingCart.putExtra("fromHacon", true);
        startActivity(goToNewShoppingCart);
    }

    protected void startAddToCartAnimation(View view) {
        ((BuyTicketsActivity) getActivity()).startAddToCartAnimation(view);
    }

    /**
     * Reports whether any stored cart item has the same UUID, ignoring filters and organization.
     * As a side effect it replaces savedEntityResults with the stored list. With no stored JSON it
     * returns false and leaves the in-memory list untouched.
     */
    public Boolean alertAlreadyShowed(EntityResult entityResult) {
        String json = sharedPreferences.getString("entity_result_list", null);
        if (json != null) {
            Type type = new TypeToken<List<EntityResult>>() {
            }.getType();
            savedEntityResults = gson.fromJson(json, type);
            if (savedEntityResults != null) {
                for (int i = 0; i < savedEntityResults.size(); i++) {
                    if (savedEntityResults.get(i).getUuid().equals(entityResult.getUuid()))
                        return true;
                }
            } else {
                savedEntityResults = new ArrayList<>();
            }
        }
        return false;
    }

    /**
     * Shows the product's alert message. Continue leads to the subscription choice when the
     * product allows subscriptions, and otherwise adds the product or starts checkout; cancel
     * changes nothing.
     */
    public void showAlerts(View view, EntityResult entityResult, CardView cardViewProductCard, PaymentMethod paymentMethod) {

        new MaterialDialog.Builder(getActivity())
                .title(R.string.buy_tickets_popup_product_alert_title)
                .content(entityResult.getAlertMessage())
                .positiveText(R.string.continuee)
                .negativeText(R.string.receipt_popup_cancel)
                .callback(new MaterialDialog.ButtonCallback() {

                    @Override
                    public void onPositive(MaterialDialog dialog) {
                        super.onPositive(dialog);
                        if (entityResult.getSubscription() != null && entityResult.getSubscription().getSubscription_allowed())
                            showSubscriptions(view, entityResult, cardViewProductCard, paymentMethod);
                        else {
                            addToCartOrGoToPayment(entityResult, view, cardViewProductCard, paymentMethod);
                        }
                    }

                    @Override
                    public void onNegative(MaterialDialog dialog) {
                        super.onNegative(dialog);
                        dialog.dismiss();
                    }
                })
                .show();
    }

    /**
     * Informational only: the product name followed by the parking text, with no change to the
     * cart.
     */
    public void showPopUp(EntityResult entityResult) {
        new MaterialDialog.Builder(getActivity())
                .title(R.string.buy_tickets_popup_product_alert_title)
                .content(entityResult.getName() + " " + getString(R.string.buy_tickets_parking_product))
                .positiveText(R.string.ok)
                .callback(new MaterialDialog.ButtonCallback() {

                    @Override
                    public void onPositive(MaterialDialog dialog) {
                        super.onPositive(dialog);
                        dialog.dismiss();
                    }
                })
                .show();
    }


    /**
     * The add-to-cart button merges the product into the cart. Any other view discards the
     * existing cart, keeps only this product and starts checkout with the given payment method.
     */
    private void addToCartOrGoToPayment(EntityResult entityResult, View view, CardView cardViewProductCard, PaymentMethod paymentMethod) {
        if (view.getId() == R.id.btn_product_add_to_cart)
            handleTheCart(entityResult, cardViewProductCard);
        else {
            emptyProductSharedPrefsAndAddNewProducts(entityResult);
            goToPaymentScreen(paymentMethod);
        }
    }

    /**
     * Sets createSubscription on the product before it is stored, so the choice is serialized with
     * it. Subscribe sets true, one-time sets false, and cancel leaves the product and the cart
     * unchanged.
     */
    public void showSubscriptions(View view, EntityResult entityResult, CardView cardViewProductCard, PaymentMethod paymentMethod) {
        new MaterialDialog.Builder(getActivity())
                .title(R.string.buy_tickets_popup_subscribe_title)
                .content(R.string.buy_tickets_popup_subscribe_content)
                .positiveText(R.string.buy_tickets_popup_subscribe_button)
                .negativeText(R.string.buy_tickets_popup_subscribe_onetime_button)
                .neutralText(R.string.popup_cancel)
                .positiveColor(confHelper.getDataThemeAccentColor())
                .negativeColor(confHelper.getDataThemeAccentColor())
                .neutralColor(confHelper.getDataThemeAccentColor())
                .callback(new MaterialDialog.ButtonCallback() {

                    @Override
                    public void onPositive(MaterialDialog dialog) {
                        super.onPositive(dialog);
                        entityResult.setCreateSubscription(true);
                        addToCartOrGoToPayment(entityResult, view, cardViewProductCard, paymentMethod);
                    }

                    @Override
                    public void onNegative(MaterialDialog dialog) {
                        super.onNegative(dialog);
                        entityResult.setCreateSubscription(false);
                        addToCartOrGoToPayment(entityResult, view, cardViewProductCard, paymentMethod);
                        dialog.dismiss();
                    }

                    @Override
                    public void onNeutral(MaterialDialog dialog) {
                        super.onNeutral(dialog);
                        dialog.dismiss();
                    }
                })

                .show();

    }

    /**
     * Merges into the cart first, then resets the quantities shown by the adapter, then plays the
     * activity's add-to-cart animation on the card.
     */
    public void handleTheCart(EntityResult entityResult, CardView cardViewProductCard) {
        updateShoppingCart(entityResult);
        invalidateProductList();
        startAddToCartAnimation(cardViewProductCard);
    }

    /**
     * The flags start the schedules screen as the root of a new task and clear the current task,
     * this screen included.
     */
    public void navigateToScheduleActivity() {
        Intent scheduleActivityIntent = new Intent(getContext(), SchedulesActivity.class);
        scheduleActivityIntent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
        startActivity(scheduleActivityIntent);
    }

    /**
     * Shows the no-products panel and the action bar behind the inherited update dialog, with the
     * list and the other panels hidden.
     */
    @Override
    public void showAppUpdateDialog() {
        showActionBar();
        swipeRefreshLayoutProductList.setRefreshing(false);
        linearLayoutNoProducts.setVisibility(View.VISIBLE);
        recyclerViewProductList.setVisibility(View.GONE);
        linearLayoutNetworkConnectivityErrorView.setVisibility(View.GONE);
        linearLayoutLoadingError.setVisibility(View.GONE);
        linearLayoutLoadingProductsList.setVisibility(View.GONE);
        super.showAppUpdateDialog();
    }

    /**
     * Clearing fareId makes getAppliedFilters fall back to the fragment arguments before the
     * activity reloads the store filters.
     */
    @Override
    public void showFilterScreen() {
        ((BuyTicketsActivity) getActivity()).fareId = null;
        ((BuyTicketsActivity) getActivity()).loadStoreFilters();
    }

    public void showActionBar() {
        ((BuyTicketsActivity) getActivity()).getSupportActionBar().show();
    }

    public void hideActionBar() {
        ((BuyTicketsActivity) getActivity()).getSupportActionBar().hide();
    }
}
