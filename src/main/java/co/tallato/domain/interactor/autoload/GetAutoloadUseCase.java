/*
 * Use case that fetches the autoload for a fare medium from the manage repository and unwraps it
 * to the Autoload model. Subscribers receive only that model and none of the response wrapper.
 */
package co.tallato.domain.interactor.autoload;

import android.app.Application;

import co.tallato.domain.interactor.UseCase;
import co.tallato.domain.model.autoload.Autoload;
import co.tallato.domain.repository.ManageRepository;

import javax.inject.Inject;
import javax.inject.Named;

import rx.Observable;
import rx.Scheduler;

public class GetAutoloadUseCase extends UseCase<AutoloadsRequestValues, Autoload, ManageRepository> {

    @Inject
    public GetAutoloadUseCase(ManageRepository repository, @Named("Thread") Scheduler threadScheduler, @Named("PostExecution") Scheduler postExecutionScheduler, Application application) {
        super(repository, threadScheduler, postExecutionScheduler, application);
    }

    /**
     * Takes the Autoload out of the response's data section, so a response whose data is null
     * would fail inside this map step.
     */
    @Override
    protected Observable<Autoload> buildObservable(AutoloadsRequestValues requestValues) {
        return repository.getAutoload(requestValues.fareMediaId)
                         .map(response -> response.getData().getAutoload());
    }
}
