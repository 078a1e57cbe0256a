/*
 * Fetches the contents of one fare medium by passing the request's fareMediumUuid to
 * FareMediumRepository.getFareMediumContents and returning that observable unchanged, with no
 * mapping step.
 */
package co.tallato.domain.interactor.fare_medium;

import android.app.Application;

import co.tallato.domain.interactor.UseCase;
import co.tallato.domain.model.fare_medium.fare_contents.FareMediumContents;
import co.tallato.domain.repository.FareMediumRepository;

import javax.inject.Inject;
import javax.inject.Named;

import rx.Observable;
import rx.Scheduler;

public class GetFareMediumContents extends UseCase<FareMediumRequestValues, FareMediumContents, FareMediumRepository> {

    /**
     * The constructor is package-private, so outside this package instances come from injection or
     * from GetFareMediumContents_Factory in the same package.
     */
    @Inject
    GetFareMediumContents(FareMediumRepository fareMediumRepository,
                          @Named("Thread") Scheduler threadScheduler,
                          @Named("PostExecution") Scheduler postExecutionScheduler,
                          Application context) {
        super(fareMediumRepository, threadScheduler, postExecutionScheduler, context);
    }

    @Override
    protected Observable<FareMediumContents> buildObservable(FareMediumRequestValues requestValues) {
        return repository.getFareMediumContents(requestValues.fareMediumUuid);
    }


}
