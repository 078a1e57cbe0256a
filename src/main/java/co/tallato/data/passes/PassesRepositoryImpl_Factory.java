/*
 * Builds PassesRepositoryImpl objects for injection from three providers: a network manager, a
 * remote passes store and a local passes store. The static create method wraps the three providers
 * in a new factory. Each later get call asks every provider for a value and passes the three
 * values to the repository constructor in that order.
 */
package co.tallato.data.passes;

import co.tallato.data.net.manager.NetworkManager;
import co.tallato.data.passes.local.PassesLocalEntityStore;
import co.tallato.data.passes.remote.PassesRemoteEntityStore;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class PassesRepositoryImpl_Factory implements Factory<PassesRepositoryImpl> {
  private final Provider<NetworkManager> networkManagerProvider;

  private final Provider<PassesRemoteEntityStore> remoteEntityStoreProvider;

  private final Provider<PassesLocalEntityStore> localEntityStoreProvider;

  public PassesRepositoryImpl_Factory(
      Provider<NetworkManager> networkManagerProvider,
      Provider<PassesRemoteEntityStore> remoteEntityStoreProvider,
      Provider<PassesLocalEntityStore> localEntityStoreProvider) {
    this.networkManagerProvider = networkManagerProvider;
    this.remoteEntityStoreProvider = remoteEntityStoreProvider;
    this.localEntityStoreProvider = localEntityStoreProvider;
  }

  /**
   * Each call returns a new repository. Whether its three dependencies are shared or fresh depends
   * on what each provider returns at that moment.
   */
  @Override
  public PassesRepositoryImpl get() {
    return new PassesRepositoryImpl(
        networkManagerProvider.get(), remoteEntityStoreProvider.get(), localEntityStoreProvider.get());
  }

  public static PassesRepositoryImpl_Factory create(
      Provider<NetworkManager> networkManagerProvider,
      Provider<PassesRemoteEntityStore> remoteEntityStoreProvider,
      Provider<PassesLocalEntityStore> localEntityStoreProvider) {
    return new PassesRepositoryImpl_Factory(
        networkManagerProvider, remoteEntityStoreProvider, localEntityStoreProvider);
  }
}
