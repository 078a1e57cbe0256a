/*
 * Adapts AppModule.providesAnalyticsHandler to Dagger's Factory interface. The factory holds the
 * module and a Provider of the Android Application, and on each get() it hands the Application to
 * the module method, which returns the AnalyticsPlatformAdapter. A null adapter causes a
 * NullPointerException instead of being returned.
 */
package co.tallato.di.modules;

import android.app.Application;

import co.tallato.analytics.AnalyticsPlatformAdapter;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class AppModule_ProvidesAnalyticsHandlerFactory implements Factory<AnalyticsPlatformAdapter> {
  private final AppModule module;

  /**
   * The Application is requested on each get(), not captured when the factory is constructed.
   */
  private final Provider<Application> applicationProvider;

  public AppModule_ProvidesAnalyticsHandlerFactory(AppModule module,
      Provider<Application> applicationProvider) {
    this.module = module;
    this.applicationProvider = applicationProvider;
  }

  @Override
  public AnalyticsPlatformAdapter get() {
    // The module method runs on every call, so whether one adapter is shared depends on scoping
    // applied outside this factory.
    return Preconditions.checkNotNull(module.providesAnalyticsHandler(applicationProvider.get()), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static AppModule_ProvidesAnalyticsHandlerFactory create(AppModule module,
      Provider<Application> applicationProvider) {
    return new AppModule_ProvidesAnalyticsHandlerFactory(module, applicationProvider);
  }

  /**
   * Static form for a caller already holding the module and Application; it applies the same
   * non-null rule.
   */
  public static AnalyticsPlatformAdapter proxyProvidesAnalyticsHandler(AppModule instance,
      Application application) {
    return Preconditions.checkNotNull(instance.providesAnalyticsHandler(application), "Cannot return null from a non-@Nullable @Provides method");
  }
}
