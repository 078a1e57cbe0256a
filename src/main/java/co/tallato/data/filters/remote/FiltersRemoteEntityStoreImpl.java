/*
 * Fetches filter results from the REST API, choosing the signed-in or signed-out endpoint from the
 * SDK's login state. The signed-in call carries the auth token and the signed-out call the client
 * id; both yield a Retrofit Response whose body is unwrapped to the result list.
 */
package co.tallato.data.filters.remote;

import android.app.Application;
import android.support.annotation.NonNull;

import co.tallato.data.net.OvertureRestApi;
import co.tallato.data.net.store.OvertureRestApiStore;
import co.tallato.domain.model.common.BMResponse;
import co.tallato.domain.model.store.filter.Filter;
import co.tallato.domain.model.store.filter.Result;
import co.tallato.sdk.TallatoSDK;

import java.util.List;

import javax.inject.Inject;

import retrofit2.Response;

import rx.Observable;

public class FiltersRemoteEntityStoreImpl extends OvertureRestApiStore implements FiltersRemoteEntityStore {

    @Inject
    FiltersRemoteEntityStoreImpl(@NonNull Application application, @NonNull OvertureRestApi overtureRestApi) {
        super(application, overtureRestApi);
    }

    @NonNull
    @Override
    public Observable<List<Result>> getResults(@NonNull Filter filter) {
        Observable<Response<BMResponse>> responseObservable;
        // Login state is checked once, at call time, so a later login or logout does not switch
        // the endpoint of the returned Observable.
        if (TallatoSDK.isLoggedIn()) {
            responseObservable = overtureRestApi
                    .getSignedInResults(filter, TallatoSDK.SDKUtility.getAuthToken());
        } else {
            responseObservable = overtureRestApi
                    .getSignedOutResults(filter, TallatoSDK.SDKUtility.getClientId());
        }
        // For an unsuccessful status Retrofit's body() is null, so this map fails and the error
        // reaches the subscriber through onError.
        return responseObservable.map(response -> response.body().getData().getResults());
    }
}
