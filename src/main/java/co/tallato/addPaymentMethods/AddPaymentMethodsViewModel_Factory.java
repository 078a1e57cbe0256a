/*
 * Dagger factory that builds an AddPaymentMethodsViewModel from four providers: configuration,
 * PayPal token fetching, PayPal account adding and the V2 add-payment-method use case. The
 * providers are stored at construction and read only inside get. Each get call asks every provider
 * for a value and passes the values to the view model constructor, so each call returns a new view
 * model. create is a static alternative to the constructor and takes the same arguments in the
 * same order.
 */
package co.tallato.addPaymentMethods;

import co.tallato.domain.interactor.payments.AddPayPalAccountUseCase;
import co.tallato.domain.interactor.payments.AddPaymentMethodV2UseCase;
import co.tallato.domain.interactor.product.order.paypal.GetPayPalTokenUseCase;
import co.tallato.helpers.ConfHelper;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class AddPaymentMethodsViewModel_Factory implements Factory<AddPaymentMethodsViewModel> {
  /**
   * Providers are held rather than values, so no dependency is created until get runs.
   */
  private final Provider<ConfHelper> confHelperProvider;

  private final Provider<GetPayPalTokenUseCase> payPalTokenUseCaseProvider;

  private final Provider<AddPayPalAccountUseCase> addPayPalAccountUseCaseProvider;

  private final Provider<AddPaymentMethodV2UseCase> addPaymentMethodV2UseCaseProvider;

  public AddPaymentMethodsViewModel_Factory(
      Provider<ConfHelper> confHelperProvider,
      Provider<GetPayPalTokenUseCase> payPalTokenUseCaseProvider,
      Provider<AddPayPalAccountUseCase> addPayPalAccountUseCaseProvider,
      Provider<AddPaymentMethodV2UseCase> addPaymentMethodV2UseCaseProvider) {
    this.confHelperProvider = confHelperProvider;
    this.payPalTokenUseCaseProvider = payPalTokenUseCaseProvider;
    this.addPayPalAccountUseCaseProvider = addPayPalAccountUseCaseProvider;
    this.addPaymentMethodV2UseCaseProvider = addPaymentMethodV2UseCaseProvider;
  }

  /**
   * Provider order here must match the view model constructor's parameter order. Whether a
   * dependency is fresh or shared between view models depends on the scope behind its provider.
   */
  @Override
  public AddPaymentMethodsViewModel get() {
    return new AddPaymentMethodsViewModel(
        confHelperProvider.get(),
        payPalTokenUseCaseProvider.get(),
        addPayPalAccountUseCaseProvider.get(),
        addPaymentMethodV2UseCaseProvider.get());
  }

  public static AddPaymentMethodsViewModel_Factory create(
      Provider<ConfHelper> confHelperProvider,
      Provider<GetPayPalTokenUseCase> payPalTokenUseCaseProvider,
      Provider<AddPayPalAccountUseCase> addPayPalAccountUseCaseProvider,
      Provider<AddPaymentMethodV2UseCase> addPaymentMethodV2UseCaseProvider) {
    return new AddPaymentMethodsViewModel_Factory(
        confHelperProvider,
        payPalTokenUseCaseProvider,
        addPayPalAccountUseCaseProvider,
        addPaymentMethodV2UseCaseProvider);
  }
}
