/*
 * Requests the user's cards through the base network request flow. The static helper builds the
 * query map, getObservable supplies the cards endpoint call, and parseResponseData forwards the
 * response data to the callback unchanged.
 */
package co.tallato.sdk;

import android.content.Context;

import co.tallato.sdk.network_impl.API;
import co.tallato.sdk.network_impl.BaseNetworkRequest;
import co.tallato.sdk.network_impl.BaseNetworkRequestCallback;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

import rx.Observable;

public class GetPaymentMethods extends BaseNetworkRequest {
    public GetPaymentMethods(Context context, ArrayList<String> endpoints, Map<String, String> body,
                             BaseNetworkRequestCallback callback) {
        super(context, endpoints, body, callback);
    }

    public static Map<String, String> prepareQueryParameters(final String authToken, final String organization_id) {
        Map<String, String> queryParams = new HashMap<>();
        // A null argument is left out of the map rather than sent as an empty value; with both
        // null the map is empty.
        if (authToken != null)
            queryParams.put("oauth_token", authToken);

        if (organization_id != null) {
            queryParams.put("organization_uuid", organization_id);
        }
        return queryParams;
    }

    @Override
    public Observable<co.tallato.sdk.model.common.Response> getObservable(final API api, Map<String, String> queryParams) {
        return api.getCards(queryParams);
    }

    @Override
    public void parseResponseData(co.tallato.sdk.model.common.Data data) {
        // No local storage happens here; the callback receives the raw data object.
        callback.onNetworkRequestSuccessWithResponse(data);
    }
}
