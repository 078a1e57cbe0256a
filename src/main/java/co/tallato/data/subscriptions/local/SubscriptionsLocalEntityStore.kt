package co.tallato.data.subscriptions.local

import co.tallato.data.data_store.local.LocalEntityStore

/**
 * Local side of the subscriptions; they are not kept locally.
 */
interface SubscriptionsLocalEntityStore : LocalEntityStore
