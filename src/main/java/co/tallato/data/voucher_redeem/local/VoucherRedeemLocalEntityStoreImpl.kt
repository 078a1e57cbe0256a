/*
 * An empty local voucher store that can be injected wherever a VoucherRedeemLocalEntityStore is
 * required.
 */
package co.tallato.data.voucher_redeem.local

import javax.inject.Inject

class VoucherRedeemLocalEntityStoreImpl @Inject constructor() : VoucherRedeemLocalEntityStore {
}
