/*
 * Declares voucher redemption by order type and code.
 */
package co.tallato.domain.repository

import co.tallato.domain.model.common.BMResponse

import kotlinx.coroutines.Deferred

interface VoucherRedeemRepository: Repository {

    /**
     * This is a suspend function that still returns a nullable Deferred, so callers must handle
     * null before awaiting.
     */
    suspend fun sendVoucherCodeAsync(orderType: String, voucherCode: String, saveToDevice: Boolean):  Deferred<BMResponse>?


}
