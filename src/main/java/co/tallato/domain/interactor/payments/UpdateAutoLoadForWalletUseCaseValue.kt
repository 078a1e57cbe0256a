/*
 * Same shape as the set value. The internal field is only visible inside this module.
 */
package co.tallato.domain.interactor.payments

import co.tallato.domain.interactor.UseCase
import co.tallato.domain.model.payments.CreateWalletAutoload

data class UpdateAutoLoadForWalletUseCaseValue(internal var createWalletAutoload: CreateWalletAutoload) : UseCase.RequestValues
