/*
 * Supplies the notification-settings remote entity store. get() takes a
 * NotificationSettingsRemoteEntityStoreImpl from implProvider, routes it through the module's
 * providesNotificationSettingsRemoteEntityStore and returns the result only if it is not null.
 */
package co.tallato.di.modules;

import co.tallato.data.notification_settings.remote.NotificationSettingsRemoteEntityStore;
import co.tallato.data.notification_settings.remote.NotificationSettingsRemoteEntityStoreImpl;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class RemoteEntityStoreModule_ProvidesNotificationSettingsRemoteEntityStoreFactory implements Factory<NotificationSettingsRemoteEntityStore> {
  private final RemoteEntityStoreModule module;

  /**
   * Source of the implementation. It is read on each get(), never at construction, so building
   * this object creates no store.
   */
  private final Provider<NotificationSettingsRemoteEntityStoreImpl> implProvider;

  public RemoteEntityStoreModule_ProvidesNotificationSettingsRemoteEntityStoreFactory(RemoteEntityStoreModule module, Provider<NotificationSettingsRemoteEntityStoreImpl> implProvider) {
    this.module = module;
    this.implProvider = implProvider;
  }

  /**
   * Checks the module's return value, not the implementation. A module that returns null makes
   * this throw NullPointerException.
   */
  @Override
  public NotificationSettingsRemoteEntityStore get() {
    return Preconditions.checkNotNull(module.providesNotificationSettingsRemoteEntityStore(implProvider.get()), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static RemoteEntityStoreModule_ProvidesNotificationSettingsRemoteEntityStoreFactory create(RemoteEntityStoreModule module, Provider<NotificationSettingsRemoteEntityStoreImpl> implProvider) {
    return new RemoteEntityStoreModule_ProvidesNotificationSettingsRemoteEntityStoreFactory(module, implProvider);
  }

  /**
   * Static route to the same module method and null check, taking a ready implementation instead
   * of a Provider.
   */
  public static NotificationSettingsRemoteEntityStore proxyProvidesNotificationSettingsRemoteEntityStore(RemoteEntityStoreModule instance, NotificationSettingsRemoteEntityStoreImpl impl) {
    return Preconditions.checkNotNull(instance.providesNotificationSettingsRemoteEntityStore(impl), "Cannot return null from a non-@Nullable @Provides method");
  }
}
