/*
 * Dagger factory that builds GTFSRemoteEntityStoreImpl from two providers, the Application and the
 * OvertureRestApi. The static helpers let callers create a factory or an instance without holding
 * providers.
 */
package co.tallato.data.schedules.remote;

import android.app.Application;

import co.tallato.data.net.OvertureRestApi;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class GTFSRemoteEntityStoreImpl_Factory implements Factory<GTFSRemoteEntityStoreImpl> {
  /**
   * Queried once for every instance that get builds.
   */
  private final Provider<Application> applicationProvider;

  private final Provider<OvertureRestApi> overtureRestApiProvider;

  public GTFSRemoteEntityStoreImpl_Factory(Provider<Application> applicationProvider, Provider<OvertureRestApi> overtureRestApiProvider) {  
    this.applicationProvider = applicationProvider;
    this.overtureRestApiProvider = overtureRestApiProvider;
  }

  /**
   * Each call constructs a new store, so every injection site receives its own instance unless a
   * scope wraps this factory.
   */
  @Override
  public GTFSRemoteEntityStoreImpl get() {  
    return new GTFSRemoteEntityStoreImpl(applicationProvider.get(), overtureRestApiProvider.get());
  }

  public static GTFSRemoteEntityStoreImpl_Factory create(Provider<Application> applicationProvider, Provider<OvertureRestApi> overtureRestApiProvider) {  
    return new GTFSRemoteEntityStoreImpl_Factory(applicationProvider, overtureRestApiProvider);
  }

  /** Proxies {@link GTFSRemoteEntityStoreImpl#GTFSRemoteEntityStoreImpl(Application, OvertureRestApi)}. */
  public static GTFSRemoteEntityStoreImpl newGTFSRemoteEntityStoreImpl(Application application, OvertureRestApi overtureRestApi) {  
    // Skips the providers and passes the given objects straight to the constructor.
    return new GTFSRemoteEntityStoreImpl(application, overtureRestApi);
  }
}
