/*
 * Local store for order history that adds no members of its own.
 */
package co.tallato.data.purchase_history.local

import javax.inject.Inject

class OrderHistoryLocalEntityStoreImpl @Inject constructor() : OrderHistoryLocalEntityStore
