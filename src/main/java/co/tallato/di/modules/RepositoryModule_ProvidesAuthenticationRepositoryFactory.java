/*
 * Supplies AuthenticationRepository to injection. get() fetches an AuthenticationRepositoryImpl
 * from its provider and runs it through RepositoryModule.providesAuthenticationRepository, which
 * returns the same object typed as the interface. Both get() and the static proxy throw
 * NullPointerException with a fixed message when that method yields null.
 */
package co.tallato.di.modules;

import co.tallato.data.authentication.AuthenticationRepositoryImpl;
import co.tallato.domain.repository.AuthenticationRepository;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class RepositoryModule_ProvidesAuthenticationRepositoryFactory implements Factory<AuthenticationRepository> {
  private final RepositoryModule module;

  private final Provider<AuthenticationRepositoryImpl> authenticationRepositoryProvider;

  public RepositoryModule_ProvidesAuthenticationRepositoryFactory(RepositoryModule module,
      Provider<AuthenticationRepositoryImpl> authenticationRepositoryProvider) {
    this.module = module;
    this.authenticationRepositoryProvider = authenticationRepositoryProvider;
  }

  @Override
  public AuthenticationRepository get() {
    return Preconditions.checkNotNull(module.providesAuthenticationRepository(authenticationRepositoryProvider.get()), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static RepositoryModule_ProvidesAuthenticationRepositoryFactory create(
      RepositoryModule module,
      Provider<AuthenticationRepositoryImpl> authenticationRepositoryProvider) {
    return new RepositoryModule_ProvidesAuthenticationRepositoryFactory(module, authenticationRepositoryProvider);
  }

  /**
   * Static alternative for a caller that already has the implementation. No provider is used, and
   * the null check is unchanged.
   */
  public static AuthenticationRepository proxyProvidesAuthenticationRepository(
      RepositoryModule instance, AuthenticationRepositoryImpl authenticationRepository) {
    return Preconditions.checkNotNull(instance.providesAuthenticationRepository(authenticationRepository), "Cannot return null from a non-@Nullable @Provides method");
  }
}
