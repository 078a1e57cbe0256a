/*
 * Supplies FiltersRemoteEntityStoreImpl instances for Dagger from an Application provider and an
 * OvertureRestApi provider. get() asks both providers for a value on every call and passes them to
 * the constructor, so sharing depends on the providers' scoping. create() builds the factory from
 * providers, and the static helper builds a store directly from values, reaching the
 * package-private constructor from within the package.
 */
package co.tallato.data.filters.remote;

import android.app.Application;

import co.tallato.data.net.OvertureRestApi;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class FiltersRemoteEntityStoreImpl_Factory implements Factory<FiltersRemoteEntityStoreImpl> {
  private final Provider<Application> applicationProvider;

  private final Provider<OvertureRestApi> overtureRestApiProvider;

  public FiltersRemoteEntityStoreImpl_Factory(Provider<Application> applicationProvider,
      Provider<OvertureRestApi> overtureRestApiProvider) {
    this.applicationProvider = applicationProvider;
    this.overtureRestApiProvider = overtureRestApiProvider;
  }

  @Override
  public FiltersRemoteEntityStoreImpl get() {
    return new FiltersRemoteEntityStoreImpl(
        applicationProvider.get(), overtureRestApiProvider.get());
  }

  public static FiltersRemoteEntityStoreImpl_Factory create(
      Provider<Application> applicationProvider,
      Provider<OvertureRestApi> overtureRestApiProvider) {
    return new FiltersRemoteEntityStoreImpl_Factory(applicationProvider, overtureRestApiProvider);
  }

  public static FiltersRemoteEntityStoreImpl newFiltersRemoteEntityStoreImpl(
      Application application, OvertureRestApi overtureRestApi) {
    return new FiltersRemoteEntityStoreImpl(application, overtureRestApi);
  }
}
