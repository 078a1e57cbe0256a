/*
 * Carries the auth token that GetAcceptedPaymentsUseCase passes to the repository.
 */
package co.tallato.domain.interactor.product;

import co.tallato.domain.interactor.UseCase;

public class GetAcceptedPaymentsUseCaseValue implements UseCase.RequestValues {

  public String authToken;

  public GetAcceptedPaymentsUseCaseValue(String authToken) {
    this.authToken = authToken;
  }
}
