/*
 * Turns the result of a payment request into a URL and a form-encoded body for a browser-style
 * POST. It reuses MakePaymentUseCase to obtain the payment response and switches to the worker
 * scheduler. It then pulls the payment map out of the Data wrapper and flattens it into a
 * ReturnValue.
 */
package co.tallato.domain.interactor.product.order.ideal;

import android.app.Application;

import co.tallato.domain.interactor.UseCase;
import co.tallato.domain.interactor.product.order.MakePaymentRequestValues;
import co.tallato.domain.interactor.product.order.MakePaymentUseCase;
import co.tallato.domain.model.common.Data;
import co.tallato.domain.repository.ProductRepository;

import java.net.URLEncoder;
import java.util.Iterator;
import java.util.Set;

import javax.inject.Inject;
import javax.inject.Named;

import rx.Observable;
import rx.Scheduler;

public class GetPaymentUrlUseCase extends UseCase<MakePaymentRequestValues, GetPaymentUrlUseCase.ReturnValue, ProductRepository> {

    private final MakePaymentUseCase makePaymentUseCase;

    @Inject
    public GetPaymentUrlUseCase(final ProductRepository repository,
                                      @Named("Thread") final Scheduler threadScheduler,
                                      @Named("PostExecution") final Scheduler postExecutionScheduler,
                                      final Application appContext, MakePaymentUseCase makePaymentUseCase) {
        super(repository, threadScheduler, postExecutionScheduler, appContext);
        this.makePaymentUseCase = makePaymentUseCase;
    }

    /**
     * Non-static inner class, so each instance keeps a reference to the enclosing use case and can
     * only be created from within it or with an outer instance.
     */
    public class ReturnValue {
        public final String url;
        public final String postData;

        public ReturnValue(String url, String postData){
            this.url = url;
            this.postData = postData;
        }
    }

    @Override
    protected Observable<ReturnValue> buildObservable(MakePaymentRequestValues requestValues) {

        return makePaymentUseCase.buildObservable(requestValues)
                .observeOn(threadScheduler)
                .map(Data::getPayment)
                .map(data -> {
                    // Null or empty payment data yields an empty url and an empty postData rather
                    // than an error.
                    String url = "";
                    StringBuilder postData = new StringBuilder();
                    if (data != null && data.size() > 0 ){
                        // The value under "url" is used unencoded and is left out of the body
                        // built below.
                        url = data.get("url");
                        Set<String> urlParams = data.keySet();
                        // Every entry except "url" becomes a form-encoded parameter
                        for (Iterator<String> iterator = urlParams.iterator(); iterator.hasNext();){
                            String key =  iterator.next();
                            if (!key.equals("url")){
                                if (postData.length() > 0){
                                    postData.append("&");
                                }
                                // Only values are encoded, and keys go in raw. Pairs are joined
                                // with & in keySet iteration order, so {"url": u, "id": "a b",
                                // "amt": "5"} gives url u and postData like id=a+b&amt=5.
                                postData.append(String.format("%s=%s",
                                        key, URLEncoder.encode(data.get(key))));
                            }
                        }
                    }
                    return new ReturnValue(url, postData.toString());
                });
    }
}
