/*
 * Builds FareMediumLocalEntityStoreImpl instances for Dagger from an Application provider and a
 * FareMediumDbHelper provider. get() asks each provider for a value on every call and passes both
 * to the constructor, so whether stores are shared depends on the providers' scoping. create()
 * wraps providers, while the static helper builds a store straight from values.
 */
package co.tallato.data.fare_medium.local;

import android.app.Application;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class FareMediumLocalEntityStoreImpl_Factory implements Factory<FareMediumLocalEntityStoreImpl> {
  private final Provider<Application> applicationProvider;
  private final Provider<FareMediumDbHelper> dbHelperProvider;

  public FareMediumLocalEntityStoreImpl_Factory(Provider<Application> applicationProvider,
      Provider<FareMediumDbHelper> dbHelperProvider) {
    this.applicationProvider = applicationProvider;
    this.dbHelperProvider = dbHelperProvider;
  }

  @Override
  public FareMediumLocalEntityStoreImpl get() {
    return new FareMediumLocalEntityStoreImpl(
        applicationProvider.get(), dbHelperProvider.get());
  }

  public static FareMediumLocalEntityStoreImpl_Factory create(
      Provider<Application> applicationProvider, Provider<FareMediumDbHelper> dbHelperProvider) {
    return new FareMediumLocalEntityStoreImpl_Factory(applicationProvider, dbHelperProvider);
  }

  public static FareMediumLocalEntityStoreImpl newFareMediumLocalEntityStoreImpl(
      Application application, Object dbHelper) {
    // The db helper arrives typed as Object and is cast here, so passing anything other than a
    // FareMediumDbHelper throws ClassCastException at this point.
    return new FareMediumLocalEntityStoreImpl(application, (FareMediumDbHelper) dbHelper);
  }
}
