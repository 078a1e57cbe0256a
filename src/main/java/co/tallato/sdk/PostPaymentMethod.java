/*
 * Network request that posts a card as a payment method, with an optional auth token in the query,
 * and returns the card from the response to the callback.
 */
package co.tallato.sdk;

import android.content.Context;

import co.tallato.sdk.model.common.Response;
import co.tallato.sdk.model.payment_methods.Card;
import co.tallato.sdk.network_impl.API;
import co.tallato.sdk.network_impl.BaseNetworkRequest;
import co.tallato.sdk.network_impl.BaseNetworkRequestCallback;
import co.tallato.sdk.post_body.PostCard;

import java.util.HashMap;
import java.util.Map;

import rx.Observable;

public class PostPaymentMethod extends BaseNetworkRequest {

    public PostPaymentMethod(Context context, Object payload, Map<String, String> query, BaseNetworkRequestCallback baseNetworkRequestCallback) {
        super(context, payload,query, baseNetworkRequestCallback);
    }

    /**
     * A null token yields an empty map, so the request is sent without oauth_token.
     */
    public static Map<String,String> prepareQueryParameters(String authToken){
        Map<String,String> query = new HashMap<>();
        if(authToken!=null)
        query.put("oauth_token", authToken);
        return query;
    }


    @Override
    public Observable<Response> getObservable(API api, Object requestBody,Map<String,String> query) {
        // The body must be a PostCard or the cast throws ClassCastException. The query map is
        // forwarded with it.
        return api.postCard((PostCard)requestBody,query);
    }

    @Override
    public void parseResponseData(co.tallato.sdk.model.common.Data data) {
        Card card = data.getCard();
        callback.onNetworkRequestSuccessWithResponse(card);
    }
}
