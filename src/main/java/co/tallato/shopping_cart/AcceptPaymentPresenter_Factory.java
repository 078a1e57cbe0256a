/*
 * Builds AcceptPaymentPresenter instances for Dagger from fourteen providers covering
 * configuration, networking, preferences, the Google Pay helper, the order and payment use cases
 * and the event bus. The instance method get() resolves every provider at call time and passes the
 * results to the presenter constructor in a fixed order. create() is the static way to obtain a
 * factory. newAcceptPaymentPresenter() builds a presenter from ready values without any provider.
 */
package co.tallato.shopping_cart;

import android.content.SharedPreferences;

import co.tallato.domain.interactor.payments.GetPaymentMethodsUseCase;
import co.tallato.domain.interactor.payments.GetWalletLoadMoneyConfigUseCase;
import co.tallato.domain.interactor.product.GetAcceptedPaymentMethodsUseCase;
import co.tallato.domain.interactor.product.PurchaseOrderUseCase;
import co.tallato.domain.interactor.product.order.ApplyPromoCodeUseCase;
import co.tallato.domain.interactor.product.order.CreateOrderUseCase;
import co.tallato.domain.interactor.product.order.card.CardPurchaseUseCase;
import co.tallato.domain.interactor.product.order.ideal.GetPaymentUrlUseCase;
import co.tallato.domain.interactor.product.order.paypal.GetPayPalTokenUseCase;
import co.tallato.helpers.ConfHelper;
import co.tallato.helpers.RxEventBus;
import co.tallato.sdk.network_impl.BMNetwork;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class AcceptPaymentPresenter_Factory implements Factory<AcceptPaymentPresenter> {
  /**
   * Every field is a provider, not a resolved value, so dependencies are looked up only when get()
   * is called.
   */
  private final Provider<ConfHelper> confHelperProvider;

  private final Provider<BMNetwork> bmNetworkProvider;

  private final Provider<SharedPreferences> sharedPreferencesProvider;

  private final Provider<GooglePayUtil> googlePayUtilProvider;

  private final Provider<PurchaseOrderUseCase> purchaseOrderUseCaseProvider;

  private final Provider<GetPaymentUrlUseCase> getPaymentUrlUseCaseProvider;

  private final Provider<CardPurchaseUseCase> cardPurchaseUseCaseProvider;

  private final Provider<CreateOrderUseCase> createOrderUseCaseProvider;

  private final Provider<GetPayPalTokenUseCase> payPalTokenUseCaseProvider;

  private final Provider<GetAcceptedPaymentMethodsUseCase> getAcceptedPaymentMethodsUseCaseProvider;

  private final Provider<ApplyPromoCodeUseCase> applyPromoCodeUseCaseProvider;

  private final Provider<GetPaymentMethodsUseCase> getPaymentMethodsUseCaseProvider;

  private final Provider<GetWalletLoadMoneyConfigUseCase> getWalletLoadMoneyConfigUseCaseProvider;

  private final Provider<RxEventBus> rxEventBusProvider;

  /**
   * Only stores the providers; no provider is called here, so building the factory has no side
   * effects on the dependency graph.
   */
  public AcceptPaymentPresenter_Factory(
      Provider<ConfHelper> confHelperProvider,
      Provider<BMNetwork> bmNetworkProvider,
      Provider<SharedPreferences> sharedPreferencesProvider,
      Provider<GooglePayUtil> googlePayUtilProvider,
      Provider<PurchaseOrderUseCase> purchaseOrderUseCaseProvider,
      Provider<GetPaymentUrlUseCase> getPaymentUrlUseCaseProvider,
      Provider<CardPurchaseUseCase> cardPurchaseUseCaseProvider,
      Provider<CreateOrderUseCase> createOrderUseCaseProvider,
      Provider<GetPayPalTokenUseCase> payPalTokenUseCaseProvider,
      Provider<GetAcceptedPaymentMethodsUseCase> getAcceptedPaymentMethodsUseCaseProvider,
      Provider<ApplyPromoCodeUseCase> applyPromoCodeUseCaseProvider,
      Provider<GetPaymentMethodsUseCase> getPaymentMethodsUseCaseProvider,
      Provider<GetWalletLoadMoneyConfigUseCase> getWalletLoadMoneyConfigUseCaseProvider,
      Provider<RxEventBus> rxEventBusProvider) {
    this.confHelperProvider = confHelperProvider;
    this.bmNetworkProvider = bmNetworkProvider;
    this.sharedPreferencesProvider = sharedPreferencesProvider;
    this.googlePayUtilProvider = googlePayUtilProvider;
    this.purchaseOrderUseCaseProvider = purchaseOrderUseCaseProvider;
    this.getPaymentUrlUseCaseProvider = getPaymentUrlUseCaseProvider;
    this.cardPurchaseUseCaseProvider = cardPurchaseUseCaseProvider;
    this.createOrderUseCaseProvider = createOrderUseCaseProvider;
    this.payPalTokenUseCaseProvider = payPalTokenUseCaseProvider;
    this.getAcceptedPaymentMethodsUseCaseProvider = getAcceptedPaymentMethodsUseCaseProvider;
    this.applyPromoCodeUseCaseProvider = applyPromoCodeUseCaseProvider;
    this.getPaymentMethodsUseCaseProvider = getPaymentMethodsUseCaseProvider;
    this.getWalletLoadMoneyConfigUseCaseProvider = getWalletLoadMoneyConfigUseCaseProvider;
    this.rxEventBusProvider = rxEventBusProvider;
  }

  /**
   * Each call builds a new AcceptPaymentPresenter and calls get() on every provider again. Whether
   * the presenters share dependency instances depends on how each provider is scoped. The argument
   * order must match the presenter constructor exactly: confHelper, bmNetwork, sharedPreferences,
   * googlePayUtil, then the nine use cases, then the event bus. Several parameters share no common
   * type, so reordering would fail to compile rather than silently swap them.
   */
  @Override
  public AcceptPaymentPresenter get() {
    return new AcceptPaymentPresenter(confHelperProvider.get(), bmNetworkProvider.get(), sharedPreferencesProvider.get(), googlePayUtilProvider.get(), purchaseOrderUseCaseProvider.get(), getPaymentUrlUseCaseProvider.get(), cardPurchaseUseCaseProvider.get(), createOrderUseCaseProvider.get(), payPalTokenUseCaseProvider.get(), getAcceptedPaymentMethodsUseCaseProvider.get(), applyPromoCodeUseCaseProvider.get(), getPaymentMethodsUseCaseProvider.get(), getWalletLoadMoneyConfigUseCaseProvider.get(), rxEventBusProvider.get());
  }

  /**
   * Static factory used by the component; it forwards the fourteen providers unchanged to the
   * constructor.
   */
  public static AcceptPaymentPresenter_Factory create(
      Provider<ConfHelper> confHelperProvider,
      Provider<BMNetwork> bmNetworkProvider,
      Provider<SharedPreferences> sharedPreferencesProvider,
      Provider<GooglePayUtil> googlePayUtilProvider,
      Provider<PurchaseOrderUseCase> purchaseOrderUseCaseProvider,
      Provider<GetPaymentUrlUseCase> getPaymentUrlUseCaseProvider,
      Provider<CardPurchaseUseCase> cardPurchaseUseCaseProvider,
      Provider<CreateOrderUseCase> createOrderUseCaseProvider,
      Provider<GetPayPalTokenUseCase> payPalTokenUseCaseProvider,
      Provider<GetAcceptedPaymentMethodsUseCase> getAcceptedPaymentMethodsUseCaseProvider,
      Provider<ApplyPromoCodeUseCase> applyPromoCodeUseCaseProvider,
      Provider<GetPaymentMethodsUseCase> getPaymentMethodsUseCaseProvider,
      Provider<GetWalletLoadMoneyConfigUseCase> getWalletLoadMoneyConfigUseCaseProvider,
      Provider<RxEventBus> rxEventBusProvider) {
    return new AcceptPaymentPresenter_Factory(confHelperProvider, bmNetworkProvider, sharedPreferencesProvider, googlePayUtilProvider, purchaseOrderUseCaseProvider, getPaymentUrlUseCaseProvider, cardPurchaseUseCaseProvider, createOrderUseCaseProvider, payPalTokenUseCaseProvider, getAcceptedPaymentMethodsUseCaseProvider, applyPromoCodeUseCaseProvider, getPaymentMethodsUseCaseProvider, getWalletLoadMoneyConfigUseCaseProvider, rxEventBusProvider);
  }

  /**
   * Constructs the presenter directly from already-resolved values, skipping providers. The
   * argument order follows the same sequence that get() uses.
   */
  public static AcceptPaymentPresenter newAcceptPaymentPresenter(ConfHelper confHelper,
      BMNetwork bmNetwork, SharedPreferences sharedPreferences, GooglePayUtil googlePayUtil,
      PurchaseOrderUseCase purchaseOrderUseCase, GetPaymentUrlUseCase getPaymentUrlUseCase,
      CardPurchaseUseCase cardPurchaseUseCase, CreateOrderUseCase createOrderUseCase,
      GetPayPalTokenUseCase payPalTokenUseCase,
      GetAcceptedPaymentMethodsUseCase getAcceptedPaymentMethodsUseCase,
      ApplyPromoCodeUseCase applyPromoCodeUseCase,
      GetPaymentMethodsUseCase getPaymentMethodsUseCase,
      GetWalletLoadMoneyConfigUseCase getWalletLoadMoneyConfigUseCase, RxEventBus rxEventBus) {
    return new AcceptPaymentPresenter(confHelper, bmNetwork, sharedPreferences, googlePayUtil, purchaseOrderUseCase, getPaymentUrlUseCase, cardPurchaseUseCase, createOrderUseCase, payPalTokenUseCase, getAcceptedPaymentMethodsUseCase, applyPromoCodeUseCase, getPaymentMethodsUseCase, getWalletLoadMoneyConfigUseCase, rxEventBus);
  }
}
