/*
 * Fetches a wallet's auto-load settings through the payments repository and emits the repository's
 * Data unchanged. The request supplies both the OAuth token and the wallet UUID.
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

class GetAutoLoadForWalletUseCase @Inject constructor(
    repository: PaymentsRepository?,
    @Named("Thread") threadScheduler: Scheduler?,
    @Named("PostExecution") postExecutionScheduler: Scheduler?,
    application: Application?
) : UseCase<GetAutoLoadForWalletUseCaseValue, Data, PaymentsRepository?>(
    repository,
    threadScheduler,
    postExecutionScheduler,
    application
) {

    override fun buildObservable(requestValues: GetAutoLoadForWalletUseCaseValue): Observable<Data> {
        // The token comes before the UUID in this call, and the nullable repository is
        // force-unwrapped, so building the observable throws if none was injected.
        return repository!!.getAutoloadForWallet(
            requestValues.oAuthToken, requestValues.walletUuid
        )
    }
}
