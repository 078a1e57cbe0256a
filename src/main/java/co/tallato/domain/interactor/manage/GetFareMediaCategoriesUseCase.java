/*
 * Fetches the list of fare categories. It takes EmptyRequestValues because the repository call
 * needs no input, and it maps each response to the category list in its data.
 */
package co.tallato.domain.interactor.manage;

import android.app.Application;

import co.tallato.domain.interactor.UseCase;
import co.tallato.domain.model.manage.FareCategory;
import co.tallato.domain.repository.ManageRepository;

import java.util.List;

import javax.inject.Inject;
import javax.inject.Named;

import rx.Observable;
import rx.Scheduler;

public class GetFareMediaCategoriesUseCase extends UseCase<UseCase.EmptyRequestValues, List<FareCategory>, ManageRepository> {

    /**
     * Package-private constructor: callers outside this package obtain instances through injection
     * or GetFareMediaCategoriesUseCase_Factory.
     */
    @Inject
    GetFareMediaCategoriesUseCase(ManageRepository manageRepository,
                                  @Named("Thread") Scheduler threadScheduler,
                                  @Named("PostExecution") Scheduler postExecutionScheduler,
                                  Application context) {
        super(manageRepository, threadScheduler, postExecutionScheduler, context);
    }


    @Override
    protected Observable<List<FareCategory>> buildObservable(EmptyRequestValues emptyRequestValues) {
        // The emptyRequestValues argument is not read.
        return repository.getFareMediaCategories().map(response -> response.getData().getFareCategories());
    }
}
