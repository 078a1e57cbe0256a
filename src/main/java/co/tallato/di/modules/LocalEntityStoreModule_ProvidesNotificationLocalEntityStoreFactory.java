/*
 * Provides the NotificationLocalEntityStore binding. get() draws a
 * NotificationLocalEntityStoreImpl from its provider, lets
 * LocalEntityStoreModule.providesNotificationLocalEntityStore return the interface value, and
 * checks that value for null. The static proxy method makes the same module call on an
 * implementation the caller supplies.
 */
package co.tallato.di.modules;

import co.tallato.data.notification.local.NotificationLocalEntityStore;
import co.tallato.data.notification.local.NotificationLocalEntityStoreImpl;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class LocalEntityStoreModule_ProvidesNotificationLocalEntityStoreFactory implements Factory<NotificationLocalEntityStore> {
  private final LocalEntityStoreModule module;

  /**
   * Source of the implementation passed to the module; it is consulted once per get() call.
   */
  private final Provider<NotificationLocalEntityStoreImpl> notificationLocalEntityStoreProvider;

  public LocalEntityStoreModule_ProvidesNotificationLocalEntityStoreFactory(LocalEntityStoreModule module, Provider<NotificationLocalEntityStoreImpl> notificationLocalEntityStoreProvider) {
    this.module = module;
    this.notificationLocalEntityStoreProvider = notificationLocalEntityStoreProvider;
  }

  @Override
  public NotificationLocalEntityStore get() {
    // If the module returns null, Preconditions.checkNotNull throws NullPointerException with the
    // message shown, so consumers of the interface never receive null through this path.
    return Preconditions.checkNotNull(module.providesNotificationLocalEntityStore(notificationLocalEntityStoreProvider.get()), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static LocalEntityStoreModule_ProvidesNotificationLocalEntityStoreFactory create(LocalEntityStoreModule module, Provider<NotificationLocalEntityStoreImpl> notificationLocalEntityStoreProvider) {
    return new LocalEntityStoreModule_ProvidesNotificationLocalEntityStoreFactory(module, notificationLocalEntityStoreProvider);
  }

  public static NotificationLocalEntityStore proxyProvidesNotificationLocalEntityStore(LocalEntityStoreModule instance, NotificationLocalEntityStoreImpl notificationLocalEntityStore) {
    return Preconditions.checkNotNull(instance.providesNotificationLocalEntityStore(notificationLocalEntityStore), "Cannot return null from a non-@Nullable @Provides method");
  }
}
