/*
 * Builds FareMediumRepositoryImpl from three providers, one each for the network manager, the
 * remote store and the local store. get asks every provider for an instance at that moment and
 * constructs a new repository on each call. create wraps the given providers, and
 * newFareMediumRepositoryImpl builds a repository straight from ready instances.
 */
package co.tallato.data.fare_medium;

import co.tallato.data.fare_medium.local.FareMediumLocalEntityStore;
import co.tallato.data.fare_medium.remote.FareMediumRemoteEntityStore;
import co.tallato.data.net.manager.NetworkManager;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class FareMediumRepositoryImpl_Factory implements Factory<FareMediumRepositoryImpl> {
  /**
   * Providers are held instead of values, so no lookup happens until get is called.
   */
  private final Provider<NetworkManager> networkManagerProvider;

  private final Provider<FareMediumRemoteEntityStore> remoteStoreProvider;

  private final Provider<FareMediumLocalEntityStore> localStoreProvider;

  public FareMediumRepositoryImpl_Factory(
      Provider<NetworkManager> networkManagerProvider,
      Provider<FareMediumRemoteEntityStore> remoteStoreProvider,
      Provider<FareMediumLocalEntityStore> localStoreProvider) {
    this.networkManagerProvider = networkManagerProvider;
    this.remoteStoreProvider = remoteStoreProvider;
    this.localStoreProvider = localStoreProvider;
  }

  @Override
  public FareMediumRepositoryImpl get() {
    // No instance is cached here, so two calls to get yield two separate repositories over
    // whatever the providers return.
    return new FareMediumRepositoryImpl(
        networkManagerProvider.get(), remoteStoreProvider.get(), localStoreProvider.get());
  }

  public static FareMediumRepositoryImpl_Factory create(
      Provider<NetworkManager> networkManagerProvider,
      Provider<FareMediumRemoteEntityStore> remoteStoreProvider,
      Provider<FareMediumLocalEntityStore> localStoreProvider) {
    return new FareMediumRepositoryImpl_Factory(
        networkManagerProvider, remoteStoreProvider, localStoreProvider);
  }

  /** Proxies {@link FareMediumRepositoryImpl#FareMediumRepositoryImpl}. */
  public static FareMediumRepositoryImpl newFareMediumRepositoryImpl(
      NetworkManager networkManager,
      FareMediumRemoteEntityStore remoteStore,
      FareMediumLocalEntityStore localStore) {
    // Skips the providers entirely, and the caller supplies the three dependencies already built.
    return new FareMediumRepositoryImpl(networkManager, remoteStore, localStore);
  }
}
