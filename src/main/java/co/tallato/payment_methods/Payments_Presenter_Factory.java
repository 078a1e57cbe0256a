/*
 * Builds Payments.Presenter instances for Dagger by holding one Provider per presenter dependency
 * and resolving all seven on each get() call. create() takes the same arguments as the constructor
 * and is a static alternative to it. Each get() asks every provider again, so whether presenters
 * share a dependency is decided by how that provider is scoped, not by this class. The argument
 * order of the constructor, create() and the Presenter call all match.
 */
package co.tallato.payment_methods;

import co.tallato.domain.interactor.payments.DeletePayPalAccountUseCase;
import co.tallato.domain.interactor.payments.DeletePaymentMethodUseCase;
import co.tallato.domain.interactor.payments.GetPaymentMethodsUseCase;
import co.tallato.domain.interactor.product.GetAcceptedPaymentMethodsUseCase;
import co.tallato.helpers.ConfHelper;
import co.tallato.sdk.network_impl.BMNetwork;
import co.tallato.shopping_cart.GooglePayUtil;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class Payments_Presenter_Factory implements Factory<Payments.Presenter> {
  /**
   * Providers are stored instead of their values, so each dependency is resolved when get() runs,
   * not when the factory is built.
   */
  private final Provider<BMNetwork> bmNetworkProvider;

  private final Provider<DeletePayPalAccountUseCase> deletePayPalAccountUseCaseProvider;

  private final Provider<GooglePayUtil> googlePayUtilProvider;

  private final Provider<GetPaymentMethodsUseCase> getPaymentMethodsUseCaseProvider;

  private final Provider<GetAcceptedPaymentMethodsUseCase>
      getAcceptedPaymentMethodsUseCaseProvider;

  private final Provider<DeletePaymentMethodUseCase> deletePaymentMethodUseCaseProvider;

  private final Provider<ConfHelper> confHelperProvider;

  /**
   * Only stores the seven providers and resolves none of them, so building the factory stays cheap
   * even if get() is never called.
   */
  public Payments_Presenter_Factory(
      Provider<BMNetwork> bmNetworkProvider,
      Provider<DeletePayPalAccountUseCase> deletePayPalAccountUseCaseProvider,
      Provider<GooglePayUtil> googlePayUtilProvider,
      Provider<GetPaymentMethodsUseCase> getPaymentMethodsUseCaseProvider,
      Provider<GetAcceptedPaymentMethodsUseCase> getAcceptedPaymentMethodsUseCaseProvider,
      Provider<DeletePaymentMethodUseCase> deletePaymentMethodUseCaseProvider,
      Provider<ConfHelper> confHelperProvider) {
    this.bmNetworkProvider = bmNetworkProvider;
    this.deletePayPalAccountUseCaseProvider = deletePayPalAccountUseCaseProvider;
    this.googlePayUtilProvider = googlePayUtilProvider;
    this.getPaymentMethodsUseCaseProvider = getPaymentMethodsUseCaseProvider;
    this.getAcceptedPaymentMethodsUseCaseProvider = getAcceptedPaymentMethodsUseCaseProvider;
    this.deletePaymentMethodUseCaseProvider = deletePaymentMethodUseCaseProvider;
    this.confHelperProvider = confHelperProvider;
  }

  @Override
  public Payments.Presenter get() {
    return new Payments.Presenter(
        bmNetworkProvider.get(),
        deletePayPalAccountUseCaseProvider.get(),
        googlePayUtilProvider.get(),
        getPaymentMethodsUseCaseProvider.get(),
        getAcceptedPaymentMethodsUseCaseProvider.get(),
        deletePaymentMethodUseCaseProvider.get(),
        confHelperProvider.get());
  }

  /**
   * Static entry point that is equivalent to the constructor, so callers can wire the factory
   * without calling the constructor themselves.
   */
  public static Payments_Presenter_Factory create(
      Provider<BMNetwork> bmNetworkProvider,
      Provider<DeletePayPalAccountUseCase> deletePayPalAccountUseCaseProvider,
      Provider<GooglePayUtil> googlePayUtilProvider,
      Provider<GetPaymentMethodsUseCase> getPaymentMethodsUseCaseProvider,
      Provider<GetAcceptedPaymentMethodsUseCase> getAcceptedPaymentMethodsUseCaseProvider,
      Provider<DeletePaymentMethodUseCase> deletePaymentMethodUseCaseProvider,
      Provider<ConfHelper> confHelperProvider) {
    return new Payments_Presenter_Factory(
        bmNetworkProvider,
        deletePayPalAccountUseCaseProvider,
        googlePayUtilProvider,
        getPaymentMethodsUseCaseProvider,
        getAcceptedPaymentMethodsUseCaseProvider,
        deletePaymentMethodUseCaseProvider,
        confHelperProvider);
  }
}
