/*
 * Turns RepositoryModule's notification binding into a Factory of NotificationRepository. The
 * constructor only stores the module and the NotificationRepositoryImpl provider; work happens in
 * get(), which takes an implementation from the provider and lets the module return the interface
 * instance.
 */
package co.tallato.di.modules;

import co.tallato.data.notification.NotificationRepositoryImpl;
import co.tallato.domain.repository.NotificationRepository;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class RepositoryModule_ProvidesNotificationRepositoryFactory implements Factory<NotificationRepository> {
  private final RepositoryModule module;

  private final Provider<NotificationRepositoryImpl> notificationRepositoryProvider;

  public RepositoryModule_ProvidesNotificationRepositoryFactory(RepositoryModule module,
      Provider<NotificationRepositoryImpl> notificationRepositoryProvider) {
    this.module = module;
    this.notificationRepositoryProvider = notificationRepositoryProvider;
  }

  /**
   * Calls the provider on each invocation rather than caching, so this factory adds no scoping of
   * its own. A null from providesNotificationRepository is rejected with a NullPointerException
   * carrying the message below.
   */
  @Override
  public NotificationRepository get() {
    return Preconditions.checkNotNull(module.providesNotificationRepository(notificationRepositoryProvider.get()), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static RepositoryModule_ProvidesNotificationRepositoryFactory create(RepositoryModule module,
      Provider<NotificationRepositoryImpl> notificationRepositoryProvider) {
    return new RepositoryModule_ProvidesNotificationRepositoryFactory(module, notificationRepositoryProvider);
  }

  /**
   * Takes a ready NotificationRepositoryImpl instead of a provider; the result is null-checked the
   * same way.
   */
  public static NotificationRepository proxyProvidesNotificationRepository(RepositoryModule instance,
      NotificationRepositoryImpl notificationRepository) {
    return Preconditions.checkNotNull(instance.providesNotificationRepository(notificationRepository), "Cannot return null from a non-@Nullable @Provides method");
  }
}
