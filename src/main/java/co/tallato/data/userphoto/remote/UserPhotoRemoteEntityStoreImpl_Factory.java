/*
 * Supplies UserPhotoRemoteEntityStoreImpl instances to Dagger. The factory holds providers for the
 * Application and the REST API and resolves both only when get() is called, so every get() builds
 * a new store.
 */
package co.tallato.data.userphoto.remote;

import android.app.Application;

import co.tallato.data.net.OvertureRestApi;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class UserPhotoRemoteEntityStoreImpl_Factory implements Factory<UserPhotoRemoteEntityStoreImpl> {
  private final Provider<Application> applicationProvider;

  private final Provider<OvertureRestApi> overtureRestApiProvider;

  public UserPhotoRemoteEntityStoreImpl_Factory(
      Provider<Application> applicationProvider, Provider<OvertureRestApi> overtureRestApiProvider) {
    this.applicationProvider = applicationProvider;
    this.overtureRestApiProvider = overtureRestApiProvider;
  }

  @Override
  public UserPhotoRemoteEntityStoreImpl get() {
    // Providers are resolved here rather than in the constructor, so each store gets whatever the
    // providers return at that moment. The argument order must match the store constructor.
    return new UserPhotoRemoteEntityStoreImpl(applicationProvider.get(), overtureRestApiProvider.get());
  }

  public static UserPhotoRemoteEntityStoreImpl_Factory create(
      Provider<Application> applicationProvider, Provider<OvertureRestApi> overtureRestApiProvider) {
    return new UserPhotoRemoteEntityStoreImpl_Factory(applicationProvider, overtureRestApiProvider);
  }

  /**
   * Builds a store from already-resolved dependencies without going through any provider.
   */
  public static UserPhotoRemoteEntityStoreImpl newUserPhotoRemoteEntityStoreImpl(
      Application application, OvertureRestApi overtureRestApi) {
    return new UserPhotoRemoteEntityStoreImpl(application, overtureRestApi);
  }
}
