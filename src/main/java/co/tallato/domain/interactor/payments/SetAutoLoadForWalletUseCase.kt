/*
 * Sends a wallet autoload setting to the repository's set call. The CreateWalletAutoload model
 * passes through unchanged, and the call's Data stream is returned as is.
 */
package co.tallato.domain.interactor.payments

import android.app.Application

import co.tallato.domain.interactor.UseCase
import co.tallato.domain.model.common.Data
import co.tallato.domain.repository.PaymentsRepository

import javax.inject.Inject
import javax.inject.Named

import rx.Observable
import rx.Scheduler

class SetAutoLoadForWalletUseCase @Inject
constructor(repository: PaymentsRepository?, @Named("Thread") threadScheduler: Scheduler?, @Named("PostExecution") postExecutionScheduler: Scheduler?, application: Application?) : UseCase<SetAutoLoadForWalletUseCaseValue, Data, PaymentsRepository>(repository, threadScheduler, postExecutionScheduler, application) {
    // The request must not be null, and its autoload model is used as given.
    override fun buildObservable(requestValues: SetAutoLoadForWalletUseCaseValue): Observable<Data> {
        return repository.setAutoloadForWallet(requestValues.createWalletAutoload)
    }

}
