/*
 * Use case that sends a new autoload body to the manage repository and emits the Autoload that
 * comes back in the response data.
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

public class SaveAutoloadUseCase extends UseCase<PostAutoloadRequestValues, Autoload, ManageRepository> {

    @Inject
    public SaveAutoloadUseCase(ManageRepository repository, @Named("Thread") Scheduler threadScheduler, @Named("PostExecution") Scheduler postExecutionScheduler, Application application) {
        super(repository, threadScheduler, postExecutionScheduler, application);
    }

    /**
     * Sends the prebuilt body as is and passes only the response's Autoload to subscribers.
     */
    @Override
    protected Observable<Autoload> buildObservable(PostAutoloadRequestValues requestValues) {
        return repository.saveAutoload(requestValues.postAutoload)
                .map(response -> response.getData().getAutoload());
    }
}
