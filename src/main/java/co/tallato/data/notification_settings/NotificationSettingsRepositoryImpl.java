/*
 * Singleton repository for notification settings that sends both the read and the update straight
 * to the remote store. The local store and network manager are handed to RepositoryImpl, but
 * neither method here consults them. As a result, these paths have no caching or offline fallback.
 */
package co.tallato.data.notification_settings;

import android.support.annotation.NonNull;

import co.tallato.data.RepositoryImpl;
import co.tallato.data.annotation.Local;
import co.tallato.data.annotation.Remote;
import co.tallato.data.net.manager.NetworkManager;
import co.tallato.data.notification_settings.local.NotificationSettingsLocalEntityStore;
import co.tallato.data.notification_settings.remote.NotificationSettingsRemoteEntityStore;
import co.tallato.domain.model.NotificationSettings.NotificationSettingTypes;
import co.tallato.domain.model.NotificationSettings.NotificationSettings;
import co.tallato.domain.model.common.Data;
import co.tallato.domain.repository.NotificationSettingsRepository;

import java.util.List;

import javax.inject.Inject;
import javax.inject.Singleton;

import rx.Observable;

@Singleton
public class NotificationSettingsRepositoryImpl
        extends RepositoryImpl<NotificationSettingsRemoteEntityStore, NotificationSettingsLocalEntityStore>
        implements NotificationSettingsRepository {

    @Inject
    public NotificationSettingsRepositoryImpl(@NonNull NetworkManager networkManager,
                                              @Remote @NonNull NotificationSettingsRemoteEntityStore remoteDataStore,
                                              @Local @NonNull NotificationSettingsLocalEntityStore localDataStore) {
        super(networkManager, remoteDataStore, localDataStore);
    }

    @Override
    public Observable<List<NotificationSettings>> getNotificationSettings() {
        return remoteStore.getNotificationSettings();
    }

    /**
     * The domain-level update name maps to the remote store's UpdateNotificationSettings, and the
     * given setting is passed through unchanged.
     */
    @NonNull
    @Override
    public Observable<Data> updateEmailNotificationPermission(NotificationSettingTypes notificationSetting) {
        return remoteStore.UpdateNotificationSettings(notificationSetting);
    }
}
