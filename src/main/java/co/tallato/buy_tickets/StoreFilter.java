/*
 * Defines the screen contract for loading store filter results: a passive View that shows loading,
 * results and several error states, and a Presenter that drives it. The Presenter builds a search
 * request from the chosen filters and a fare media id and posts it through the network layer. The
 * reply arrives on a callback that updates the View only while one is attached. Each load first
 * calls cleanUp, which unsubscribes the GetResults interactor. The handle of the latest request is
 * kept in postCategoryFilter.
 */
package co.tallato.buy_tickets;

import co.tallato.domain.interactor.store.filters.GetResults;
import co.tallato.sdk.TallatoSDK;
import co.tallato.sdk.PostCategoryFilter;
import co.tallato.sdk.model.common.BMError;
import co.tallato.sdk.model.product_search.entity.EntityResult;
import co.tallato.sdk.network_impl.BMNetwork;
import co.tallato.sdk.network_impl.BaseNetworkRequestCallback;
import co.tallato.sdk.post_body.AppliedFilter;
import co.tallato.sdk.post_body.PostSearch;
import co.tallato.sdk.post_body.Sort;

import com.hannesdorfmann.mosby.mvp.MvpBasePresenter;
import com.hannesdorfmann.mosby.mvp.MvpView;

import java.util.ArrayList;
import java.util.List;

import javax.inject.Inject;

public interface StoreFilter {
    /**
     * The presenter calls these only after isViewAttached returns true, so an implementation is
     * never called while detached.
     */
    interface View extends MvpView {
        void showLoading();

        void hideLoading();

        void setFilterResult(List<EntityResult> result);

        void showUnexpectedErrorView();

        void showNetworkConnectionErrorView();

        void hideNetworkConnectionErrorView();

        void showDeviceTimeErrorView();

        void hideDeviceTimeErrorView();

        void showAppUpdateDialog();
    }

    class Presenter extends MvpBasePresenter<View> {
        /**
         * Holds the handle returned by the latest postCategoriesFilter call; each load overwrites
         * it.
         */
        PostCategoryFilter postCategoryFilter;
        /**
         * Used here only by cleanUp, which unsubscribes it.
         */
        private GetResults getResults;
        private BMNetwork bmNetwork;


        @Inject
        Presenter(GetResults getResults, BMNetwork bmNetwork) {
            this.getResults = getResults;
            this.bmNetwork = bmNetwork;
        }

        /**
         * Builds a search body that asks for return "FILTER" and sorts ascending by list_priority,
         * attaches credentials, filters and fare media id, and posts it; the outcome reaches the
         * view asynchronously through the callback below. appliedFilters must be non-null because
         * isEmpty is called on it.
         */
        void loadResults(List<AppliedFilter> appliedFilters, String fareMediaId) {
            if (isViewAttached()) {
                getView().showLoading();
            }

            List<Sort> sortList = new ArrayList<>();
            Sort sort = new Sort();
            sort.setKeyName("list_priority");
            sort.setOrder("asc");
            sortList.add(sort);

            PostSearch postSearch = new PostSearch();
            postSearch.setReturn("FILTER");

            // Exactly one credential is set: the SDK client id for anonymous sessions, or the
            // OAuth token once logged in.
            if (!TallatoSDK.isLoggedIn()) {
                postSearch.setClientId(TallatoSDK.SDKUtility.getClientId());
            } else {
                postSearch.setOauthToken(TallatoSDK.SDKUtility.getAuthToken());
            }

            postSearch.setSort(sortList);
            // An empty filter list leaves applied filters unset on the body instead of sending an
            // empty list.
            if (!appliedFilters.isEmpty()) {
                postSearch.setAppliedFilters(appliedFilters);
            }
            postSearch.setFareMediaId(fareMediaId);

            // Unsubscribes the interactor before the new request goes out, so it runs once per
            // load.
            cleanUp();

            postCategoryFilter = bmNetwork.postCategoriesFilter(postSearch, new BaseNetworkRequestCallback() {
                @Override
                public void onNetworkRequestSuccessfullyCompleted() {

                }

                @Override
                public <T> void onNetworkRequestSuccessWithResponse(ArrayList<T> response) {
                    if (isViewAttached()) {
                        getView().hideDeviceTimeErrorView();
                        getView().setFilterResult((List) response);
                    }
                }

                @Override
                public void onNetworkRequestSuccessWithResponse(Object response) {

                }

                @Override
                public void onNetworkRequestSuccessWithUnexpectedError() {
                    if (isViewAttached()) {
                        getView().showUnexpectedErrorView();
                    }
                }

                @Override
                public void onNetworkRequestSuccessWithError(BMError error) {
                    // Error code 10000 reaches the view as an app update prompt; other error
                    // codes hide loading and show the unexpected error view.
                    if (isViewAttached()) {
                        if (error.getCode() == 10000) {
                            getView().showAppUpdateDialog();
                        } else {
                            getView().hideLoading();
                            getView().showUnexpectedErrorView();
                        }
                    }
                }

                @Override
                public void onNetworkRequestSuccessWithDeviceTimeError() {
                    // Loading is hidden here and for non-update server errors; success and
                    // unexpected errors leave it to the view.
                    if (isViewAttached()) {
                        getView().hideLoading();
                        getView().showDeviceTimeErrorView();
                    }
                }
            });
        }

        /**
         * Called at the start of each loadResults; also callable by the presenter's owner to
         * unsubscribe the interactor.
         */
        void cleanUp() {
            getResults.unsubscribe();
        }
    }
}
