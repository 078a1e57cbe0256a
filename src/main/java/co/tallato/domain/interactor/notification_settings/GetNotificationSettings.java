/*
 * Fetches the list of notification settings by returning the repository's observable unchanged,
 * with no filtering or sorting here. Its constructor is package-private, so code outside this
 * package gets instances through injection.
 */
package co.tallato.domain.interactor.notification_settings;

import android.app.Application;

import co.tallato.domain.interactor.UseCase;
import co.tallato.domain.model.NotificationSettings.NotificationSettings;
import co.tallato.domain.repository.NotificationSettingsRepository;

import java.util.List;

import javax.inject.Inject;
import javax.inject.Named;

import rx.Observable;
import rx.Scheduler;

public class GetNotificationSettings extends UseCase<UseCase.EmptyRequestValues, List<NotificationSettings>, NotificationSettingsRepository> {

    @Inject
    GetNotificationSettings(NotificationSettingsRepository repository, @Named("Thread") Scheduler threadScheduler, @Named("PostExecution") Scheduler postExecutionScheduler, Application application) {
        super(repository, threadScheduler, postExecutionScheduler, application);
    }

    @Override
    protected Observable<List<NotificationSettings>> buildObservable(EmptyRequestValues emptyRequestValues) {
        // Any error or empty result from the repository reaches the caller as it is.
        return repository.getNotificationSettings();
    }
}
