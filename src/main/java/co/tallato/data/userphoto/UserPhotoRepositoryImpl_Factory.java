/*
 * Dagger factory that builds UserPhotoRepositoryImpl from three providers, one per constructor
 * argument. Each get() call pulls a fresh value from every provider and calls the constructor
 * again, so any single-instance behaviour comes from how this factory is wrapped, not from the
 * factory. create() is a static alternative to the constructor, and newUserPhotoRepositoryImpl()
 * builds an instance from dependencies that are already resolved.
 */
package co.tallato.data.userphoto;

import co.tallato.data.net.manager.NetworkManager;
import co.tallato.data.userphoto.local.UserPhotoLocalEntityStore;
import co.tallato.data.userphoto.remote.UserPhotoRemoteEntityStore;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class UserPhotoRepositoryImpl_Factory implements Factory<UserPhotoRepositoryImpl> {
  private final Provider<NetworkManager> networkManagerProvider;

  private final Provider<UserPhotoRemoteEntityStore> remoteStoreProvider;

  private final Provider<UserPhotoLocalEntityStore> localStoreProvider;

  public UserPhotoRepositoryImpl_Factory(
      Provider<NetworkManager> networkManagerProvider,
      Provider<UserPhotoRemoteEntityStore> remoteStoreProvider,
      Provider<UserPhotoLocalEntityStore> localStoreProvider) {
    this.networkManagerProvider = networkManagerProvider;
    this.remoteStoreProvider = remoteStoreProvider;
    this.localStoreProvider = localStoreProvider;
  }

  @Override
  public UserPhotoRepositoryImpl get() {
    // Argument order must match the constructor: network manager, then remote store, then local
    // store.
    return new UserPhotoRepositoryImpl(
        networkManagerProvider.get(), remoteStoreProvider.get(), localStoreProvider.get());
  }

  public static UserPhotoRepositoryImpl_Factory create(
      Provider<NetworkManager> networkManagerProvider,
      Provider<UserPhotoRemoteEntityStore> remoteStoreProvider,
      Provider<UserPhotoLocalEntityStore> localStoreProvider) {
    return new UserPhotoRepositoryImpl_Factory(
        networkManagerProvider, remoteStoreProvider, localStoreProvider);
  }

  /**
   * Skips the providers entirely, so the caller must supply every dependency itself.
   */
  public static UserPhotoRepositoryImpl newUserPhotoRepositoryImpl(
      NetworkManager networkManager,
      UserPhotoRemoteEntityStore remoteStore,
      UserPhotoLocalEntityStore localStore) {
    return new UserPhotoRepositoryImpl(networkManager, remoteStore, localStore);
  }
}
