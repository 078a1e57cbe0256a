/*
 * Wraps the repository's wallet load-money configuration call as a use case. The only input is an
 * OAuth token. The repository's Data stream is returned unchanged.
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

class GetWalletLoadMoneyConfigUseCase @Inject
constructor(repository: PaymentsRepository?, @Named("Thread") threadScheduler: Scheduler?, @Named("PostExecution") postExecutionScheduler: Scheduler?, application: Application?) : UseCase<GetWalletLoadMoneyConfigUseCaseValues, Data, PaymentsRepository>(repository, threadScheduler, postExecutionScheduler, application) {
    // Unlike the payment-methods use case, the parameter here is non-null, so no !! check is
    // needed.
    override fun buildObservable(requestValues: GetWalletLoadMoneyConfigUseCaseValues): Observable<Data>? {
        return repository.getWalletLoadMoneyConfiguration(requestValues.oauthToken)
    }
}
