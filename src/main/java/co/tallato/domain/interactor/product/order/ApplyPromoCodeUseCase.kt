/*
 * Sends a promo code to the product repository and maps the reply to its offer-serve payload,
 * using the schedulers given to the UseCase base.
 */
package co.tallato.domain.interactor.product.order

import android.app.Application

import co.tallato.domain.interactor.UseCase
import co.tallato.domain.model.order.OfferServe
import co.tallato.domain.repository.ProductRepository

import javax.inject.Inject
import javax.inject.Named

import rx.Observable
import rx.Scheduler

class ApplyPromoCodeUseCase @Inject constructor(
        repository: ProductRepository,
        @Named("Thread") threadScheduler: Scheduler,
        @Named("PostExecution") postExecutionScheduler: Scheduler,
        application: Application)
    : UseCase<ApplyPromoCodeRequestValues, OfferServe, ProductRepository>(repository, threadScheduler, postExecutionScheduler, application) {

    override fun buildObservable(requestValues: ApplyPromoCodeRequestValues?): Observable<OfferServe>? {
        // A null requestValues is not rejected here; null is passed straight through to the
        // repository call.
        return repository.applyPromoCode(requestValues?.applyPromoCode)
                .map { it.data.offerServe }
    }
}
