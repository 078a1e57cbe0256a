/*
 * Stateless Dagger factory for the empty local store. create() always returns the one shared
 * factory, while get() builds a new store on every call.
 */
package co.tallato.data.notification_settings.local;

import dagger.internal.Factory;

public final class NotificationSettingsLocalEntityStoreImpl_Factory implements Factory<NotificationSettingsLocalEntityStoreImpl> {
  /**
   * A single shared factory is enough because it has no fields that could differ between uses.
   */
  private static final NotificationSettingsLocalEntityStoreImpl_Factory INSTANCE = new NotificationSettingsLocalEntityStoreImpl_Factory();

  @Override
  public NotificationSettingsLocalEntityStoreImpl get() {
    return new NotificationSettingsLocalEntityStoreImpl();
  }

  public static NotificationSettingsLocalEntityStoreImpl_Factory create() {
    return INSTANCE;
  }
}
