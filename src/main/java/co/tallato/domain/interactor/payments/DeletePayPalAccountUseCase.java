/*
 * Deletes a PayPal account through the payments repository. It passes the PayPal token and auth
 * token from the request values and emits the repository's Data reply unchanged.
 */
package co.tallato.domain.interactor.payments;

import android.app.Application;

import co.tallato.domain.interactor.UseCase;
import co.tallato.domain.model.common.Data;
import co.tallato.domain.repository.PaymentsRepository;

import javax.inject.Inject;
import javax.inject.Named;

import rx.Observable;
import rx.Scheduler;

public class DeletePayPalAccountUseCase extends UseCase<DeletePayPalAccountUseCaseValue, Data, PaymentsRepository> {
    @Inject
    public DeletePayPalAccountUseCase(PaymentsRepository repository, @Named("Thread") Scheduler threadScheduler, @Named("PostExecution") Scheduler postExecutionScheduler, Application application) {
        super(repository, threadScheduler, postExecutionScheduler, application);
    }

    @Override
    protected Observable<Data> buildObservable(DeletePayPalAccountUseCaseValue requestValues) {
        // The tokens go to the repository with the PayPal token first and the auth token second.
        // Both are Strings, so swapping them would still compile.
        return this.repository.deletePayPalAccount(requestValues.payPalToken, requestValues.authToken);
    }
}
