/*
 * Fetches and cancels subscriptions by forwarding each call to the remote store kept by the base
 * repository, returning Deferred responses that callers await. The local store is handed to the
 * base class, but neither method uses it.
 */
package co.tallato.data.subscriptions

import android.support.annotation.NonNull
import co.tallato.data.RepositoryImpl
import co.tallato.data.annotation.Local
import co.tallato.data.annotation.Remote
import co.tallato.data.net.manager.NetworkManager
import co.tallato.data.subscriptions.Remote.SubscriptionsRemoteEntityStore
import co.tallato.data.subscriptions.local.SubscriptionsLocalEntityStore
import co.tallato.domain.model.common.BMResponse
import co.tallato.domain.repository.SubscriptionsRepository
import com.google.gson.JsonObject
import javax.inject.Inject
import kotlinx.coroutines.Deferred

class SubscriptionsRepositoryImpl @Inject constructor(@NonNull networkManager: NetworkManager,
                                                      @Remote @NonNull remoteEntityStore: SubscriptionsRemoteEntityStore,
                                                      @Local @NonNull localEntityStore: SubscriptionsLocalEntityStore)
    : RepositoryImpl<SubscriptionsRemoteEntityStore, SubscriptionsLocalEntityStore>(networkManager, remoteEntityStore, localEntityStore), SubscriptionsRepository {

    override fun getSubscriptions(): Deferred<BMResponse> = remoteStore.getSubscriptions()

    /**
     * Both the uuid and the Gson JsonObject are passed on untouched, so building a valid request
     * body is left to the caller.
     */
    override fun cancelSubscriptions(uuid: String, jsonObject: JsonObject): Deferred<BMResponse> = remoteStore.cancelSubscriptions(uuid, jsonObject)
}
