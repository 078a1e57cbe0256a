/*
 * Serves paged receipt history by handing each request straight to the remote store held by the
 * base repository. The local store is wired in through the constructor, but no call here reads it.
 */
package co.tallato.data.purchase_history

import android.support.annotation.NonNull
import co.tallato.data.RepositoryImpl
import co.tallato.data.annotation.Local
import co.tallato.data.annotation.Remote
import co.tallato.data.net.manager.NetworkManager
import co.tallato.data.purchase_history.local.OrderHistoryLocalEntityStore
import co.tallato.data.purchase_history.remote.OrderHistoryRemoteEntityStore
import co.tallato.domain.model.common.BMResponse
import co.tallato.domain.repository.OrderHistoryRepository
import javax.inject.Inject
import kotlinx.coroutines.Deferred

class OrderHistoryRepositoryImpl @Inject constructor(@NonNull networkManager: NetworkManager, @Remote @NonNull remoteEntityStore: OrderHistoryRemoteEntityStore, @Local @NonNull localEntityStore: OrderHistoryLocalEntityStore) : RepositoryImpl<OrderHistoryRemoteEntityStore, OrderHistoryLocalEntityStore>(networkManager, remoteEntityStore, localEntityStore), OrderHistoryRepository {
    /**
     * Parameters pass through unchanged and in the same order. The caller must await the returned
     * Deferred to get the response.
     */
    override fun getReceiptsAsync(perPage: Int, pageNo: Int, sortBy: String, order: String): Deferred<BMResponse> = remoteStore.getReceiptsAsync(perPage, pageNo, sortBy, order)
}
