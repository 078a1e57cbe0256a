/*
 * Contract for the remote voucher store: one call that sends a prepared redeem request and returns
 * the pending BMResponse.
 */
package co.tallato.data.voucher_redeem.remote

import co.tallato.data.data_store.remote.RemoteEntityStore
import co.tallato.domain.model.common.BMResponse
import co.tallato.sdk.model.voucher_code.TVMVoucherRedeemRequest

import kotlinx.coroutines.Deferred

interface VoucherRedeemRemoteEntityStore : RemoteEntityStore {
    fun sendVoucherCodeAsync(tvmVoucherRedeemRequest: TVMVoucherRedeemRequest): Deferred<BMResponse>
}
