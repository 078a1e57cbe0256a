/*
 * Chains three steps into one Observable of Boolean. createOrderUseCase builds the order, then its
 * order UUID and the request's payment details go to makePaymentUseCase. Once payment returns, the
 * pass cache is emptied and passes are fetched again through bmNetwork. The emitted value is the
 * payment's success flag, sent only after the pass fetch reports cloud passes or an error without
 * details. Both sub use cases are called through buildObservable, so their Observables are
 * composed into this chain.
 */
package co.tallato.domain.interactor.product.order.card;

import android.app.Application;
import android.support.annotation.Nullable;

import co.tallato.domain.error.TallatoException;
import co.tallato.domain.interactor.UseCase;
import co.tallato.domain.interactor.product.order.CreateOrderUseCase;
import co.tallato.domain.interactor.product.order.MakePaymentRequestValues;
import co.tallato.domain.interactor.product.order.MakePaymentUseCase;
import co.tallato.domain.interactor.product.order.PurchaseRequestValues;
import co.tallato.domain.model.common.BMError;
import co.tallato.domain.repository.ProductRepository;
import co.tallato.sdk.BMErrors;
import co.tallato.sdk.GetAvailablePasses;
import co.tallato.sdk.Pass;
import co.tallato.sdk.Passes;
import co.tallato.sdk.network_impl.BMNetwork;
import co.tallato.sdk.passcache.PassCacheManager;

import java.util.ArrayList;

import javax.inject.Inject;
import javax.inject.Named;

import rx.Emitter;
import rx.Observable;
import rx.Scheduler;

/**
 * Buys the cart with a payment that completes at once (saved card, PayPal, Google Pay, wallet):
 * creates the order, pays it, then reloads the passes so the new ones are there when it emits
 * whether the order was paid.
 */
public class CardPurchaseUseCase extends UseCase<PurchaseRequestValues, Boolean, ProductRepository> {

    /**
     * Kept because getAvailablePasses needs it as its context argument.
     */
    private final Application application;
    private final CreateOrderUseCase createOrderUseCase;
    private final MakePaymentUseCase makePaymentUseCase;
    /**
     * Client used to fetch the passes again after payment.
     */
    private final BMNetwork bmNetwork;

    @Inject
    public CardPurchaseUseCase(ProductRepository repository,
                               @Named("Thread") Scheduler threadScheduler,
                               @Named("PostExecution") Scheduler postExecutionScheduler,
                               Application application,
                               CreateOrderUseCase createOrderUseCase,
                               MakePaymentUseCase makePaymentUseCase,
                               BMNetwork bmNetwork) {
        super(repository, threadScheduler, postExecutionScheduler, application);
        this.application = application;
        this.createOrderUseCase = createOrderUseCase;
        this.makePaymentUseCase = makePaymentUseCase;
        this.bmNetwork = bmNetwork;
    }

    @Override
    protected Observable<Boolean> buildObservable(PurchaseRequestValues requestValues) {
        // Each flatMap starts only when the previous step emits. An error from order creation or
        // payment ends the chain before the pass cache is touched.
        return createOrderUseCase.buildObservable(requestValues)
                .flatMap(order -> makePaymentUseCase.buildObservable(
                        new MakePaymentRequestValues(order.getOrderUuid(), requestValues.makePayment)))
                .flatMap(payment -> {
                    // Empties the pass cache before passes are requested again.
                    PassCacheManager.get().evictAll();
                    // Bridges the callback API into an Observable. With LATEST backpressure, only
                    // the newest value is kept if the subscriber falls behind.
                    return Observable.<Boolean>create(emitter ->
                            bmNetwork.getAvailablePasses(application, new GetAvailablePasses.GetPassesCallback() {
                                @Override
                                public void onCloudPasses(Passes passes) {
                                    // Emits the payment's success flag, not anything about the
                                    // passes. The fetched passes are only awaited.
                                    emitter.onNext(payment.getSuccess());
                                    emitter.onCompleted();
                                }

                                @Override
                                public void onLocalPasses(ArrayList<Pass> passes) {
                                }

                                @Override
                                public void onError(@Nullable BMErrors bmErrors) {
                                    // Only an error list with at least one entry fails the stream.
                                    // Just its first entry is kept, converted to the domain
                                    // BMError and wrapped in a TallatoException.
                                    if (bmErrors != null && bmErrors.getErrors() != null && !bmErrors.getErrors().isEmpty()) {
                                        emitter.onError(TallatoException.fromError(BMError.fromError(bmErrors.getErrors().get(0))));
                                    } else {
                                        // A null or empty error list does not fail the purchase.
                                        // The payment's flag is emitted and the stream completes,
                                        // as in onCloudPasses.
                                        emitter.onNext(payment.getSuccess());
                                        emitter.onCompleted();
                                    }
                                }
                            }, "usable", "10", "1"), Emitter.BackpressureMode.LATEST);
                });
    }
}
