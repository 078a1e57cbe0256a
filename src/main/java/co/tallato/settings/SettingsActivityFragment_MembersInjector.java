/*
 * Fills a SettingsActivityFragment's injected fields from three providers. injectMembers first
 * sets the RxUtils and ConfHelper the base fragment takes, through the base class's injector, and
 * then sets this fragment's own confHelper and analyticsPlatformAdapter.
 */
package co.tallato.settings;

import co.tallato.analytics.AnalyticsPlatformAdapter;
import co.tallato.base.BaseMvpFragment_MembersInjector;
import co.tallato.helpers.ConfHelper;
import co.tallato.helpers.RxUtils;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class SettingsActivityFragment_MembersInjector implements MembersInjector<SettingsActivityFragment> {
  private final Provider<RxUtils> rxUtilsProvider;

  private final Provider<ConfHelper> confHelperProvider;

  private final Provider<AnalyticsPlatformAdapter> analyticsPlatformAdapterProvider;

  public SettingsActivityFragment_MembersInjector(
      Provider<RxUtils> rxUtilsProvider,
      Provider<ConfHelper> confHelperProvider,
      Provider<AnalyticsPlatformAdapter> analyticsPlatformAdapterProvider) {
    this.rxUtilsProvider = rxUtilsProvider;
    this.confHelperProvider = confHelperProvider;
    this.analyticsPlatformAdapterProvider = analyticsPlatformAdapterProvider;
  }

  /**
   * Factory that returns a new injector holding the given providers; it does the same as calling
   * the constructor.
   */
  public static MembersInjector<SettingsActivityFragment> create(
      Provider<RxUtils> rxUtilsProvider,
      Provider<ConfHelper> confHelperProvider,
      Provider<AnalyticsPlatformAdapter> analyticsPlatformAdapterProvider) {
    return new SettingsActivityFragment_MembersInjector(
        rxUtilsProvider, confHelperProvider, analyticsPlatformAdapterProvider);
  }

  @Override
  public void injectMembers(SettingsActivityFragment instance) {
    // Base class members are injected first, before the subclass's own fields are set.
    BaseMvpFragment_MembersInjector.injectRxUtils(instance, rxUtilsProvider.get());
    BaseMvpFragment_MembersInjector.injectConfHelper(instance, confHelperProvider.get());
    // The fragment declares its own confHelper field, so ConfHelper is requested a second time
    // here. Whether both get() calls return the same instance depends on how that provider is
    // scoped.
    injectConfHelper(instance, confHelperProvider.get());
    injectAnalyticsPlatformAdapter(instance, analyticsPlatformAdapterProvider.get());
  }

  /**
   * Each static setter writes one field directly, so the target field must stay non-private for
   * this to compile.
   */
  public static void injectConfHelper(
      SettingsActivityFragment instance, ConfHelper confHelper) {
    instance.confHelper = confHelper;
  }

  public static void injectAnalyticsPlatformAdapter(
      SettingsActivityFragment instance,
      AnalyticsPlatformAdapter analyticsPlatformAdapter) {
    instance.analyticsPlatformAdapter = analyticsPlatformAdapter;
  }
}
