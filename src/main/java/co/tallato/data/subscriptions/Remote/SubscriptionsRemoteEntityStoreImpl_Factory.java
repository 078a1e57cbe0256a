/*
 * Creates SubscriptionsRemoteEntityStoreImpl objects for Dagger from three providers: the
 * Application, the OvertureRestApi client and the CoroutineOvertureApi client. The providers are
 * captured by the constructor or by create(), which only wraps them, and nothing is resolved until
 * get() is called.
 */
package co.tallato.data.subscriptions.Remote;

import android.app.Application;

import co.tallato.data.net.CoroutineOvertureApi;
import co.tallato.data.net.OvertureRestApi;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class SubscriptionsRemoteEntityStoreImpl_Factory
    implements Factory<SubscriptionsRemoteEntityStoreImpl> {
  private final Provider<Application> applicationProvider;

  private final Provider<OvertureRestApi> overtureRestApiProvider;

  private final Provider<CoroutineOvertureApi> coroutineOvertureApiProvider;

  public SubscriptionsRemoteEntityStoreImpl_Factory(
      Provider<Application> applicationProvider,
      Provider<OvertureRestApi> overtureRestApiProvider,
      Provider<CoroutineOvertureApi> coroutineOvertureApiProvider) {
    this.applicationProvider = applicationProvider;
    this.overtureRestApiProvider = overtureRestApiProvider;
    this.coroutineOvertureApiProvider = coroutineOvertureApiProvider;
  }

  /**
   * Resolves all three providers on each call, so every returned store is a new object. It is
   * built with the current application, REST API and coroutine API instances, passed in the
   * constructor's parameter order.
   */
  @Override
  public SubscriptionsRemoteEntityStoreImpl get() {
    return new SubscriptionsRemoteEntityStoreImpl(
        applicationProvider.get(), overtureRestApiProvider.get(), coroutineOvertureApiProvider.get());
  }

  public static SubscriptionsRemoteEntityStoreImpl_Factory create(
      Provider<Application> applicationProvider,
      Provider<OvertureRestApi> overtureRestApiProvider,
      Provider<CoroutineOvertureApi> coroutineOvertureApiProvider) {
    return new SubscriptionsRemoteEntityStoreImpl_Factory(
        applicationProvider, overtureRestApiProvider, coroutineOvertureApiProvider);
  }
}
