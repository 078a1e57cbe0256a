/*
 * Declares the remote store contract for subscriptions: fetch the list, or cancel one by uuid with
 * a JSON body, each returning a pending BMResponse.
 */
package co.tallato.data.subscriptions.Remote

import co.tallato.data.data_store.remote.RemoteEntityStore
import co.tallato.domain.model.common.BMResponse

import com.google.gson.JsonObject

import kotlinx.coroutines.Deferred

interface SubscriptionsRemoteEntityStore : RemoteEntityStore {
    fun getSubscriptions(): Deferred<BMResponse>
    fun cancelSubscriptions(uuid: String, jsonObject: JsonObject): Deferred<BMResponse>
}
