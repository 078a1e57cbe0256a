/*
 * Fetches fare mediums and their contents from the REST API, sending the SDK's current auth token
 * with each request. Both calls run the raw response through the inherited
 * errorHandlingTransformer before mapping it, then unwrap the payload into domain types. The token
 * is read when a method is called, not when the returned Observable is subscribed, so a late
 * subscriber still sends the token from call time.
 */
package co.tallato.data.fare_medium.remote;

import android.app.Application;
import android.content.Context;
import android.support.annotation.NonNull;

import co.tallato.data.net.OvertureRestApi;
import co.tallato.data.net.store.OvertureRestApiStore;
import co.tallato.domain.model.common.BMResponse;
import co.tallato.domain.model.fare_medium.FareMedium;
import co.tallato.domain.model.fare_medium.fare_contents.FareMediumContents;
import co.tallato.sdk.TallatoSDK;

import java.util.List;

import javax.inject.Inject;

import rx.Observable;

public class FareMediumRemoteEntityStoreImpl extends OvertureRestApiStore implements FareMediumRemoteEntityStore {

    private final Context context;

    @Inject
    FareMediumRemoteEntityStoreImpl(@NonNull Application application, @NonNull OvertureRestApi overtureRestApi) {
        super(application, overtureRestApi);
        // Keeps the application-wide context rather than a shorter-lived one, so holding it does
        // not tie this store to any activity.
        this.context = application.getApplicationContext();
    }

    @NonNull
    @Override
    public Observable<List<FareMedium>> getFareMediums() {
        return overtureRestApi
                .getFareMedium(TallatoSDK.SDKUtility.getAuthToken())
                .compose(errorHandlingTransformer)
                .map(response -> response.getData().getFareMediums()
                );
    }

    @Override
    public Observable<FareMediumContents> getFareMediumContents(@NonNull String faremediumUuid) {
        return overtureRestApi
                .getFareMediumContents(faremediumUuid, TallatoSDK.SDKUtility.getAuthToken())
                .compose(errorHandlingTransformer)
                .map(BMResponse::getData)
                .map(data-> new FareMediumContents(data.getStoredValue(), data.getFares()));
    }
}
