/*
 * Dagger factory for AddWalletViewModel. Each get() call builds a new view model from the
 * CreateWalletUseCase supplied by its provider.
 */
package co.tallato.add_wallet;

import co.tallato.domain.interactor.payments.CreateWalletUseCase;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class AddWalletViewModel_Factory implements Factory<AddWalletViewModel> {
  private final Provider<CreateWalletUseCase> addWalletUseCaseProvider;

  public AddWalletViewModel_Factory(Provider<CreateWalletUseCase> addWalletUseCaseProvider) {
    this.addWalletUseCaseProvider = addWalletUseCaseProvider;
  }

  @Override
  public AddWalletViewModel get() {
    // The provider is queried on every call, not once when the factory is created.
    return new AddWalletViewModel(addWalletUseCaseProvider.get());
  }

  public static AddWalletViewModel_Factory create(
      Provider<CreateWalletUseCase> addWalletUseCaseProvider) {
    return new AddWalletViewModel_Factory(addWalletUseCaseProvider);
  }
}
