/*
 * Supplies FareMediumRemoteEntityStoreImpl instances for Dagger from an Application provider and
 * an OvertureRestApi provider. get() asks both providers for a value on each call and hands them
 * to the constructor, so whether instances are shared depends on the providers' scoping. create()
 * builds the factory from providers, while the static helper builds a store straight from values,
 * reaching the package-private constructor from inside the package.
 */
package co.tallato.data.fare_medium.remote;

import android.app.Application;

import co.tallato.data.net.OvertureRestApi;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class FareMediumRemoteEntityStoreImpl_Factory implements Factory<FareMediumRemoteEntityStoreImpl> {
  private final Provider<Application> applicationProvider;
  private final Provider<OvertureRestApi> overtureRestApiProvider;

  public FareMediumRemoteEntityStoreImpl_Factory(Provider<Application> applicationProvider,
      Provider<OvertureRestApi> overtureRestApiProvider) {
    this.applicationProvider = applicationProvider;
    this.overtureRestApiProvider = overtureRestApiProvider;
  }

  @Override
  public FareMediumRemoteEntityStoreImpl get() {
    return new FareMediumRemoteEntityStoreImpl(
        applicationProvider.get(), overtureRestApiProvider.get());
  }

  public static FareMediumRemoteEntityStoreImpl_Factory create(
      Provider<Application> applicationProvider,
      Provider<OvertureRestApi> overtureRestApiProvider) {
    return new FareMediumRemoteEntityStoreImpl_Factory(applicationProvider, overtureRestApiProvider);
  }

  public static FareMediumRemoteEntityStoreImpl newFareMediumRemoteEntityStoreImpl(
      Application application, OvertureRestApi overtureRestApi) {
    return new FareMediumRemoteEntityStoreImpl(application, overtureRestApi);
  }
}
