/*
 * Serves StoreFiltersRepository through Dagger by feeding a NewFiltersRepositoryImpl provider into
 * RepositoryModule.providesStoreFiltersRepository. The field is named filtersRepositoryProvider,
 * but it carries the New implementation, not the FiltersRespositoryImpl used by the plain filters
 * binding.
 */
package co.tallato.di.modules;

import co.tallato.data.newStoreFilters.NewFiltersRepositoryImpl;
import co.tallato.domain.repository.StoreFiltersRepository;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class RepositoryModule_ProvidesStoreFiltersRepositoryFactory implements Factory<StoreFiltersRepository> {
  private final RepositoryModule module;

  private final Provider<NewFiltersRepositoryImpl> filtersRepositoryProvider;

  public RepositoryModule_ProvidesStoreFiltersRepositoryFactory(RepositoryModule module,
      Provider<NewFiltersRepositoryImpl> filtersRepositoryProvider) {
    this.module = module;
    this.filtersRepositoryProvider = filtersRepositoryProvider;
  }

  /**
   * Each call takes a new value from the provider and runs it through the module. A null result
   * throws NullPointerException with the message below.
   */
  @Override
  public StoreFiltersRepository get() {
    return Preconditions.checkNotNull(module.providesStoreFiltersRepository(filtersRepositoryProvider.get()), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static RepositoryModule_ProvidesStoreFiltersRepositoryFactory create(
      RepositoryModule module, Provider<NewFiltersRepositoryImpl> filtersRepositoryProvider) {
    return new RepositoryModule_ProvidesStoreFiltersRepositoryFactory(module, filtersRepositoryProvider);
  }

  /**
   * Accepts a NewFiltersRepositoryImpl directly and keeps the same null rule.
   */
  public static StoreFiltersRepository proxyProvidesStoreFiltersRepository(RepositoryModule instance,
      NewFiltersRepositoryImpl filtersRepository) {
    return Preconditions.checkNotNull(instance.providesStoreFiltersRepository(filtersRepository), "Cannot return null from a non-@Nullable @Provides method");
  }
}
