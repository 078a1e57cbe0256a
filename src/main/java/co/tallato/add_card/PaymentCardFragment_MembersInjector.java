/*
 * Dagger members injector for PaymentCardFragment. From providers for Rx helpers, config,
 * analytics and an asset parser, injectMembers fills the fields on BaseMvpFragment first and then
 * the fragment's own fields. The confHelper provider is read twice, once for the base class field
 * and once for the fragment's own field of that name.
 */
package co.tallato.add_card;

import co.tallato.AssetParser;
import co.tallato.analytics.AnalyticsPlatformAdapter;
import co.tallato.base.BaseMvpFragment_MembersInjector;
import co.tallato.helpers.ConfHelper;
import co.tallato.helpers.RxUtils;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class PaymentCardFragment_MembersInjector implements MembersInjector<PaymentCardFragment> {
  private final Provider<RxUtils> rxUtilsProvider;

  private final Provider<ConfHelper> confHelperProvider;

  private final Provider<AnalyticsPlatformAdapter> analyticsPlatformAdapterProvider;

  private final Provider<AssetParser> assetParserProvider;

  public PaymentCardFragment_MembersInjector(Provider<RxUtils> rxUtilsProvider,
      Provider<ConfHelper> confHelperProvider,
      Provider<AnalyticsPlatformAdapter> analyticsPlatformAdapterProvider,
      Provider<AssetParser> assetParserProvider) {
    this.rxUtilsProvider = rxUtilsProvider;
    this.confHelperProvider = confHelperProvider;
    this.analyticsPlatformAdapterProvider = analyticsPlatformAdapterProvider;
    this.assetParserProvider = assetParserProvider;
  }

  public static MembersInjector<PaymentCardFragment> create(Provider<RxUtils> rxUtilsProvider,
      Provider<ConfHelper> confHelperProvider,
      Provider<AnalyticsPlatformAdapter> analyticsPlatformAdapterProvider,
      Provider<AssetParser> assetParserProvider) {
    return new PaymentCardFragment_MembersInjector(rxUtilsProvider, confHelperProvider, analyticsPlatformAdapterProvider, assetParserProvider);
  }

  @Override
  public void injectMembers(PaymentCardFragment instance) {
    BaseMvpFragment_MembersInjector.injectRxUtils(instance, rxUtilsProvider.get());
    // The base class and the fragment each have a confHelper field, and each gets a separate
    // provider call. With an unscoped provider the two fields may hold different objects.
    BaseMvpFragment_MembersInjector.injectConfHelper(instance, confHelperProvider.get());
    // Analytics is set only on the fragment's own field; no base-class analytics field is injected
    // here.
    injectAnalyticsPlatformAdapter(instance, analyticsPlatformAdapterProvider.get());
    injectConfHelper(instance, confHelperProvider.get());
    injectAssetParser(instance, assetParserProvider.get());
  }

  public static void injectAnalyticsPlatformAdapter(PaymentCardFragment instance,
      AnalyticsPlatformAdapter analyticsPlatformAdapter) {
    instance.analyticsPlatformAdapter = analyticsPlatformAdapter;
  }

  public static void injectConfHelper(PaymentCardFragment instance, ConfHelper confHelper) {
    instance.confHelper = confHelper;
  }

  /**
   * Static setters let other injectors assign this one dependency directly, without building the
   * whole injector.
   */
  public static void injectAssetParser(PaymentCardFragment instance, AssetParser assetParser) {
    instance.assetParser = assetParser;
  }
}
