/*
 * Builds PaymentsRepositoryImpl objects for injection from three providers: a network manager, a
 * remote payments store and a local payments store. create only keeps the providers. Each get call
 * asks every provider for a value and passes the three values to the repository constructor in
 * that order.
 */
package co.tallato.data.payments;

import co.tallato.data.net.manager.NetworkManager;
import co.tallato.data.payments.local.PaymentsLocalEntityStore;
import co.tallato.data.payments.remote.PaymentsRemoteEntityStore;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class PaymentsRepositoryImpl_Factory implements Factory<PaymentsRepositoryImpl> {
  private final Provider<NetworkManager> networkManagerProvider;

  private final Provider<PaymentsRemoteEntityStore> remoteStoreProvider;

  private final Provider<PaymentsLocalEntityStore> localStoreProvider;

  public PaymentsRepositoryImpl_Factory(
      Provider<NetworkManager> networkManagerProvider,
      Provider<PaymentsRemoteEntityStore> remoteStoreProvider,
      Provider<PaymentsLocalEntityStore> localStoreProvider) {
    this.networkManagerProvider = networkManagerProvider;
    this.remoteStoreProvider = remoteStoreProvider;
    this.localStoreProvider = localStoreProvider;
  }

  /**
   * Each call returns a new repository. Whether its dependencies are reused across calls is up to
   * the providers.
   */
  @Override
  public PaymentsRepositoryImpl get() {
    return new PaymentsRepositoryImpl(
        networkManagerProvider.get(), remoteStoreProvider.get(), localStoreProvider.get());
  }

  public static PaymentsRepositoryImpl_Factory create(
      Provider<NetworkManager> networkManagerProvider,
      Provider<PaymentsRemoteEntityStore> remoteStoreProvider,
      Provider<PaymentsLocalEntityStore> localStoreProvider) {
    return new PaymentsRepositoryImpl_Factory(
        networkManagerProvider, remoteStoreProvider, localStoreProvider);
  }
}
