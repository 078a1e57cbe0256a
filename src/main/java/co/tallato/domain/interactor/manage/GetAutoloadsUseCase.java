/*
 * Loads the Autoload for one fare medium: buildObservable passes the request's fareMediaId to
 * ManageRepository.getAutoload and maps each response to the single Autoload in its data.
 */
package co.tallato.domain.interactor.manage;

import android.app.Application;

import co.tallato.domain.interactor.UseCase;
import co.tallato.domain.interactor.autoload.AutoloadsRequestValues;
import co.tallato.domain.model.autoload.Autoload;
import co.tallato.domain.repository.ManageRepository;

import javax.inject.Inject;
import javax.inject.Named;

import rx.Observable;
import rx.Scheduler;

public class GetAutoloadsUseCase extends UseCase<AutoloadsRequestValues, Autoload, ManageRepository> {

    @Inject
    public GetAutoloadsUseCase(ManageRepository manageRepository,
                               @Named("Thread") Scheduler threadScheduler,
                               @Named("PostExecution") Scheduler postExecutionScheduler,
                               Application context) {
        super(manageRepository, threadScheduler, postExecutionScheduler, context);
    }

    @Override
    protected Observable<Autoload> buildObservable(AutoloadsRequestValues autoloadsRequestValues) {
        // The result is one Autoload, not a list, matching the second type argument of UseCase; an
        // exception from a null data object inside map reaches subscribers as an error.
        return repository.getAutoload(autoloadsRequestValues.fareMediaId).map(response -> response.getData().getAutoload());
    }
}
