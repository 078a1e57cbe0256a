/*
 * Supplies SubscriptionsRemoteEntityStore to dependency injection. get() pulls a
 * SubscriptionsRemoteEntityStoreImpl from a provider and runs it through
 * RemoteEntityStoreModule.providesSubscriptionsRemoteEntityStore. A null result becomes a
 * NullPointerException with a fixed message, both there and in the static proxy. The imports use
 * the package segment Remote with a capital letter, unlike the lowercase remote of the sibling
 * stores, and must match it exactly.
 */
package co.tallato.di.modules;

import co.tallato.data.subscriptions.Remote.SubscriptionsRemoteEntityStore;
import co.tallato.data.subscriptions.Remote.SubscriptionsRemoteEntityStoreImpl;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class RemoteEntityStoreModule_ProvidesSubscriptionsRemoteEntityStoreFactory implements Factory<SubscriptionsRemoteEntityStore> {
  private final RemoteEntityStoreModule module;

  /**
   * Called on each get() with no caching in this class, so repeated get() calls return shared or
   * fresh stores only as this provider decides.
   */
  private final Provider<SubscriptionsRemoteEntityStoreImpl> subscriptionsRemoteEntityStoreProvider;

  public RemoteEntityStoreModule_ProvidesSubscriptionsRemoteEntityStoreFactory(
      RemoteEntityStoreModule module,
      Provider<SubscriptionsRemoteEntityStoreImpl> subscriptionsRemoteEntityStoreProvider) {
    this.module = module;
    this.subscriptionsRemoteEntityStoreProvider = subscriptionsRemoteEntityStoreProvider;
  }

  @Override
  public SubscriptionsRemoteEntityStore get() {
    return Preconditions.checkNotNull(module.providesSubscriptionsRemoteEntityStore(subscriptionsRemoteEntityStoreProvider.get()), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static RemoteEntityStoreModule_ProvidesSubscriptionsRemoteEntityStoreFactory create(
      RemoteEntityStoreModule module,
      Provider<SubscriptionsRemoteEntityStoreImpl> subscriptionsRemoteEntityStoreProvider) {
    return new RemoteEntityStoreModule_ProvidesSubscriptionsRemoteEntityStoreFactory(module, subscriptionsRemoteEntityStoreProvider);
  }

  /**
   * Takes an implementation the caller already holds instead of using the provider, and keeps the
   * same null check on the module's result.
   */
  public static SubscriptionsRemoteEntityStore proxyProvidesSubscriptionsRemoteEntityStore(
      RemoteEntityStoreModule instance,
      SubscriptionsRemoteEntityStoreImpl subscriptionsRemoteEntityStore) {
    return Preconditions.checkNotNull(instance.providesSubscriptionsRemoteEntityStore(subscriptionsRemoteEntityStore), "Cannot return null from a non-@Nullable @Provides method");
  }
}
