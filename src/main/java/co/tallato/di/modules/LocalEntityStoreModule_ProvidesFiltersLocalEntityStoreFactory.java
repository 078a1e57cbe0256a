/*
 * Builds a FiltersLocalEntityStore by taking a FiltersLocalEntityStoreImpl from the provider and
 * passing it through LocalEntityStoreModule.providesFiltersLocalEntityStore. Nothing is cached, so
 * the provider and the module both run once per get() call.
 */
package co.tallato.di.modules;

import co.tallato.data.filters.local.FiltersLocalEntityStore;
import co.tallato.data.filters.local.FiltersLocalEntityStoreImpl;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class LocalEntityStoreModule_ProvidesFiltersLocalEntityStoreFactory implements Factory<FiltersLocalEntityStore> {
  private final LocalEntityStoreModule module;

  /**
   * Queried again on each get(); if this provider is null, the failure shows up only at that
   * point.
   */
  private final Provider<FiltersLocalEntityStoreImpl> filtersLocalEntityStoreProvider;

  public LocalEntityStoreModule_ProvidesFiltersLocalEntityStoreFactory(LocalEntityStoreModule module, Provider<FiltersLocalEntityStoreImpl> filtersLocalEntityStoreProvider) {
    this.module = module;
    this.filtersLocalEntityStoreProvider = filtersLocalEntityStoreProvider;
  }

  @Override
  public FiltersLocalEntityStore get() {
    // The steps run in a fixed order: the provider first, then the module, then the null check,
    // which throws NullPointerException if the module returned null.
    return Preconditions.checkNotNull(module.providesFiltersLocalEntityStore(filtersLocalEntityStoreProvider.get()), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static LocalEntityStoreModule_ProvidesFiltersLocalEntityStoreFactory create(LocalEntityStoreModule module, Provider<FiltersLocalEntityStoreImpl> filtersLocalEntityStoreProvider) {
    return new LocalEntityStoreModule_ProvidesFiltersLocalEntityStoreFactory(module, filtersLocalEntityStoreProvider);
  }

  /**
   * Skips the provider and takes an implementation that is already built, then applies the same
   * null rule as get().
   */
  public static FiltersLocalEntityStore proxyProvidesFiltersLocalEntityStore(LocalEntityStoreModule instance, FiltersLocalEntityStoreImpl filtersLocalEntityStore) {
    return Preconditions.checkNotNull(instance.providesFiltersLocalEntityStore(filtersLocalEntityStore), "Cannot return null from a non-@Nullable @Provides method");
  }
}
