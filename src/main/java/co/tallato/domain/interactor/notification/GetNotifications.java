/*
 * Loads all notifications from the repository and emits them as one list sorted by start date,
 * newest first. flatMapIterable flattens every list the repository emits into single items, and
 * toSortedList gathers them into one list once that stream completes.
 */
package co.tallato.domain.interactor.notification;

import android.app.Application;

import co.tallato.domain.interactor.UseCase;
import co.tallato.domain.model.notification.Notification;
import co.tallato.domain.repository.NotificationRepository;
import co.tallato.sdk.Api.ApiUtility;

import java.util.Date;
import java.util.List;

import javax.inject.Inject;
import javax.inject.Named;

import rx.Observable;
import rx.Scheduler;

public class GetNotifications extends UseCase<UseCase.EmptyRequestValues, List<Notification>, NotificationRepository> {

    @Inject
    GetNotifications(NotificationRepository repository, @Named("Thread") Scheduler threadScheduler, @Named("PostExecution") Scheduler postExecutionScheduler, Application application) {
        super(repository, threadScheduler, postExecutionScheduler, application);
    }

    @Override
    protected Observable<List<Notification>> buildObservable(EmptyRequestValues emptyRequestValues) {
        // Newest start date first
        return repository.getNotifications()
                .flatMapIterable(notifications -> notifications)
                .toSortedList((notification1, notification2) -> {
                    // notification2 goes into date1 and notification1 into date2, which reverses
                    // the natural order; for start dates in January and March, March sorts first.
                    // An empty source yields an empty list.
                    Date date1 = ApiUtility.getCalendarFromSNoZ(notification2.getStartDate()).getTime();
                    Date date2 = ApiUtility.getCalendarFromSNoZ(notification1.getStartDate()).getTime();

                    return date1.compareTo(date2);
                });

    }
}
