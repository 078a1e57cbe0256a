/*
 * Implements the subscriptions remote store by forwarding each call to the coroutine API inherited
 * from OvertureRestApiStore. Each call adds the auth token from TallatoSDK.SDKUtility. The
 * Deferred is returned without being awaited, so the caller awaits it and handles failures.
 */
package co.tallato.data.subscriptions.Remote

import android.app.Application

import co.tallato.data.net.CoroutineOvertureApi
import co.tallato.data.net.OvertureRestApi
import co.tallato.data.net.store.OvertureRestApiStore
import co.tallato.domain.model.common.BMResponse
import co.tallato.sdk.TallatoSDK

import com.google.gson.JsonObject

import javax.inject.Inject

import kotlinx.coroutines.Deferred

class SubscriptionsRemoteEntityStoreImpl @Inject constructor(application: Application,
                                                             overtureRestApi: OvertureRestApi,
                                                             coroutineOvertureApi: CoroutineOvertureApi)
    : OvertureRestApiStore(application, overtureRestApi, coroutineOvertureApi), SubscriptionsRemoteEntityStore {

    override fun getSubscriptions(): Deferred<BMResponse> {
        // The token is fetched on each call rather than stored, so a refreshed token applies to
        // the next request.
        return coroutineOvertureApi.getSubscriptionsAsync(TallatoSDK.SDKUtility.getAuthToken())
    }

    override fun cancelSubscriptions(uuid: String, jsonObject: JsonObject): Deferred<BMResponse> {
        return coroutineOvertureApi.cancelSubscriptionsAsync(uuid, jsonObject, TallatoSDK.SDKUtility.getAuthToken())
    }

}
