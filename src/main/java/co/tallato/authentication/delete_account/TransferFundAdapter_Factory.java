/*
 * Supplies a new TransferFundAdapter on each get call, passing it the ConfHelper taken from the
 * provider at that moment.
 */
package co.tallato.authentication.delete_account;

import co.tallato.helpers.ConfHelper;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class TransferFundAdapter_Factory implements Factory<TransferFundAdapter> {
  private final Provider<ConfHelper> confHelperProvider;

  public TransferFundAdapter_Factory(Provider<ConfHelper> confHelperProvider) {
    this.confHelperProvider = confHelperProvider;
  }

  @Override
  public TransferFundAdapter get() {
    return new TransferFundAdapter(confHelperProvider.get());
  }

  /**
   * Only stores the provider; nothing is fetched until get runs.
   */
  public static TransferFundAdapter_Factory create(Provider<ConfHelper> confHelperProvider) {
    return new TransferFundAdapter_Factory(confHelperProvider);
  }
}
