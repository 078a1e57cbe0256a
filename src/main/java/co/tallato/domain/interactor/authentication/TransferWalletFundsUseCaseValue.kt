/*
 * Request value that carries the credit card UUID for a wallet funds transfer.
 */
package co.tallato.domain.interactor.authentication

import co.tallato.domain.interactor.UseCase

class TransferWalletFundsUseCaseValue(val creditCardUuid: String) : UseCase.RequestValues
