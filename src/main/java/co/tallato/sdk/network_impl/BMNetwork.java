package co.tallato.sdk.network_impl;

import android.content.Context;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;

import co.tallato.sdk.TallatoSDK;
import co.tallato.sdk.DeletePaymentMethod;
import co.tallato.sdk.GetActivePasses;
import co.tallato.sdk.GetAvailablePasses;
import co.tallato.sdk.GetPasses;
import co.tallato.sdk.GetPaymentMethods;
import co.tallato.sdk.GetPrivateKeys;
import co.tallato.sdk.GetReceipt;
import co.tallato.sdk.GetRecentActivePasses;
import co.tallato.sdk.GetUser;
import co.tallato.sdk.PostCategoryFilter;
import co.tallato.sdk.PostEntityFilter;
import co.tallato.sdk.PostPaymentMethod;
import co.tallato.sdk.PostReOrderRequest;
import co.tallato.sdk.model.common.Order;
import co.tallato.sdk.post_body.PostCard;
import co.tallato.sdk.post_body.PostSearch;

/**
 * Entry point that builds one request object per call and runs it against the shared API. The
 * latest request of each kind is kept in a field so it can be cancelled or unsubscribed later.
 */
public class BMNetwork {
    private final Context context;
    /**
     * Every request type below runs against this instance.
     */
    private final API api; // this is required, used by multiple methods
    private PostEntityFilter postEntityFilter;
    private DeletePaymentMethod deletePaymentMethod;
    private PostPaymentMethod postPaymentMethod;
    private PostReOrderRequest postReOrderRequest;
    private GetPasses getPasses;
    private GetAvailablePasses getAvailablePasses;
    private GetActivePasses getActivePasses;
    private GetReceipt getReceipt;
    private GetPrivateKeys getPrivateKeys;
    private GetUser getUser;

    /**
     * Default constructor
     *
     * @param context
     * @param api
     */
    public BMNetwork(Context context, API api) {
        this.context = context;
        this.api = api;
    }

    /**
     * return categories according to the filters
     * @param postSearch
     * @param bmNetworkRequestCallback
     * @return
     */
    @NonNull
    public PostCategoryFilter postCategoriesFilter(PostSearch postSearch, BaseNetworkRequestCallback bmNetworkRequestCallback) {
        // This request is not stored in a field, so unSubscribe() cannot reach it. Callers must
        // keep the returned object to cancel it.
        PostCategoryFilter postCategoryFilter = new PostCategoryFilter(context, postSearch, null, bmNetworkRequestCallback);
        postCategoryFilter.execute(api);
        return postCategoryFilter;
    }

    /**
     * return entities according to the filters
     * @param postSearch
     * @param bmNetworkRequestCallback
     * @return
     */
    @NonNull
    public PostEntityFilter postEntityFilter(PostSearch postSearch, BaseNetworkRequestCallback bmNetworkRequestCallback) {
        // Stored in a field, so a new call replaces the earlier reference, and only the latest
        // request is unsubscribed.
        postEntityFilter = new PostEntityFilter(context, postSearch, null, bmNetworkRequestCallback);
        postEntityFilter.execute(api);
        return postEntityFilter;
    }

    /**
     * return user information
     * @param baseNetworkRequestCallback
     */
    public void getUser(BaseNetworkRequestCallback baseNetworkRequestCallback) {
        // The auth token is read at call time. getUser is kept in a field so that cancelGetUser()
        // can unsubscribe it.
        getUser = new GetUser(context, null,
                GetUser.prepareQueryParameters(TallatoSDK.SDKUtility.getAuthToken()), baseNetworkRequestCallback);
        getUser.execute(api);
    }

    /**
     * return user credit cards information
     * @param baseNetworkRequestCallback
     * @return
     */
    @NonNull
    public GetPaymentMethods getPaymentMethods(String cardType, BaseNetworkRequestCallback baseNetworkRequestCallback) {
        // Returned but not stored, so unSubscribe() does not cover this request.
        GetPaymentMethods getPaymentMethods = new GetPaymentMethods(context, null,
                GetPaymentMethods.prepareQueryParameters(TallatoSDK.SDKUtility.getAuthToken(), cardType), baseNetworkRequestCallback);
        getPaymentMethods.execute(api);
        return getPaymentMethods;
    }

    /**
     * return a single response if the credit card is deleted
     * @param creditCardReference
     * @param baseNetworkRequestCallback
     */
    public void deletePaymentMethod(String creditCardReference, BaseNetworkRequestCallback baseNetworkRequestCallback) {
        // The card reference goes into the path parameters, which selects the path-plus-query
        // observable in BaseNetworkRequest.execute.
        deletePaymentMethod = new DeletePaymentMethod(context, DeletePaymentMethod.preparePathParameters(creditCardReference),
                DeletePaymentMethod.prepareQueryParameters(TallatoSDK.SDKUtility.getAuthToken()), baseNetworkRequestCallback);
        deletePaymentMethod.execute(api);
    }

    /**
     * return a single response if the credit card is added
     * @param creditCard
     * @param baseNetworkRequestCallback
     */
    public void postPaymentMethod(PostCard creditCard, BaseNetworkRequestCallback baseNetworkRequestCallback) {
        postPaymentMethod = new PostPaymentMethod(context, creditCard,
                PostPaymentMethod.prepareQueryParameters(TallatoSDK.SDKUtility.getAuthToken()), baseNetworkRequestCallback);
        postPaymentMethod.execute(api);
    }

    /**
     * return a single response if the reorder is added
     * @param currentOrder
     * @param baseNetworkRequestCallback
     */
    public void postReorder(Order currentOrder, BaseNetworkRequestCallback baseNetworkRequestCallback) {
        // currentOrder must not be null, because its UUID is read here and the order also builds
        // the query parameters.
        postReOrderRequest = new PostReOrderRequest(context, currentOrder.getUuid(),
                PostReOrderRequest.prepareQueryParameters(currentOrder), baseNetworkRequestCallback);
        postReOrderRequest.execute(api);
    }

    /**
     * return all the receipts for the user.
     * @param perPage
     * @param page
     * @param bMNetworkRequestCallback
     */
    public void getReceipt(int perPage, int page, BaseNetworkRequestCallback bMNetworkRequestCallback) {
        // page and perPage are passed to prepareQueryParameters in the reverse order of this
        // method's signature.
        getReceipt = new GetReceipt(context, null,
                GetReceipt.prepareQueryParameters(TallatoSDK.SDKUtility.getAuthToken(), page, perPage), bMNetworkRequestCallback);
        getReceipt.execute(api);
    }

    /**
     * return all the passes associated with the device_installation_uuid
     * @param context
     * @param bMPassResponseCallback
     */
    public void getPasses(@NonNull Context context, @Nullable GetPasses.GetPassesCallback bMPassResponseCallback) {
        // Passes requests are built around the API itself and have their own execute() and
        // cancel(), not the BaseNetworkRequest flow.
        getPasses = new GetPasses(api, context, bMPassResponseCallback);
        getPasses.execute();
    }

    /**
     * return available passes associated with the device_installation_uuid
     * @param context
     * @param bMPassResponseCallback
     */
    public void getAvailablePasses(@NonNull Context context,
                                   @Nullable GetAvailablePasses.GetPassesCallback bMPassResponseCallback,
                                   String status,
                                   String perPage,
                                   String page) {
        getAvailablePasses = new GetAvailablePasses(api, context, bMPassResponseCallback, status, perPage, page);
        getAvailablePasses.execute();
    }

    /**
     * return active passes associated with the device_installation_uuid
     * @param context
     * @param bMPassResponseCallback
     */

    public void getActivePasses(@NonNull Context context,
                                @Nullable GetActivePasses.GetPassesCallback bMPassResponseCallback,
                                String status,
                                String perPage) {
        getActivePasses = new GetActivePasses(api, context, bMPassResponseCallback, status, perPage);
        getActivePasses.execute();
    }

    /**
     * returns the active passes that were used recently
     * @param context
     * @param bMPassResponseCallback
     */
    public void getRecentActivePasses(@NonNull Context context, @Nullable GetRecentActivePasses.GetRecentActivePassesCallback bMPassResponseCallback) {
        // No API is passed and no reference is kept, so this request cannot be cancelled through
        // this class.
        GetRecentActivePasses getRecentActivePasses = new GetRecentActivePasses(context, bMPassResponseCallback);
        getRecentActivePasses.execute();
    }

    /**
     * returns the private keys
     * @param context
     * @param baseNetworkRequestCallback
     */
    public void getPrivateKeys(@NonNull Context context, BaseNetworkRequestCallback baseNetworkRequestCallback) {
        getPrivateKeys = new GetPrivateKeys(context, null,
                GetPrivateKeys.prepareQueryParameters(TallatoSDK.SDKUtility.getAuthToken()), baseNetworkRequestCallback);
        getPrivateKeys.execute(api);
    }

    /**
     * Cancels the current get passes request, if any is running
     */
    public void cancelGetPasses() {
        // Null until getPasses has been called once.
        if (null != getPasses) {
            getPasses.cancel();
        }
    }

    /**
     * Cancels the current get available passes request, if any is running
     */
    public void cancelGetAvailablePasses() {
        // The field is never cleared after cancel, so isAvailableRequestRunning stays true from
        // then on.
        if (null != getAvailablePasses) {
            getAvailablePasses.cancel();
        }
    }

    /**
     * Cancels the current get active passes request, if any is running
     */
    public void cancelGetActivePasses() {
        if (null != getActivePasses) {
            getActivePasses.cancel();
        }
    }

    /**
     * Checks if an available passes request is running
     */
    public boolean isAvailableRequestRunning() {
        // We can somehow make this better, not good path
        return getAvailablePasses != null;
    }

    /**
     * Checks if an active passes request is running
     */
    public boolean isActiveRequestRunning() {
        // We can somehow make this better, not good path
        return getActivePasses != null;
    }

    /**
     * Unsubscribes only the stored requests that still hold a subscription. Filtering, user and
     * passes requests are handled elsewhere or not at all.
     */
    public void unSubscribe() {
        if (null != postEntityFilter && postEntityFilter.hasSubscription()) {
            postEntityFilter.unSubscribe();
        }
        if (null != deletePaymentMethod && deletePaymentMethod.hasSubscription()) {
            deletePaymentMethod.unSubscribe();
        }
        if (null != postPaymentMethod && postPaymentMethod.hasSubscription()) {
            postPaymentMethod.unSubscribe();
        }
        if (null != postReOrderRequest && postReOrderRequest.hasSubscription()) {
            postReOrderRequest.unSubscribe();
        }
        if (null != getReceipt && getReceipt.hasSubscription()) {
            getReceipt.unSubscribe();
        }
        if (null != getPrivateKeys && getPrivateKeys.hasSubscription()) {
            getPrivateKeys.unSubscribe();
        }
    }

    /**
     * Unsubscribes only the user request. unSubscribe() leaves it untouched.
     */
    public void cancelGetUser() {
        if (null != getUser && getUser.hasSubscription()) {
            getUser.unSubscribe();
        }
    }
}
