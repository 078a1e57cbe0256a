/*
 * Contract for the local notification cache. It extends LocalEntityStore and the remote store
 * contract, so it also serves the remote reads, such as getNotifications. The methods added here
 * cover saving, lookup by id, read state and deletion, each returned as an Observable.
 */
package co.tallato.data.notification.local;

import android.support.annotation.NonNull;

import co.tallato.data.data_store.local.LocalEntityStore;
import co.tallato.data.notification.remote.NotificationRemoteEntityStore;
import co.tallato.domain.model.notification.Notification;

import java.util.List;

import rx.Observable;

public interface NotificationLocalEntityStore extends NotificationRemoteEntityStore, LocalEntityStore {
    Observable<List<Notification>> saveNotifications(@NonNull List<Notification> notificationsFromServer);

    Observable<Boolean> saveNotification(@NonNull Notification notification);

    Observable<Notification> getNotification(@NonNull String id);

    Observable<Boolean> markNotificationRead(@NonNull String id);

    Observable<Boolean> markNotificationUnread(@NonNull String id);

    Observable<Boolean> deleteNotification(@NonNull String id);
}
