/*
 * Supplies the repository's list of transit agencies as a use case. The injected repository, both
 * named schedulers and the application all go straight to the UseCase base class.
 */
package co.tallato.domain.interactor.schedules

import android.app.Application

import co.tallato.domain.interactor.UseCase
import co.tallato.domain.repository.GTFSRepository
import co.tallato.gtfs.Agency

import javax.inject.Inject
import javax.inject.Named

import rx.Observable
import rx.Scheduler

class GetAgenciesUseCase @Inject
constructor(
    repository: GTFSRepository,
    @Named("Thread") threadScheduler: Scheduler,
    @Named("PostExecution") postExecutionScheduler: Scheduler,
    application: Application
) : UseCase<UseCase.RequestValues, @JvmSuppressWildcards List<Agency>, GTFSRepository>(
    repository,
    threadScheduler,
    postExecutionScheduler,
    application
) {


    // Request values are ignored, so null is accepted.
    override fun buildObservable(requestValues: UseCase.RequestValues?): Observable<List<Agency>> {
        return repository.agencies
    }

}
