/*
 * Supplies the presenter's network client from a provider by writing the package-private field
 * directly.
 */
package co.tallato.payment_methods;

import co.tallato.sdk.network_impl.BMNetwork;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class PaymentMethodsPresenter_MembersInjector implements MembersInjector<PaymentMethodsPresenter> {
  private final Provider<BMNetwork> bmNetworkProvider;

  public PaymentMethodsPresenter_MembersInjector(Provider<BMNetwork> bmNetworkProvider) {  
    this.bmNetworkProvider = bmNetworkProvider;
  }

  public static MembersInjector<PaymentMethodsPresenter> create(Provider<BMNetwork> bmNetworkProvider) {  
      return new PaymentMethodsPresenter_MembersInjector(bmNetworkProvider);
  }

  @Override
  public void injectMembers(PaymentMethodsPresenter instance) {  
    // A value is fetched from the provider on every call, so whether instances share a client
    // depends on the provider's scope.
    injectBmNetwork(instance, bmNetworkProvider.get());
  }

  /**
   * Works only from this package because bmNetwork is package-private.
   */
  public static void injectBmNetwork(PaymentMethodsPresenter instance, BMNetwork bmNetwork) {  
    instance.bmNetwork = bmNetwork;
  }
}
