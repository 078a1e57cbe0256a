/*
 * Fills a SecurityQuestionSignUpFragment's ConfHelper and RxUtils through
 * BaseMvvmFragment_MembersInjector's static helpers. Only fields declared on the MVVM base are
 * set, and no field of the sign-up fragment itself is touched here.
 */
package co.tallato.securityquestion.signup;

import co.tallato.base.BaseMvvmFragment_MembersInjector;
import co.tallato.helpers.ConfHelper;
import co.tallato.helpers.RxUtils;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class SecurityQuestionSignUpFragment_MembersInjector
    implements MembersInjector<SecurityQuestionSignUpFragment> {
  private final Provider<ConfHelper> confHelperProvider;

  private final Provider<RxUtils> rxUtilsProvider;

  public SecurityQuestionSignUpFragment_MembersInjector(
      Provider<ConfHelper> confHelperProvider,
      Provider<RxUtils> rxUtilsProvider) {
    this.confHelperProvider = confHelperProvider;
    this.rxUtilsProvider = rxUtilsProvider;
  }

  public static MembersInjector<SecurityQuestionSignUpFragment> create(
      Provider<ConfHelper> confHelperProvider,
      Provider<RxUtils> rxUtilsProvider) {
    // Returns the injector typed as the MembersInjector interface. It is equivalent to calling the
    // constructor with the same two providers.
    return new SecurityQuestionSignUpFragment_MembersInjector(
        confHelperProvider,
        rxUtilsProvider);
  }

  @Override
  public void injectMembers(SecurityQuestionSignUpFragment instance) {
    BaseMvvmFragment_MembersInjector.injectConfHelper(instance, confHelperProvider.get());
    BaseMvvmFragment_MembersInjector.injectRxUtils(instance, rxUtilsProvider.get());
  }
}
