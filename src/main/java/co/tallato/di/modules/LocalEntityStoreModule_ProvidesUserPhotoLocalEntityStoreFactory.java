/*
 * Supplies UserPhotoLocalEntityStore for the injection graph. get() takes a
 * UserPhotoLocalEntityStoreImpl from its provider, hands it to
 * LocalEntityStoreModule.providesUserPhotoLocalEntityStore and returns the result after a null
 * check.
 */
package co.tallato.di.modules;

import co.tallato.data.userphoto.local.UserPhotoLocalEntityStore;
import co.tallato.data.userphoto.local.UserPhotoLocalEntityStoreImpl;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class LocalEntityStoreModule_ProvidesUserPhotoLocalEntityStoreFactory implements Factory<UserPhotoLocalEntityStore> {
  private final LocalEntityStoreModule module;

  /**
   * Queried once per get(), so whether the same implementation is returned each time rests with
   * this provider's own scope.
   */
  private final Provider<UserPhotoLocalEntityStoreImpl> userPhotoLocalEntityStoreProvider;

  public LocalEntityStoreModule_ProvidesUserPhotoLocalEntityStoreFactory(LocalEntityStoreModule module, Provider<UserPhotoLocalEntityStoreImpl> userPhotoLocalEntityStoreProvider) {
    this.module = module;
    this.userPhotoLocalEntityStoreProvider = userPhotoLocalEntityStoreProvider;
  }

  @Override
  public UserPhotoLocalEntityStore get() {
    return Preconditions.checkNotNull(
        module.providesUserPhotoLocalEntityStore(userPhotoLocalEntityStoreProvider.get()), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static LocalEntityStoreModule_ProvidesUserPhotoLocalEntityStoreFactory create(
      LocalEntityStoreModule module,
      Provider<UserPhotoLocalEntityStoreImpl> userPhotoLocalEntityStoreProvider) {
    return new LocalEntityStoreModule_ProvidesUserPhotoLocalEntityStoreFactory(module, userPhotoLocalEntityStoreProvider);
  }

  /**
   * Static path for callers that already hold the module and an implementation. It skips the
   * provider but keeps the same null check, throwing NullPointerException on a null result.
   */
  public static UserPhotoLocalEntityStore proxyProvidesUserPhotoLocalEntityStore(
      LocalEntityStoreModule instance, UserPhotoLocalEntityStoreImpl userPhotoLocalEntityStore) {
    return Preconditions.checkNotNull(
        instance.providesUserPhotoLocalEntityStore(userPhotoLocalEntityStore), "Cannot return null from a non-@Nullable @Provides method");
  }
}
