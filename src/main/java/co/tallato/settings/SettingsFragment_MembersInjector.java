/*
 * Sets the injectable fields of a SettingsFragment from three Dagger providers, first the fields
 * its base fragment declares and then the fragment's own. The constructor and create only store
 * the providers. Nothing is fetched until injectMembers runs, and each call then asks every
 * provider again through get().
 */
package co.tallato.settings;

import co.tallato.analytics.AnalyticsPlatformAdapter;
import co.tallato.base.BaseMvpFragment_MembersInjector;
import co.tallato.helpers.ConfHelper;
import co.tallato.helpers.RxUtils;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class SettingsFragment_MembersInjector implements  MembersInjector<SettingsFragment> {
  private final  Provider<RxUtils> rxUtilsProvider;

  private final  Provider<ConfHelper> confHelperProvider;

  private final  Provider<AnalyticsPlatformAdapter> analyticsPlatformAdapterProvider;

  public SettingsFragment_MembersInjector(
       Provider<RxUtils> rxUtilsProvider,
       Provider<ConfHelper> confHelperProvider,
       Provider<AnalyticsPlatformAdapter> analyticsPlatformAdapterProvider) {
    this.rxUtilsProvider =rxUtilsProvider;
    this.confHelperProvider =confHelperProvider;
    this.analyticsPlatformAdapterProvider =analyticsPlatformAdapterProvider;
  }

  public static MembersInjector<SettingsFragment> create(
       Provider<RxUtils> rxUtilsProvider,
       Provider<ConfHelper> confHelperProvider,
       Provider<AnalyticsPlatformAdapter> analyticsPlatformAdapterProvider) {
    return new SettingsFragment_MembersInjector(rxUtilsProvider,confHelperProvider,analyticsPlatformAdapterProvider);
  }

  @Override
  public void injectMembers(SettingsFragment instance) {
     // Fields of the base fragment go through the base fragment's injector setters, so any change
     // to those fields is handled there, not here.
     BaseMvpFragment_MembersInjector.injectRxUtils(instance, rxUtilsProvider.get());
     BaseMvpFragment_MembersInjector.injectConfHelper(instance, confHelperProvider.get());
    // confHelperProvider.get() is called a second time here, once for the base field and once for
    // this fragment's own confHelper, so each field holds whatever its own call returned.
    injectConfHelper(instance, confHelperProvider.get());
    injectAnalyticsPlatformAdapter(instance, analyticsPlatformAdapterProvider.get());
  }

  /**
   * These setters assign package-visible fields directly, so the fragment must keep confHelper and
   * analyticsPlatformAdapter non-private and in this package.
   */
  public static void injectConfHelper(SettingsFragment instance, ConfHelper confHelper) {
    instance.confHelper = confHelper;
  }

  public static void injectAnalyticsPlatformAdapter(SettingsFragment instance,
       AnalyticsPlatformAdapter analyticsPlatformAdapter) {
    instance.analyticsPlatformAdapter = analyticsPlatformAdapter;
  }
}
