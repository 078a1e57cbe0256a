/*
 * Fetches the timetable between two stops on a given date. It forwards the origin id, destination
 * id and date from the request values to the GTFS repository and returns its Schedule list
 * untouched.
 */
package co.tallato.domain.interactor.schedules;

import android.app.Application;

import co.tallato.domain.interactor.UseCase;
import co.tallato.domain.repository.GTFSRepository;
import co.tallato.gtfs.DataObjects.Schedule;

import java.util.List;

import javax.inject.Inject;
import javax.inject.Named;

import rx.Observable;
import rx.Scheduler;

public class GetSchedules extends UseCase<GTFSRequestValues, List<Schedule>, GTFSRepository> {

    @Inject
    public GetSchedules(final GTFSRepository repository,
                            @Named("Thread") final Scheduler threadScheduler,
                            @Named("PostExecution") final Scheduler postExecutionScheduler,
                            final Application appContext) {
        super(repository, threadScheduler, postExecutionScheduler, appContext);
    }

    @Override
    protected Observable<List<Schedule>> buildObservable(final GTFSRequestValues requestValues) {
        // The repository takes origin, destination and date in that order. Swapping the two ids
        // would still compile but would query the wrong pair of stops.
        return repository.getSchedules(requestValues.getOriginId(),
                requestValues.getDestinationId(),
                requestValues.getDate());
    }
}
