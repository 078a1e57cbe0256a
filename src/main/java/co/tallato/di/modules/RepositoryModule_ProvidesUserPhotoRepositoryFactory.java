/*
 * Supplies UserPhotoRepository to Dagger from RepositoryModule, taking a UserPhotoRepositoryImpl
 * from the stored provider. Construction only records its inputs; each get() fetches the
 * implementation, passes it to the module's provides method and returns the interface value.
 */
package co.tallato.di.modules;

import co.tallato.data.userphoto.UserPhotoRepositoryImpl;
import co.tallato.domain.repository.UserPhotoRepository;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class RepositoryModule_ProvidesUserPhotoRepositoryFactory implements Factory<UserPhotoRepository> {
  private final RepositoryModule module;

  private final Provider<UserPhotoRepositoryImpl> userPhotoRepositoryProvider;

  public RepositoryModule_ProvidesUserPhotoRepositoryFactory(RepositoryModule module,
      Provider<UserPhotoRepositoryImpl> userPhotoRepositoryProvider) {
    this.module = module;
    this.userPhotoRepositoryProvider = userPhotoRepositoryProvider;
  }

  /**
   * Asks the provider again on every call, so instance sharing follows the provider's scope. A
   * null from the module becomes a NullPointerException carrying the text shown.
   */
  @Override
  public UserPhotoRepository get() {
    return Preconditions.checkNotNull(module.providesUserPhotoRepository(userPhotoRepositoryProvider.get()), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static RepositoryModule_ProvidesUserPhotoRepositoryFactory create(
      RepositoryModule module, Provider<UserPhotoRepositoryImpl> userPhotoRepositoryProvider) {
    return new RepositoryModule_ProvidesUserPhotoRepositoryFactory(module, userPhotoRepositoryProvider);
  }

  /**
   * Static form for a caller that already holds the implementation; the same non-null check
   * applies.
   */
  public static UserPhotoRepository proxyProvidesUserPhotoRepository(RepositoryModule instance,
      UserPhotoRepositoryImpl userPhotoRepository) {
    return Preconditions.checkNotNull(instance.providesUserPhotoRepository(userPhotoRepository), "Cannot return null from a non-@Nullable @Provides method");
  }
}
