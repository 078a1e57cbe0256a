/*
 * Fetches filter results by passing the Filter inside a FilterRequestValues to
 * FiltersRepository.getResults and returning that observable unchanged.
 */
package co.tallato.domain.interactor.store.filters;

import android.app.Application;

import co.tallato.domain.interactor.UseCase;
import co.tallato.domain.model.store.filter.Result;
import co.tallato.domain.repository.FiltersRepository;

import java.util.List;

import javax.inject.Inject;
import javax.inject.Named;

import rx.Observable;
import rx.Scheduler;

public class GetResults extends UseCase<FilterRequestValues, List<Result>, FiltersRepository> {

    /**
     * The Named qualifiers select which Scheduler binding fills each slot. Both schedulers go to
     * the UseCase constructor together with the repository and the application.
     */
    @Inject
    public GetResults(FiltersRepository repository,
                      @Named("Thread") Scheduler threadScheduler,
                      @Named("PostExecution") Scheduler postExecutionScheduler,
                      Application application) {
        super(repository, threadScheduler, postExecutionScheduler, application);
    }

    @Override
    protected Observable<List<Result>> buildObservable(FilterRequestValues requestValues) {
        // Reads the public filter field directly, so a null requestValues throws here, while a
        // null filter is handed to the repository as is.
        return repository.getResults(requestValues.filter);
    }
}
