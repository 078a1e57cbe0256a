/*
 * Delivers PassesRepository to Dagger from RepositoryModule, using a provider of
 * PassesRepositoryImpl as input. get() runs the chain each time it is called: provider, module
 * provides method, then a check that the result is not null.
 */
package co.tallato.di.modules;

import co.tallato.data.passes.PassesRepositoryImpl;
import co.tallato.domain.repository.PassesRepository;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class RepositoryModule_ProvidesPassesRepositoryFactory implements Factory<PassesRepository> {
  private final RepositoryModule module;

  private final Provider<PassesRepositoryImpl> passesRepositoryProvider;

  public RepositoryModule_ProvidesPassesRepositoryFactory(RepositoryModule module,
      Provider<PassesRepositoryImpl> passesRepositoryProvider) {
    this.module = module;
    this.passesRepositoryProvider = passesRepositoryProvider;
  }

  /**
   * Reuse of the implementation depends entirely on the provider, because this method asks it
   * again on every call. A null result throws NullPointerException.
   */
  @Override
  public PassesRepository get() {
    return Preconditions.checkNotNull(module.providesPassesRepository(passesRepositoryProvider.get()), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static RepositoryModule_ProvidesPassesRepositoryFactory create(RepositoryModule module,
      Provider<PassesRepositoryImpl> passesRepositoryProvider) {
    return new RepositoryModule_ProvidesPassesRepositoryFactory(module, passesRepositoryProvider);
  }

  /**
   * Skips the provider when the caller already holds a PassesRepositoryImpl; the null rule is
   * unchanged.
   */
  public static PassesRepository proxyProvidesPassesRepository(RepositoryModule instance,
      PassesRepositoryImpl passesRepository) {
    return Preconditions.checkNotNull(instance.providesPassesRepository(passesRepository), "Cannot return null from a non-@Nullable @Provides method");
  }
}
