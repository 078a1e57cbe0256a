/*
 * Serves store-filter searches for the domain StoreFiltersRepository by forwarding each PostSearch
 * to the remote filters store. The NetworkManager and the @Local store go up to RepositoryImpl,
 * and only the remote store is called here.
 */
package co.tallato.data.newStoreFilters

import co.tallato.data.RepositoryImpl
import co.tallato.data.annotation.Local
import co.tallato.data.annotation.Remote
import co.tallato.data.net.manager.NetworkManager
import co.tallato.data.newStoreFilters.local.NewFiltersLocalEntityStore
import co.tallato.data.newStoreFilters.remote.NewFiltersRemoteEntityStore
import co.tallato.domain.model.common.BMResponse
import co.tallato.domain.repository.StoreFiltersRepository
import co.tallato.sdk.post_body.PostSearch

import javax.inject.Inject

import kotlinx.coroutines.Deferred

class NewFiltersRepositoryImpl @Inject constructor(
        networkManager: NetworkManager,
        @Remote remoteEntityStore: NewFiltersRemoteEntityStore,
        @Local localEntityStore: NewFiltersLocalEntityStore
) : RepositoryImpl<NewFiltersRemoteEntityStore, NewFiltersLocalEntityStore>(networkManager, remoteEntityStore, localEntityStore), StoreFiltersRepository {
    /**
     * Returns the remote Deferred as is, without awaiting it, so the caller chooses when to await
     * the BMResponse and sees any failure there.
     */
    override fun getStoreFilters(postSearch: PostSearch): Deferred<BMResponse> {
        return remoteStore.getStoreFilters(postSearch);
    }
}
