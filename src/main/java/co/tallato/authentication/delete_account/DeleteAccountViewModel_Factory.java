/*
 * Builds a DeleteAccountViewModel from four Providers, one for each constructor argument. get asks
 * every provider for a value on each call and passes the values in the constructor's order, so
 * each call yields a new view model. create is a static shortcut that only wraps the constructor.
 */
package co.tallato.authentication.delete_account;

import co.tallato.domain.interactor.authentication.DeleteAccountUseCase;
import co.tallato.domain.interactor.authentication.TransferWalletFundsUseCase;
import co.tallato.domain.interactor.payments.GetPaymentMethodsUseCase;
import co.tallato.helpers.ConfHelper;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class DeleteAccountViewModel_Factory implements Factory<DeleteAccountViewModel> {
  private final Provider<DeleteAccountUseCase> deleteAccountUseCaseProvider;

  private final Provider<GetPaymentMethodsUseCase> getPaymentMethodsUseCaseProvider;

  private final Provider<TransferWalletFundsUseCase> transferWalletFundsUseCaseProvider;

  private final Provider<ConfHelper> confHelperProvider;

  public DeleteAccountViewModel_Factory(
      Provider<DeleteAccountUseCase> deleteAccountUseCaseProvider,
      Provider<GetPaymentMethodsUseCase> getPaymentMethodsUseCaseProvider,
      Provider<TransferWalletFundsUseCase> transferWalletFundsUseCaseProvider,
      Provider<ConfHelper> confHelperProvider) {
    this.deleteAccountUseCaseProvider = deleteAccountUseCaseProvider;
    this.getPaymentMethodsUseCaseProvider = getPaymentMethodsUseCaseProvider;
    this.transferWalletFundsUseCaseProvider = transferWalletFundsUseCaseProvider;
    this.confHelperProvider = confHelperProvider;
  }

  /**
   * The argument order matches the DeleteAccountViewModel constructor: delete-account use case,
   * payment-methods use case, wallet-transfer use case, then ConfHelper. All four types differ, so
   * swapping two of them would fail to compile rather than wire the wrong values.
   */
  @Override
  public DeleteAccountViewModel get() {
    return new DeleteAccountViewModel(
        deleteAccountUseCaseProvider.get(),
        getPaymentMethodsUseCaseProvider.get(),
        transferWalletFundsUseCaseProvider.get(),
        confHelperProvider.get());
  }

  /**
   * Equivalent to calling the constructor: it stores the providers and does not call any of them
   * yet.
   */
  public static DeleteAccountViewModel_Factory create(
      Provider<DeleteAccountUseCase> deleteAccountUseCaseProvider,
      Provider<GetPaymentMethodsUseCase> getPaymentMethodsUseCaseProvider,
      Provider<TransferWalletFundsUseCase> transferWalletFundsUseCaseProvider,
      Provider<ConfHelper> confHelperProvider) {
    return new DeleteAccountViewModel_Factory(
        deleteAccountUseCaseProvider,
        getPaymentMethodsUseCaseProvider,
        transferWalletFundsUseCaseProvider,
        confHelperProvider);
  }
}
