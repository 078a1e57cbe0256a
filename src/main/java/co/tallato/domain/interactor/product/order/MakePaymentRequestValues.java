/*
 * Carries the order UUID and MakePayment body that MakePaymentUseCase sends to the repository;
 * both fields are fixed at construction.
 */
package co.tallato.domain.interactor.product.order;

import co.tallato.domain.interactor.UseCase;
import co.tallato.sdk.post_body.MakePayment;

public class MakePaymentRequestValues implements UseCase.RequestValues {
  public final String orderUuid;
  public final MakePayment makePayment;

  public MakePaymentRequestValues(String orderUuid, MakePayment makePayment) {
    this.orderUuid = orderUuid;
    this.makePayment = makePayment;
  }
}
