/*
 * Deletes one payment method by UUID through the payments repository. The repository's BMResponse
 * passes through unchanged, so success or errors must be read by the subscriber.
 */
package co.tallato.domain.interactor.payments

import android.app.Application

import co.tallato.domain.interactor.UseCase
import co.tallato.domain.model.common.BMResponse
import co.tallato.domain.repository.PaymentsRepository

import javax.inject.Inject
import javax.inject.Named

import rx.Observable
import rx.Scheduler

class DeletePaymentMethodUseCase @Inject constructor(
    repository: PaymentsRepository,
    @Named("Thread") threadScheduler: Scheduler,
    @Named("PostExecution") postExecutionScheduler: Scheduler,
    application: Application
) : UseCase<DeletePaymentMethodUseCase.DeletePaymentMethodUseCaseValue, BMResponse, PaymentsRepository>(repository, threadScheduler, postExecutionScheduler, application) {

    class DeletePaymentMethodUseCaseValue(val paymentUUID: String, val oauthToken: String) : UseCase.RequestValues

    override fun buildObservable(requestValues: DeletePaymentMethodUseCaseValue): Observable<BMResponse> {
        // The repository takes the token first and the UUID second, which is the reverse of the
        // order in the request value's constructor.
        return repository.deletePaymentMethod(requestValues.oauthToken, requestValues.paymentUUID)
    }
}
