/*
 * Supplies the PassesRemoteEntityStore interface to dependency injection. get() takes a
 * PassesRemoteEntityStoreImpl from a provider and passes it through
 * RemoteEntityStoreModule.providesPassesRemoteEntityStore. Both get() and the static proxy turn a
 * null result from that module method into a NullPointerException with a fixed message.
 */
package co.tallato.di.modules;

import co.tallato.data.passes.remote.PassesRemoteEntityStore;
import co.tallato.data.passes.remote.PassesRemoteEntityStoreImpl;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class RemoteEntityStoreModule_ProvidesPassesRemoteEntityStoreFactory implements Factory<PassesRemoteEntityStore> {
  private final RemoteEntityStoreModule module;

  /**
   * Queried again on every get(), and nothing here caches the result, so whether callers share one
   * implementation depends on this provider or on whatever wraps this factory.
   */
  private final Provider<PassesRemoteEntityStoreImpl> passesRemoteEntityStoreProvider;

  public RemoteEntityStoreModule_ProvidesPassesRemoteEntityStoreFactory(
      RemoteEntityStoreModule module,
      Provider<PassesRemoteEntityStoreImpl> passesRemoteEntityStoreProvider) {
    this.module = module;
    this.passesRemoteEntityStoreProvider = passesRemoteEntityStoreProvider;
  }

  @Override
  public PassesRemoteEntityStore get() {
    return Preconditions.checkNotNull(module.providesPassesRemoteEntityStore(passesRemoteEntityStoreProvider.get()), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static RemoteEntityStoreModule_ProvidesPassesRemoteEntityStoreFactory create(
      RemoteEntityStoreModule module,
      Provider<PassesRemoteEntityStoreImpl> passesRemoteEntityStoreProvider) {
    return new RemoteEntityStoreModule_ProvidesPassesRemoteEntityStoreFactory(module, passesRemoteEntityStoreProvider);
  }

  /**
   * Bypasses the provider for a caller that already holds an implementation, but applies the same
   * null check.
   */
  public static PassesRemoteEntityStore proxyProvidesPassesRemoteEntityStore(
      RemoteEntityStoreModule instance, PassesRemoteEntityStoreImpl passesRemoteEntityStore) {
    return Preconditions.checkNotNull(instance.providesPassesRemoteEntityStore(passesRemoteEntityStore), "Cannot return null from a non-@Nullable @Provides method");
  }
}
