/*
 * Dagger factory for UserPhotoLocalEntityStoreImpl, holding one provider per constructor argument
 * and offering both a provider-based path and a direct one.
 */
package co.tallato.data.userphoto.local;

import android.app.Application;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class UserPhotoLocalEntityStoreImpl_Factory implements Factory<UserPhotoLocalEntityStoreImpl> {
  private final Provider<Application> applicationProvider;

  private final Provider<UserPhotoDbHelper> dbHelperProvider;

  public UserPhotoLocalEntityStoreImpl_Factory(
      Provider<Application> applicationProvider, Provider<UserPhotoDbHelper> dbHelperProvider) {
    this.applicationProvider = applicationProvider;
    this.dbHelperProvider = dbHelperProvider;
  }

  @Override
  public UserPhotoLocalEntityStoreImpl get() {
    // Each call yields a new store built from a freshly provided Application and db helper.
    // Sharing one instance depends on the scoping around this factory.
    return new UserPhotoLocalEntityStoreImpl(applicationProvider.get(), dbHelperProvider.get());
  }

  public static UserPhotoLocalEntityStoreImpl_Factory create(
      Provider<Application> applicationProvider, Provider<UserPhotoDbHelper> dbHelperProvider) {
    return new UserPhotoLocalEntityStoreImpl_Factory(applicationProvider, dbHelperProvider);
  }

  /**
   * Builds a store straight from dependencies that are already resolved, without using the
   * providers.
   */
  public static UserPhotoLocalEntityStoreImpl newUserPhotoLocalEntityStoreImpl(
      Application application, UserPhotoDbHelper usersDbHelper) {
    return new UserPhotoLocalEntityStoreImpl(application, usersDbHelper);
  }
}
