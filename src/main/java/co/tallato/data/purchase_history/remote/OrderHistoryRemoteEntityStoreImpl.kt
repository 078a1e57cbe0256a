/*
 * Fetches a page of receipts through the coroutine API and attaches the current auth token on
 * every call.
 */
package co.tallato.data.purchase_history.remote

import android.app.Application
import co.tallato.data.net.CoroutineOvertureApi
import co.tallato.data.net.OvertureRestApi
import co.tallato.data.net.store.OvertureRestApiStore
import co.tallato.domain.model.common.BMResponse
import co.tallato.sdk.TallatoSDK
import javax.inject.Inject
import kotlinx.coroutines.Deferred

class OrderHistoryRemoteEntityStoreImpl @Inject constructor(application: Application,
                                                            overtureRestApi: OvertureRestApi,
                                                            coroutineOvertureApi: CoroutineOvertureApi) :
        OvertureRestApiStore(application, overtureRestApi, coroutineOvertureApi), OrderHistoryRemoteEntityStore {
    /**
     * The token is read at call time and inserted as the second argument, so the API receives
     * perPage, token, pageNo, sortBy, order. For example, (20, 1, sortBy, order) becomes (20,
     * token, 1, sortBy, order).
     */
    override fun getReceiptsAsync(perPage: Int, pageNo: Int, sortBy: String, order: String): Deferred<BMResponse> =
            coroutineOvertureApi.getReceiptsAsync(perPage, TallatoSDK.SDKUtility.getAuthToken(), pageNo, sortBy, order)
}
