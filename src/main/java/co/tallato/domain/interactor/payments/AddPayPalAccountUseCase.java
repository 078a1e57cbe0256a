/*
 * Adds a PayPal account through the payments repository and reduces the repository's Data reply to
 * its list of Braintree PayPal payment methods.
 */
package co.tallato.domain.interactor.payments;

import android.app.Application;

import co.tallato.domain.interactor.UseCase;
import co.tallato.domain.model.common.Data;
import co.tallato.domain.repository.PaymentsRepository;
import co.tallato.sdk.Pojo.PayPalAccount;

import java.util.List;

import javax.inject.Inject;
import javax.inject.Named;

import rx.Observable;
import rx.Scheduler;

public class AddPayPalAccountUseCase extends UseCase<AddPayPalAccountUseCaseValue, List<PayPalAccount>, PaymentsRepository> {
    /**
     * The Named qualifiers decide which Scheduler binding fills each slot. Both parameters have
     * the Scheduler type, so each qualifier must stay with its parameter.
     */
    @Inject
    public AddPayPalAccountUseCase(PaymentsRepository repository, @Named("Thread") Scheduler threadScheduler, @Named("PostExecution") Scheduler postExecutionScheduler, Application application) {
        super(repository, threadScheduler, postExecutionScheduler, application);
    }

    @Override
    protected Observable<List<PayPalAccount>> buildObservable(AddPayPalAccountUseCaseValue requestValues) {
        // The JSON body goes to the repository unchanged. The map step keeps only the Braintree
        // PayPal payment methods from the returned Data, so subscribers get that list and nothing
        // else from the reply.
        return this.repository.addPayPalAccount(requestValues.jsonObject).map(Data::getBraintreePaypalPaymentMethods);
    }
}
