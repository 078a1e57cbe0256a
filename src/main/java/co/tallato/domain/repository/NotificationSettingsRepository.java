/*
 * Declares reading the list of notification settings and updating the email permission for one
 * setting type. Only the update promises a non-null Observable.
 */
package co.tallato.domain.repository;

import android.support.annotation.NonNull;

import co.tallato.domain.model.NotificationSettings.NotificationSettingTypes;
import co.tallato.domain.model.NotificationSettings.NotificationSettings;
import co.tallato.domain.model.common.Data;

import java.util.List;

import rx.Observable;

public interface NotificationSettingsRepository extends Repository {

    Observable<List<NotificationSettings>> getNotificationSettings();

    @NonNull
    Observable<Data> updateEmailNotificationPermission(NotificationSettingTypes notificationSetting);
}
