/*
 * Network request that posts a search body and hands the entity results from the response data to
 * the callback.
 */
package co.tallato.sdk;

import android.content.Context;

import co.tallato.sdk.model.common.Response;
import co.tallato.sdk.model.product_search.entity.EntityResult;
import co.tallato.sdk.network_impl.API;
import co.tallato.sdk.network_impl.BaseNetworkRequest;
import co.tallato.sdk.network_impl.BaseNetworkRequestCallback;
import co.tallato.sdk.post_body.PostSearch;

import java.util.ArrayList;
import java.util.Map;

import rx.Observable;

public class PostCategoryFilter extends BaseNetworkRequest {

    public PostCategoryFilter(Context context, Object postSearch,Map<String,String> query, BaseNetworkRequestCallback callback) {
        super(context, postSearch,query,callback);
    }

    @Override
    public Observable<Response> getObservable(API api, Object requestBody,Map<String,String> query) {
        // The body must be a PostSearch or the cast throws ClassCastException. The query map is
        // not sent with this call.
        return api.postSearch((PostSearch)requestBody);
    }

    @Override
    public void parseResponseData(co.tallato.sdk.model.common.Data data) {
        // Raw cast of the data's entity results into an ArrayList passed straight to the callback.
        ArrayList<EntityResult> entityResults = (ArrayList)data.getEntityResults();
        callback.onNetworkRequestSuccessWithResponse(entityResults);
    }
}
