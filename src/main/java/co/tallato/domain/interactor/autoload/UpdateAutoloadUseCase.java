/*
 * Use case that sends the same kind of autoload body as the save use case, but through the
 * repository's update call. It emits the Autoload found in the response data.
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

public class UpdateAutoloadUseCase extends UseCase<PostAutoloadRequestValues, Autoload, ManageRepository> {

    @Inject
    public UpdateAutoloadUseCase(ManageRepository repository, @Named("Thread") Scheduler threadScheduler, @Named("PostExecution") Scheduler postExecutionScheduler, Application application) {
        super(repository, threadScheduler, postExecutionScheduler, application);
    }

    /**
     * The body comes from PostAutoloadRequestValues unchanged, so any field set there reaches the
     * update request as is.
     */
    @Override
    protected Observable<Autoload> buildObservable(PostAutoloadRequestValues requestValues) {
        return repository.updateAutoload(requestValues.postAutoload)
                .map(response -> response.getData().getAutoload());
    }
}
