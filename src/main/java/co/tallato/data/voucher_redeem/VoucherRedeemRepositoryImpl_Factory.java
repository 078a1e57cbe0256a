/*
 * Creates VoucherRedeemRepositoryImpl instances for Dagger from three providers: a network
 * manager, a remote store and a local store. create() wraps the providers without resolving them,
 * and each get() resolves all three and constructs a new repository.
 */
package co.tallato.data.voucher_redeem;

import co.tallato.data.net.manager.NetworkManager;
import co.tallato.data.voucher_redeem.local.VoucherRedeemLocalEntityStore;
import co.tallato.data.voucher_redeem.remote.VoucherRedeemRemoteEntityStore;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class VoucherRedeemRepositoryImpl_Factory
    implements Factory<VoucherRedeemRepositoryImpl> {
  private final Provider<NetworkManager> networkManagerProvider;

  private final Provider<VoucherRedeemRemoteEntityStore> remoteEntityStoreProvider;

  private final Provider<VoucherRedeemLocalEntityStore> localEntityStoreProvider;

  public VoucherRedeemRepositoryImpl_Factory(
      Provider<NetworkManager> networkManagerProvider,
      Provider<VoucherRedeemRemoteEntityStore> remoteEntityStoreProvider,
      Provider<VoucherRedeemLocalEntityStore> localEntityStoreProvider) {
    this.networkManagerProvider = networkManagerProvider;
    this.remoteEntityStoreProvider = remoteEntityStoreProvider;
    this.localEntityStoreProvider = localEntityStoreProvider;
  }

  @Override
  public VoucherRedeemRepositoryImpl get() {
    // Arguments are passed as network manager, remote store, then local store, matching the
    // repository constructor's parameter order. Changing either side means changing the other.
    return new VoucherRedeemRepositoryImpl(
        networkManagerProvider.get(),
        remoteEntityStoreProvider.get(),
        localEntityStoreProvider.get());
  }

  public static VoucherRedeemRepositoryImpl_Factory create(
      Provider<NetworkManager> networkManagerProvider,
      Provider<VoucherRedeemRemoteEntityStore> remoteEntityStoreProvider,
      Provider<VoucherRedeemLocalEntityStore> localEntityStoreProvider) {
    // The providers are not checked here. A null provider only fails later, when get() calls it.
    return new VoucherRedeemRepositoryImpl_Factory(
        networkManagerProvider, remoteEntityStoreProvider, localEntityStoreProvider);
  }
}
