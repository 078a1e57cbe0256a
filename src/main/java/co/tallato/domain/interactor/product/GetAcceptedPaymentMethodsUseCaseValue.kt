/*
 * Carries the auth token and a nullable organization id for the payment-method lookup.
 */
package co.tallato.domain.interactor.product

import co.tallato.domain.interactor.UseCase

class GetAcceptedPaymentMethodsUseCaseValue(
        var authToken: String,
        var organizationUuid: String?) : UseCase.RequestValues
