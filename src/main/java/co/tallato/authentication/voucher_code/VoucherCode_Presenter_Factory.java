/*
 * Dagger factory for VoucherCode.Presenter. It stores three providers and, on each get call,
 * builds a new presenter from one value of each. The values are passed in the order confHelper,
 * rxUtils, submitVoucherCode, which the presenter's constructor expects. create is a static
 * wrapper around the constructor.
 */
package co.tallato.authentication.voucher_code;

import co.tallato.domain.interactor.authentication.SubmitVoucherCode;
import co.tallato.helpers.ConfHelper;
import co.tallato.helpers.RxUtils;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class VoucherCode_Presenter_Factory implements Factory<VoucherCode.Presenter> {
  private final Provider<ConfHelper> confHelperProvider;

  private final Provider<RxUtils> rxUtilsProvider;

  private final Provider<SubmitVoucherCode> submitVoucherCodeProvider;

  public VoucherCode_Presenter_Factory(
      Provider<ConfHelper> confHelperProvider,
      Provider<RxUtils> rxUtilsProvider,
      Provider<SubmitVoucherCode> submitVoucherCodeProvider) {
    this.confHelperProvider = confHelperProvider;
    this.rxUtilsProvider = rxUtilsProvider;
    this.submitVoucherCodeProvider = submitVoucherCodeProvider;
  }

  @Override
  public VoucherCode.Presenter get() {
    // Each call builds a new presenter, and this factory keeps no reference to it.
    return new VoucherCode.Presenter(
        confHelperProvider.get(), rxUtilsProvider.get(), submitVoucherCodeProvider.get());
  }

  public static VoucherCode_Presenter_Factory create(
      Provider<ConfHelper> confHelperProvider,
      Provider<RxUtils> rxUtilsProvider,
      Provider<SubmitVoucherCode> submitVoucherCodeProvider) {
    return new VoucherCode_Presenter_Factory(
        confHelperProvider, rxUtilsProvider, submitVoucherCodeProvider);
  }
}
