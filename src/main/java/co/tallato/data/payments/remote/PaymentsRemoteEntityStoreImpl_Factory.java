/*
 * Builds PaymentsRemoteEntityStoreImpl objects from three providers: the application, the Overture
 * REST API and the coroutine Overture API. create stores the providers in a new factory. Each get
 * call draws one value from every provider and passes them to the store constructor in the order
 * application, REST API, coroutine API.
 */
package co.tallato.data.payments.remote;

import android.app.Application;

import co.tallato.data.net.CoroutineOvertureApi;
import co.tallato.data.net.OvertureRestApi;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class PaymentsRemoteEntityStoreImpl_Factory implements Factory<PaymentsRemoteEntityStoreImpl> {
  private final Provider<Application> applicationProvider;

  private final Provider<OvertureRestApi> overtureRestApiProvider;

  private final Provider<CoroutineOvertureApi> coroutineOvertureApiProvider;

  public PaymentsRemoteEntityStoreImpl_Factory(Provider<Application> applicationProvider,
      Provider<OvertureRestApi> overtureRestApiProvider,
      Provider<CoroutineOvertureApi> coroutineOvertureApiProvider) {
    this.applicationProvider = applicationProvider;
    this.overtureRestApiProvider = overtureRestApiProvider;
    this.coroutineOvertureApiProvider = coroutineOvertureApiProvider;
  }

  /**
   * A new store is built on every call. Sharing of the underlying objects is decided by the
   * providers.
   */
  @Override
  public PaymentsRemoteEntityStoreImpl get() {
    return new PaymentsRemoteEntityStoreImpl(
        applicationProvider.get(), overtureRestApiProvider.get(), coroutineOvertureApiProvider.get());
  }

  public static PaymentsRemoteEntityStoreImpl_Factory create(
      Provider<Application> applicationProvider,
      Provider<OvertureRestApi> overtureRestApiProvider,
      Provider<CoroutineOvertureApi> coroutineOvertureApiProvider) {
    return new PaymentsRemoteEntityStoreImpl_Factory(
        applicationProvider, overtureRestApiProvider, coroutineOvertureApiProvider);
  }
}
