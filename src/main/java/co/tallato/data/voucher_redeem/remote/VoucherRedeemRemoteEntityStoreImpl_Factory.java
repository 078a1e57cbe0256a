/*
 * Creates VoucherRedeemRemoteEntityStoreImpl instances for Dagger, holding providers for the
 * Application, the Rx-based REST API and the coroutine API. create() only stores the providers,
 * and get() resolves all three and builds a new store each time.
 */
package co.tallato.data.voucher_redeem.remote;

import android.app.Application;

import co.tallato.data.net.CoroutineOvertureApi;
import co.tallato.data.net.OvertureRestApi;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class VoucherRedeemRemoteEntityStoreImpl_Factory
    implements Factory<VoucherRedeemRemoteEntityStoreImpl> {
  private final Provider<Application> applicationProvider;

  private final Provider<OvertureRestApi> overtureRestApiProvider;

  private final Provider<CoroutineOvertureApi> coroutineOvertureApiProvider;

  public VoucherRedeemRemoteEntityStoreImpl_Factory(
      Provider<Application> applicationProvider,
      Provider<OvertureRestApi> overtureRestApiProvider,
      Provider<CoroutineOvertureApi> coroutineOvertureApiProvider) {
    this.applicationProvider = applicationProvider;
    this.overtureRestApiProvider = overtureRestApiProvider;
    this.coroutineOvertureApiProvider = coroutineOvertureApiProvider;
  }

  @Override
  public VoucherRedeemRemoteEntityStoreImpl get() {
    // Arguments are passed as application, REST API, then coroutine API, matching the store
    // constructor. Both API providers are resolved on every get(), so their own scoping decides
    // whether stores share API instances.
    return new VoucherRedeemRemoteEntityStoreImpl(
        applicationProvider.get(),
        overtureRestApiProvider.get(),
        coroutineOvertureApiProvider.get());
  }

  public static VoucherRedeemRemoteEntityStoreImpl_Factory create(
      Provider<Application> applicationProvider,
      Provider<OvertureRestApi> overtureRestApiProvider,
      Provider<CoroutineOvertureApi> coroutineOvertureApiProvider) {
    // Returns a new factory on every call, unlike the shared local-store factory, because each
    // instance carries its own providers.
    return new VoucherRedeemRemoteEntityStoreImpl_Factory(
        applicationProvider, overtureRestApiProvider, coroutineOvertureApiProvider);
  }
}
