/*
 * Lets Dagger build NavigationUtils, whose constructor is package-private, which this factory can
 * reach because it sits in the same package. get() pulls an Application and a ConfHelper from the
 * providers for each new instance, and newNavigationUtils calls the same constructor with values
 * passed directly.
 */
package co.tallato.helpers;

import android.app.Application;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class NavigationUtils_Factory implements Factory<NavigationUtils> {
  private final Provider<Application> applicationProvider;

  private final Provider<ConfHelper> confHelperProvider;

  public NavigationUtils_Factory(
      Provider<Application> applicationProvider, Provider<ConfHelper> confHelperProvider) {  
    this.applicationProvider = applicationProvider;
    this.confHelperProvider = confHelperProvider;
  }

  @Override
  public NavigationUtils get() {  
    // No caching happens here, so each call yields a new NavigationUtils built from freshly
    // fetched dependencies.
    return new NavigationUtils(applicationProvider.get(), confHelperProvider.get());
  }

  public static NavigationUtils_Factory create(
      Provider<Application> applicationProvider, Provider<ConfHelper> confHelperProvider) {  
    return new NavigationUtils_Factory(applicationProvider, confHelperProvider);
  }

  /** Proxies {@link NavigationUtils#NavigationUtils(Application, ConfHelper)}. */
  public static NavigationUtils newNavigationUtils(Application application, ConfHelper confHelper) {  
    return new NavigationUtils(application, confHelper);
  }
}
