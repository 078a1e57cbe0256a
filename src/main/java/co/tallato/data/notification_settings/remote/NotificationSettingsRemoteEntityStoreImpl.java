/*
 * Reads and updates notification settings through the REST API. Each response first runs through
 * the shared error transformer from OvertureRestApiStore, and then its data payload is unwrapped.
 */
package co.tallato.data.notification_settings.remote;

import android.app.Application;
import android.support.annotation.NonNull;

import co.tallato.data.net.OvertureRestApi;
import co.tallato.data.net.store.OvertureRestApiStore;
import co.tallato.domain.model.NotificationSettings.NotificationSettingTypes;
import co.tallato.domain.model.NotificationSettings.NotificationSettings;
import co.tallato.domain.model.common.Data;
import co.tallato.sdk.TallatoSDK;

import java.util.List;

import javax.inject.Inject;

import rx.Observable;

public class NotificationSettingsRemoteEntityStoreImpl extends OvertureRestApiStore implements NotificationSettingsRemoteEntityStore {
    @Inject
    protected NotificationSettingsRemoteEntityStoreImpl(@NonNull Application application, @NonNull OvertureRestApi api) {
        super(application, api);
    }

    @Override
    @NonNull
    public Observable<List<NotificationSettings>> getNotificationSettings() {
        // Unlike the notifications store, this always uses the OAuth token, with no client-ID
        // branch. The token is read when the method is called.
        return overtureRestApi.getNotificationSettingsForOauth(TallatoSDK.SDKUtility.getAuthToken())
                .compose(errorHandlingTransformer)
                .map(notificationSettingsList -> notificationSettingsList.getData().getNotification_settings());

    }

    @Override
    public Observable<Data> UpdateNotificationSettings(NotificationSettingTypes notificationSetting) {
        // Only the setting itself is passed to the API call, and the Data payload is taken out of
        // the response.
        return overtureRestApi.putNotificationPermission(notificationSetting)
                .compose(errorHandlingTransformer)
                .map(data -> data.getData());
    }
}
