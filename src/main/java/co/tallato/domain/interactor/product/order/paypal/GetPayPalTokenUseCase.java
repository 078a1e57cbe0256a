/*
 * Fetches a client token for the PayPal flow. The auth token from the request goes to the
 * repository, and only the nested client-token string is passed on to subscribers.
 */
package co.tallato.domain.interactor.product.order.paypal;

import android.app.Application;

import co.tallato.domain.interactor.UseCase;
import co.tallato.domain.interactor.product.GetPayPalTokenRequestValue;
import co.tallato.domain.repository.ProductRepository;

import javax.inject.Inject;
import javax.inject.Named;

import rx.Observable;
import rx.Scheduler;

public class GetPayPalTokenUseCase extends UseCase<GetPayPalTokenRequestValue, String, ProductRepository> {

    @Inject
    public GetPayPalTokenUseCase(final ProductRepository repository,
                                @Named("Thread") final Scheduler threadScheduler,
                                @Named("PostExecution") final Scheduler postExecutionScheduler,
                                final Application appContext) {
        super(repository, threadScheduler, postExecutionScheduler, appContext);
    }

    @Override
    protected Observable<String> buildObservable(GetPayPalTokenRequestValue requestValue) {
        // The response is unwrapped through getData(). If that chain hits a null, the exception
        // thrown in map reaches subscribers as an onError rather than a value.
        return repository.getPayPalToken(requestValue.authToken)
                .map(data -> data.getData().getBrainTreeClientToken());
    }
}
