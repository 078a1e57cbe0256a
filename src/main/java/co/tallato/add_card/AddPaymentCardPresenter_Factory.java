/*
 * Dagger factory for AddPaymentCardPresenter. get creates the presenter with its no-arg
 * constructor, then sets its three injected fields through the members injector's static setters
 * and returns a new presenter on each call. Providers are stored at construction and read only
 * inside get.
 */
package co.tallato.add_card;

import co.tallato.domain.interactor.payments.AddPaymentMethodV2UseCase;
import co.tallato.helpers.ConfHelper;
import co.tallato.sdk.network_impl.BMNetwork;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class AddPaymentCardPresenter_Factory implements Factory<AddPaymentCardPresenter> {
  private final Provider<BMNetwork> bmNetworkProvider;

  private final Provider<AddPaymentMethodV2UseCase> addPaymentMethodV2UseCaseProvider;

  private final Provider<ConfHelper> confHelperProvider;

  public AddPaymentCardPresenter_Factory(Provider<BMNetwork> bmNetworkProvider,
      Provider<AddPaymentMethodV2UseCase> addPaymentMethodV2UseCaseProvider,
      Provider<ConfHelper> confHelperProvider) {
    this.bmNetworkProvider = bmNetworkProvider;
    this.addPaymentMethodV2UseCaseProvider = addPaymentMethodV2UseCaseProvider;
    this.confHelperProvider = confHelperProvider;
  }

  @Override
  public AddPaymentCardPresenter get() {
    // The presenter's constructor already runs component injection. The setters below then
    // overwrite those fields with values from this factory's providers.
    AddPaymentCardPresenter instance = newAddPaymentCardPresenter();
    AddPaymentCardPresenter_MembersInjector.injectBmNetwork(instance, bmNetworkProvider.get());
    AddPaymentCardPresenter_MembersInjector.injectAddPaymentMethodV2UseCase(instance, addPaymentMethodV2UseCaseProvider.get());
    AddPaymentCardPresenter_MembersInjector.injectConfHelper(instance, confHelperProvider.get());
    return instance;
  }

  public static AddPaymentCardPresenter_Factory create(Provider<BMNetwork> bmNetworkProvider,
      Provider<AddPaymentMethodV2UseCase> addPaymentMethodV2UseCaseProvider,
      Provider<ConfHelper> confHelperProvider) {
    return new AddPaymentCardPresenter_Factory(bmNetworkProvider, addPaymentMethodV2UseCaseProvider, confHelperProvider);
  }

  /**
   * Runs only the constructor; setting the fields afterwards is left to the caller, as get does.
   */
  public static AddPaymentCardPresenter newAddPaymentCardPresenter() {
    return new AddPaymentCardPresenter();
  }
}
