/*
 * Sets CardsPaidWithAdapter's only injected field, the configuration helper, from a provider held
 * since construction.
 */
package co.tallato.receipt;

import co.tallato.helpers.ConfHelper;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class CardsPaidWithAdapter_MembersInjector implements MembersInjector<CardsPaidWithAdapter> {
  private final Provider<ConfHelper> confHelperProvider;

  public CardsPaidWithAdapter_MembersInjector(Provider<ConfHelper> confHelperProvider) {
    this.confHelperProvider = confHelperProvider;
  }

  public static MembersInjector<CardsPaidWithAdapter> create(
      Provider<ConfHelper> confHelperProvider) {
    return new CardsPaidWithAdapter_MembersInjector(confHelperProvider);
  }

  /**
   * Draws a value from the provider on every call and stores it directly in the package-visible
   * field.
   */
  @Override
  public void injectMembers(CardsPaidWithAdapter instance) {
    injectConfHelper(instance, confHelperProvider.get());
  }

  public static void injectConfHelper(CardsPaidWithAdapter instance, ConfHelper confHelper) {
    instance.confHelper = confHelper;
  }
}
