/*
 * Fills the two injected members of a SecurityQuestionBaseFragment by delegating to
 * BaseMvvmFragment_MembersInjector's static helpers. The fields set are therefore the ones the
 * fragment inherits from its MVVM base, not fields of its own.
 */
package co.tallato.securityquestion.base;

import co.tallato.base.BaseMvvmFragment_MembersInjector;
import co.tallato.helpers.ConfHelper;
import co.tallato.helpers.RxUtils;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class SecurityQuestionBaseFragment_MembersInjector
    implements MembersInjector<SecurityQuestionBaseFragment> {
  private final Provider<ConfHelper> confHelperProvider;

  private final Provider<RxUtils> rxUtilsProvider;

  public SecurityQuestionBaseFragment_MembersInjector(
      Provider<ConfHelper> confHelperProvider,
      Provider<RxUtils> rxUtilsProvider) {
    this.confHelperProvider = confHelperProvider;
    this.rxUtilsProvider = rxUtilsProvider;
  }

  public static MembersInjector<SecurityQuestionBaseFragment> create(
      Provider<ConfHelper> confHelperProvider,
      Provider<RxUtils> rxUtilsProvider) {
    return new SecurityQuestionBaseFragment_MembersInjector(confHelperProvider, rxUtilsProvider);
  }

  @Override
  public void injectMembers(SecurityQuestionBaseFragment instance) {
    // Each call asks the providers for values afresh, so whether fragments share an instance
    // depends on how the providers are bound. ConfHelper is set before RxUtils.
    BaseMvvmFragment_MembersInjector.injectConfHelper(instance, confHelperProvider.get());
    BaseMvvmFragment_MembersInjector.injectRxUtils(instance, rxUtilsProvider.get());
  }
}
