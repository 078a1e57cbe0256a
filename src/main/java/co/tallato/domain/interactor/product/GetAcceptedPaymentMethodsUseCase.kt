/*
 * Fetches the payment methods an organization accepts and narrows the repository response down to
 * just the list of method names. The work runs on the thread and post-execution schedulers handed
 * to the UseCase base class.
 */
package co.tallato.domain.interactor.product

import android.app.Application

import co.tallato.domain.interactor.UseCase
import co.tallato.domain.repository.ProductRepository

import javax.inject.Inject
import javax.inject.Named

import rx.Observable
import rx.Scheduler

class GetAcceptedPaymentMethodsUseCase @Inject constructor(
        repository: ProductRepository,
        @Named("Thread") threadScheduler: Scheduler,
        @Named("PostExecution") postExecutionScheduler: Scheduler,
        application: Application)
    : UseCase<GetAcceptedPaymentMethodsUseCaseValue, @JvmSuppressWildcards List<String?>?, ProductRepository>(repository, threadScheduler, postExecutionScheduler,application) {

    override fun buildObservable(requestValues: GetAcceptedPaymentMethodsUseCaseValue): Observable<List<String?>?> {
        // The safe call gives null when the response has no accepted-payment-method object, so
        // callers can get a null list as well as a list holding null entries.
        return  repository.getAcceptedPaymentMethods(requestValues.authToken, requestValues.organizationUuid)
                .map{response -> response.data.acceptedPaymentMethod?.allPaymentMethods}
    }
}
