/*
 * Dagger injector that writes a ConfHelper from its provider into the fragment's confHelper field
 * each time injectMembers is called.
 */
package co.tallato.formly.adapterdelegates;

import co.tallato.helpers.ConfHelper;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class DatePickerFragment_MembersInjector
    implements MembersInjector<DatePickerFragment> {
  private final Provider<ConfHelper> confHelperProvider;

  public DatePickerFragment_MembersInjector(Provider<ConfHelper> confHelperProvider) {
    this.confHelperProvider = confHelperProvider;
  }

  public static MembersInjector<DatePickerFragment> create(Provider<ConfHelper> confHelperProvider) {
    return new DatePickerFragment_MembersInjector(confHelperProvider);
  }

  @Override
  public void injectMembers(DatePickerFragment instance) {
    injectConfHelper(instance, confHelperProvider.get());
  }

  /**
   * Static entry point for setting the field on an existing fragment without an injector instance.
   */
  public static void injectConfHelper(DatePickerFragment instance, ConfHelper confHelper) {
    instance.confHelper = confHelper;
  }
}
