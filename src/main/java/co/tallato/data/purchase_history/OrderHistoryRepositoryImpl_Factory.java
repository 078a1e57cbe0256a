/*
 * Builds OrderHistoryRepositoryImpl instances for the Dagger graph from three providers: the
 * network manager, the remote entity store and the local entity store. The constructor only keeps
 * the providers. Each get() call asks every provider for an instance at that moment and passes the
 * three in a fixed order to the repository constructor, so each call yields a new repository, and
 * whether its dependencies are shared depends on how those providers are scoped.
 */
package co.tallato.data.purchase_history;

import co.tallato.data.net.manager.NetworkManager;
import co.tallato.data.purchase_history.local.OrderHistoryLocalEntityStore;
import co.tallato.data.purchase_history.remote.OrderHistoryRemoteEntityStore;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class OrderHistoryRepositoryImpl_Factory
    implements Factory<OrderHistoryRepositoryImpl> {
  private final Provider<NetworkManager> networkManagerProvider;

  private final Provider<OrderHistoryRemoteEntityStore> remoteEntityStoreProvider;

  private final Provider<OrderHistoryLocalEntityStore> localEntityStoreProvider;

  public OrderHistoryRepositoryImpl_Factory(
      Provider<NetworkManager> networkManagerProvider,
      Provider<OrderHistoryRemoteEntityStore> remoteEntityStoreProvider,
      Provider<OrderHistoryLocalEntityStore> localEntityStoreProvider) {
    this.networkManagerProvider = networkManagerProvider;
    this.remoteEntityStoreProvider = remoteEntityStoreProvider;
    this.localEntityStoreProvider = localEntityStoreProvider;
  }

  @Override
  public OrderHistoryRepositoryImpl get() {
    return new OrderHistoryRepositoryImpl(networkManagerProvider.get(), remoteEntityStoreProvider.get(), localEntityStoreProvider.get());
  }

  /**
   * Static alias for the constructor that keeps the providers as given without resolving them, so
   * nothing is built until get() runs.
   */
  public static OrderHistoryRepositoryImpl_Factory create(
      Provider<NetworkManager> networkManagerProvider,
      Provider<OrderHistoryRemoteEntityStore> remoteEntityStoreProvider,
      Provider<OrderHistoryLocalEntityStore> localEntityStoreProvider) {
    return new OrderHistoryRepositoryImpl_Factory(networkManagerProvider, remoteEntityStoreProvider, localEntityStoreProvider);
  }
}
