/*
 * Removes the auto-load setting of a wallet, identified by its UUID, through the payments
 * repository and emits the success flag of the reply. Unlike the get call, this request sends no
 * OAuth token.
 */
package co.tallato.domain.interactor.payments

import android.app.Application

import co.tallato.domain.interactor.UseCase
import co.tallato.domain.repository.PaymentsRepository

import javax.inject.Inject
import javax.inject.Named

import rx.Observable
import rx.Scheduler

class DeleteAutoLoadForWalletUseCase @Inject constructor(
    repository: PaymentsRepository?,
    @Named("Thread") threadScheduler: Scheduler?,
    @Named("PostExecution") postExecutionScheduler: Scheduler?,
    application: Application?
) : UseCase<DeleteAutoLoadForWalletUseCaseValue, Boolean?, PaymentsRepository?>(
    repository,
    threadScheduler,
    postExecutionScheduler,
    application
) {

    override fun buildObservable(requestValues: DeleteAutoLoadForWalletUseCaseValue): Observable<Boolean?>? {
        // Each reply is mapped to its success flag, which may itself be null.
        return repository!!.deleteAutoloadForWallet(requestValues.walletUuid).map { it.success }
    }
}
