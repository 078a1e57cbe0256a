/*
 * Supplies SubscriptionsLocalEntityStore instances for the injection graph by delegating to
 * LocalEntityStoreModule. get() pulls a SubscriptionsLocalEntityStoreImpl from the held provider,
 * passes it to the module's provides method and rejects a null result. create builds a factory
 * from the module and provider. The static proxy method makes the same module call with an
 * implementation the caller supplies.
 */
package co.tallato.di.modules;

import co.tallato.data.subscriptions.local.SubscriptionsLocalEntityStore;
import co.tallato.data.subscriptions.local.SubscriptionsLocalEntityStoreImpl;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class LocalEntityStoreModule_ProvidesSubscriptionsLocalEntityStoreFactory implements Factory<SubscriptionsLocalEntityStore> {
  private final LocalEntityStoreModule module;

  /**
   * Resolved again on every get() call, so whether the same implementation comes back each time
   * depends on the provider passed in, not on this factory.
   */
  private final Provider<SubscriptionsLocalEntityStoreImpl> subscriptionsLocalEntityStoreProvider;

  public LocalEntityStoreModule_ProvidesSubscriptionsLocalEntityStoreFactory(LocalEntityStoreModule module, Provider<SubscriptionsLocalEntityStoreImpl> subscriptionsLocalEntityStoreProvider) {
    this.module = module;
    this.subscriptionsLocalEntityStoreProvider = subscriptionsLocalEntityStoreProvider;
  }

  @Override
  public SubscriptionsLocalEntityStore get() {
    // Preconditions.checkNotNull throws a NullPointerException with this message if the module
    // returns null, so get() never hands out null.
    return Preconditions.checkNotNull(
        module.providesSubscriptionsLocalEntityStore(subscriptionsLocalEntityStoreProvider.get()), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static LocalEntityStoreModule_ProvidesSubscriptionsLocalEntityStoreFactory create(
      LocalEntityStoreModule module,
      Provider<SubscriptionsLocalEntityStoreImpl> subscriptionsLocalEntityStoreProvider) {
    return new LocalEntityStoreModule_ProvidesSubscriptionsLocalEntityStoreFactory(module, subscriptionsLocalEntityStoreProvider);
  }

  public static SubscriptionsLocalEntityStore proxyProvidesSubscriptionsLocalEntityStore(
      LocalEntityStoreModule instance, SubscriptionsLocalEntityStoreImpl subscriptionsLocalEntityStore) {
    return Preconditions.checkNotNull(
        instance.providesSubscriptionsLocalEntityStore(subscriptionsLocalEntityStore), "Cannot return null from a non-@Nullable @Provides method");
  }
}
