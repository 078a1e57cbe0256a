/*
 * Looks up the stops reachable from a chosen origin. The origin id from the GTFS request values is
 * passed straight to the repository, and its stop list is returned unchanged.
 */
package co.tallato.domain.interactor.schedules;

import android.app.Application;

import co.tallato.domain.interactor.UseCase;
import co.tallato.domain.repository.GTFSRepository;
import co.tallato.gtfs.Stop;

import java.util.List;

import javax.inject.Inject;
import javax.inject.Named;

import rx.Observable;
import rx.Scheduler;

public class GetDestinationStops extends UseCase<GTFSRequestValues, List<Stop>, GTFSRepository> {

    @Inject
    public GetDestinationStops(final GTFSRepository repository,
                            @Named("Thread") final Scheduler threadScheduler,
                            @Named("PostExecution") final Scheduler postExecutionScheduler,
                            final Application appContext) {
        super(repository, threadScheduler, postExecutionScheduler, appContext);
    }

    @Override
    protected Observable<List<Stop>> buildObservable(final GTFSRequestValues requestValues) {
        // Only the origin id is read; any destination or date in the request values is ignored
        // here.
        return repository.getDestinations(requestValues.getOriginId());
    }
}
