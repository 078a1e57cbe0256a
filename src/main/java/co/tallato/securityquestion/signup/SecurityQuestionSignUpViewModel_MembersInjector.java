/*
 * Sets a SecurityQuestionSignUpViewModel's GetAllSecurityQuestionUseCase and ConfHelper fields.
 * injectMembers pulls one value per provider and passes it to the matching public static setter,
 * which assigns the field directly. The setters can also be called alone with a ready value, for
 * example when a single field must be replaced.
 */
package co.tallato.securityquestion.signup;

import co.tallato.domain.interactor.securityquestions.GetAllSecurityQuestionUseCase;
import co.tallato.helpers.ConfHelper;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class SecurityQuestionSignUpViewModel_MembersInjector
    implements MembersInjector<SecurityQuestionSignUpViewModel> {
  private final Provider<GetAllSecurityQuestionUseCase> getAllSecurityQuestionUseCaseProvider;

  private final Provider<ConfHelper> confHelperProvider;

  public SecurityQuestionSignUpViewModel_MembersInjector(
      Provider<GetAllSecurityQuestionUseCase> getAllSecurityQuestionUseCaseProvider,
      Provider<ConfHelper> confHelperProvider) {
    this.getAllSecurityQuestionUseCaseProvider = getAllSecurityQuestionUseCaseProvider;
    this.confHelperProvider = confHelperProvider;
  }

  public static MembersInjector<SecurityQuestionSignUpViewModel> create(
      Provider<GetAllSecurityQuestionUseCase> getAllSecurityQuestionUseCaseProvider,
      Provider<ConfHelper> confHelperProvider) {
    return new SecurityQuestionSignUpViewModel_MembersInjector(
        getAllSecurityQuestionUseCaseProvider,
        confHelperProvider);
  }

  @Override
  public void injectMembers(SecurityQuestionSignUpViewModel instance) {
    // Here the use case is set before ConfHelper, the reverse of the settings view model's order.
    // Neither setter depends on the other, so the order does not change the outcome.
    injectGetAllSecurityQuestionUseCase(instance, getAllSecurityQuestionUseCaseProvider.get());
    injectConfHelper(instance, confHelperProvider.get());
  }

  public static void injectGetAllSecurityQuestionUseCase(
      SecurityQuestionSignUpViewModel instance,
      GetAllSecurityQuestionUseCase getAllSecurityQuestionUseCase) {
    instance.getAllSecurityQuestionUseCase = getAllSecurityQuestionUseCase;
  }

  public static void injectConfHelper(SecurityQuestionSignUpViewModel instance,
      ConfHelper confHelper) {
    // Overwrites any earlier ConfHelper without checks.
    instance.confHelper = confHelper;
  }
}
