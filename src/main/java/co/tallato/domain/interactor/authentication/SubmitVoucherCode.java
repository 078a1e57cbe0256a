/*
 * Submits a voucher code by handing the request's parameter map to the repository's
 * submitVoucherCode and returning that observable unchanged. The schedulers and application only
 * go to the UseCase base class.
 */
package co.tallato.domain.interactor.authentication;

import android.app.Application;

import co.tallato.domain.interactor.UseCase;
import co.tallato.domain.model.common.BMResponse;
import co.tallato.domain.repository.AuthenticationRepository;

import javax.inject.Inject;
import javax.inject.Named;

import rx.Observable;
import rx.Scheduler;

public class SubmitVoucherCode extends UseCase<SubmitVoucherCodeRequestValues,BMResponse,AuthenticationRepository> {

    /**
     * Public, unlike the other constructors in this package, so it can be called directly from
     * other packages as well as through injection.
     */
    @Inject
    public SubmitVoucherCode(AuthenticationRepository repository, @Named("Thread") Scheduler thread, @Named("PostExecution") Scheduler scheduler, Application application) {
        super(repository, thread, scheduler, application);
    }

    /**
     * Overrride this  method to make observable to be used by execute method
     *
     * @param requestValues
     * @return
     */
    @Override
    protected Observable<BMResponse> buildObservable(SubmitVoucherCodeRequestValues requestValues) {
        // No auth token is added here; the map reaches the repository exactly as the caller built
        // it.
        return repository.submitVoucherCode(requestValues.params);
    }
}
