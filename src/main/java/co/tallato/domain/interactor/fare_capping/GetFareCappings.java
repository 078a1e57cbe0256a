/*
 * Fetches the list of fare cappings for one fare medium: buildObservable passes the request's
 * fareMediumId to ManageRepository.getFareCappings and maps each response to the list held in its
 * data.
 */
package co.tallato.domain.interactor.fare_capping;

import android.app.Application;

import co.tallato.domain.interactor.UseCase;
import co.tallato.domain.model.fare_capping.FareCapping;
import co.tallato.domain.repository.ManageRepository;

import java.util.List;

import javax.inject.Inject;
import javax.inject.Named;

import rx.Observable;
import rx.Scheduler;

public class GetFareCappings extends UseCase<FareCappingRequestValues, List<FareCapping>, ManageRepository> {

    @Inject
    public GetFareCappings(ManageRepository manageRepository,
                            @Named("Thread") Scheduler threadScheduler,
                            @Named("PostExecution") Scheduler postExecutionScheduler,
                            Application context) {
        super(manageRepository, threadScheduler, postExecutionScheduler, context);
    }

    @Override
    protected Observable<List<FareCapping>> buildObservable(FareCappingRequestValues requestValues) {
        // The map step unwraps every emitted response; if getData returned null, the resulting
        // exception would reach subscribers as an error rather than be thrown here.
        return repository.getFareCappings(requestValues.fareMediumId)
                .map(bmResponse -> bmResponse.getData().getFareCappings());
    }
}
