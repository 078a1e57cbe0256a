/*
 * Creates GTFSRepositoryImpl objects for Dagger from providers of the network manager, remote
 * store and local store. get() resolves each provider on every call and passes the results by
 * position to the repository constructor, so each call yields a new repository. create() just
 * wraps the three providers without resolving them.
 */
package co.tallato.data.schedules;

import co.tallato.data.net.manager.NetworkManager;
import co.tallato.data.schedules.local.GTFSLocalEntityStore;
import co.tallato.data.schedules.remote.GTFSRemoteEntityStore;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class GTFSRepositoryImpl_Factory implements Factory<GTFSRepositoryImpl> {
  private final Provider<NetworkManager> networkManagerProvider;

  private final Provider<GTFSRemoteEntityStore> remoteStoreProvider;

  private final Provider<GTFSLocalEntityStore> localStoreProvider;

  public GTFSRepositoryImpl_Factory(
      Provider<NetworkManager> networkManagerProvider,
      Provider<GTFSRemoteEntityStore> remoteStoreProvider,
      Provider<GTFSLocalEntityStore> localStoreProvider) {
    this.networkManagerProvider = networkManagerProvider;
    this.remoteStoreProvider = remoteStoreProvider;
    this.localStoreProvider = localStoreProvider;
  }

  @Override
  public GTFSRepositoryImpl get() {
    // Of the three dependencies, only the local store is used by the repository's query methods.
    return new GTFSRepositoryImpl(networkManagerProvider.get(), remoteStoreProvider.get(), localStoreProvider.get());
  }

  public static GTFSRepositoryImpl_Factory create(
      Provider<NetworkManager> networkManagerProvider,
      Provider<GTFSRemoteEntityStore> remoteStoreProvider,
      Provider<GTFSLocalEntityStore> localStoreProvider) {
    return new GTFSRepositoryImpl_Factory(networkManagerProvider, remoteStoreProvider, localStoreProvider);
  }
}
