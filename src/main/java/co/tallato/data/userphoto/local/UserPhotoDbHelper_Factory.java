/*
 * Dagger factory for UserPhotoDbHelper. get() builds a new helper from the provided Application on
 * every call, create() wraps a provider, and newUserPhotoDbHelper() takes the Application
 * directly.
 */
package co.tallato.data.userphoto.local;

import android.app.Application;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class UserPhotoDbHelper_Factory implements Factory<UserPhotoDbHelper> {
  private final Provider<Application> contextProvider;

  public UserPhotoDbHelper_Factory(Provider<Application> contextProvider) {
    this.contextProvider = contextProvider;
  }

  @Override
  public UserPhotoDbHelper get() {
    return new UserPhotoDbHelper(contextProvider.get());
  }

  public static UserPhotoDbHelper_Factory create(Provider<Application> contextProvider) {
    return new UserPhotoDbHelper_Factory(contextProvider);
  }

  public static UserPhotoDbHelper newUserPhotoDbHelper(Application context) {
    return new UserPhotoDbHelper(context);
  }
}
