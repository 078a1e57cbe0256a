/*
 * Adds a payment method for a user through the payments repository and emits the new list of
 * payment methods. The nested request value carries the OAuth token and the post body. The
 * repository, schedulers and application go straight to the UseCase base, and this class only
 * builds the observable.
 */
package co.tallato.domain.interactor.payments

import android.app.Application

import co.tallato.domain.interactor.UseCase
import co.tallato.domain.repository.PaymentsRepository
import co.tallato.sdk.model.payment_methods.PaymentMethods
import co.tallato.sdk.post_body.PostPaymentMethod

import javax.inject.Inject
import javax.inject.Named

import rx.Observable
import rx.Scheduler

class AddPaymentMethodV2UseCase @Inject constructor(
        repository: PaymentsRepository,
        @Named("Thread") threadScheduler: Scheduler,
        @Named("PostExecution") postExecutionScheduler: Scheduler,
        application: Application
) : UseCase<AddPaymentMethodV2UseCase.AddPaymentMethodUseCaseValue, PaymentMethods, PaymentsRepository>(repository, threadScheduler, postExecutionScheduler, application) {

    class AddPaymentMethodUseCaseValue(val oauthToken: String, val postPaymentMethod: PostPaymentMethod) : UseCase.RequestValues

    override fun buildObservable(requestValues: AddPaymentMethodUseCaseValue): Observable<PaymentMethods> {
        // Each reply is narrowed to its paymentMethods field, and the rest of the response never
        // reaches subscribers.
        return repository.addPaymentMethod(requestValues.oauthToken, requestValues.postPaymentMethod).map { it.paymentMethods }
    }
}
