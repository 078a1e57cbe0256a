package co.tallato.sdk;

import android.content.Context;

import co.tallato.sdk.model.common.Response;
import co.tallato.sdk.network_impl.API;
import co.tallato.sdk.network_impl.BaseNetworkRequest;
import co.tallato.sdk.network_impl.BaseNetworkRequestCallback;
import co.tallato.sdk.post_body.PostSearch;

import java.util.Map;

import rx.Observable;

/**
 * Searches the store's products with the filters applied and hands the whole response data
 * (products and the applied filters) to the callback.
 */
public class PostEntityFilter extends BaseNetworkRequest {

    public PostEntityFilter(Context context, Object postSearch, Map<String, String> query, BaseNetworkRequestCallback callback) {
        super(context, postSearch, query, callback);
    }

    @Override
    public Observable<Response> getObservable(API api, Object requestBody, Map<String, String> query) {
        // Throws ClassCastException here, not in the constructor, if the body given is not a
        // PostSearch; query is not passed on to this request.
        return api.postProductSearch((PostSearch) requestBody);
    }

    @Override
    public void parseResponseData(co.tallato.sdk.model.common.Data data) {
        // The Data goes on as is; the callback has to cast the Object back.
        callback.onNetworkRequestSuccessWithResponse((Object) data);
    }
}
