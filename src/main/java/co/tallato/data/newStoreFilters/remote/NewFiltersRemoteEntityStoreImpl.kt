/*
 * Implements the remote filters store on top of OvertureRestApiStore and answers each filter
 * request with the coroutine Overture client's postSearch call.
 */
package co.tallato.data.newStoreFilters.remote

import android.app.Application

import co.tallato.data.net.CoroutineOvertureApi
import co.tallato.data.net.OvertureRestApi
import co.tallato.data.net.store.OvertureRestApiStore
import co.tallato.domain.model.common.BMResponse
import co.tallato.sdk.post_body.PostSearch

import javax.inject.Inject

import kotlinx.coroutines.Deferred

class NewFiltersRemoteEntityStoreImpl
@Inject constructor(
        application: Application,
        overtureRestApi: OvertureRestApi,
        coroutineOvertureApi: CoroutineOvertureApi
) : OvertureRestApiStore(application, overtureRestApi, coroutineOvertureApi), NewFiltersRemoteEntityStore {

    // The PostSearch body goes through unchanged and no auth token is added. The client's Deferred
    // is returned without being awaited.
    override fun getStoreFilters(postSearch: PostSearch): Deferred<BMResponse> {
        return coroutineOvertureApi.postSearch(postSearch);

    }
}
