/*
 * Supplies ManageRepository to injection. get() takes a ManageRepositoryImpl from the stored
 * provider and passes it through RepositoryModule.manageRepository, which returns it unchanged as
 * the interface. A null result becomes a NullPointerException with a fixed message.
 */
package co.tallato.di.modules;

import co.tallato.data.manage.ManageRepositoryImpl;
import co.tallato.domain.repository.ManageRepository;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class RepositoryModule_ManageRepositoryFactory implements Factory<ManageRepository> {
  private final RepositoryModule module;

  private final Provider<ManageRepositoryImpl> manageRepositoryProvider;

  public RepositoryModule_ManageRepositoryFactory(RepositoryModule module,
      Provider<ManageRepositoryImpl> manageRepositoryProvider) {
    this.module = module;
    this.manageRepositoryProvider = manageRepositoryProvider;
  }

  @Override
  public ManageRepository get() {
    return Preconditions.checkNotNull(module.manageRepository(manageRepositoryProvider.get()), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static RepositoryModule_ManageRepositoryFactory create(RepositoryModule module,
      Provider<ManageRepositoryImpl> manageRepositoryProvider) {
    return new RepositoryModule_ManageRepositoryFactory(module, manageRepositoryProvider);
  }

  /**
   * Static route for a caller that already holds the implementation. The provider is skipped, but
   * the same null check applies.
   */
  public static ManageRepository proxyManageRepository(RepositoryModule instance,
      ManageRepositoryImpl manageRepository) {
    return Preconditions.checkNotNull(instance.manageRepository(manageRepository), "Cannot return null from a non-@Nullable @Provides method");
  }
}
