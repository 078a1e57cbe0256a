/*
 * Sets four fields of a SecurityQuestionSettingViewModel: a ConfHelper and three security-question
 * use cases. injectMembers pulls one value from each provider and hands it to a matching static
 * setter, which writes straight to the view model's field. Being public and static, the setters
 * can also be called on their own with a ready value, without any provider.
 */
package co.tallato.securityquestion.settings;

import co.tallato.domain.interactor.securityquestions.GetAllSecurityQuestionUseCase;
import co.tallato.domain.interactor.securityquestions.UpdateSecurityQuestionUseCase;
import co.tallato.domain.interactor.securityquestions.UserSecurityQuestionUseCase;
import co.tallato.helpers.ConfHelper;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class SecurityQuestionSettingViewModel_MembersInjector
    implements MembersInjector<SecurityQuestionSettingViewModel> {
  /**
   * Providers are held rather than values, so each injectMembers call gets whatever the provider
   * returns at that moment.
   */
  private final Provider<ConfHelper> confHelperProvider;

  private final Provider<UserSecurityQuestionUseCase> userSecurityQuestionUseCaseProvider;

  private final Provider<GetAllSecurityQuestionUseCase> getAllSecurityQuestionUseCaseProvider;

  private final Provider<UpdateSecurityQuestionUseCase> updateSecurityQuestionUseCaseProvider;

  public SecurityQuestionSettingViewModel_MembersInjector(
      Provider<ConfHelper> confHelperProvider,
      Provider<UserSecurityQuestionUseCase> userSecurityQuestionUseCaseProvider,
      Provider<GetAllSecurityQuestionUseCase> getAllSecurityQuestionUseCaseProvider,
      Provider<UpdateSecurityQuestionUseCase> updateSecurityQuestionUseCaseProvider) {
    this.confHelperProvider = confHelperProvider;
    this.userSecurityQuestionUseCaseProvider = userSecurityQuestionUseCaseProvider;
    this.getAllSecurityQuestionUseCaseProvider = getAllSecurityQuestionUseCaseProvider;
    this.updateSecurityQuestionUseCaseProvider = updateSecurityQuestionUseCaseProvider;
  }

  /**
   * Does the same as the constructor but returns the injector typed as the MembersInjector
   * interface, so callers depend only on that interface.
   */
  public static MembersInjector<SecurityQuestionSettingViewModel> create(
      Provider<ConfHelper> confHelperProvider,
      Provider<UserSecurityQuestionUseCase> userSecurityQuestionUseCaseProvider,
      Provider<GetAllSecurityQuestionUseCase> getAllSecurityQuestionUseCaseProvider,
      Provider<UpdateSecurityQuestionUseCase> updateSecurityQuestionUseCaseProvider) {
    return new SecurityQuestionSettingViewModel_MembersInjector(
        confHelperProvider,
        userSecurityQuestionUseCaseProvider,
        getAllSecurityQuestionUseCaseProvider,
        updateSecurityQuestionUseCaseProvider);
  }

  @Override
  public void injectMembers(SecurityQuestionSettingViewModel instance) {
    // Fields are written in this fixed order, ConfHelper first. No setter reads another field, so
    // the order has no effect on the result.
    injectConfHelper(instance, confHelperProvider.get());
    injectUserSecurityQuestionUseCase(instance, userSecurityQuestionUseCaseProvider.get());
    injectGetAllSecurityQuestionUseCase(instance, getAllSecurityQuestionUseCaseProvider.get());
    injectUpdateSecurityQuestionUseCase(instance, updateSecurityQuestionUseCaseProvider.get());
  }

  public static void injectConfHelper(SecurityQuestionSettingViewModel instance,
      ConfHelper confHelper) {
    // Assigns the field directly, which is why the view model's fields cannot be private. A null
    // argument is stored as is.
    instance.confHelper = confHelper;
  }

  public static void injectUserSecurityQuestionUseCase(
      SecurityQuestionSettingViewModel instance,
      UserSecurityQuestionUseCase userSecurityQuestionUseCase) {
    instance.userSecurityQuestionUseCase = userSecurityQuestionUseCase;
  }

  public static void injectGetAllSecurityQuestionUseCase(
      SecurityQuestionSettingViewModel instance,
      GetAllSecurityQuestionUseCase getAllSecurityQuestionUseCase) {
    instance.getAllSecurityQuestionUseCase = getAllSecurityQuestionUseCase;
  }

  public static void injectUpdateSecurityQuestionUseCase(
      SecurityQuestionSettingViewModel instance,
      UpdateSecurityQuestionUseCase updateSecurityQuestionUseCase) {
    // Replaces any earlier value without checks, so calling it after injectMembers overrides the
    // instance the provider gave.
    instance.updateSecurityQuestionUseCase = updateSecurityQuestionUseCase;
  }
}
