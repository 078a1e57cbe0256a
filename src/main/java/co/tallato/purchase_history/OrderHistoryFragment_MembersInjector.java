/*
 * Injects OrderHistoryFragment with a configuration helper and an RxUtils, both into fields
 * declared on BaseMvvmFragment.
 */
package co.tallato.purchase_history;

import co.tallato.base.BaseMvvmFragment_MembersInjector;
import co.tallato.helpers.ConfHelper;
import co.tallato.helpers.RxUtils;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class OrderHistoryFragment_MembersInjector
    implements MembersInjector<OrderHistoryFragment> {
  private final Provider<ConfHelper> confHelperProvider;

  private final Provider<RxUtils> rxUtilsProvider;

  public OrderHistoryFragment_MembersInjector(
      Provider<ConfHelper> confHelperProvider,
      Provider<RxUtils> rxUtilsProvider) {
    this.confHelperProvider = confHelperProvider;
    this.rxUtilsProvider = rxUtilsProvider;
  }

  public static MembersInjector<OrderHistoryFragment> create(
      Provider<ConfHelper> confHelperProvider,
      Provider<RxUtils> rxUtilsProvider) {
    return new OrderHistoryFragment_MembersInjector(confHelperProvider, rxUtilsProvider);
  }

  /**
   * The fragment has no injected fields of its own, so injection is handed entirely to
   * BaseMvvmFragment's static setters, with the configuration helper set first.
   */
  @Override
  public void injectMembers(OrderHistoryFragment instance) {
    BaseMvvmFragment_MembersInjector.injectConfHelper(instance, confHelperProvider.get());
    BaseMvvmFragment_MembersInjector.injectRxUtils(instance, rxUtilsProvider.get());
  }
}
