/*
 * Supplies FareMediumDbHelper instances from an Application provider and constructs a new helper
 * on every get call, while newFareMediumDbHelper builds one directly from an Application.
 */
package co.tallato.data.fare_medium.local;

import android.app.Application;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class FareMediumDbHelper_Factory implements Factory<FareMediumDbHelper> {
  private final Provider<Application> applicationProvider;

  public FareMediumDbHelper_Factory(Provider<Application> applicationProvider) {
    this.applicationProvider = applicationProvider;
  }

  @Override
  public FareMediumDbHelper get() {
    // The Application is fetched from its provider at each call, not when the factory is
    // constructed.
    return new FareMediumDbHelper(applicationProvider.get());
  }

  public static FareMediumDbHelper_Factory create(Provider<Application> applicationProvider) {
    return new FareMediumDbHelper_Factory(applicationProvider);
  }

  /** Proxies {@link FareMediumDbHelper#FareMediumDbHelper}. */
  public static FareMediumDbHelper newFareMediumDbHelper(Application application) {
    return new FareMediumDbHelper(application);
  }
}
