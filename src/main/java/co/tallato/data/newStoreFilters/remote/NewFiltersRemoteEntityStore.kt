/*
 * Declares the remote filters contract: one call that turns a PostSearch into a deferred
 * BMResponse.
 */
package co.tallato.data.newStoreFilters.remote

import co.tallato.data.data_store.remote.RemoteEntityStore
import co.tallato.domain.model.common.BMResponse
import co.tallato.sdk.post_body.PostSearch

import kotlinx.coroutines.Deferred

interface NewFiltersRemoteEntityStore : RemoteEntityStore {
    fun getStoreFilters(postSearch: PostSearch): Deferred<BMResponse>
}
