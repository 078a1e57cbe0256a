/*
 * Submits a purchase and then, before emitting the resulting Order, reloads the user's passes. The
 * request body comes ready-made from PurchaseOrderRequestValues. After the repository responds,
 * the pass cache is cleared and a pass fetch runs through BMNetwork. Only a cloud-passes callback
 * emits the order and completes, so the order reaches subscribers only after fresh passes have
 * been fetched. SDK errors from that fetch are converted to domain exceptions.
 */
package co.tallato.domain.interactor.product;

import android.app.Application;
import android.support.annotation.Nullable;

import co.tallato.domain.error.TallatoException;
import co.tallato.domain.interactor.UseCase;
import co.tallato.domain.model.order.Order;
import co.tallato.domain.repository.ProductRepository;
import co.tallato.sdk.BMError;
import co.tallato.sdk.BMErrors;
import co.tallato.sdk.TallatoSDK;
import co.tallato.sdk.GetAvailablePasses;
import co.tallato.sdk.Pass;
import co.tallato.sdk.Passes;
import co.tallato.sdk.network_impl.BMNetwork;
import co.tallato.sdk.passcache.PassCacheManager;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;
import java.util.concurrent.TimeUnit;

import javax.inject.Inject;
import javax.inject.Named;

import rx.Emitter;
import rx.Observable;
import rx.Scheduler;

public class PurchaseOrderUseCase
        extends UseCase<PurchaseOrderRequestValues, Order, ProductRepository> {

    /**
     * Used only for the pass fetch that follows a purchase; the purchase itself goes through the
     * repository.
     */
    private final BMNetwork bmNetwork;
    private final Application application;

    @Inject
    PurchaseOrderUseCase(ProductRepository repository, @Named("Thread") Scheduler scheduler, @Named("PostExecution") Scheduler postExecutionScheduler, Application application, BMNetwork bmNetwork) {
        super(repository, scheduler, postExecutionScheduler, application);
        this.bmNetwork = bmNetwork;
        // Kept in its own field because the pass fetch needs the Application as a context.
        this.application = application;
    }

    @Override
    protected Observable<Order> buildObservable(final PurchaseOrderRequestValues requestValue) {
        Map<String, String> header = new HashMap<>();
        TallatoSDK.SDKUtility.getAuthToken();
        // The header map passed here is empty, and the 300 ms delay postpones the cache eviction
        // and pass fetch after the purchase response arrives.
        return repository.purchaseProducts(requestValue.createOrder, header)
                .delay(300, TimeUnit.MILLISECONDS)
                .flatMap(bmResponse -> {
                    // Refresh the cached passes so the newly purchased ones show up before emitting the order
                    PassCacheManager.get().evictAll();
                    // Wraps the callback-based pass fetch in an Observable; bmResponse is captured
                    // so that the order can be emitted from inside the callback.
                    return Observable.<Order>create(voidEmitter ->
                            bmNetwork.getAvailablePasses(application, new GetAvailablePasses.GetPassesCallback() {
                                @Override public void onCloudPasses(Passes passes) {
                                    // The fetched passes themselves are not used; this callback
                                    // only signals that the fetch finished before the order is
                                    // emitted.
                                    voidEmitter.onNext(bmResponse.getData().getOrder());
                                    voidEmitter.onCompleted();
                                }

                                // Local-pass results emit nothing, so only the cloud result
                                // completes the stream.
                                @Override public void onLocalPasses(ArrayList<Pass> passes) {

                                }

                                @Override public void onError(@Nullable BMErrors bmError) {
                                    // Only the first SDK error is converted, first to the domain
                                    // BMError and then to a TallatoException.
                                    if(bmError.getErrors() != null && !bmError.getErrors().isEmpty()){
                                        BMError sdkError = bmError.getErrors().get(0);
                                        co.tallato.domain.model.common.BMError domainError =
                                                co.tallato.domain.model.common.BMError.fromError(sdkError);

                                        voidEmitter.onError(TallatoException.fromError(domainError));
                                    }
                                }
                            }, "usable", "10", "1"), Emitter.BackpressureMode.LATEST);
                });
    }
}
