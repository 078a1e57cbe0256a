package co.tallato.domain.interactor.subscriptions

import co.tallato.domain.interactor.UseCase

/**
 * UseCaseValue created for cancelSubscription UseCase use
 */
class CancelSubscriptionsUseCaseValue : UseCase.RequestValues
