/*
 * Use case that fetches accepted payment types from the product repository for an auth token and
 * emits them as a list of strings. Threading comes from the named "Thread" and "PostExecution"
 * schedulers passed to the UseCase base class.
 */
package co.tallato.domain.interactor.product;

import android.app.Application;

import co.tallato.domain.interactor.UseCase;
import co.tallato.domain.repository.ProductRepository;

import java.util.List;

import javax.inject.Inject;
import javax.inject.Named;

import rx.Observable;
import rx.Scheduler;

/**
 * Gets the list of accepted payment types from the backend.
 */
public class GetAcceptedPaymentsUseCase
    extends UseCase<GetAcceptedPaymentsUseCaseValue, List<String>, ProductRepository> {

  @Inject
  public GetAcceptedPaymentsUseCase(ProductRepository repository,
                                    @Named("Thread") Scheduler scheduler,
                                    @Named("PostExecution") Scheduler postExecutionScheduler,
                                    Application application) {
    super(repository, scheduler, postExecutionScheduler, application);
  }

  @Override protected Observable<List<String>> buildObservable
      (GetAcceptedPaymentsUseCaseValue requestValue) {

    // The repository response is unwrapped, first to its data and then to the accepted-payments
    // list, so subscribers receive only the list and not the response wrapper.
    return repository.getAcceptedPayments(requestValue.authToken)
        .map(acceptedPaymentBMResponse -> acceptedPaymentBMResponse.getData().getAcceptedPayments());
  }
}
