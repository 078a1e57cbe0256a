/*
 * Dagger factory that builds the repository from three providers. create() only stores the
 * providers. Each get() call then pulls a network manager, a remote store and a local store from
 * them and constructs a fresh repository. Any single-instance behaviour therefore has to come from
 * whatever holds this factory, not from the factory itself.
 */
package co.tallato.data.manage;

import co.tallato.data.manage.local.ManageLocalEntityStore;
import co.tallato.data.manage.remote.ManageRemoteEntityStore;
import co.tallato.data.net.manager.NetworkManager;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class ManageRepositoryImpl_Factory implements Factory<ManageRepositoryImpl> {
  private final Provider<NetworkManager> networkManagerProvider;

  private final Provider<ManageRemoteEntityStore> remoteStoreProvider;

  private final Provider<ManageLocalEntityStore> localStoreProvider;

  public ManageRepositoryImpl_Factory(
      Provider<NetworkManager> networkManagerProvider,
      Provider<ManageRemoteEntityStore> remoteStoreProvider,
      Provider<ManageLocalEntityStore> localStoreProvider) {
    this.networkManagerProvider = networkManagerProvider;
    this.remoteStoreProvider = remoteStoreProvider;
    this.localStoreProvider = localStoreProvider;
  }

  @Override
  public ManageRepositoryImpl get() {
    // The providers are resolved again on every call, in constructor argument order.
    return new ManageRepositoryImpl(
        networkManagerProvider.get(), remoteStoreProvider.get(), localStoreProvider.get());
  }

  public static ManageRepositoryImpl_Factory create(
      Provider<NetworkManager> networkManagerProvider,
      Provider<ManageRemoteEntityStore> remoteStoreProvider,
      Provider<ManageLocalEntityStore> localStoreProvider) {
    return new ManageRepositoryImpl_Factory(
        networkManagerProvider, remoteStoreProvider, localStoreProvider);
  }
}
