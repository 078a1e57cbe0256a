/*
 * Holds the token and UUID for GetAutoLoadForWalletUseCase, and the token is visible only inside
 * the module.
 */
package co.tallato.domain.interactor.payments

import co.tallato.domain.interactor.UseCase

data class GetAutoLoadForWalletUseCaseValue(
    internal var oAuthToken: String,
    var walletUuid: String
) : UseCase.RequestValues
