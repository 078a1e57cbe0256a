/*
 * Request input holding only the OAuth token for the configuration lookup.
 */
package co.tallato.domain.interactor.payments

import co.tallato.domain.interactor.UseCase

class GetWalletLoadMoneyConfigUseCaseValues(var oauthToken: String) : UseCase.RequestValues
