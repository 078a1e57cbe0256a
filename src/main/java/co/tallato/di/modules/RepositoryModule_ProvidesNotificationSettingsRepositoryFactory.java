/*
 * Provides NotificationSettingsRepository through Dagger's Factory interface. It pairs
 * RepositoryModule with a provider of NotificationSettingsRepositoryImpl, and each get() takes an
 * implementation from the provider, passes it to the module's provides method and returns the
 * module's result, never null.
 */
package co.tallato.di.modules;

import co.tallato.data.notification_settings.NotificationSettingsRepositoryImpl;
import co.tallato.domain.repository.NotificationSettingsRepository;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class RepositoryModule_ProvidesNotificationSettingsRepositoryFactory implements Factory<NotificationSettingsRepository> {
  private final RepositoryModule module;

  private final Provider<NotificationSettingsRepositoryImpl> notificationSettingsRepositoryProvider;

  public RepositoryModule_ProvidesNotificationSettingsRepositoryFactory(RepositoryModule module,
      Provider<NotificationSettingsRepositoryImpl> notificationSettingsRepositoryProvider) {
    this.module = module;
    this.notificationSettingsRepositoryProvider = notificationSettingsRepositoryProvider;
  }

  /**
   * The provider is asked anew each time, so whether one settings implementation is shared depends
   * on that provider's scope. If the module returns null, Preconditions throws a
   * NullPointerException with the message below instead of passing null to the caller.
   */
  @Override
  public NotificationSettingsRepository get() {
    return Preconditions.checkNotNull(module.providesNotificationSettingsRepository(notificationSettingsRepositoryProvider.get()), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static RepositoryModule_ProvidesNotificationSettingsRepositoryFactory create(RepositoryModule module,
      Provider<NotificationSettingsRepositoryImpl> notificationSettingsRepositoryProvider) {
    return new RepositoryModule_ProvidesNotificationSettingsRepositoryFactory(module, notificationSettingsRepositoryProvider);
  }

  /**
   * Static variant for a caller that already holds the implementation. It skips the provider but
   * keeps the non-null rule.
   */
  public static NotificationSettingsRepository proxyProvidesNotificationSettingsRepository(
      RepositoryModule instance, NotificationSettingsRepositoryImpl notificationSettingsRepository) {
    return Preconditions.checkNotNull(instance.providesNotificationSettingsRepository(notificationSettingsRepository), "Cannot return null from a non-@Nullable @Provides method");
  }
}
