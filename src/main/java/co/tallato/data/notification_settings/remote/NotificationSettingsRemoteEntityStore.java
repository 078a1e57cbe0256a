/*
 * Declares the two remote notification-settings operations: reading the list of settings and
 * sending one updated setting. Both return rx Observables, and only the read is marked @NonNull.
 */
package co.tallato.data.notification_settings.remote;

import android.support.annotation.NonNull;

import co.tallato.data.data_store.remote.RemoteEntityStore;
import co.tallato.domain.model.NotificationSettings.NotificationSettingTypes;
import co.tallato.domain.model.NotificationSettings.NotificationSettings;
import co.tallato.domain.model.common.Data;

import java.util.List;

import rx.Observable;

public interface NotificationSettingsRemoteEntityStore extends RemoteEntityStore {
    @NonNull
    Observable<List<NotificationSettings>> getNotificationSettings();
    Observable<Data> UpdateNotificationSettings(NotificationSettingTypes notificationSetting);
}
