/*
 * Performs pass transfers through the coroutine Overture client and attaches the auth token held
 * by the SDK utility to each transfer request.
 */
package co.tallato.data.passes.remote

import android.app.Application

import co.tallato.data.net.CoroutineOvertureApi
import co.tallato.data.net.OvertureRestApi
import co.tallato.data.net.store.OvertureRestApiStore
import co.tallato.sdk.TallatoSDK

import com.google.gson.JsonObject

import javax.inject.Inject

import kotlinx.coroutines.Deferred

class PassesRemoteEntityStoreImpl @Inject constructor(
    application: Application,
    overtureRestApi: OvertureRestApi,
    coroutineOvertureApi: CoroutineOvertureApi
) : OvertureRestApiStore(application, overtureRestApi, coroutineOvertureApi), PassesRemoteEntityStore {

    /**
     * The token is read from TallatoSDK.SDKUtility on every call rather than at injection, so a
     * token set later is still sent. The resulting Deferred is returned without awaiting.
     */
    override fun transferPassAsync(passUuid: String, destination: String): Deferred<JsonObject> {
        return coroutineOvertureApi.transferPassAsync(
                passUuid,
                destination,
                TallatoSDK.SDKUtility.getAuthToken()
        )
    }
}
