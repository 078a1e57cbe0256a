/*
 * Implements the user photo remote store on top of the REST API. Each call attaches the SDK's auth
 * token, passes the response through the error-handling transformer inherited from
 * OvertureRestApiStore, and then unwraps the response envelope to its UserPhoto.
 */
package co.tallato.data.userphoto.remote;

import android.app.Application;
import android.support.annotation.NonNull;

import co.tallato.data.net.OvertureRestApi;
import co.tallato.data.net.store.OvertureRestApiStore;
import co.tallato.domain.model.userphoto.UserPhoto;
import co.tallato.sdk.TallatoSDK;

import javax.inject.Inject;

import rx.Observable;

public class UserPhotoRemoteEntityStoreImpl extends OvertureRestApiStore implements UserPhotoRemoteEntityStore {
    @Inject
    UserPhotoRemoteEntityStoreImpl(@NonNull Application application,@NonNull OvertureRestApi overtureRestApi) {
        super(application, overtureRestApi);
    }

    @NonNull
    @Override
    public Observable<UserPhoto> setUserPhoto(@NonNull UserPhoto userPhoto) {
        // The auth token is read when this method is called, not when the Observable is subscribed
        // to. The transformer runs before the map step, so the unwrapping only sees what the
        // transformer lets through.
        return overtureRestApi.setUserPhoto(userPhoto, TallatoSDK.SDKUtility.getAuthToken()).compose(errorHandlingTransformer)
                .map(userPhotoResponseBMResponse -> userPhotoResponseBMResponse.getData().getUserPhoto());
    }

    @NonNull
    @Override
    public Observable<UserPhoto> getUserPhoto() {
        // Unwraps the same getData().getUserPhoto() path as setUserPhoto.
        return overtureRestApi.getUserPhoto(TallatoSDK.SDKUtility.getAuthToken()).compose(errorHandlingTransformer)
                .map(userPhotoResponseBMResponse -> userPhotoResponseBMResponse.getData().getUserPhoto());
    }
}
