package co.tallato.data.purchase_history.local

import co.tallato.data.data_store.local.LocalEntityStore

/**
 * Local side of the order history; receipts are not kept locally.
 */
interface OrderHistoryLocalEntityStore : LocalEntityStore
