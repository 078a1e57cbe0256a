/*
 * Request value that carries only the auth token for a PayPal token use case.
 */
package co.tallato.domain.interactor.product;

import co.tallato.domain.interactor.UseCase;

public class GetPayPalTokenRequestValue implements UseCase.RequestValues {

  public String authToken;

  public GetPayPalTokenRequestValue(String authToken) {
    this.authToken = authToken;
  }
}
