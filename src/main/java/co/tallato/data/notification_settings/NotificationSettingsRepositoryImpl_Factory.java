/*
 * Dagger factory for NotificationSettingsRepositoryImpl that keeps one provider per constructor
 * argument. On each get() it pulls the network manager, the remote store and the local store, then
 * calls the public constructor with them. The factory does not cache what it builds, so the
 * repository's @Singleton behaviour relies on the component that wraps this factory.
 */
package co.tallato.data.notification_settings;

import co.tallato.data.net.manager.NetworkManager;
import co.tallato.data.notification_settings.local.NotificationSettingsLocalEntityStore;
import co.tallato.data.notification_settings.remote.NotificationSettingsRemoteEntityStore;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class NotificationSettingsRepositoryImpl_Factory implements Factory<NotificationSettingsRepositoryImpl> {
  private final Provider<NetworkManager> networkManagerProvider;

  private final Provider<NotificationSettingsRemoteEntityStore> remoteStoreProvider;

  private final Provider<NotificationSettingsLocalEntityStore> localStoreProvider;

  public NotificationSettingsRepositoryImpl_Factory(
      Provider<NetworkManager> networkManagerProvider,
      Provider<NotificationSettingsRemoteEntityStore> remoteStoreProvider,
      Provider<NotificationSettingsLocalEntityStore> localStoreProvider) {
    this.networkManagerProvider = networkManagerProvider;
    this.remoteStoreProvider = remoteStoreProvider;
    this.localStoreProvider = localStoreProvider;
  }

  @Override
  public NotificationSettingsRepositoryImpl get() {
    // The argument order must match the constructor: network manager first, then the remote store,
    // then the local store.
    return new NotificationSettingsRepositoryImpl(networkManagerProvider.get(), remoteStoreProvider.get(), localStoreProvider.get());
  }

  public static NotificationSettingsRepositoryImpl_Factory create(
      Provider<NetworkManager> networkManagerProvider,
      Provider<NotificationSettingsRemoteEntityStore> remoteStoreProvider,
      Provider<NotificationSettingsLocalEntityStore> localStoreProvider) {
    return new NotificationSettingsRepositoryImpl_Factory(networkManagerProvider, remoteStoreProvider, localStoreProvider);
  }
}
