/*
 * Fetches the user's profile. When offline, the constructor hands the stored user to the callback
 * without reporting completion. When online, parseResponseData saves the app installation id,
 * stores the user in the database and in SDK memory, and forwards the User rather than the whole
 * data object.
 */
package co.tallato.sdk;

import android.content.Context;

import co.tallato.sdk.Api.ApiUtility;
import co.tallato.sdk.model.common.Response;
import co.tallato.sdk.model.common.User;
import co.tallato.sdk.network_impl.API;
import co.tallato.sdk.network_impl.BaseNetworkRequest;
import co.tallato.sdk.network_impl.BaseNetworkRequestCallback;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

import rx.Observable;

public class GetUser extends BaseNetworkRequest {
    public GetUser(Context context, ArrayList<String> endPoints, Map<String, String> body,
                   BaseNetworkRequestCallback callback) {
        super(context, endPoints, body, callback);

        // This runs after the superclass constructor. The stored user is delivered during
        // construction, before the caller holds this object.
        if(!ApiUtility.internetIsAvailable(context)) {
            callback.onNetworkRequestSuccessWithResponse(UserInfoDatabaseManager.getInstance(context)
                    .getUserFromDB());
        }
    }

    public static Map<String, String> prepareQueryParameters(String oauthToken) {
        Map<String, String> queryParams = new HashMap<>();
        if (oauthToken != null)
        queryParams.put("oauth_token", oauthToken);
        return queryParams;
    }

    @Override
    public Observable<Response> getObservable(API api, Map<String, String> queryParams) {
        return api.getUser(queryParams);
    }

    @Override
    public void parseResponseData(co.tallato.sdk.model.common.Data data) {
        // Expects the response to carry a device app installation. Its id is saved before the user
        // is stored.
        TallatoSDK.SDKUtility.saveAppInstallationId(data.getDeviceAppInstallation().getUuid());
        User user = data.getUser();
        UserInfoDatabaseManager.getInstance(context).saveUser(user);
        TallatoSDK.SDKUtility.setUserInfo(user);
        // The callback receives the same User object that was just saved and set in SDK memory.
        callback.onNetworkRequestSuccessWithResponse(user);
    }
}
