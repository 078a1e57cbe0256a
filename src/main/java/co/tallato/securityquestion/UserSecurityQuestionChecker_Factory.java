/*
 * Builds a UserSecurityQuestionChecker for Dagger's Factory interface. The two providers are held,
 * and each get() call pulls a use case and a ConfHelper from them and passes both to the checker's
 * constructor. Every call therefore yields a new checker unless the caller keeps one.
 */
package co.tallato.securityquestion;

import co.tallato.domain.interactor.securityquestions.UserSecurityQuestionUseCase;
import co.tallato.helpers.ConfHelper;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class UserSecurityQuestionChecker_Factory
    implements Factory<UserSecurityQuestionChecker> {
  private final Provider<UserSecurityQuestionUseCase> useCaseProvider;

  private final Provider<ConfHelper> confHelperProvider;

  public UserSecurityQuestionChecker_Factory(
      Provider<UserSecurityQuestionUseCase> useCaseProvider,
      Provider<ConfHelper> confHelperProvider) {
    this.useCaseProvider = useCaseProvider;
    this.confHelperProvider = confHelperProvider;
  }

  @Override
  public UserSecurityQuestionChecker get() {
    // The use case is passed first, then ConfHelper, matching the checker constructor's parameter
    // order.
    return new UserSecurityQuestionChecker(useCaseProvider.get(), confHelperProvider.get());
  }

  public static UserSecurityQuestionChecker_Factory create(
      Provider<UserSecurityQuestionUseCase> useCaseProvider,
      Provider<ConfHelper> confHelperProvider) {
    return new UserSecurityQuestionChecker_Factory(useCaseProvider, confHelperProvider);
  }
}
