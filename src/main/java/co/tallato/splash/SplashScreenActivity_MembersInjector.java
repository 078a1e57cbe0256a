/*
 * Fills SplashScreenActivity's injected fields from five providers. injectMembers first sets the
 * field inherited from BaseActivity, then the four fields declared on the activity. The static
 * inject methods let each field be set on its own with an already obtained value. Each provider's
 * get() is called once per injectMembers call, so every injection takes whatever values the
 * providers return at that moment.
 */
package co.tallato.splash;

import co.tallato.AssetParser;
import co.tallato.analytics.AnalyticsPlatformAdapter;
import co.tallato.base.BaseActivity_MembersInjector;
import co.tallato.helpers.RxUtils;
import co.tallato.tutorial.TutorialManager;

import com.google.gson.Gson;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class SplashScreenActivity_MembersInjector implements MembersInjector<SplashScreenActivity> {
  /**
   * Feeds the field declared on BaseActivity, which this class sets through
   * BaseActivity_MembersInjector rather than by assigning it directly.
   */
  private final Provider<AnalyticsPlatformAdapter> analyticsPlatformAdapterProvider;

  private final Provider<RxUtils> rxUtilsProvider;

  private final Provider<Gson> gsonProvider;

  private final Provider<AssetParser> assetParserProvider;

  private final Provider<TutorialManager> tutorialManagerProvider;

  public SplashScreenActivity_MembersInjector(
      Provider<AnalyticsPlatformAdapter> analyticsPlatformAdapterProvider,
      Provider<RxUtils> rxUtilsProvider,
      Provider<Gson> gsonProvider,
      Provider<AssetParser> assetParserProvider,
      Provider<TutorialManager> tutorialManagerProvider) {
    this.analyticsPlatformAdapterProvider = analyticsPlatformAdapterProvider;
    this.rxUtilsProvider = rxUtilsProvider;
    this.gsonProvider = gsonProvider;
    this.assetParserProvider = assetParserProvider;
    this.tutorialManagerProvider = tutorialManagerProvider;
  }

  /**
   * Arguments are passed to the constructor in the same order, so callers must keep that order.
   */
  public static MembersInjector<SplashScreenActivity> create(
      Provider<AnalyticsPlatformAdapter> analyticsPlatformAdapterProvider,
      Provider<RxUtils> rxUtilsProvider,
      Provider<Gson> gsonProvider,
      Provider<AssetParser> assetParserProvider,
      Provider<TutorialManager> tutorialManagerProvider) {
    return new SplashScreenActivity_MembersInjector(analyticsPlatformAdapterProvider, rxUtilsProvider, gsonProvider, assetParserProvider, tutorialManagerProvider);
  }

  @Override
  public void injectMembers(SplashScreenActivity instance) {
    // The inherited field belongs to BaseActivity, so its own injector's static helper assigns it.
    BaseActivity_MembersInjector.injectAnalyticsPlatformAdapter(instance, analyticsPlatformAdapterProvider.get());
    injectRxUtils(instance, rxUtilsProvider.get());
    injectGson(instance, gsonProvider.get());
    injectAssetParser(instance, assetParserProvider.get());
    injectTutorialManager(instance, tutorialManagerProvider.get());
  }

  /**
   * These setters write package-visible fields directly, which is why the activity's injected
   * fields cannot be private and this class must share its package.
   */
  public static void injectRxUtils(SplashScreenActivity instance, RxUtils rxUtils) {
    instance.rxUtils = rxUtils;
  }

  public static void injectGson(SplashScreenActivity instance, Gson gson) {
    instance.gson = gson;
  }

  public static void injectAssetParser(SplashScreenActivity instance, AssetParser assetParser) {
    instance.assetParser = assetParser;
  }

  public static void injectTutorialManager(SplashScreenActivity instance,
      TutorialManager tutorialManager) {
    instance.tutorialManager = tutorialManager;
  }
}
