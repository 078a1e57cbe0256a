/*
 * Dagger members injector for AddPaymentCardPresenter. It holds providers for the network client,
 * the V2 add-payment-method use case and the config helper. injectMembers pulls one value from
 * each provider and assigns it to the matching presenter field. The static setters are also what
 * the presenter factory calls, so both ways of building a presenter assign fields the same way.
 */
package co.tallato.add_card;

import co.tallato.domain.interactor.payments.AddPaymentMethodV2UseCase;
import co.tallato.helpers.ConfHelper;
import co.tallato.sdk.network_impl.BMNetwork;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class AddPaymentCardPresenter_MembersInjector implements MembersInjector<AddPaymentCardPresenter> {
  private final Provider<BMNetwork> bmNetworkProvider;

  private final Provider<AddPaymentMethodV2UseCase> addPaymentMethodV2UseCaseProvider;

  private final Provider<ConfHelper> confHelperProvider;

  public AddPaymentCardPresenter_MembersInjector(Provider<BMNetwork> bmNetworkProvider,
      Provider<AddPaymentMethodV2UseCase> addPaymentMethodV2UseCaseProvider,
      Provider<ConfHelper> confHelperProvider) {
    this.bmNetworkProvider = bmNetworkProvider;
    this.addPaymentMethodV2UseCaseProvider = addPaymentMethodV2UseCaseProvider;
    this.confHelperProvider = confHelperProvider;
  }

  public static MembersInjector<AddPaymentCardPresenter> create(
      Provider<BMNetwork> bmNetworkProvider,
      Provider<AddPaymentMethodV2UseCase> addPaymentMethodV2UseCaseProvider,
      Provider<ConfHelper> confHelperProvider) {
    return new AddPaymentCardPresenter_MembersInjector(bmNetworkProvider, addPaymentMethodV2UseCaseProvider, confHelperProvider);
  }

  @Override
  public void injectMembers(AddPaymentCardPresenter instance) {
    // Order does not matter here: each setter writes one field and none reads another.
    injectBmNetwork(instance, bmNetworkProvider.get());
    injectAddPaymentMethodV2UseCase(instance, addPaymentMethodV2UseCaseProvider.get());
    injectConfHelper(instance, confHelperProvider.get());
  }

  /**
   * Static, so a caller can set one dependency without a provider. This direct write requires the
   * presenter's field to stay non-private.
   */
  public static void injectBmNetwork(AddPaymentCardPresenter instance, BMNetwork bmNetwork) {
    instance.bmNetwork = bmNetwork;
  }

  public static void injectAddPaymentMethodV2UseCase(AddPaymentCardPresenter instance,
      AddPaymentMethodV2UseCase addPaymentMethodV2UseCase) {
    instance.addPaymentMethodV2UseCase = addPaymentMethodV2UseCase;
  }

  public static void injectConfHelper(AddPaymentCardPresenter instance, ConfHelper confHelper) {
    instance.confHelper = confHelper;
  }
}
