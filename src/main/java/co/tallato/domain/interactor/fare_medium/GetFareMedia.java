/*
 * Wraps FareMediumRepository.getFareMediums() as a use case that takes no request values. The
 * repository, the named Thread and PostExecution schedulers and the application are all handed to
 * the UseCase base class.
 */
package co.tallato.domain.interactor.fare_medium;

import android.app.Application;

import co.tallato.domain.interactor.UseCase;
import co.tallato.domain.model.fare_medium.FareMedium;
import co.tallato.domain.repository.FareMediumRepository;

import java.util.List;

import javax.inject.Inject;
import javax.inject.Named;

import rx.Observable;
import rx.Scheduler;

/**
 * Loads the user's fare media: from the server when online (saving them locally), else from the
 * local cache.
 */
public class GetFareMedia extends UseCase<UseCase.EmptyRequestValues, List<FareMedium>, FareMediumRepository> {

    /**
     * Injected and passed straight to the base class. This class keeps no state of its own.
     */
    @Inject
    GetFareMedia(FareMediumRepository fareMediumRepository,
                 @Named("Thread") Scheduler threadScheduler,
                 @Named("PostExecution") Scheduler postExecutionScheduler,
                 Application context) {
        super(fareMediumRepository, threadScheduler, postExecutionScheduler, context);
    }

    @Override
    protected Observable<List<FareMedium>> buildObservable(UseCase.EmptyRequestValues requestValues) {
        // requestValues is unused. Where the fare media come from is decided entirely inside the
        // repository's Observable.
        return repository.getFareMediums();
    }
}
