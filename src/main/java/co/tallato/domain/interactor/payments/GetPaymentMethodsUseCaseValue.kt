/*
 * Request input: an OAuth token and an organization UUID that may be null.
 */
package co.tallato.domain.interactor.payments

import co.tallato.domain.interactor.UseCase

class GetPaymentMethodsUseCaseValue(var oauthToken: String, var organizationUUID: String?) :
        UseCase.RequestValues
