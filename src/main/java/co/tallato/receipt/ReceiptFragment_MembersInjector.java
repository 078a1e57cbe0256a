/*
 * Dagger MembersInjector for ReceiptFragment. It keeps providers for RxUtils and ConfHelper, and
 * on each injection takes one instance from each and passes it to the base fragment injector's
 * static setters, which fill the fields declared on BaseMvpFragment.
 */
package co.tallato.receipt;

import co.tallato.base.BaseMvpFragment_MembersInjector;
import co.tallato.helpers.ConfHelper;
import co.tallato.helpers.RxUtils;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class ReceiptFragment_MembersInjector implements MembersInjector<ReceiptFragment> {
  private final Provider<RxUtils> rxUtilsProvider;

  private final Provider<ConfHelper> confHelperProvider;

  public ReceiptFragment_MembersInjector(
      Provider<RxUtils> rxUtilsProvider, Provider<ConfHelper> confHelperProvider) {
    this.rxUtilsProvider = rxUtilsProvider;
    this.confHelperProvider = confHelperProvider;
  }

  public static MembersInjector<ReceiptFragment> create(
      Provider<RxUtils> rxUtilsProvider, Provider<ConfHelper> confHelperProvider) {
    return new ReceiptFragment_MembersInjector(rxUtilsProvider, confHelperProvider);
  }

  /**
   * Each call asks the providers again; whether the fragment gets a shared or fresh instance
   * depends on how they are scoped.
   */
  @Override
  public void injectMembers(ReceiptFragment instance) {
    BaseMvpFragment_MembersInjector.injectRxUtils(instance, rxUtilsProvider.get());
    BaseMvpFragment_MembersInjector.injectConfHelper(instance, confHelperProvider.get());
  }
}
