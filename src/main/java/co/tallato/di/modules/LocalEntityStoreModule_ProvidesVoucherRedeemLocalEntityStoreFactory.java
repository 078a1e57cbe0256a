/*
 * Supplies VoucherRedeemLocalEntityStore by routing a VoucherRedeemLocalEntityStoreImpl from a
 * provider through LocalEntityStoreModule.providesVoucherRedeemLocalEntityStore. The instance
 * form, create then get, resolves the implementation on each call.
 * proxyProvidesVoucherRedeemLocalEntityStore instead takes an implementation that is already
 * built. Both reject a null module result.
 */
package co.tallato.di.modules;

import co.tallato.data.voucher_redeem.local.VoucherRedeemLocalEntityStore;
import co.tallato.data.voucher_redeem.local.VoucherRedeemLocalEntityStoreImpl;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class LocalEntityStoreModule_ProvidesVoucherRedeemLocalEntityStoreFactory implements Factory<VoucherRedeemLocalEntityStore> {
  private final LocalEntityStoreModule module;

  private final Provider<VoucherRedeemLocalEntityStoreImpl> voucherRedeemLocalEntityStoreProvider;

  public LocalEntityStoreModule_ProvidesVoucherRedeemLocalEntityStoreFactory(LocalEntityStoreModule module, Provider<VoucherRedeemLocalEntityStoreImpl> voucherRedeemLocalEntityStoreProvider) {
    this.module = module;
    this.voucherRedeemLocalEntityStoreProvider = voucherRedeemLocalEntityStoreProvider;
  }

  @Override
  public VoucherRedeemLocalEntityStore get() {
    // The provider is resolved before the module method runs, and a null return makes checkNotNull
    // throw NullPointerException carrying the message below.
    return Preconditions.checkNotNull(
        module.providesVoucherRedeemLocalEntityStore(voucherRedeemLocalEntityStoreProvider.get()), "Cannot return null from a non-@Nullable @Provides method");
  }

  /**
   * Equivalent to the constructor: it stores the references and resolves nothing until get() is
   * called.
   */
  public static LocalEntityStoreModule_ProvidesVoucherRedeemLocalEntityStoreFactory create(
      LocalEntityStoreModule module,
      Provider<VoucherRedeemLocalEntityStoreImpl> voucherRedeemLocalEntityStoreProvider) {
    return new LocalEntityStoreModule_ProvidesVoucherRedeemLocalEntityStoreFactory(module, voucherRedeemLocalEntityStoreProvider);
  }

  public static VoucherRedeemLocalEntityStore proxyProvidesVoucherRedeemLocalEntityStore(
      LocalEntityStoreModule instance, VoucherRedeemLocalEntityStoreImpl voucherRedeemLocalEntityStore) {
    return Preconditions.checkNotNull(
        instance.providesVoucherRedeemLocalEntityStore(voucherRedeemLocalEntityStore), "Cannot return null from a non-@Nullable @Provides method");
  }
}
