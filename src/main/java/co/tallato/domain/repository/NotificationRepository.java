/*
 * Declares storage of notifications: saving one or many, reading one by id or all of them, setting
 * or clearing the read flag, and deleting one or all. None of the returns is annotated @NonNull.
 */
package co.tallato.domain.repository;

import android.support.annotation.NonNull;

import co.tallato.domain.model.notification.Notification;

import java.util.List;

import rx.Observable;

public interface NotificationRepository extends Repository {

    Observable<List<Notification>> saveNotifications(@NonNull List<Notification> notifications);

    Observable<Boolean> saveNotification(@NonNull Notification notification);

    Observable<Notification> getNotification(@NonNull String id);

    Observable<List<Notification>> getNotifications();

    Observable<Boolean> markNotificationRead(@NonNull String id);

    Observable<Boolean> markNotificationUnread(@NonNull String id);

    Observable<Boolean> deleteNotification(@NonNull String id);

    Observable<Boolean> deleteAllNotifications();
}
