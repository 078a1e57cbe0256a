/*
 * Binds FareMediumRepository for Dagger by wrapping RepositoryModule and a provider of
 * FareMediumRepositoryImpl. Each get() takes an implementation from that provider, passes it to
 * the module's provides method and returns the result as the interface type.
 */
package co.tallato.di.modules;

import co.tallato.data.fare_medium.FareMediumRepositoryImpl;
import co.tallato.domain.repository.FareMediumRepository;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class RepositoryModule_ProvidesFareMediumRepositoryFactory implements Factory<FareMediumRepository> {
  private final RepositoryModule module;

  private final Provider<FareMediumRepositoryImpl> fareMediumRepositoryProvider;

  public RepositoryModule_ProvidesFareMediumRepositoryFactory(RepositoryModule module,
      Provider<FareMediumRepositoryImpl> fareMediumRepositoryProvider) {
    this.module = module;
    this.fareMediumRepositoryProvider = fareMediumRepositoryProvider;
  }

  /**
   * The provider is asked again on every call, so whether callers share one implementation depends
   * on that provider's scoping. If the module returns null, Dagger's Preconditions throws a
   * NullPointerException with the message below.
   */
  @Override
  public FareMediumRepository get() {
    return Preconditions.checkNotNull(module.providesFareMediumRepository(fareMediumRepositoryProvider.get()), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static RepositoryModule_ProvidesFareMediumRepositoryFactory create(RepositoryModule module,
      Provider<FareMediumRepositoryImpl> fareMediumRepositoryProvider) {
    return new RepositoryModule_ProvidesFareMediumRepositoryFactory(module, fareMediumRepositoryProvider);
  }

  /**
   * Applies the same null check as get() for a caller that already holds the implementation, so no
   * provider is involved.
   */
  public static FareMediumRepository proxyProvidesFareMediumRepository(RepositoryModule instance,
      FareMediumRepositoryImpl fareMediumRepository) {
    return Preconditions.checkNotNull(instance.providesFareMediumRepository(fareMediumRepository), "Cannot return null from a non-@Nullable @Provides method");
  }
}
