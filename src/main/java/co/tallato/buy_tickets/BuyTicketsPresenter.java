/*
 * Loads the purchasable product list for the buy-tickets screen and reports loading, empty, error
 * and result states to the attached BuyTicketsView. loadProductList builds a search request sorted
 * by list_priority ascending and hands it to postEntity, which cancels any earlier request before
 * sending the new one through BMNetwork; the callback then routes the response to the view.
 * Whatever its outcome, getAcceptedPaymentMethods ends by asking the view to call for products,
 * after storing any fetched methods that isGooglePayAccepted reads later. checkGooglePayReady
 * caches the readiness flag that isGooglePayReady returns. Each view call is guarded by
 * isViewAttached, so results that arrive after detach are dropped.
 */
package co.tallato.buy_tickets;

import android.os.Parcelable;

import co.tallato.CustomerMobileApp;
import co.tallato.domain.interactor.product.GetAcceptedPaymentMethodsUseCase;
import co.tallato.domain.interactor.product.GetAcceptedPaymentMethodsUseCaseValue;
import co.tallato.helpers.ConfHelper;
import co.tallato.sdk.TallatoSDK;
import co.tallato.sdk.PostEntityFilter;
import co.tallato.sdk.model.common.BMError;
import co.tallato.sdk.model.common.Data;
import co.tallato.sdk.model.product_search.entity.EntityResult;
import co.tallato.sdk.network_impl.BMNetwork;
import co.tallato.sdk.network_impl.BaseNetworkRequestCallback;
import co.tallato.sdk.post_body.AppliedFilter;
import co.tallato.sdk.post_body.PostSearch;
import co.tallato.sdk.post_body.Sort;
import co.tallato.shopping_cart.GooglePayUtil;

import com.google.android.gms.common.api.ApiException;
import com.hannesdorfmann.mosby.mvp.MvpBasePresenter;

import java.util.ArrayList;
import java.util.List;

import javax.inject.Inject;

import rx.SingleSubscriber;

public class BuyTicketsPresenter extends MvpBasePresenter<BuyTicketsView> {

    @Inject
    BMNetwork bmNetwork;
    @Inject
    GooglePayUtil googlePayUtil;
    @Inject
    ConfHelper confHelper;
    @Inject
    GetAcceptedPaymentMethodsUseCase getAcceptedPaymentMethodsUseCase;
    /**
     * Holds the in-flight request so cancelRequest can unsubscribe it before a new search starts
     * or when unSubscribe is called.
     */
    PostEntityFilter postEntityFilter;
    private boolean googlePayReady;
    /**
     * Stays null when not logged in, when child organizations exist, or when the use case fails;
     * in each of those cases isGooglePayAccepted returns false.
     */
    private List<String> acceptedPaymentMethods;

    BuyTicketsPresenter() {
        // The injected fields are null until this runs, so it has to finish before any other
        // method uses them.
        CustomerMobileApp.Companion.getComponent().inject(this);
    }

    /**
     * The filter elements are cast to AppliedFilter, and the list itself is cast to a raw
     * ArrayList, so callers must pass an ArrayList of AppliedFilter.
     */
    void loadProductList(List<? extends Parcelable> filters, String fareMediaId) {

        if (isViewAttached())
            getView().showLoading();

        Sort sort = new Sort();
        List<Sort> sorts = new ArrayList<>();
        sort.setKeyName("list_priority");
        sort.setOrder("asc");
        sorts.add(sort);
        PostSearch postEntity = new PostSearch();
        postEntity.setReturn("ENTITY");
        // Guest requests carry the client id and signed-in requests carry the auth token, never
        // both.
        if (!TallatoSDK.isLoggedIn()) {
            postEntity.setClientId(TallatoSDK.SDKUtility.getClientId());
        } else {
            postEntity.setOauthToken(TallatoSDK.SDKUtility.getAuthToken());
        }
        postEntity.setAppliedFilters((ArrayList) filters);
        postEntity.setSort(sorts);
        postEntity.setFareMediaId(fareMediaId);

        // shouldShowFilter is true only when the first filter's key is gtfs_fare_id; an empty list
        // yields false without calling get(0), because the size check short-circuits.
        postEntity(postEntity,
                filters.size() > 0 && ((AppliedFilter) filters.get(0)).getKey() != null &&
                        ((AppliedFilter) filters.get(0)).getKey().equals("gtfs_fare_id")
        );

    }

    private void postEntity(PostSearch postEntity, final boolean shouldShowFilter) {
        // Dropping the previous subscription keeps an older, slower response from overwriting the
        // view after a newer search has started.
        cancelRequest();

        postEntityFilter = bmNetwork.postEntityFilter(postEntity, new BaseNetworkRequestCallback() {

            @Override
            public void onNetworkRequestSuccessfullyCompleted() {
            }

            @Override
            public void onNetworkRequestSuccessWithError(BMError error) {
                if (isViewAttached())
                    getView().hideLoading();

                // Error code 10000 asks the user to update the app
                if (error.getCode() == 10000 && isViewAttached())
                    getView().showAppUpdateDialog();

            }

            @Override
            public void onNetworkRequestSuccessWithDeviceTimeError() {
                if (isViewAttached()) {
                    getView().hideLoading();
                    getView().showDeviceTimeErrorView();
                }
            }

            @Override
            public void onNetworkRequestSuccessWithUnexpectedError() {
                if (isViewAttached())
                    getView().hideLoading();
            }

            @Override
            @SuppressWarnings("unchecked")
            public <T> void onNetworkRequestSuccessWithResponse(ArrayList<T> responseList) {
            }

            @Override
            @SuppressWarnings("unchecked")
            public void onNetworkRequestSuccessWithResponse(Object response) {
                Data data = (Data) response;
                ArrayList<EntityResult> entityResults = (ArrayList<EntityResult>) data.getEntityResults();
                ArrayList<AppliedFilter> appliedFilters = (ArrayList<AppliedFilter>) data.getAppliedFilters();

                // With no results, a search made by fare id opens the filter screen; any other
                // search shows the no-products list.
                if (entityResults == null || entityResults.isEmpty()) {
                    if (isViewAttached()) {
                        if (shouldShowFilter) {
                            getView().showFilterScreen();
                        } else {

                            getView().showNoAvailableProductsList();
                        }
                    }
                } else {
                    if (isViewAttached()) {

                        // Every entity gets the same appliedFilters list instance returned by the
                        // response.
                        if (appliedFilters != null && appliedFilters.size() > 0) {
                            entityResults = addFiltersToEntity(entityResults, appliedFilters);
                        }
                        getView().hideLoading();
                        getView().hideDeviceTimeErrorView();
                        getView().setEntityResult(entityResults);
                    }
                }

            }
        });
    }


    /**
     * Changes the entities in place and returns the same list it was given.
     */
    private ArrayList<EntityResult> addFiltersToEntity(ArrayList<EntityResult> entityResults, ArrayList<AppliedFilter> appliedFilterList) {
        for (EntityResult entityResult : entityResults) {
            entityResult.setAppliedFilters(appliedFilterList);
        }

        return entityResults;
    }

    private void cancelRequest() {
        if (postEntityFilter != null)
            postEntityFilter.unSubscribe();
    }

    public void unSubscribe() {
        cancelRequest();
    }

    public void checkGooglePayReady() {
        googlePayUtil.getGooglePayReadyTask().addOnCompleteListener(
                task -> {
                    try {
                        // getResult throws ApiException on failure; the catch swallows it and
                        // leaves googlePayReady at its previous value, which is false by default.
                        boolean result = task.getResult(ApiException.class);
                        if (isViewAttached()) {
                            // The flag is stored only while a view is attached, so a result that
                            // arrives after detach is not cached.
                            googlePayReady = result;
                            getView().showGooglePayReady(result);
                        }
                    } catch (ApiException exception) {
                    }
                }
        );
    }

    public void getAcceptedPaymentMethods() {
        // Accepted payment methods are only fetched when logged in without child organizations
        if (TallatoSDK.isLoggedIn() && confHelper.getChildOrganizations().isEmpty()) {
            GetAcceptedPaymentMethodsUseCaseValue value =
                    new GetAcceptedPaymentMethodsUseCaseValue(
                            TallatoSDK.SDKUtility.getAuthToken(),
                            confHelper.getOrganization().getUuid()
                    );
            getAcceptedPaymentMethodsUseCase.singleExecute(value, new SingleSubscriber<List<String>>() {
                @Override
                public void onSuccess(List<String> value) {
                    acceptedPaymentMethods = value;
                    callLoadProductsFromView();
                }

                @Override
                public void onError(Throwable error) {
                    // A failed lookup still loads products, just without accepted methods, so
                    // Google Pay reads as not accepted.
                    callLoadProductsFromView();
                }
            });
        } else {
            callLoadProductsFromView();
        }
    }

    public boolean isGooglePayAccepted() {
        if (acceptedPaymentMethods == null) return false;

        for (String source : acceptedPaymentMethods) {
            // The match ignores case, so "GooglePay" and "GOOGLEPAY" both count.
            if (source.equalsIgnoreCase("googlepay")) return true;
        }

        return false;
    }

    public boolean isGooglePayReady() {
        return googlePayReady;
    }

    private void callLoadProductsFromView() {
        if (isViewAttached()) {
            getView().callLoadProducts();
        }
    }
}
