/*
 * Carries the wallet that CreateWalletUseCase passes to the repository, and the field stays
 * mutable.
 */
package co.tallato.domain.interactor.payments

import co.tallato.domain.interactor.UseCase
import co.tallato.sdk.model.payment_methods.Wallet

class CreateWalletUseCaseValue : UseCase.RequestValues {
    var wallet: Wallet

    constructor(wallet: Wallet) {
        this.wallet = wallet
    }
}
