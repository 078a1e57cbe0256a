/*
 * Supplies SubscriptionsRepository to injection, despite the generic class name, which follows the
 * module method's bare name provides. get() takes a SubscriptionsRepositoryImpl from the provider,
 * passes it through RepositoryModule.provides, and throws NullPointerException with a fixed
 * message if the result is null.
 */
package co.tallato.di.modules;

import co.tallato.data.subscriptions.SubscriptionsRepositoryImpl;
import co.tallato.domain.repository.SubscriptionsRepository;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class RepositoryModule_ProvidesFactory implements Factory<SubscriptionsRepository> {
  private final RepositoryModule module;

  /**
   * Queried per get() call with nothing cached here, so instance sharing is decided by whatever
   * wraps this factory.
   */
  private final Provider<SubscriptionsRepositoryImpl> subscriptionsRepositoryProvider;

  public RepositoryModule_ProvidesFactory(RepositoryModule module,
      Provider<SubscriptionsRepositoryImpl> subscriptionsRepositoryProvider) {
    this.module = module;
    this.subscriptionsRepositoryProvider = subscriptionsRepositoryProvider;
  }

  @Override
  public SubscriptionsRepository get() {
    return Preconditions.checkNotNull(module.provides(subscriptionsRepositoryProvider.get()), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static RepositoryModule_ProvidesFactory create(RepositoryModule module,
      Provider<SubscriptionsRepositoryImpl> subscriptionsRepositoryProvider) {
    return new RepositoryModule_ProvidesFactory(module, subscriptionsRepositoryProvider);
  }

  /**
   * Named after the module method provides. It takes a ready implementation, skips the provider
   * and keeps the same null check.
   */
  public static SubscriptionsRepository proxyProvides(RepositoryModule instance,
      SubscriptionsRepositoryImpl subscriptionsRepository) {
    return Preconditions.checkNotNull(instance.provides(subscriptionsRepository), "Cannot return null from a non-@Nullable @Provides method");
  }
}
