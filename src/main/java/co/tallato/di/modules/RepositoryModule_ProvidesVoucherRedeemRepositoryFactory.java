/*
 * Adapts RepositoryModule's voucher-redeem binding to a Factory of VoucherRedeemRepository. It
 * keeps the module and a VoucherRedeemRepositoryImpl provider, and on each get() sends the
 * provider's value through providesVoucherRedeemRepository before returning it as the interface
 * type.
 */
package co.tallato.di.modules;

import co.tallato.data.voucher_redeem.VoucherRedeemRepositoryImpl;
import co.tallato.domain.repository.VoucherRedeemRepository;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class RepositoryModule_ProvidesVoucherRedeemRepositoryFactory implements Factory<VoucherRedeemRepository> {
  private final RepositoryModule module;

  private final Provider<VoucherRedeemRepositoryImpl> voucherRedeemRepositoryProvider;

  public RepositoryModule_ProvidesVoucherRedeemRepositoryFactory(RepositoryModule module,
      Provider<VoucherRedeemRepositoryImpl> voucherRedeemRepositoryProvider) {
    this.module = module;
    this.voucherRedeemRepositoryProvider = voucherRedeemRepositoryProvider;
  }

  /**
   * This method does not cache, so whether repeated calls share an implementation depends on the
   * provider. If the module returns null, Preconditions throws NullPointerException with the
   * message below rather than returning null.
   */
  @Override
  public VoucherRedeemRepository get() {
    return Preconditions.checkNotNull(module.providesVoucherRedeemRepository(voucherRedeemRepositoryProvider.get()), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static RepositoryModule_ProvidesVoucherRedeemRepositoryFactory create(
      RepositoryModule module, Provider<VoucherRedeemRepositoryImpl> voucherRedeemRepositoryProvider) {
    return new RepositoryModule_ProvidesVoucherRedeemRepositoryFactory(module, voucherRedeemRepositoryProvider);
  }

  /**
   * Takes the implementation as an argument instead of a provider and runs the same module call
   * and null check.
   */
  public static VoucherRedeemRepository proxyProvidesVoucherRedeemRepository(RepositoryModule instance,
      VoucherRedeemRepositoryImpl voucherRedeemRepository) {
    return Preconditions.checkNotNull(instance.providesVoucherRedeemRepository(voucherRedeemRepository), "Cannot return null from a non-@Nullable @Provides method");
  }
}
