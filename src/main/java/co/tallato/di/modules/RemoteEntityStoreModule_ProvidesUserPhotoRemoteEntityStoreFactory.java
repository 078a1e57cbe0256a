/*
 * Supplies UserPhotoRemoteEntityStore to dependency injection. get() fetches a
 * UserPhotoRemoteEntityStoreImpl from a provider and passes it to
 * RemoteEntityStoreModule.providesUserPhotoRemoteEntityStore. Whatever that method returns is
 * checked, and a null becomes a NullPointerException with a fixed message. The static proxy
 * performs the same call and check without going through the provider.
 */
package co.tallato.di.modules;

import co.tallato.data.userphoto.remote.UserPhotoRemoteEntityStore;
import co.tallato.data.userphoto.remote.UserPhotoRemoteEntityStoreImpl;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class RemoteEntityStoreModule_ProvidesUserPhotoRemoteEntityStoreFactory implements Factory<UserPhotoRemoteEntityStore> {
  private final RemoteEntityStoreModule module;

  /**
   * Read on every get(), with nothing stored between calls, so sharing of one store across
   * injections rests with the provider or a wrapper around this factory.
   */
  private final Provider<UserPhotoRemoteEntityStoreImpl> userPhotoRemoteEntityStoreProvider;

  public RemoteEntityStoreModule_ProvidesUserPhotoRemoteEntityStoreFactory(
      RemoteEntityStoreModule module,
      Provider<UserPhotoRemoteEntityStoreImpl> userPhotoRemoteEntityStoreProvider) {
    this.module = module;
    this.userPhotoRemoteEntityStoreProvider = userPhotoRemoteEntityStoreProvider;
  }

  @Override
  public UserPhotoRemoteEntityStore get() {
    return Preconditions.checkNotNull(module.providesUserPhotoRemoteEntityStore(userPhotoRemoteEntityStoreProvider.get()), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static RemoteEntityStoreModule_ProvidesUserPhotoRemoteEntityStoreFactory create(
      RemoteEntityStoreModule module,
      Provider<UserPhotoRemoteEntityStoreImpl> userPhotoRemoteEntityStoreProvider) {
    return new RemoteEntityStoreModule_ProvidesUserPhotoRemoteEntityStoreFactory(module, userPhotoRemoteEntityStoreProvider);
  }

  /**
   * The caller must pass a ready implementation, since no provider is consulted here.
   */
  public static UserPhotoRemoteEntityStore proxyProvidesUserPhotoRemoteEntityStore(
      RemoteEntityStoreModule instance, UserPhotoRemoteEntityStoreImpl userPhotoRemoteEntityStore) {
    return Preconditions.checkNotNull(instance.providesUserPhotoRemoteEntityStore(userPhotoRemoteEntityStore), "Cannot return null from a non-@Nullable @Provides method");
  }
}
