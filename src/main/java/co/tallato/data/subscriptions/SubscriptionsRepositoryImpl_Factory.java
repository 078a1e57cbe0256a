/*
 * Produces SubscriptionsRepositoryImpl instances by combining a NetworkManager with the remote and
 * local subscription entity stores, each drawn from a provider. The factory itself only keeps the
 * three providers, and the work happens in get(). Unlike the local-store factories, which reuse
 * one instance, create() is a static shortcut for the constructor and returns a new factory every
 * time.
 */
package co.tallato.data.subscriptions;

import co.tallato.data.net.manager.NetworkManager;
import co.tallato.data.subscriptions.Remote.SubscriptionsRemoteEntityStore;
import co.tallato.data.subscriptions.local.SubscriptionsLocalEntityStore;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class SubscriptionsRepositoryImpl_Factory
    implements Factory<SubscriptionsRepositoryImpl> {
  private final Provider<NetworkManager> networkManagerProvider;

  private final Provider<SubscriptionsRemoteEntityStore> remoteEntityStoreProvider;

  private final Provider<SubscriptionsLocalEntityStore> localEntityStoreProvider;

  public SubscriptionsRepositoryImpl_Factory(
      Provider<NetworkManager> networkManagerProvider,
      Provider<SubscriptionsRemoteEntityStore> remoteEntityStoreProvider,
      Provider<SubscriptionsLocalEntityStore> localEntityStoreProvider) {
    this.networkManagerProvider = networkManagerProvider;
    this.remoteEntityStoreProvider = remoteEntityStoreProvider;
    this.localEntityStoreProvider = localEntityStoreProvider;
  }

  /**
   * Calls each provider once per invocation, so the repository receives whatever network manager
   * and store instances those providers hand out at that time.
   */
  @Override
  public SubscriptionsRepositoryImpl get() {
    return new SubscriptionsRepositoryImpl(
        networkManagerProvider.get(),
        remoteEntityStoreProvider.get(),
        localEntityStoreProvider.get());
  }

  public static SubscriptionsRepositoryImpl_Factory create(
      Provider<NetworkManager> networkManagerProvider,
      Provider<SubscriptionsRemoteEntityStore> remoteEntityStoreProvider,
      Provider<SubscriptionsLocalEntityStore> localEntityStoreProvider) {
    return new SubscriptionsRepositoryImpl_Factory(
        networkManagerProvider, remoteEntityStoreProvider, localEntityStoreProvider);
  }
}
