/*
 * Holds the autoload model; internal means only code in this module can read it.
 */
package co.tallato.domain.interactor.payments

import co.tallato.domain.interactor.UseCase
import co.tallato.domain.model.payments.CreateWalletAutoload

data class SetAutoLoadForWalletUseCaseValue(internal var createWalletAutoload: CreateWalletAutoload) : UseCase.RequestValues
