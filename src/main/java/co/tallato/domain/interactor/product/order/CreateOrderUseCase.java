/*
 * Turns a PurchaseRequestValues into a create-order call on the product repository and exposes
 * only the data payload of the response.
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

public class CreateOrderUseCase extends UseCase<PurchaseRequestValues, Data, ProductRepository> {


  @Inject
  public CreateOrderUseCase(ProductRepository repository, @Named("Thread") Scheduler threadScheduler, @Named("PostExecution") Scheduler postExecutionScheduler, Application applicationContext) {
    super(repository, threadScheduler, postExecutionScheduler, applicationContext);
  }

  /**
   * Reads only the createOrder body and ignores the makePayment half. The auth token is fetched
   * from the SDK each time the observable is built, not when the use case is constructed.
   */
  @Override
  public Observable<Data> buildObservable(PurchaseRequestValues purchaseRequestValues) {
    return repository.createOrder(purchaseRequestValues.createOrder, TallatoSDK.SDKUtility.getAuthToken()).map(BMResponse::getData);
  }
}
