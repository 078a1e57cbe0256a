/*
 * Declares listing subscriptions and cancelling one by uuid, both returned as Deferred BMResponse.
 */
package co.tallato.domain.repository

import co.tallato.domain.model.common.BMResponse

import com.google.gson.JsonObject

import kotlinx.coroutines.Deferred

interface SubscriptionsRepository : Repository{

    fun getSubscriptions(): Deferred<BMResponse>

    /**
     * The JsonObject is passed along with the uuid, and the caller builds its contents.
     */
    fun cancelSubscriptions(uuid: String, jsonObject: JsonObject): Deferred<BMResponse>

}
