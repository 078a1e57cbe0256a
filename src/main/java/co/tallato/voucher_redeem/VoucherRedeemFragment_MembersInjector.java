/*
 * Fills the fields of a VoucherRedeemFragment from three providers. injectMembers sets the
 * confHelper and rxUtils fields that BaseMvvmFragment owns, then the fragment's own preference
 * field, each from its own get() call. The fragment triggers this from onInject, and preference
 * must be set before redeem reads the stored ticket location.
 */
package co.tallato.voucher_redeem;

import android.content.SharedPreferences;

import co.tallato.base.BaseMvvmFragment_MembersInjector;
import co.tallato.helpers.ConfHelper;
import co.tallato.helpers.RxUtils;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class VoucherRedeemFragment_MembersInjector implements MembersInjector<VoucherRedeemFragment> {
  private final Provider<ConfHelper> confHelperProvider;

  private final Provider<RxUtils> rxUtilsProvider;

  private final Provider<SharedPreferences> preferenceProvider;

  public VoucherRedeemFragment_MembersInjector(Provider<ConfHelper> confHelperProvider, Provider<RxUtils> rxUtilsProvider, Provider<SharedPreferences> preferenceProvider) {
    this.confHelperProvider = confHelperProvider;
    this.rxUtilsProvider = rxUtilsProvider;
    this.preferenceProvider = preferenceProvider;
  }

  public static MembersInjector<VoucherRedeemFragment> create(Provider<ConfHelper> confHelperProvider, Provider<RxUtils> rxUtilsProvider, Provider<SharedPreferences> preferenceProvider) {
    return new VoucherRedeemFragment_MembersInjector(confHelperProvider, rxUtilsProvider, preferenceProvider);
  }

  /**
   * Base-class fields come first, matching the order in which the class hierarchy is built.
   */
  @Override
  public void injectMembers(VoucherRedeemFragment instance) {
    BaseMvvmFragment_MembersInjector.injectConfHelper(instance, confHelperProvider.get());
    BaseMvvmFragment_MembersInjector.injectRxUtils(instance, rxUtilsProvider.get());
    injectPreference(instance, preferenceProvider.get());
  }

  /**
   * The Kotlin lateinit property is written here as a plain field, so it is initialised once this
   * runs and no earlier.
   */
  public static void injectPreference(VoucherRedeemFragment instance, SharedPreferences preference) {
    instance.preference = preference;
  }
}
