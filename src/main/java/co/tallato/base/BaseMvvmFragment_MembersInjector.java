/*
 * Fills the ConfHelper and RxUtils fields of a BaseMvvmFragment from two providers, asking for
 * ConfHelper first and RxUtils second on each injectMembers call. Each static setter assigns
 * exactly one field and can be reused on its own.
 */
package co.tallato.base;

import co.tallato.helpers.ConfHelper;
import co.tallato.helpers.RxUtils;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class BaseMvvmFragment_MembersInjector implements MembersInjector<BaseMvvmFragment> {
  private final Provider<ConfHelper> confHelperProvider;

  private final Provider<RxUtils> rxUtilsProvider;

  public BaseMvvmFragment_MembersInjector(
      Provider<ConfHelper> confHelperProvider, Provider<RxUtils> rxUtilsProvider) {
    this.confHelperProvider = confHelperProvider;
    this.rxUtilsProvider = rxUtilsProvider;
  }

  public static MembersInjector<BaseMvvmFragment> create(
      Provider<ConfHelper> confHelperProvider, Provider<RxUtils> rxUtilsProvider) {
    return new BaseMvvmFragment_MembersInjector(confHelperProvider, rxUtilsProvider);
  }

  @Override
  public void injectMembers(BaseMvvmFragment instance) {
    injectConfHelper(instance, confHelperProvider.get());
    injectRxUtils(instance, rxUtilsProvider.get());
  }

  /**
   * Writes the field directly with no null check, so a null ConfHelper is stored as given.
   */
  public static void injectConfHelper(BaseMvvmFragment instance, ConfHelper confHelper) {
    instance.confHelper = confHelper;
  }

  public static void injectRxUtils(BaseMvvmFragment instance, RxUtils rxUtils) {
    instance.rxUtils = rxUtils;
  }
}
