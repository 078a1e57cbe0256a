/*
 * Declares the remote passes contract: moving the pass named by passUuid to destination, with the
 * result as a deferred JsonObject.
 */
package co.tallato.data.passes.remote

import co.tallato.data.data_store.remote.RemoteEntityStore

import com.google.gson.JsonObject

import kotlinx.coroutines.Deferred

interface PassesRemoteEntityStore : RemoteEntityStore {
    fun transferPassAsync(
            passUuid: String,
            destination: String
    ): Deferred<JsonObject>
}
