/*
 * Lists the origin stops the GTFS repository provides. The use case takes no input and returns the
 * repository's observable as it is.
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

public class GetOriginStops extends UseCase<UseCase.EmptyRequestValues, List<Stop>, GTFSRepository> {

    @Inject
    public GetOriginStops(final GTFSRepository repository,
                            @Named("Thread") final Scheduler threadScheduler,
                            @Named("PostExecution") final Scheduler postExecutionScheduler,
                            final Application appContext) {
        super(repository, threadScheduler, postExecutionScheduler, appContext);
    }

    @Override
    protected Observable<List<Stop>> buildObservable(UseCase.EmptyRequestValues requestValues) {
        // The request values are never read here, so the result depends only on the repository.
        return repository.getOriginStops();
    }
}
