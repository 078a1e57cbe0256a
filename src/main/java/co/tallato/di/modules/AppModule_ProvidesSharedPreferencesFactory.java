/*
 * Builds the default SharedPreferences by taking the Application from its provider and passing it
 * to the module, then checking the result for null. Nothing is cached here, so every get() goes
 * back to both the provider and the module.
 */
package co.tallato.di.modules;

import android.app.Application;
import android.content.SharedPreferences;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class AppModule_ProvidesSharedPreferencesFactory implements Factory<SharedPreferences> {
  private final AppModule module;

  private final Provider<Application> applicationProvider;

  public AppModule_ProvidesSharedPreferencesFactory(AppModule module, Provider<Application> applicationProvider) {
    this.module = module;
    this.applicationProvider = applicationProvider;
  }

  @Override
  public SharedPreferences get() {
    // The provider is resolved before the module call, so a failure there happens before any
    // preferences are looked up.
    return Preconditions.checkNotNull(module.providesSharedPreferences(applicationProvider.get()), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static AppModule_ProvidesSharedPreferencesFactory create(AppModule module, Provider<Application> applicationProvider) {
    return new AppModule_ProvidesSharedPreferencesFactory(module, applicationProvider);
  }

  /**
   * Takes an Application that is already resolved instead of a provider, for callers that build
   * the value without this factory.
   */
  public static SharedPreferences proxyProvidesSharedPreferences(AppModule instance, Application application) {
    return Preconditions.checkNotNull(instance.providesSharedPreferences(application), "Cannot return null from a non-@Nullable @Provides method");
  }
}
