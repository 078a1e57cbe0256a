/*
 * Sends a change of notification settings to the repository and returns its Data result. The
 * request itself is the NotificationSettingTypes value rather than a separate wrapper object.
 */
package co.tallato.domain.interactor.notification_settings;

import android.app.Application;

import co.tallato.domain.interactor.UseCase;
import co.tallato.domain.model.NotificationSettings.NotificationSettingTypes;
import co.tallato.domain.model.common.Data;
import co.tallato.domain.repository.NotificationSettingsRepository;

import javax.inject.Inject;
import javax.inject.Named;

import rx.Observable;
import rx.Scheduler;

public class UpdateNotificationSettings extends UseCase<NotificationSettingTypes, Data, NotificationSettingsRepository> {

    @Inject
    public UpdateNotificationSettings(NotificationSettingsRepository repository, @Named("Thread") Scheduler threadScheduler,
                                      @Named("PostExecution") Scheduler postExecutionScheduler, Application application) {
        super(repository, threadScheduler, postExecutionScheduler, application);
    }

    @Override
    protected Observable<Data> buildObservable(NotificationSettingTypes notificationSettingTypes) {
        // Makes one delegating call, passing the settings value unchanged to the repository's
        // email-permission update and returning that stream directly.
        return repository.updateEmailNotificationPermission(notificationSettingTypes);
    }

}
