/*
 * Supplies FiltersRepository to Dagger from RepositoryModule, fed by a provider of
 * FiltersRespositoryImpl. Nothing is resolved at construction; the implementation is fetched and
 * passed through the module only when get() runs.
 */
package co.tallato.di.modules;

import co.tallato.data.filters.FiltersRespositoryImpl;
import co.tallato.domain.repository.FiltersRepository;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class RepositoryModule_ProvidesFiltersRepositoryFactory implements Factory<FiltersRepository> {
  private final RepositoryModule module;

  private final Provider<FiltersRespositoryImpl> filtersRepositoryProvider;

  public RepositoryModule_ProvidesFiltersRepositoryFactory(RepositoryModule module,
      Provider<FiltersRespositoryImpl> filtersRepositoryProvider) {
    this.module = module;
    this.filtersRepositoryProvider = filtersRepositoryProvider;
  }

  /**
   * Fetches a fresh value from the provider on each call and hands it to
   * providesFiltersRepository. A null result becomes a NullPointerException rather than a returned
   * null.
   */
  @Override
  public FiltersRepository get() {
    return Preconditions.checkNotNull(module.providesFiltersRepository(filtersRepositoryProvider.get()), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static RepositoryModule_ProvidesFiltersRepositoryFactory create(RepositoryModule module,
      Provider<FiltersRespositoryImpl> filtersRepositoryProvider) {
    return new RepositoryModule_ProvidesFiltersRepositoryFactory(module, filtersRepositoryProvider);
  }

  /**
   * Static path that takes the implementation directly instead of a provider and keeps the same
   * non-null rule.
   */
  public static FiltersRepository proxyProvidesFiltersRepository(RepositoryModule instance,
      FiltersRespositoryImpl filtersRepository) {
    return Preconditions.checkNotNull(instance.providesFiltersRepository(filtersRepository), "Cannot return null from a non-@Nullable @Provides method");
  }
}
