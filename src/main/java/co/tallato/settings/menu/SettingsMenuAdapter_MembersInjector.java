/*
 * Sets the ConfHelper and AnalyticsPlatformAdapter fields of a SettingsMenuAdapter from two Dagger
 * providers. On each call, injectMembers fetches one value from each provider, config first. It
 * writes them through static setters that assign the package-visible fields directly, so those
 * fields must stay non-private and in this package.
 */
package co.tallato.settings.menu;

import co.tallato.analytics.AnalyticsPlatformAdapter;
import co.tallato.helpers.ConfHelper;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class SettingsMenuAdapter_MembersInjector implements MembersInjector<SettingsMenuAdapter> {
  private final  Provider<ConfHelper> confHelperProvider;

  private final  Provider<AnalyticsPlatformAdapter> analyticsPlatformAdapterProvider;

  public SettingsMenuAdapter_MembersInjector(
       Provider<ConfHelper> confHelperProvider,
       Provider<AnalyticsPlatformAdapter> analyticsPlatformAdapterProvider) {
    this.confHelperProvider =confHelperProvider;
    this.analyticsPlatformAdapterProvider =analyticsPlatformAdapterProvider;
  }

  /**
   * Static factory with the same effect as the constructor. It returns the interface type, so
   * callers need not name this class.
   */
  public static MembersInjector<SettingsMenuAdapter> create(
       Provider<ConfHelper> confHelperProvider,
       Provider<AnalyticsPlatformAdapter> analyticsPlatformAdapterProvider) {
    return new SettingsMenuAdapter_MembersInjector(confHelperProvider,analyticsPlatformAdapterProvider);
  }

  @Override
  public void injectMembers(SettingsMenuAdapter instance) {
    injectConfHelper(instance, confHelperProvider.get());
    injectAnalyticsPlatformAdapter(instance, analyticsPlatformAdapterProvider.get());
  }

  public static void injectConfHelper(SettingsMenuAdapter instance, ConfHelper confHelper) {
    instance.confHelper = confHelper;
  }

  public static void injectAnalyticsPlatformAdapter(SettingsMenuAdapter instance,
       AnalyticsPlatformAdapter analyticsPlatformAdapter) {
    instance.analyticsPlatformAdapter = analyticsPlatformAdapter;
  }
}
