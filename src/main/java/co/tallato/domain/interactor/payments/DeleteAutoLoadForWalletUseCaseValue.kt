/*
 * Names the wallet whose auto-load DeleteAutoLoadForWalletUseCase removes.
 */
package co.tallato.domain.interactor.payments

import co.tallato.domain.interactor.UseCase

data class DeleteAutoLoadForWalletUseCaseValue(
    var walletUuid: String
) : UseCase.RequestValues
