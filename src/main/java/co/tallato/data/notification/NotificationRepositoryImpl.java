/*
 * Notification repository that chooses between the server and the local cache. Only
 * getNotifications consults the network: when NetworkManager reports a connection it fetches from
 * the remote store and pushes the result through saveNotifications, so callers receive the synced
 * cache. Offline, it reads the local store directly. Saving, lookup by id, read-state changes and
 * deletion by id go only to the local store, so those changes stay on the device.
 */
package co.tallato.data.notification;

import android.support.annotation.NonNull;

import co.tallato.data.RepositoryImpl;
import co.tallato.data.annotation.Local;
import co.tallato.data.annotation.Remote;
import co.tallato.data.net.manager.NetworkManager;
import co.tallato.data.notification.local.NotificationLocalEntityStore;
import co.tallato.data.notification.remote.NotificationRemoteEntityStore;
import co.tallato.domain.model.notification.Notification;
import co.tallato.domain.repository.NotificationRepository;

import java.util.List;

import javax.inject.Inject;
import javax.inject.Singleton;

import rx.Observable;
import rx.functions.Func1;

@Singleton
public class NotificationRepositoryImpl extends RepositoryImpl<NotificationRemoteEntityStore, NotificationLocalEntityStore> implements NotificationRepository {
    @Inject
    NotificationRepositoryImpl(@NonNull NetworkManager networkManager,
                               @Remote @NonNull NotificationRemoteEntityStore remoteStore,
                               @Local @NonNull NotificationLocalEntityStore localStore) {
        super(networkManager, remoteStore, localStore);
    }

    @Override
    public Observable<List<Notification>> saveNotifications(@NonNull List<Notification> notificationsFromServer) {
        return localStore.saveNotifications(notificationsFromServer);
    }

    @Override
    public Observable<Boolean> saveNotification(@NonNull Notification notification) {
        return localStore.saveNotification(notification);
    }

    @Override
    public Observable<Notification> getNotification(@NonNull String id) {
        return localStore.getNotification(id);
    }

    @Override
    public Observable<List<Notification>> getNotifications() {
        // Availability is checked when this method is called, not when the Observable is
        // subscribed, so a stream built while offline reads the cache even if it is subscribed
        // later with a connection.
        Observable<List<Notification>> listObservable = (networkManager.isNetworkAvailable())
                ? remoteStore.getNotifications().flatMap(new Func1<List<Notification>, Observable<List<Notification>>>() {
            @Override
            public Observable<List<Notification>> call(List<Notification> notifications) {
                // Persisting before emitting means the online path yields the cache contents after
                // sync, with the read flags of already cached notifications kept.
                return saveNotifications(notifications);
            }
        })
                : localStore.getNotifications();
        return listObservable.flatMap(new Func1<List<Notification>, Observable<List<Notification>>>() {
            @Override
            public Observable<List<Notification>> call(List<Notification> notificationList) {
                return Observable.from(notificationList)
                        .filter(new Func1<Notification, Boolean>() {
                            @Override
                            public Boolean call(Notification notification) {
                                return true;
                            }
                        })
                        .toList();
            }
        });
    }

    @Override
    public Observable<Boolean> markNotificationRead(@NonNull String id) {
        return localStore.markNotificationRead(id);
    }

    @Override
    public Observable<Boolean> markNotificationUnread(@NonNull String id) {
        return localStore.markNotificationUnread(id);
    }

    @Override
    public Observable<Boolean> deleteNotification(@NonNull String id) {
        return localStore.deleteNotification(id);
    }

    @Override
    public Observable<Boolean> deleteAllNotifications() {
        return null;
    }
}
