/*
 * Constructs ProductsRemoteStoreImpl for Dagger from an Application provider and an
 * OvertureRestApi provider. It lives in the same package because the store's constructor is
 * package-private. get() builds a new store from the providers' current values on every call.
 * newProductsRemoteStoreImpl does the same from values passed in directly, without going through
 * the providers.
 */
package co.tallato.data.product.remote;

import android.app.Application;

import co.tallato.data.net.OvertureRestApi;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class ProductsRemoteStoreImpl_Factory implements Factory<ProductsRemoteStoreImpl> {
  private final Provider<Application> applicationProvider;

  private final Provider<OvertureRestApi> overtureRestApiProvider;

  public ProductsRemoteStoreImpl_Factory(
      Provider<Application> applicationProvider,
      Provider<OvertureRestApi> overtureRestApiProvider) {
    this.applicationProvider = applicationProvider;
    this.overtureRestApiProvider = overtureRestApiProvider;
  }

  @Override
  public ProductsRemoteStoreImpl get() {
    return new ProductsRemoteStoreImpl(applicationProvider.get(), overtureRestApiProvider.get());
  }

  public static ProductsRemoteStoreImpl_Factory create(
      Provider<Application> applicationProvider,
      Provider<OvertureRestApi> overtureRestApiProvider) {
    return new ProductsRemoteStoreImpl_Factory(applicationProvider, overtureRestApiProvider);
  }

  public static ProductsRemoteStoreImpl newProductsRemoteStoreImpl(
      Application context, OvertureRestApi overtureRestApi) {
    return new ProductsRemoteStoreImpl(context, overtureRestApi);
  }
}
