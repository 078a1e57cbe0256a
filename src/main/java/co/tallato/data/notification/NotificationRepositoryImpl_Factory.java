/*
 * Factory that builds NotificationRepositoryImpl from providers of the network manager, the remote
 * store (named cloudStoreProvider here) and the local store. create stores the providers, and
 * get() resolves all three on each call. newNotificationRepositoryImpl builds a repository from
 * ready instances without going through providers. The factory can reach the package-private
 * constructor because it sits in the same package.
 */
package co.tallato.data.notification;

import co.tallato.data.net.manager.NetworkManager;
import co.tallato.data.notification.local.NotificationLocalEntityStore;
import co.tallato.data.notification.remote.NotificationRemoteEntityStore;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class NotificationRepositoryImpl_Factory
    implements Factory<NotificationRepositoryImpl> {
  private final Provider<NetworkManager> networkManagerProvider;

  private final Provider<NotificationRemoteEntityStore> cloudStoreProvider;

  private final Provider<NotificationLocalEntityStore> localStoreProvider;

  public NotificationRepositoryImpl_Factory(
      Provider<NetworkManager> networkManagerProvider,
      Provider<NotificationRemoteEntityStore> cloudStoreProvider,
      Provider<NotificationLocalEntityStore> localStoreProvider) {
    this.networkManagerProvider = networkManagerProvider;
    this.cloudStoreProvider = cloudStoreProvider;
    this.localStoreProvider = localStoreProvider;
  }

  @Override
  public NotificationRepositoryImpl get() {
    // Argument order must match the constructor: network manager, then remote store, then local
    // store.
    return new NotificationRepositoryImpl(
        networkManagerProvider.get(), cloudStoreProvider.get(), localStoreProvider.get());
  }

  public static NotificationRepositoryImpl_Factory create(
      Provider<NetworkManager> networkManagerProvider,
      Provider<NotificationRemoteEntityStore> cloudStoreProvider,
      Provider<NotificationLocalEntityStore> localStoreProvider) {
    return new NotificationRepositoryImpl_Factory(
        networkManagerProvider, cloudStoreProvider, localStoreProvider);
  }

  public static NotificationRepositoryImpl newNotificationRepositoryImpl(
      NetworkManager networkManager,
      NotificationRemoteEntityStore cloudStore,
      NotificationLocalEntityStore localStore) {
    return new NotificationRepositoryImpl(networkManager, cloudStore, localStore);
  }
}
