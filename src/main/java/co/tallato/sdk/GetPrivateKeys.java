/*
 * Fetches private keys and keeps a local copy. When offline, the constructor answers immediately
 * from the key database and reports completion. When online, parseResponseData replaces the stored
 * keys with those in the response, then forwards the data and reports completion.
 */
package co.tallato.sdk;

import android.content.Context;

import co.tallato.sdk.Api.ApiUtility;
import co.tallato.sdk.model.common.Response;
import co.tallato.sdk.network_impl.API;
import co.tallato.sdk.network_impl.BaseNetworkRequest;
import co.tallato.sdk.network_impl.BaseNetworkRequestCallback;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

import rx.Observable;

public class GetPrivateKeys extends BaseNetworkRequest {
    public GetPrivateKeys(Context context, ArrayList<String> endPoints, Map<String, String> body,
                          BaseNetworkRequestCallback callback) {
        super(context, endPoints, body, callback);

        // The superclass constructor runs first. The offline answer is delivered during
        // construction, before the caller has a reference to this object.
        if (!ApiUtility.internetIsAvailable(context)) {
            callback.onNetworkRequestSuccessWithResponse(PrivateKeyDatabaseManager.getInstance(context).getPrivateKeys());
            callback.onNetworkRequestSuccessfullyCompleted();
        }
    }

    public static Map<String, String> prepareQueryParameters(String oauthToken) {
        Map<String, String> queryParams = new HashMap<>();
        if (oauthToken != null)
            queryParams.put("oauth_token", oauthToken);
        return queryParams;
    }

    @Override
    protected Observable<Response> getObservable(API api, Map<String, String> queryParams) {
        return api.getPrivateKey(queryParams);
    }

    @Override
    protected void parseResponseData(co.tallato.sdk.model.common.Data data) {
        // Delete runs before save, so the database holds only the keys from the latest response;
        // keys absent from it are not kept.
        PrivateKeyDatabaseManager.getInstance(context).delete();
        PrivateKeyDatabaseManager.getInstance(context)
                .savePrivateKeys(data.getPrivateKeys());
        callback.onNetworkRequestSuccessWithResponse(data);
        callback.onNetworkRequestSuccessfullyCompleted();
    }
}
