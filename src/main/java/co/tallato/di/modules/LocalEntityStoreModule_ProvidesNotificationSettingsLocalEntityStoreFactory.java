/*
 * Wires a NotificationSettingsLocalEntityStoreImpl into the NotificationSettingsLocalEntityStore
 * type through LocalEntityStoreModule.providesNotificationSettingsLocalEntityStore. Data flows
 * from the provider into the module and out through a null check. The factory holds only the
 * module and the provider, both set once in the constructor, and keeps no result between calls.
 */
package co.tallato.di.modules;

import co.tallato.data.notification_settings.local.NotificationSettingsLocalEntityStore;
import co.tallato.data.notification_settings.local.NotificationSettingsLocalEntityStoreImpl;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class LocalEntityStoreModule_ProvidesNotificationSettingsLocalEntityStoreFactory implements Factory<NotificationSettingsLocalEntityStore> {
  /**
   * Supplies the method that maps the implementation to the interface; the same module object
   * serves every get() call.
   */
  private final LocalEntityStoreModule module;

  private final Provider<NotificationSettingsLocalEntityStoreImpl> notificationSettingsLocalEntityStoreProvider;

  public LocalEntityStoreModule_ProvidesNotificationSettingsLocalEntityStoreFactory(LocalEntityStoreModule module, Provider<NotificationSettingsLocalEntityStoreImpl> notificationSettingsLocalEntityStoreProvider) {
    this.module = module;
    this.notificationSettingsLocalEntityStoreProvider = notificationSettingsLocalEntityStoreProvider;
  }

  @Override
  public NotificationSettingsLocalEntityStore get() {
    // Evaluation runs from the inside out: the provider first, the module second and the null
    // check last, which throws NullPointerException when the module gives null.
    return Preconditions.checkNotNull(module.providesNotificationSettingsLocalEntityStore(notificationSettingsLocalEntityStoreProvider.get()), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static LocalEntityStoreModule_ProvidesNotificationSettingsLocalEntityStoreFactory create(LocalEntityStoreModule module, Provider<NotificationSettingsLocalEntityStoreImpl> notificationSettingsLocalEntityStoreProvider) {
    return new LocalEntityStoreModule_ProvidesNotificationSettingsLocalEntityStoreFactory(module, notificationSettingsLocalEntityStoreProvider);
  }

  /**
   * For use when an implementation already exists; no provider is involved, but a null result is
   * refused in the same way.
   */
  public static NotificationSettingsLocalEntityStore proxyProvidesNotificationSettingsLocalEntityStore(LocalEntityStoreModule instance, NotificationSettingsLocalEntityStoreImpl notificationSettingsLocalEntityStore) {
    return Preconditions.checkNotNull(instance.providesNotificationSettingsLocalEntityStore(notificationSettingsLocalEntityStore), "Cannot return null from a non-@Nullable @Provides method");
  }
}
