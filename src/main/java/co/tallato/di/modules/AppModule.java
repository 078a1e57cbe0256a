/*
 * Supplies app-wide objects from the Application passed to the constructor. Most providers are
 * marked Singleton, so the component builds each one once, while the two named schedulers are
 * unscoped.
 */
package co.tallato.di.modules;

import android.app.Application;
import android.content.Context;
import android.content.SharedPreferences;
import android.preference.PreferenceManager;

import co.tallato.CustomerMobileApp;
import co.tallato.analytics.AnalyticsPlatformAdapter;
import co.tallato.analytics.AnalyticsPlatformsFactory;
import co.tallato.shopping_cart.GooglePayUtil;

import dagger.Provides;

import javax.inject.Named;
import javax.inject.Singleton;

import rx.Scheduler;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

@dagger.Module
public class AppModule {
  private final Application application;

  public AppModule(Application application) {
    this.application = application;
  }

  @Provides
  @Singleton
  Application providesApplication() {
    return application;
  }

  @Provides
  @Singleton
  Context providesContext() {
    // The same Application object is returned as Context, so anything that injects a Context gets
    // the application's context rather than an activity's.
    return application;
  }

  @Provides
  @Singleton
  SharedPreferences providesSharedPreferences(Application application) {
    return PreferenceManager.getDefaultSharedPreferences(application);
  }

  /**
   * Background work is bound under the name "Thread" to Rx's io scheduler, and results under
   * "PostExecution" to the Android main thread. Injection points must use these exact names.
   */
  @Provides
  @Named("Thread")
  Scheduler providesThreadScheduler() {
    return Schedulers.io();
  }

  @Provides
  @Named("PostExecution")
  Scheduler providesPostExecutionScheduler() {
    return AndroidSchedulers.mainThread();
  }

  @Provides
  @Singleton
  AnalyticsPlatformAdapter providesAnalyticsHandler(Application application) {
    // The analytics platforms are chosen from the build identifiers of the Android customer-mobile
    // client in the app's conf, which is read when this singleton is first built.
    return new AnalyticsPlatformAdapter(application, AnalyticsPlatformsFactory.getAnalyticsPlatforms(
        CustomerMobileApp.Companion.getConf().getClients().getCustomerMobile().getAndroid().getBuildIdentifiers()));
  }

  @Provides
  @Singleton
  GooglePayUtil providesGooglePayUtil() {
    return new GooglePayUtil();
  }
}
