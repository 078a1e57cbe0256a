/*
 * Exposes GTFSRepository through Dagger's Factory interface. It keeps RepositoryModule and a
 * GTFSRepositoryImpl provider, and get() chains them: provider first, then the module's provides
 * method, then a non-null check.
 */
package co.tallato.di.modules;

import co.tallato.data.schedules.GTFSRepositoryImpl;
import co.tallato.domain.repository.GTFSRepository;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class RepositoryModule_ProvidesGTFSRepositoryFactory implements Factory<GTFSRepository> {
  private final RepositoryModule module;

  private final Provider<GTFSRepositoryImpl> gtfsRepositoryProvider;

  public RepositoryModule_ProvidesGTFSRepositoryFactory(RepositoryModule module,
      Provider<GTFSRepositoryImpl> gtfsRepositoryProvider) {
    this.module = module;
    this.gtfsRepositoryProvider = gtfsRepositoryProvider;
  }

  /**
   * Each call queries the provider, so instance reuse depends on the provider. A null from the
   * module throws NullPointerException with the text below.
   */
  @Override
  public GTFSRepository get() {
    return Preconditions.checkNotNull(module.providesGTFSRepository(gtfsRepositoryProvider.get()), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static RepositoryModule_ProvidesGTFSRepositoryFactory create(RepositoryModule module,
      Provider<GTFSRepositoryImpl> gtfsRepositoryProvider) {
    return new RepositoryModule_ProvidesGTFSRepositoryFactory(module, gtfsRepositoryProvider);
  }

  /**
   * For a caller that already holds a GTFSRepositoryImpl; the module is still called and the null
   * check still applies.
   */
  public static GTFSRepository proxyProvidesGTFSRepository(RepositoryModule instance,
      GTFSRepositoryImpl gtfsRepository) {
    return Preconditions.checkNotNull(instance.providesGTFSRepository(gtfsRepository), "Cannot return null from a non-@Nullable @Provides method");
  }
}
