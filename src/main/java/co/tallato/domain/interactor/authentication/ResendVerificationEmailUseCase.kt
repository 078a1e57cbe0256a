/*
 * Resends the verification email through the Rx path. buildObservable returns the repository's
 * Observable unchanged, and the schedulers are handed to the UseCase base.
 */
package co.tallato.domain.interactor.authentication

import android.app.Application

import co.tallato.domain.interactor.UseCase
import co.tallato.domain.model.common.BMResponse
import co.tallato.domain.repository.AuthenticationRepository

import javax.inject.Inject
import javax.inject.Named

import rx.Observable
import rx.Scheduler

class ResendVerificationEmailUseCase @Inject constructor(
        repository: AuthenticationRepository,
    @Named("Thread")  threadScheduler: Scheduler,
    @Named("PostExecution") postExecutionScheduler: Scheduler,
    application: Application
    ) : UseCase<UseCase.RequestValues,BMResponse,AuthenticationRepository>(repository,threadScheduler,postExecutionScheduler,application){

    override fun buildObservable(requestValues: RequestValues?): Observable<BMResponse> {
        // requestValues is ignored, so null is accepted, because the repository call takes no
        // input.
        return repository.resentVerificationEmail()
    }
}
