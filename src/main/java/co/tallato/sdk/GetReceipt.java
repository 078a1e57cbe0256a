/*
 * Fetches purchase receipts, paged when asked. The static helper builds the query map,
 * getObservable calls the receipt endpoint, and parseResponseData passes the data to the callback
 * without storing it.
 */
package co.tallato.sdk;

import android.content.Context;

import co.tallato.sdk.model.common.Response;
import co.tallato.sdk.network_impl.API;
import co.tallato.sdk.network_impl.BaseNetworkRequest;
import co.tallato.sdk.network_impl.BaseNetworkRequestCallback;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

import rx.Observable;

public class GetReceipt extends BaseNetworkRequest {
    public GetReceipt(Context context, ArrayList<String> endpoints, Map<String, String> body,
                      BaseNetworkRequestCallback callback) {
        super(context, endpoints, body, callback);
    }

    public static Map<String, String> prepareQueryParameters(final String authToken, final int perPage, final int pageNumber) {
        Map<String, String> queryParams = new HashMap<>();

        // A null token returns an empty map, so no paging fields are sent either.
        if(authToken == null) {
            return queryParams;
        }

        // Paging is added only when both numbers are positive. Example: perPage 20 and pageNumber
        // 1 send per_page "20", page "1", order DESC and sort_by time_purchased. perPage 0 sends
        // only the token.
        if (perPage > 0 && pageNumber > 0) {
            queryParams.put("oauth_token", authToken);
            queryParams.put("per_page", String.valueOf(perPage));
            queryParams.put("page", String.valueOf(pageNumber));
            queryParams.put("order", "DESC");
            queryParams.put("sort_by", "time_purchased");
        } else {
            queryParams.put("oauth_token", authToken);
        }
        return queryParams;
    }

    /**
     * @param api        The network api
     * @param queryParams The data to be added to the network request like oauth_token and paging
     */
    @Override
    protected Observable<Response> getObservable(API api, Map<String, String> queryParams) {
        return api.getReceipt(queryParams);
    }

    @Override
    protected void parseResponseData(co.tallato.sdk.model.common.Data data) {
        callback.onNetworkRequestSuccessWithResponse(data);
    }

}
