/*
 * Network request that deletes one payment method. The static helpers build the path segments and
 * query map, and the constructor passes them to BaseNetworkRequest. getObservable issues the API's
 * deleteCard call, and parseResponseData maps the reply's success flag to a callback.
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

public class DeletePaymentMethod extends BaseNetworkRequest {

    /**
     * A null UUID gives an empty list, which getObservable cannot use because it reads element
     * zero.
     */
    public static ArrayList<String> preparePathParameters(String paymentMethodUUID){
        ArrayList<String> pathSegment = new ArrayList<>();
        if(paymentMethodUUID != null){
            pathSegment.add(paymentMethodUUID);
        }
        return pathSegment;
    }

    /**
     * The oauth_token entry is added only for a non-null token, so a null token gives an empty
     * map.
     */
    public static Map<String, String> prepareQueryParameters(String oAuthToken){
        Map<String, String> queryParams = new HashMap<>();
        if(oAuthToken != null){
            queryParams.put("oauth_token", oAuthToken);
        }
        return queryParams;
    }

    public DeletePaymentMethod(
            Context context,
            ArrayList<String> pathSegments,
            Map<String, String> queryParam,
            BaseNetworkRequestCallback callback
    ) {
        super(
                context,
                pathSegments,
                queryParam,
                callback
         );
    }

    @Override
    public Observable<Response> getObservable(API api, ArrayList<String> pathParams, Map<String,String> queryParams) {
        return api.deleteCard(pathParams.get(0),queryParams);
    }

    @Override
    public void parseResponseData(co.tallato.sdk.model.common.Data data) {
        // Success carries no payload, so the callback gets null; a false flag is reported as an
        // unexpected error.
        if(data.getSuccess()){
            callback.onNetworkRequestSuccessWithResponse(null);
        } else {
            callback.onNetworkRequestSuccessWithUnexpectedError();
        }
    }

}
