/*
 * Wraps RepositoryModule's private-key binding as a Factory of PrivateKeyRepository. It holds the
 * module and a PrivateKeyRepositoryImpl provider, and each get() takes an implementation from the
 * provider, has the module turn it into the interface value and checks that value is not null.
 */
package co.tallato.di.modules;

import co.tallato.data.private_key.PrivateKeyRepositoryImpl;
import co.tallato.domain.repository.PrivateKeyRepository;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class RepositoryModule_ProvidesPrivateKeyRepositoryFactory implements Factory<PrivateKeyRepository> {
  private final RepositoryModule module;

  private final Provider<PrivateKeyRepositoryImpl> privateKeyRepositoryProvider;

  public RepositoryModule_ProvidesPrivateKeyRepositoryFactory(RepositoryModule module,
      Provider<PrivateKeyRepositoryImpl> privateKeyRepositoryProvider) {
    this.module = module;
    this.privateKeyRepositoryProvider = privateKeyRepositoryProvider;
  }

  /**
   * The provider is consulted on every call, so whether callers share one implementation depends
   * on its scope. If the module returns null, a NullPointerException with the message below is
   * thrown.
   */
  @Override
  public PrivateKeyRepository get() {
    return Preconditions.checkNotNull(module.providesPrivateKeyRepository(privateKeyRepositoryProvider.get()), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static RepositoryModule_ProvidesPrivateKeyRepositoryFactory create(
      RepositoryModule module, Provider<PrivateKeyRepositoryImpl> privateKeyRepositoryProvider) {
    return new RepositoryModule_ProvidesPrivateKeyRepositoryFactory(module, privateKeyRepositoryProvider);
  }

  /**
   * Runs the same module call and null check on an implementation supplied directly.
   */
  public static PrivateKeyRepository proxyProvidesPrivateKeyRepository(RepositoryModule instance,
      PrivateKeyRepositoryImpl privateKeyRepository) {
    return Preconditions.checkNotNull(instance.providesPrivateKeyRepository(privateKeyRepository), "Cannot return null from a non-@Nullable @Provides method");
  }
}
