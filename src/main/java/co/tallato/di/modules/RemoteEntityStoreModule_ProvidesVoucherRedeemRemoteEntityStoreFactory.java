/*
 * Supplies VoucherRedeemRemoteEntityStore to dependency injection. get() obtains a
 * VoucherRedeemRemoteEntityStoreImpl from a provider and converts it through
 * RemoteEntityStoreModule.providesVoucherRedeemRemoteEntityStore. Both get() and the static proxy
 * reject a null result from that module method by throwing NullPointerException with a fixed
 * message.
 */
package co.tallato.di.modules;

import co.tallato.data.voucher_redeem.remote.VoucherRedeemRemoteEntityStore;
import co.tallato.data.voucher_redeem.remote.VoucherRedeemRemoteEntityStoreImpl;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class RemoteEntityStoreModule_ProvidesVoucherRedeemRemoteEntityStoreFactory implements Factory<VoucherRedeemRemoteEntityStore> {
  private final RemoteEntityStoreModule module;

  /**
   * Invoked afresh each time get() runs, and this class holds no cached store, so instance sharing
   * is decided outside it.
   */
  private final Provider<VoucherRedeemRemoteEntityStoreImpl> voucherRedeemRemoteEntityStoreProvider;

  public RemoteEntityStoreModule_ProvidesVoucherRedeemRemoteEntityStoreFactory(
      RemoteEntityStoreModule module,
      Provider<VoucherRedeemRemoteEntityStoreImpl> voucherRedeemRemoteEntityStoreProvider) {
    this.module = module;
    this.voucherRedeemRemoteEntityStoreProvider = voucherRedeemRemoteEntityStoreProvider;
  }

  @Override
  public VoucherRedeemRemoteEntityStore get() {
    // The provider is called before the module method, so an exception thrown while building the
    // implementation surfaces here before the null check runs.
    return Preconditions.checkNotNull(module.providesVoucherRedeemRemoteEntityStore(voucherRedeemRemoteEntityStoreProvider.get()), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static RemoteEntityStoreModule_ProvidesVoucherRedeemRemoteEntityStoreFactory create(
      RemoteEntityStoreModule module,
      Provider<VoucherRedeemRemoteEntityStoreImpl> voucherRedeemRemoteEntityStoreProvider) {
    return new RemoteEntityStoreModule_ProvidesVoucherRedeemRemoteEntityStoreFactory(module, voucherRedeemRemoteEntityStoreProvider);
  }

  /**
   * A static route that skips the provider: the caller supplies the implementation and the same
   * non-null rule is enforced on the module's return value.
   */
  public static VoucherRedeemRemoteEntityStore proxyProvidesVoucherRedeemRemoteEntityStore(
      RemoteEntityStoreModule instance,
      VoucherRedeemRemoteEntityStoreImpl voucherRedeemRemoteEntityStore) {
    return Preconditions.checkNotNull(instance.providesVoucherRedeemRemoteEntityStore(voucherRedeemRemoteEntityStore), "Cannot return null from a non-@Nullable @Provides method");
  }
}
