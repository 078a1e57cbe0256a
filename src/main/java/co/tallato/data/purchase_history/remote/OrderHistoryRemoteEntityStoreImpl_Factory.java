/*
 * Builds OrderHistoryRemoteEntityStoreImpl instances from three providers: the Application, the
 * OvertureRestApi and the CoroutineOvertureApi. The constructor and create() only store the
 * providers. Each get() resolves all three at call time, in the order the store's constructor
 * takes them, and returns a new store.
 */
package co.tallato.data.purchase_history.remote;

import android.app.Application;

import co.tallato.data.net.CoroutineOvertureApi;
import co.tallato.data.net.OvertureRestApi;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class OrderHistoryRemoteEntityStoreImpl_Factory
    implements Factory<OrderHistoryRemoteEntityStoreImpl> {
  private final Provider<Application> applicationProvider;

  private final Provider<OvertureRestApi> overtureRestApiProvider;

  private final Provider<CoroutineOvertureApi> coroutineOvertureApiProvider;

  public OrderHistoryRemoteEntityStoreImpl_Factory(
      Provider<Application> applicationProvider,
      Provider<OvertureRestApi> overtureRestApiProvider,
      Provider<CoroutineOvertureApi> coroutineOvertureApiProvider) {
    this.applicationProvider = applicationProvider;
    this.overtureRestApiProvider = overtureRestApiProvider;
    this.coroutineOvertureApiProvider = coroutineOvertureApiProvider;
  }

  @Override
  public OrderHistoryRemoteEntityStoreImpl get() {
    // Providers are read on every call rather than cached in the factory, so any reuse of the
    // Application or API objects comes from the providers' own scoping, not from here.
    return new OrderHistoryRemoteEntityStoreImpl(applicationProvider.get(), overtureRestApiProvider.get(), coroutineOvertureApiProvider.get());
  }

  public static OrderHistoryRemoteEntityStoreImpl_Factory create(
      Provider<Application> applicationProvider,
      Provider<OvertureRestApi> overtureRestApiProvider,
      Provider<CoroutineOvertureApi> coroutineOvertureApiProvider) {
    return new OrderHistoryRemoteEntityStoreImpl_Factory(applicationProvider, overtureRestApiProvider, coroutineOvertureApiProvider);
  }
}
