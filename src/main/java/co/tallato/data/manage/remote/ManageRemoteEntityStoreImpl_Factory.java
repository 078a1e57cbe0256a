/*
 * Dagger factory for the remote store. create() keeps the application and REST API providers, and
 * each get() asks both for a value and builds a new store from them. The static builder below does
 * the same from ready-made arguments.
 */
package co.tallato.data.manage.remote;

import android.app.Application;

import co.tallato.data.net.OvertureRestApi;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class ManageRemoteEntityStoreImpl_Factory
    implements Factory<ManageRemoteEntityStoreImpl> {
  private final Provider<Application> applicationProvider;

  private final Provider<OvertureRestApi> overtureRestApiProvider;

  public ManageRemoteEntityStoreImpl_Factory(
      Provider<Application> applicationProvider,
      Provider<OvertureRestApi> overtureRestApiProvider) {
    this.applicationProvider = applicationProvider;
    this.overtureRestApiProvider = overtureRestApiProvider;
  }

  @Override
  public ManageRemoteEntityStoreImpl get() {
    // Both providers are called again on every get().
    return new ManageRemoteEntityStoreImpl(
        applicationProvider.get(), overtureRestApiProvider.get());
  }

  public static ManageRemoteEntityStoreImpl_Factory create(
      Provider<Application> applicationProvider,
      Provider<OvertureRestApi> overtureRestApiProvider) {
    return new ManageRemoteEntityStoreImpl_Factory(applicationProvider, overtureRestApiProvider);
  }

  /**
   * Skips the providers entirely; useful when the caller already holds an application and an API
   * instance.
   */
  public static ManageRemoteEntityStoreImpl newManageRemoteEntityStoreImpl(
      Application application, OvertureRestApi overtureRestApi) {
    return new ManageRemoteEntityStoreImpl(application, overtureRestApi);
  }
}
