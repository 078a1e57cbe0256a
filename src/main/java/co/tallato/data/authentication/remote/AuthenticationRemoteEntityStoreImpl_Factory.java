/*
 * Dagger factory for the remote authentication store. It holds providers for the account REST API,
 * the overture REST API, the Application and the coroutine account API, and asks each of them for
 * a value only when get is called. Every get call therefore builds a fresh
 * AuthenticationRemoteEntityStoreImpl, while create is a static shortcut that wraps the same four
 * providers.
 */
package co.tallato.data.authentication.remote;

import android.app.Application;

import co.tallato.data.net.AccountRestApi;
import co.tallato.data.net.CoroutineAccountApi;
import co.tallato.data.net.OvertureRestApi;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class AuthenticationRemoteEntityStoreImpl_Factory implements Factory<AuthenticationRemoteEntityStoreImpl> {
  private final Provider<AccountRestApi> accountRestApiProvider;

  private final Provider<OvertureRestApi> overtureRestApiProvider;

  private final Provider<Application> applicationProvider;

  private final Provider<CoroutineAccountApi> coroutineAccountApiProvider;

  public AuthenticationRemoteEntityStoreImpl_Factory(
      Provider<AccountRestApi> accountRestApiProvider,
      Provider<OvertureRestApi> overtureRestApiProvider, Provider<Application> applicationProvider,
      Provider<CoroutineAccountApi> coroutineAccountApiProvider) {
    this.accountRestApiProvider = accountRestApiProvider;
    this.overtureRestApiProvider = overtureRestApiProvider;
    this.applicationProvider = applicationProvider;
    this.coroutineAccountApiProvider = coroutineAccountApiProvider;
  }

  @Override
  public AuthenticationRemoteEntityStoreImpl get() {
    // Arguments follow the constructor's parameter order: account API, overture API, application,
    // then coroutine account API.
    return new AuthenticationRemoteEntityStoreImpl(accountRestApiProvider.get(), overtureRestApiProvider.get(), applicationProvider.get(), coroutineAccountApiProvider.get());
  }

  public static AuthenticationRemoteEntityStoreImpl_Factory create(
      Provider<AccountRestApi> accountRestApiProvider,
      Provider<OvertureRestApi> overtureRestApiProvider, Provider<Application> applicationProvider,
      Provider<CoroutineAccountApi> coroutineAccountApiProvider) {
    return new AuthenticationRemoteEntityStoreImpl_Factory(accountRestApiProvider, overtureRestApiProvider, applicationProvider, coroutineAccountApiProvider);
  }
}
