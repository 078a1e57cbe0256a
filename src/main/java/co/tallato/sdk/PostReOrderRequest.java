/*
 * Network request that reorders an existing order. The body carries the order uuid and the query
 * carries the auth token and the order's reference number. On success it empties the pass cache
 * and signals the callback with no payload.
 */
package co.tallato.sdk;

import android.content.Context;

import co.tallato.sdk.model.common.Response;
import co.tallato.sdk.network_impl.API;
import co.tallato.sdk.network_impl.BaseNetworkRequest;
import co.tallato.sdk.network_impl.BaseNetworkRequestCallback;
import co.tallato.sdk.passcache.PassCacheManager;

import java.util.HashMap;
import java.util.Map;

import rx.Observable;

public class PostReOrderRequest extends BaseNetworkRequest {
    public PostReOrderRequest(Context context, Object body, Map<String, String> query, BaseNetworkRequestCallback baseNetworkRequestCallback) {
        super(context, body, query, baseNetworkRequestCallback);
    }

    public static Map<String, String> prepareQueryParameters(co.tallato.sdk.model.common.Order order) {
        Map<String, String> query = new HashMap<>();
        // The token is read from the SDK utility at call time, and oauth_token is left out when it
        // is null.
        String authToken = TallatoSDK.SDKUtility.getAuthToken();
        if(authToken != null){
            query.put("oauth_token",  authToken);
        }

        query.put("trace_number", order.getReferenceNumber());
        //Don't put locale and device info for this request
        return query;
    }

    @Override
    public Observable<Response> getObservable(API api, Object requestBody, Map<String, String> query) {
        // The body must be the order uuid as a String, used as the path argument to postReOrder.
        String orderUuid = (String)requestBody;
        return api.postReOrder(orderUuid, query);
    }

    @Override
    public void parseResponseData(co.tallato.sdk.model.common.Data data) {
        // The cache is emptied before the callback runs. The callback gets null because no
        // response data is passed on.
        PassCacheManager.get().evictAll();
        callback.onNetworkRequestSuccessWithResponse(null);
    }
}
