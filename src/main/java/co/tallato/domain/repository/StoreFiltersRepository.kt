/*
 * Declares a store filter lookup that takes a PostSearch body and returns a Deferred BMResponse
 * for the caller to await.
 */
package co.tallato.domain.repository

import co.tallato.domain.model.common.BMResponse
import co.tallato.sdk.post_body.PostSearch

import kotlinx.coroutines.Deferred

interface StoreFiltersRepository : Repository {
    fun getStoreFilters(postSearch: PostSearch): Deferred<BMResponse>
}
