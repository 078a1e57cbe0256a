/*
 * Factory that builds a NewFiltersRepositoryImpl from three providers: the network manager, the
 * remote filters store and the local filters store. create only stores the providers, and each
 * get() call resolves all three and passes them to the constructor in that order. Whether
 * instances are reused therefore depends on the providers, not on this factory.
 */
package co.tallato.data.newStoreFilters;

import co.tallato.data.net.manager.NetworkManager;
import co.tallato.data.newStoreFilters.local.NewFiltersLocalEntityStore;
import co.tallato.data.newStoreFilters.remote.NewFiltersRemoteEntityStore;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class NewFiltersRepositoryImpl_Factory implements Factory<NewFiltersRepositoryImpl> {
  private final Provider<NetworkManager> networkManagerProvider;

  private final Provider<NewFiltersRemoteEntityStore> remoteEntityStoreProvider;

  private final Provider<NewFiltersLocalEntityStore> localEntityStoreProvider;

  public NewFiltersRepositoryImpl_Factory(
      Provider<NetworkManager> networkManagerProvider,
      Provider<NewFiltersRemoteEntityStore> remoteEntityStoreProvider,
      Provider<NewFiltersLocalEntityStore> localEntityStoreProvider) {
    this.networkManagerProvider = networkManagerProvider;
    this.remoteEntityStoreProvider = remoteEntityStoreProvider;
    this.localEntityStoreProvider = localEntityStoreProvider;
  }

  @Override
  public NewFiltersRepositoryImpl get() {
    // A new repository per call; the argument order must match the NewFiltersRepositoryImpl
    // constructor.
    return new NewFiltersRepositoryImpl(
        networkManagerProvider.get(),
        remoteEntityStoreProvider.get(),
        localEntityStoreProvider.get());
  }

  /**
   * Nothing is resolved here; providers are read only when get() runs.
   */
  public static NewFiltersRepositoryImpl_Factory create(
      Provider<NetworkManager> networkManagerProvider,
      Provider<NewFiltersRemoteEntityStore> remoteEntityStoreProvider,
      Provider<NewFiltersLocalEntityStore> localEntityStoreProvider) {
    return new NewFiltersRepositoryImpl_Factory(
        networkManagerProvider, remoteEntityStoreProvider, localEntityStoreProvider);
  }
}
