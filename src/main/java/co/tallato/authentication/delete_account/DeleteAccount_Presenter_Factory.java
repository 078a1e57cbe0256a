/*
 * Supplies DeleteAccount.Presenter instances, building a new one on each get call from the single
 * DeleteAccountUseCase provider.
 */
package co.tallato.authentication.delete_account;

import co.tallato.domain.interactor.authentication.DeleteAccountUseCase;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class DeleteAccount_Presenter_Factory implements Factory<DeleteAccount.Presenter> {
  private final Provider<DeleteAccountUseCase> deleteAccountUseCaseProvider;

  public DeleteAccount_Presenter_Factory(
      Provider<DeleteAccountUseCase> deleteAccountUseCaseProvider) {
    this.deleteAccountUseCaseProvider = deleteAccountUseCaseProvider;
  }

  /**
   * The use case is taken from its provider at the moment get runs, not when the factory is built.
   */
  @Override
  public DeleteAccount.Presenter get() {
    return new DeleteAccount.Presenter(deleteAccountUseCaseProvider.get());
  }

  public static DeleteAccount_Presenter_Factory create(
      Provider<DeleteAccountUseCase> deleteAccountUseCaseProvider) {
    return new DeleteAccount_Presenter_Factory(deleteAccountUseCaseProvider);
  }
}
