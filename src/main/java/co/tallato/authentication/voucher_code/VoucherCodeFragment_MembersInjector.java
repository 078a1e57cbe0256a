/*
 * Dagger members injector for VoucherCodeFragment. injectMembers takes one value from each of its
 * four providers and assigns them to the fragment. rxUtils and confHelper are set through
 * BaseMvpFragment's injector, then presenter and analyticsPlatformAdapter through this class's
 * static helpers. Those helpers write the fragment's package-private fields directly, which is why
 * those fields carry no access modifier.
 */
package co.tallato.authentication.voucher_code;

import co.tallato.analytics.AnalyticsPlatformAdapter;
import co.tallato.base.BaseMvpFragment_MembersInjector;
import co.tallato.helpers.ConfHelper;
import co.tallato.helpers.RxUtils;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class VoucherCodeFragment_MembersInjector
    implements MembersInjector<VoucherCodeFragment> {
  /**
   * One provider per injected field, passed in the same order the create method and constructor
   * take them.
   */
  private final Provider<RxUtils> rxUtilsProvider;

  private final Provider<ConfHelper> confHelperProvider;

  private final Provider<VoucherCode.Presenter> presenterProvider;

  private final Provider<AnalyticsPlatformAdapter> analyticsPlatformAdapterProvider;

  public VoucherCodeFragment_MembersInjector(
      Provider<RxUtils> rxUtilsProvider,
      Provider<ConfHelper> confHelperProvider,
      Provider<VoucherCode.Presenter> presenterProvider,
      Provider<AnalyticsPlatformAdapter> analyticsPlatformAdapterProvider) {
    this.rxUtilsProvider = rxUtilsProvider;
    this.confHelperProvider = confHelperProvider;
    this.presenterProvider = presenterProvider;
    this.analyticsPlatformAdapterProvider = analyticsPlatformAdapterProvider;
  }

  public static MembersInjector<VoucherCodeFragment> create(
      Provider<RxUtils> rxUtilsProvider,
      Provider<ConfHelper> confHelperProvider,
      Provider<VoucherCode.Presenter> presenterProvider,
      Provider<AnalyticsPlatformAdapter> analyticsPlatformAdapterProvider) {
    return new VoucherCodeFragment_MembersInjector(
        rxUtilsProvider,
        confHelperProvider,
        presenterProvider,
        analyticsPlatformAdapterProvider);
  }

  @Override
  public void injectMembers(VoucherCodeFragment instance) {
    // Base-class fields are set first, then the fragment's own. Each provider's get is called
    // exactly once per injection.
    BaseMvpFragment_MembersInjector.injectRxUtils(instance, rxUtilsProvider.get());
    BaseMvpFragment_MembersInjector.injectConfHelper(instance, confHelperProvider.get());
    injectPresenter(instance, presenterProvider.get());
    injectAnalyticsPlatformAdapter(instance, analyticsPlatformAdapterProvider.get());
  }

  /**
   * Static so that a single field can be set without building a whole injector.
   */
  public static void injectPresenter(
      VoucherCodeFragment instance, VoucherCode.Presenter presenter) {
    instance.presenter = presenter;
  }

  public static void injectAnalyticsPlatformAdapter(
      VoucherCodeFragment instance, AnalyticsPlatformAdapter analyticsPlatformAdapter) {
    instance.analyticsPlatformAdapter = analyticsPlatformAdapter;
  }
}
