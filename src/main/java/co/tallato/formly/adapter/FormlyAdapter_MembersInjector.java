/*
 * Assigns FormlyAdapter's two injected fields, the configuration helper and the field validator,
 * from providers. injectMembers reads each provider once per call and writes the fields directly,
 * which works because the fields are package-private and this class is in the same package.
 */
package co.tallato.formly.adapter;

import co.tallato.formly.adapterdelegates.FormlyDelegatesValidator;
import co.tallato.helpers.ConfHelper;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class FormlyAdapter_MembersInjector implements MembersInjector<FormlyAdapter> {
  private final Provider<ConfHelper> confHelperProvider;

  private final Provider<FormlyDelegatesValidator> formlyDelegatesValidatorProvider;

  public FormlyAdapter_MembersInjector(
      Provider<ConfHelper> confHelperProvider,
      Provider<FormlyDelegatesValidator> formlyDelegatesValidatorProvider) {
    this.confHelperProvider = confHelperProvider;
    this.formlyDelegatesValidatorProvider = formlyDelegatesValidatorProvider;
  }

  public static MembersInjector<FormlyAdapter> create(
      Provider<ConfHelper> confHelperProvider,
      Provider<FormlyDelegatesValidator> formlyDelegatesValidatorProvider) {
    return new FormlyAdapter_MembersInjector(confHelperProvider, formlyDelegatesValidatorProvider);
  }

  /**
   * The adapter's constructor calls this through the component before building its delegates, so
   * both fields are set by the time they are used.
   */
  @Override
  public void injectMembers(FormlyAdapter instance) {
    injectConfHelper(instance, confHelperProvider.get());
    injectFormlyDelegatesValidator(instance, formlyDelegatesValidatorProvider.get());
  }

  /**
   * The static setters let callers inject a single field from an instance they already hold,
   * without going through providers.
   */
  public static void injectConfHelper(FormlyAdapter instance, ConfHelper confHelper) {
    instance.confHelper = confHelper;
  }

  public static void injectFormlyDelegatesValidator(
      FormlyAdapter instance, FormlyDelegatesValidator formlyDelegatesValidator) {
    instance.formlyDelegatesValidator = formlyDelegatesValidator;
  }
}
