/*
 * Supplies VoucherRedeemLocalEntityStoreImpl, which needs no dependencies. create() hands back one
 * shared factory, while get() still builds a new store on every call.
 */
package co.tallato.data.voucher_redeem.local;

import dagger.internal.Factory;

public final class VoucherRedeemLocalEntityStoreImpl_Factory
    implements Factory<VoucherRedeemLocalEntityStoreImpl> {
  private static final VoucherRedeemLocalEntityStoreImpl_Factory INSTANCE =
      new VoucherRedeemLocalEntityStoreImpl_Factory();

  @Override
  public VoucherRedeemLocalEntityStoreImpl get() {
    return new VoucherRedeemLocalEntityStoreImpl();
  }

  public static VoucherRedeemLocalEntityStoreImpl_Factory create() {
    return INSTANCE;
  }
}
