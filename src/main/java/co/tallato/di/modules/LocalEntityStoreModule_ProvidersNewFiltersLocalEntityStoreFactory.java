/*
 * Supplies the NewFiltersLocalEntityStore interface by passing the implementation from the
 * provider to the module's providersNewFiltersLocalEntityStore method on each get(). Consumers
 * therefore depend on the interface, while the implementation comes from its own provider. A null
 * from the module stops injection with a NullPointerException carrying the fixed message, rather
 * than handing null to a consumer.
 */
package co.tallato.di.modules;

import co.tallato.data.newStoreFilters.local.NewFiltersLocalEntityStore;
import co.tallato.data.newStoreFilters.local.NewFiltersLocalEntityStoreImpl;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class LocalEntityStoreModule_ProvidersNewFiltersLocalEntityStoreFactory implements Factory<NewFiltersLocalEntityStore> {
  private final LocalEntityStoreModule module;

  private final Provider<NewFiltersLocalEntityStoreImpl> newFiltersLocalEntityStoreProvider;

  public LocalEntityStoreModule_ProvidersNewFiltersLocalEntityStoreFactory(LocalEntityStoreModule module, Provider<NewFiltersLocalEntityStoreImpl> newFiltersLocalEntityStoreProvider) {
    this.module = module;
    this.newFiltersLocalEntityStoreProvider = newFiltersLocalEntityStoreProvider;
  }

  @Override
  public NewFiltersLocalEntityStore get() {
    return Preconditions.checkNotNull(module.providersNewFiltersLocalEntityStore(newFiltersLocalEntityStoreProvider.get()), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static LocalEntityStoreModule_ProvidersNewFiltersLocalEntityStoreFactory create(LocalEntityStoreModule module, Provider<NewFiltersLocalEntityStoreImpl> newFiltersLocalEntityStoreProvider) {
    return new LocalEntityStoreModule_ProvidersNewFiltersLocalEntityStoreFactory(module, newFiltersLocalEntityStoreProvider);
  }

  /**
   * Performs the same mapping from implementation to interface without a provider, so the caller
   * must already hold the implementation instance it wants bound.
   */
  public static NewFiltersLocalEntityStore proxyProvidersNewFiltersLocalEntityStore(LocalEntityStoreModule instance, NewFiltersLocalEntityStoreImpl newFiltersLocalEntityStore) {
    return Preconditions.checkNotNull(instance.providersNewFiltersLocalEntityStore(newFiltersLocalEntityStore), "Cannot return null from a non-@Nullable @Provides method");
  }
}
