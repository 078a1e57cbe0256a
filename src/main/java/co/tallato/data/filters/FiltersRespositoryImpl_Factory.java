/*
 * Creates FiltersRespositoryImpl for Dagger from providers of the network manager and the remote
 * and local filter stores. get() pulls a value from each provider on every call and passes them in
 * the order network manager, remote, local, matching the constructor's parameters. Because get()
 * itself builds a new repository each time, the class's singleton scope has to be applied around
 * this factory rather than by it.
 */
package co.tallato.data.filters;

import co.tallato.data.filters.local.FiltersLocalEntityStore;
import co.tallato.data.filters.remote.FiltersRemoteEntityStore;
import co.tallato.data.net.manager.NetworkManager;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class FiltersRespositoryImpl_Factory implements Factory<FiltersRespositoryImpl> {
  private final Provider<NetworkManager> networkManagerProvider;

  private final Provider<FiltersRemoteEntityStore> remoteStoreProvider;

  private final Provider<FiltersLocalEntityStore> localStoreProvider;

  public FiltersRespositoryImpl_Factory(Provider<NetworkManager> networkManagerProvider,
      Provider<FiltersRemoteEntityStore> remoteStoreProvider,
      Provider<FiltersLocalEntityStore> localStoreProvider) {
    this.networkManagerProvider = networkManagerProvider;
    this.remoteStoreProvider = remoteStoreProvider;
    this.localStoreProvider = localStoreProvider;
  }

  @Override
  public FiltersRespositoryImpl get() {
    return new FiltersRespositoryImpl(
        networkManagerProvider.get(), remoteStoreProvider.get(), localStoreProvider.get());
  }

  public static FiltersRespositoryImpl_Factory create(
      Provider<NetworkManager> networkManagerProvider,
      Provider<FiltersRemoteEntityStore> remoteStoreProvider,
      Provider<FiltersLocalEntityStore> localStoreProvider) {
    return new FiltersRespositoryImpl_Factory(
        networkManagerProvider, remoteStoreProvider, localStoreProvider);
  }
}
