/*
 * Voucher repository that passes the network manager and the @Remote and @Local voucher stores to
 * RepositoryImpl. Only the remote store is used, for redemption. The three arguments are packed
 * into a TVMVoucherRedeemRequest, and the store's Deferred is returned directly to the caller.
 */
package co.tallato.data.voucher_redeem

import android.support.annotation.NonNull

import co.tallato.data.RepositoryImpl
import co.tallato.data.annotation.Local
import co.tallato.data.annotation.Remote
import co.tallato.data.net.manager.NetworkManager
import co.tallato.data.voucher_redeem.local.VoucherRedeemLocalEntityStore
import co.tallato.data.voucher_redeem.remote.VoucherRedeemRemoteEntityStore
import co.tallato.domain.model.common.BMResponse
import co.tallato.domain.repository.VoucherRedeemRepository
import co.tallato.sdk.model.voucher_code.TVMVoucherRedeemRequest

import javax.inject.Inject

import kotlinx.coroutines.Deferred

class VoucherRedeemRepositoryImpl @Inject constructor(@NonNull networkManager: NetworkManager,
                                                      @Remote @NonNull remoteEntityStore: VoucherRedeemRemoteEntityStore,
                                                      @Local @NonNull localEntityStore: VoucherRedeemLocalEntityStore
) : RepositoryImpl<VoucherRedeemRemoteEntityStore, VoucherRedeemLocalEntityStore>(networkManager, remoteEntityStore, localEntityStore), VoucherRedeemRepository {

    override suspend fun sendVoucherCodeAsync(orderType: String, voucherCode: String, saveToDevice: Boolean): Deferred<BMResponse> {
        // The arguments go to the request constructor in the order orderType, voucherCode,
        // saveToDevice. Nothing is awaited here, so an exception from the network call appears
        // only when the caller awaits.
        return remoteStore.sendVoucherCodeAsync(TVMVoucherRedeemRequest(orderType, voucherCode, saveToDevice))
    }
}
