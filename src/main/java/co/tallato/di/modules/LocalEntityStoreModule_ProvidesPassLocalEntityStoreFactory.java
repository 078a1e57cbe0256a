/*
 * Binds PassesLocalEntityStore by routing a PassesLocalEntityStoreImpl from its provider through
 * LocalEntityStoreModule.providesPassLocalEntityStore and refusing a null result. Construction
 * only stores references; the work happens on each get() or static proxy call.
 */
package co.tallato.di.modules;

import co.tallato.data.passes.local.PassesLocalEntityStore;
import co.tallato.data.passes.local.PassesLocalEntityStoreImpl;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class LocalEntityStoreModule_ProvidesPassLocalEntityStoreFactory implements Factory<PassesLocalEntityStore> {
  private final LocalEntityStoreModule module;

  /**
   * Provider of the implementation handed to the module; it is called once per get().
   */
  private final Provider<PassesLocalEntityStoreImpl> passesLocalEntityStoreProvider;

  public LocalEntityStoreModule_ProvidesPassLocalEntityStoreFactory(LocalEntityStoreModule module, Provider<PassesLocalEntityStoreImpl> passesLocalEntityStoreProvider) {
    this.module = module;
    this.passesLocalEntityStoreProvider = passesLocalEntityStoreProvider;
  }

  @Override
  public PassesLocalEntityStore get() {
    // Only the module's return value is checked; a null from the provider reaches the module
    // unchanged.
    return Preconditions.checkNotNull(module.providesPassLocalEntityStore(passesLocalEntityStoreProvider.get()), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static LocalEntityStoreModule_ProvidesPassLocalEntityStoreFactory create(LocalEntityStoreModule module, Provider<PassesLocalEntityStoreImpl> passesLocalEntityStoreProvider) {
    return new LocalEntityStoreModule_ProvidesPassLocalEntityStoreFactory(module, passesLocalEntityStoreProvider);
  }

  /**
   * Applies the same null check as get() to the given implementation, with no provider involved.
   */
  public static PassesLocalEntityStore proxyProvidesPassLocalEntityStore(LocalEntityStoreModule instance, PassesLocalEntityStoreImpl passesLocalEntityStore) {
    return Preconditions.checkNotNull(instance.providesPassLocalEntityStore(passesLocalEntityStore), "Cannot return null from a non-@Nullable @Provides method");
  }
}
