/*
 * Sets ReceiptPassAdapter's confHelper field from a Dagger Provider. The constructor or create
 * keeps the provider, and injectMembers takes one ConfHelper from it per call and assigns it
 * through injectConfHelper. The field must stay non-private because this class writes it directly.
 */
package co.tallato.receipt;

import co.tallato.helpers.ConfHelper;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class ReceiptPassAdapter_MembersInjector implements MembersInjector<ReceiptPassAdapter> {
  private final Provider<ConfHelper> confHelperProvider;

  public ReceiptPassAdapter_MembersInjector(Provider<ConfHelper> confHelperProvider) {
    this.confHelperProvider = confHelperProvider;
  }

  public static MembersInjector<ReceiptPassAdapter> create(Provider<ConfHelper> confHelperProvider) {
    return new ReceiptPassAdapter_MembersInjector(confHelperProvider);
  }

  @Override
  public void injectMembers(ReceiptPassAdapter instance) {
    injectConfHelper(instance, confHelperProvider.get());
  }

  public static void injectConfHelper(ReceiptPassAdapter instance, ConfHelper confHelper) {
    instance.confHelper = confHelper;
  }
}
