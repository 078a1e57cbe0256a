package co.tallato.data.notification.remote;

import android.support.annotation.NonNull;

import co.tallato.data.data_store.remote.RemoteEntityStore;
import co.tallato.domain.model.notification.Notification;

import java.util.List;

import rx.Observable;

/**
 * Describes operations related to @{@link Notification}s retrieved from the remote location.
 */

public interface NotificationRemoteEntityStore extends RemoteEntityStore {

    /**
     * Emits the notification list once per subscription; callers receive a non-null observable
     * even when the request fails.
     */
    @NonNull
    Observable<List<Notification>> getNotifications();

}
