/*
 * Builds PassesRemoteEntityStoreImpl objects from three providers: the application, the Overture
 * REST API and the coroutine Overture API. create stores the providers in a new factory. Each get
 * call then draws one value from every provider and passes them to the store constructor in the
 * order application, REST API, coroutine API.
 */
package co.tallato.data.passes.remote;

import android.app.Application;

import co.tallato.data.net.CoroutineOvertureApi;
import co.tallato.data.net.OvertureRestApi;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class PassesRemoteEntityStoreImpl_Factory implements Factory<PassesRemoteEntityStoreImpl> {
  private final Provider<Application> applicationProvider;

  private final Provider<OvertureRestApi> overtureRestApiProvider;

  private final Provider<CoroutineOvertureApi> coroutineOvertureApiProvider;

  public PassesRemoteEntityStoreImpl_Factory(Provider<Application> applicationProvider,
      Provider<OvertureRestApi> overtureRestApiProvider,
      Provider<CoroutineOvertureApi> coroutineOvertureApiProvider) {
    this.applicationProvider = applicationProvider;
    this.overtureRestApiProvider = overtureRestApiProvider;
    this.coroutineOvertureApiProvider = coroutineOvertureApiProvider;
  }

  /**
   * A new store is built on every call. Whether the underlying objects are shared is decided by
   * the providers, not by this factory.
   */
  @Override
  public PassesRemoteEntityStoreImpl get() {
    return new PassesRemoteEntityStoreImpl(
        applicationProvider.get(), overtureRestApiProvider.get(), coroutineOvertureApiProvider.get());
  }

  public static PassesRemoteEntityStoreImpl_Factory create(
      Provider<Application> applicationProvider,
      Provider<OvertureRestApi> overtureRestApiProvider,
      Provider<CoroutineOvertureApi> coroutineOvertureApiProvider) {
    return new PassesRemoteEntityStoreImpl_Factory(
        applicationProvider, overtureRestApiProvider, coroutineOvertureApiProvider);
  }
}
