/*
 * Factory that builds a NewFiltersRemoteEntityStoreImpl from providers of the Application, the
 * OvertureRestApi and the CoroutineOvertureApi. create only stores the providers. Each get()
 * resolves all three and passes them to the constructor in that order, returning a new store per
 * call.
 */
package co.tallato.data.newStoreFilters.remote;

import android.app.Application;

import co.tallato.data.net.CoroutineOvertureApi;
import co.tallato.data.net.OvertureRestApi;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class NewFiltersRemoteEntityStoreImpl_Factory
    implements Factory<NewFiltersRemoteEntityStoreImpl> {
  private final Provider<Application> applicationProvider;

  private final Provider<OvertureRestApi> overtureRestApiProvider;

  private final Provider<CoroutineOvertureApi> coroutineOvertureApiProvider;

  public NewFiltersRemoteEntityStoreImpl_Factory(
      Provider<Application> applicationProvider,
      Provider<OvertureRestApi> overtureRestApiProvider,
      Provider<CoroutineOvertureApi> coroutineOvertureApiProvider) {
    this.applicationProvider = applicationProvider;
    this.overtureRestApiProvider = overtureRestApiProvider;
    this.coroutineOvertureApiProvider = coroutineOvertureApiProvider;
  }

  @Override
  public NewFiltersRemoteEntityStoreImpl get() {
    // Providers are resolved here rather than in create, so the APIs are obtained only when a
    // store is actually requested, and afresh for each store.
    return new NewFiltersRemoteEntityStoreImpl(
        applicationProvider.get(), overtureRestApiProvider.get(), coroutineOvertureApiProvider.get());
  }

  public static NewFiltersRemoteEntityStoreImpl_Factory create(
      Provider<Application> applicationProvider,
      Provider<OvertureRestApi> overtureRestApiProvider,
      Provider<CoroutineOvertureApi> coroutineOvertureApiProvider) {
    return new NewFiltersRemoteEntityStoreImpl_Factory(
        applicationProvider, overtureRestApiProvider, coroutineOvertureApiProvider);
  }
}
