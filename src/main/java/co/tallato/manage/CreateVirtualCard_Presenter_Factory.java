/*
 * Builds CreateVirtualCard.Presenter instances for dependency injection: get pulls one use case
 * from each provider and calls the package-private constructor, create wraps the providers, and
 * newPresenter takes ready-made use cases. It sits in the same package because the Presenter
 * constructor is not public.
 */
package co.tallato.manage;

import co.tallato.domain.interactor.manage.CreateVirtualCardUseCase;
import co.tallato.domain.interactor.manage.GetFareMediaCategoriesUseCase;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class CreateVirtualCard_Presenter_Factory implements Factory<CreateVirtualCard.Presenter> {
  private final Provider<GetFareMediaCategoriesUseCase> getFareMediaCategoriesUseCaseProvider;

  private final Provider<CreateVirtualCardUseCase> createVirtualCardUseCaseProvider;

  public CreateVirtualCard_Presenter_Factory(
      Provider<GetFareMediaCategoriesUseCase> getFareMediaCategoriesUseCaseProvider,
      Provider<CreateVirtualCardUseCase> createVirtualCardUseCaseProvider) {
    this.getFareMediaCategoriesUseCaseProvider = getFareMediaCategoriesUseCaseProvider;
    this.createVirtualCardUseCaseProvider = createVirtualCardUseCaseProvider;
  }

  @Override
  public CreateVirtualCard.Presenter get() {
    // Each get call builds a new Presenter with fresh provider lookups; any sharing of use cases
    // depends on how the providers are scoped.
    return new CreateVirtualCard.Presenter(
        getFareMediaCategoriesUseCaseProvider.get(), createVirtualCardUseCaseProvider.get());
  }

  public static CreateVirtualCard_Presenter_Factory create(
      Provider<GetFareMediaCategoriesUseCase> getFareMediaCategoriesUseCaseProvider,
      Provider<CreateVirtualCardUseCase> createVirtualCardUseCaseProvider) {
    return new CreateVirtualCard_Presenter_Factory(
        getFareMediaCategoriesUseCaseProvider, createVirtualCardUseCaseProvider);
  }

  /**
   * Lets callers that already hold both use cases build a presenter without going through
   * providers.
   */
  public static CreateVirtualCard.Presenter newPresenter(
      GetFareMediaCategoriesUseCase getFareMediaCategoriesUseCase,
      CreateVirtualCardUseCase createVirtualCardUseCase) {
    return new CreateVirtualCard.Presenter(
        getFareMediaCategoriesUseCase, createVirtualCardUseCase);
  }
}
