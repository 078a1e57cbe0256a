/*
 * Builds SecurityQuestionRemoteEntityStoreImpl from the Android Application and the
 * OvertureRestApi client, each obtained from its own provider. The providers are stored at
 * construction and are only read when get() runs.
 */
package co.tallato.data.securityquestions.remote;

import android.app.Application;

import co.tallato.data.net.OvertureRestApi;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class SecurityQuestionRemoteEntityStoreImpl_Factory
    implements Factory<SecurityQuestionRemoteEntityStoreImpl> {
  private final Provider<Application> applicationProvider;

  private final Provider<OvertureRestApi> overtureApiProvider;

  public SecurityQuestionRemoteEntityStoreImpl_Factory(
      Provider<Application> applicationProvider,
      Provider<OvertureRestApi> overtureApiProvider) {
    this.applicationProvider = applicationProvider;
    this.overtureApiProvider = overtureApiProvider;
  }

  /**
   * Reads both providers on every call, so each returned store gets whatever application and API
   * instances the providers yield at that moment.
   */
  @Override
  public SecurityQuestionRemoteEntityStoreImpl get() {
    return new SecurityQuestionRemoteEntityStoreImpl(
        applicationProvider.get(), overtureApiProvider.get());
  }

  public static SecurityQuestionRemoteEntityStoreImpl_Factory create(
      Provider<Application> applicationProvider,
      Provider<OvertureRestApi> overtureApiProvider) {
    return new SecurityQuestionRemoteEntityStoreImpl_Factory(
            applicationProvider, overtureApiProvider);
  }
}
