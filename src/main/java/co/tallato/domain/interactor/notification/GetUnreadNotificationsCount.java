/*
 * Counts the unread notifications from the repository and emits that number as a single Integer.
 * It flattens the fetched lists into items, keeps the unread ones and counts what remains.
 */
package co.tallato.domain.interactor.notification;

import android.app.Application;

import co.tallato.domain.interactor.UseCase;
import co.tallato.domain.repository.NotificationRepository;

import javax.inject.Inject;
import javax.inject.Named;

import rx.Observable;
import rx.Scheduler;

public class GetUnreadNotificationsCount extends UseCase<UseCase.EmptyRequestValues, Integer, NotificationRepository> {

    @Inject
    public GetUnreadNotificationsCount(NotificationRepository repository, @Named("Thread") Scheduler threadScheduler, @Named("PostExecution") Scheduler postExecutionScheduler, Application application) {
        super(repository, threadScheduler, postExecutionScheduler, application);
    }

    @Override
    protected Observable<Integer> buildObservable(EmptyRequestValues emptyRequestValues) {
        // Null entries are dropped before getRead is called, so they are not counted and do not
        // throw; three notifications with one read give 2, and an empty list gives 0.
        return repository
                .getNotifications()
                .flatMapIterable(notifications -> notifications)
                .filter(notification -> notification != null && !notification.getRead())
                .count();
    }
}
