/*
 * Sends a payment for an existing order through the product repository and emits only the data
 * part of the response.
 */
package co.tallato.domain.interactor.product.order;

import android.app.Application;

import co.tallato.domain.interactor.UseCase;
import co.tallato.domain.model.common.BMResponse;
import co.tallato.domain.model.common.Data;
import co.tallato.domain.repository.ProductRepository;
import co.tallato.sdk.TallatoSDK;

import javax.inject.Inject;
import javax.inject.Named;

import rx.Observable;
import rx.Scheduler;

public class MakePaymentUseCase extends UseCase<MakePaymentRequestValues, Data, ProductRepository> {

  @Inject
  public MakePaymentUseCase(ProductRepository repository, @Named("Thread") Scheduler threadScheduler, @Named("PostExecution") Scheduler postExecutionScheduler, Application applicationContext) {
    super(repository, threadScheduler, postExecutionScheduler, applicationContext);
  }

  /**
   * The order UUID selects the order and the MakePayment body carries payments and items. The
   * SDK's current auth token is read each time the observable is built.
   */
  @Override
  public Observable<Data> buildObservable(MakePaymentRequestValues purchaseRequestValues) {
    return repository.makePayment(purchaseRequestValues.orderUuid, purchaseRequestValues.makePayment
        , TallatoSDK.SDKUtility.getAuthToken()).map(BMResponse::getData);
  }
}
