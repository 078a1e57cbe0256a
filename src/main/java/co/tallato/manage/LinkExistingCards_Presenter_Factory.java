/*
 * Builds LinkExistingCards presenters for injection: get asks the provider for a use case each
 * time and returns a new Presenter, while newPresenter builds one directly from a given use case.
 * Each call yields a separate presenter.
 */
package co.tallato.manage;

import co.tallato.domain.interactor.manage.LinkExistingCardUseCase;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class LinkExistingCards_Presenter_Factory implements Factory<LinkExistingCards.Presenter> {
  private final Provider<LinkExistingCardUseCase> linkExistingCardUseCaseProvider;

  public LinkExistingCards_Presenter_Factory(
      Provider<LinkExistingCardUseCase> linkExistingCardUseCaseProvider) {
    this.linkExistingCardUseCaseProvider = linkExistingCardUseCaseProvider;
  }

  @Override
  public LinkExistingCards.Presenter get() {
    return new LinkExistingCards.Presenter(linkExistingCardUseCaseProvider.get());
  }

  public static LinkExistingCards_Presenter_Factory create(
      Provider<LinkExistingCardUseCase> linkExistingCardUseCaseProvider) {
    return new LinkExistingCards_Presenter_Factory(linkExistingCardUseCaseProvider);
  }

  /**
   * Bypasses the provider, so the caller chooses which use case instance the presenter gets.
   */
  public static LinkExistingCards.Presenter newPresenter(
      LinkExistingCardUseCase linkExistingCardUseCase) {
    return new LinkExistingCards.Presenter(linkExistingCardUseCase);
  }
}
