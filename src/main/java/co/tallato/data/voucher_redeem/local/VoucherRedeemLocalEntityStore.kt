package co.tallato.data.voucher_redeem.local

import co.tallato.data.data_store.local.LocalEntityStore

/**
 * Local side of voucher redemption; nothing is kept locally.
 */
interface VoucherRedeemLocalEntityStore : LocalEntityStore
