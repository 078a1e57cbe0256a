/*
 * An empty local subscriptions store that can be injected wherever a SubscriptionsLocalEntityStore
 * is required.
 */
package co.tallato.data.subscriptions.local

import javax.inject.Inject

class SubscriptionsLocalEntityStoreImpl @Inject constructor() : SubscriptionsLocalEntityStore {
}
