/*
 * Supplies the notification remote entity store. get() pulls a NotificationRemoteEntityStoreImpl
 * from implProvider and lets the module's providesNotificationRemoteEntityStore turn it into the
 * interface type, rejecting a null result.
 */
package co.tallato.di.modules;

import co.tallato.data.notification.remote.NotificationRemoteEntityStore;
import co.tallato.data.notification.remote.NotificationRemoteEntityStoreImpl;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class RemoteEntityStoreModule_ProvidesNotificationRemoteEntityStoreFactory implements Factory<NotificationRemoteEntityStore> {
  private final RemoteEntityStoreModule module;

  private final Provider<NotificationRemoteEntityStoreImpl> implProvider;

  public RemoteEntityStoreModule_ProvidesNotificationRemoteEntityStoreFactory(RemoteEntityStoreModule module, Provider<NotificationRemoteEntityStoreImpl> implProvider) {
    this.module = module;
    this.implProvider = implProvider;
  }

  /**
   * The provider is queried on each call, so scoping is decided by implProvider, not here. A null
   * from the module throws NullPointerException carrying the given message.
   */
  @Override
  public NotificationRemoteEntityStore get() {
    return Preconditions.checkNotNull(module.providesNotificationRemoteEntityStore(implProvider.get()), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static RemoteEntityStoreModule_ProvidesNotificationRemoteEntityStoreFactory create(RemoteEntityStoreModule module, Provider<NotificationRemoteEntityStoreImpl> implProvider) {
    return new RemoteEntityStoreModule_ProvidesNotificationRemoteEntityStoreFactory(module, implProvider);
  }

  /**
   * Does the same work as get() with an implementation passed in directly, so no Provider is
   * involved.
   */
  public static NotificationRemoteEntityStore proxyProvidesNotificationRemoteEntityStore(RemoteEntityStoreModule instance, NotificationRemoteEntityStoreImpl impl) {
    return Preconditions.checkNotNull(instance.providesNotificationRemoteEntityStore(impl), "Cannot return null from a non-@Nullable @Provides method");
  }
}
