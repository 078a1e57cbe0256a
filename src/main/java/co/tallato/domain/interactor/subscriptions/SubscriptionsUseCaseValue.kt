/*
 * Empty request value, because fetching subscriptions takes no input.
 */
package co.tallato.domain.interactor.subscriptions

import co.tallato.domain.interactor.UseCase

class SubscriptionsUseCaseValue: UseCase.RequestValues
