/*
 * Remote voucher store that passes the redeem request to the coroutine API inherited from
 * OvertureRestApiStore and returns that API's Deferred without awaiting it.
 */
package co.tallato.data.voucher_redeem.remote

import android.app.Application

import co.tallato.data.net.CoroutineOvertureApi
import co.tallato.data.net.OvertureRestApi
import co.tallato.data.net.store.OvertureRestApiStore
import co.tallato.domain.model.common.BMResponse
import co.tallato.sdk.model.voucher_code.TVMVoucherRedeemRequest

import javax.inject.Inject

import kotlinx.coroutines.Deferred

class VoucherRedeemRemoteEntityStoreImpl @Inject constructor(application: Application,
                                                             overtureRestApi: OvertureRestApi,
                                                             coroutineOvertureApi: CoroutineOvertureApi)
    : OvertureRestApiStore(application, overtureRestApi, coroutineOvertureApi),
        VoucherRedeemRemoteEntityStore {

    /**
     * Unlike the subscription calls, no auth token argument is added here, so the request object
     * is the only argument sent.
     */
    override fun sendVoucherCodeAsync(tvmVoucherRedeemRequest: TVMVoucherRedeemRequest): Deferred<BMResponse> {
        return coroutineOvertureApi
                .redeemVoucherCodeAsync(tvmVoucherRedeemRequest)

    }
}
