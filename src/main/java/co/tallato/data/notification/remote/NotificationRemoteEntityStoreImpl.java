/*
 * Fetches the notification list from the REST API, choosing the endpoint by the SDK's login state,
 * and unwraps the response envelope into a plain list. The API client and the shared error
 * transformer are inherited from OvertureRestApiStore.
 */
package co.tallato.data.notification.remote;

import android.app.Application;
import android.support.annotation.NonNull;

import co.tallato.data.net.OvertureRestApi;
import co.tallato.data.net.store.OvertureRestApiStore;
import co.tallato.domain.model.notification.Notification;
import co.tallato.sdk.TallatoSDK;

import java.util.List;

import javax.inject.Inject;

import rx.Observable;

/**
 * Implements the operations described in @{@link NotificationRemoteEntityStore}, uses @{@link OvertureRestApiStore} as the foundation
 * for Retrofit integration.
 */

public class NotificationRemoteEntityStoreImpl extends OvertureRestApiStore implements NotificationRemoteEntityStore {

    @Inject
    NotificationRemoteEntityStoreImpl(@NonNull Application application,
                                      @NonNull OvertureRestApi overtureRestApi) {
        super(application, overtureRestApi);
    }

    @Override
    @NonNull
    public Observable<List<Notification>> getNotifications() {
        // The login state and the token or client ID are read when this method is called, not when
        // the Observable is subscribed. Logged-in users get the OAuth endpoint, and everyone else
        // gets the client-ID endpoint. The error transformer is applied before the map, and the
        // map pulls the list out of the response's data wrapper.
        return (TallatoSDK.isLoggedIn()
                ? overtureRestApi.getNotificationsForOauth(TallatoSDK.SDKUtility.getAuthToken())
                : overtureRestApi.getNotificationsForClient(TallatoSDK.SDKUtility.getClientId()))
                .compose(errorHandlingTransformer)
                .map(notificationsList -> notificationsList.getData().getNotifications());
    }
}
