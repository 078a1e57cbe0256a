/*
 * Sets the ConfHelper field of an AccountPhotoStandardsFragment with Dagger. injectMembers takes
 * one value from the provider stored by create or the constructor. The static injectConfHelper
 * assigns it and can also be called directly.
 */
package co.tallato.userphoto;

import co.tallato.helpers.ConfHelper;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class AccountPhotoStandardsFragment_MembersInjector implements MembersInjector<AccountPhotoStandardsFragment> {
  private final Provider<ConfHelper> confHelperProvider;

  public AccountPhotoStandardsFragment_MembersInjector(Provider<ConfHelper> confHelperProvider) {
    this.confHelperProvider = confHelperProvider;
  }

  public static MembersInjector<AccountPhotoStandardsFragment> create(
      Provider<ConfHelper> confHelperProvider) {
    return new AccountPhotoStandardsFragment_MembersInjector(confHelperProvider);
  }

  @Override
  public void injectMembers(AccountPhotoStandardsFragment instance) {
    // This is the path taken by the component's inject call in the fragment's onCreate.
    injectConfHelper(instance, confHelperProvider.get());
  }

  public static void injectConfHelper(AccountPhotoStandardsFragment instance, ConfHelper confHelper) {
    instance.confHelper = confHelper;
  }
}
