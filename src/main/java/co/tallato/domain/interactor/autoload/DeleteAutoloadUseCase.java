package co.tallato.domain.interactor.autoload;

import android.app.Application;

import co.tallato.domain.interactor.UseCase;
import co.tallato.domain.repository.ManageRepository;

import javax.inject.Inject;
import javax.inject.Named;

import rx.Observable;
import rx.Scheduler;

/**
 * Use case that deletes the autoload of a fare medium and emits only whether the deletion
 * succeeded. It gets its repository and schedulers through injection.
 */
public class DeleteAutoloadUseCase extends UseCase<AutoloadsRequestValues, Boolean, ManageRepository> {

    @Inject
    public DeleteAutoloadUseCase(ManageRepository repository, @Named("Thread") Scheduler threadScheduler, @Named("PostExecution") Scheduler postExecutionScheduler, Application application) {
        super(repository, threadScheduler, postExecutionScheduler, application);
    }

    /**
     * Everything in the response except the success flag is dropped, so subscribers cannot see any
     * other field the server returned.
     */
    @Override
    protected Observable<Boolean> buildObservable(AutoloadsRequestValues requestValues) {
        return repository.deleteAutoload(requestValues.fareMediaId)
                .map(response -> response.getData().getSuccess());
    }
}
