/*
 * Exposes pass transfers to the domain PassesRepository by delegating to the @Remote passes store.
 * The @Local store and the NetworkManager are handed to RepositoryImpl alongside it.
 */
package co.tallato.data.passes

import co.tallato.data.RepositoryImpl
import co.tallato.data.annotation.Local
import co.tallato.data.annotation.Remote
import co.tallato.data.net.manager.NetworkManager
import co.tallato.data.passes.local.PassesLocalEntityStore
import co.tallato.data.passes.remote.PassesRemoteEntityStore
import co.tallato.domain.repository.PassesRepository

import com.google.gson.JsonObject

import javax.inject.Inject

import kotlinx.coroutines.Deferred

class PassesRepositoryImpl @Inject constructor(
        networkManager: NetworkManager,
        @Remote remoteEntityStore: PassesRemoteEntityStore,
        @Local localEntityStore: PassesLocalEntityStore
) : RepositoryImpl<PassesRemoteEntityStore, PassesLocalEntityStore>(networkManager, remoteEntityStore, localEntityStore), PassesRepository {

    /**
     * Forwards passUuid and destination in that order and returns the remote Deferred unchanged,
     * so any failure surfaces only when the caller awaits it.
     */
    override fun transferPassAsync(passUuid: String, destination: String): Deferred<JsonObject> {
        return remoteStore.transferPassAsync(passUuid, destination)
    }
}
