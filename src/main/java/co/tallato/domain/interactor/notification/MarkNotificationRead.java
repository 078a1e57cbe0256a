/*
 * Asks the repository to mark one notification as read, identified by its id, and returns the
 * repository's Boolean result stream.
 */
package co.tallato.domain.interactor.notification;

import android.app.Application;

import co.tallato.domain.interactor.UseCase;
import co.tallato.domain.repository.NotificationRepository;

import javax.inject.Inject;
import javax.inject.Named;

import rx.Observable;
import rx.Scheduler;

public class MarkNotificationRead extends UseCase<NotificationRequestValues, Boolean, NotificationRepository> {

    @Inject
    public MarkNotificationRead(NotificationRepository repository, @Named("Thread") Scheduler threadScheduler, @Named("PostExecution") Scheduler postExecutionScheduler, Application application) {
        super(repository, threadScheduler, postExecutionScheduler, application);
    }

    @Override
    protected Observable<Boolean> buildObservable(NotificationRequestValues requestValues) {
        // Only notificationId is read, so the request must be built with the String constructor; a
        // request built from a Notification leaves this field null.
        return repository.markNotificationRead(requestValues.notificationId);
    }

}
