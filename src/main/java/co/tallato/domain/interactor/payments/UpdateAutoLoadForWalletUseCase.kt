/*
 * Sends a wallet autoload change to the repository's update call. It takes the same
 * CreateWalletAutoload model as the set use case, but calls updateAutoloadForWallet instead.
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

class UpdateAutoLoadForWalletUseCase @Inject
constructor(repository: PaymentsRepository?, @Named("Thread") threadScheduler: Scheduler?, @Named("PostExecution") postExecutionScheduler: Scheduler?, application: Application?) : UseCase<UpdateAutoLoadForWalletUseCaseValue, Data, PaymentsRepository>(repository, threadScheduler, postExecutionScheduler, application) {
    // The request's model goes to the repository unchanged, and its Data stream is returned.
    override fun buildObservable(requestValues: UpdateAutoLoadForWalletUseCaseValue): Observable<Data> {
        return repository.updateAutoloadForWallet(requestValues.createWalletAutoload)
    }
}
