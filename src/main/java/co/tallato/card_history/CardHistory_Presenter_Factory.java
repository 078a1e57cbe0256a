/*
 * Dagger factory for CardHistory.Presenter: get builds a new presenter on each call from the use
 * case its provider supplies, and newPresenter does the same from a use case given directly. The
 * presenter's package-private @Inject constructor is what lets this same-package class call it.
 */
package co.tallato.card_history;

import co.tallato.domain.interactor.manage.GetTransactionsUseCase;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class CardHistory_Presenter_Factory implements Factory<CardHistory.Presenter> {
  private final Provider<GetTransactionsUseCase> transactionsUseCaseProvider;

  public CardHistory_Presenter_Factory(
      Provider<GetTransactionsUseCase> transactionsUseCaseProvider) {
    this.transactionsUseCaseProvider = transactionsUseCaseProvider;
  }

  @Override
  public CardHistory.Presenter get() {
    return new CardHistory.Presenter(transactionsUseCaseProvider.get());
  }

  public static CardHistory_Presenter_Factory create(
      Provider<GetTransactionsUseCase> transactionsUseCaseProvider) {
    return new CardHistory_Presenter_Factory(transactionsUseCaseProvider);
  }

  public static CardHistory.Presenter newPresenter(GetTransactionsUseCase transactionsUseCase) {
    return new CardHistory.Presenter(transactionsUseCase);
  }
}
