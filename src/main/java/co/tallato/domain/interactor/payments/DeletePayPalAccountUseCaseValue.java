/*
 * Holds the two tokens for deleting a PayPal account. The fields are package-private so that
 * DeletePayPalAccountUseCase, in the same package, reads them directly.
 */
package co.tallato.domain.interactor.payments;

import co.tallato.domain.interactor.UseCase;

public class DeletePayPalAccountUseCaseValue implements UseCase.RequestValues {
    String payPalToken;
    String authToken;

    public DeletePayPalAccountUseCaseValue(String payPalToken, String authToken) {
        this.payPalToken = payPalToken;
        this.authToken = authToken;
    }
}
