/*
 * Declares paged and sorted fetching of order receipts as a Deferred BMResponse.
 */
package co.tallato.domain.repository

import co.tallato.domain.model.common.BMResponse

import kotlinx.coroutines.Deferred

interface OrderHistoryRepository: Repository {

    /**
     * pageNo and perPage pick the page; sortBy and order are passed through as free strings.
     */
    fun getReceiptsAsync(perPage : Int, pageNo: Int, sortBy: String, order: String):  Deferred<BMResponse>

}
