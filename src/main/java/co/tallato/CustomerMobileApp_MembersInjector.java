/*
 * Fills the networkManager and confHelper fields of CustomerMobileApp for Dagger. injectMembers
 * takes one value from each provider, the network manager first, and assigns it through the static
 * inject methods. Those methods can also be called on their own to set a single field. Because the
 * fields are assigned directly, they must be visible from this package.
 */
package co.tallato;

import co.tallato.data.net.manager.NetworkManager;
import co.tallato.helpers.ConfHelper;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class CustomerMobileApp_MembersInjector implements MembersInjector<CustomerMobileApp> {
  private final Provider<NetworkManager> networkManagerProvider;

  private final Provider<ConfHelper> confHelperProvider;

  public CustomerMobileApp_MembersInjector(
      Provider<NetworkManager> networkManagerProvider,
      Provider<ConfHelper> confHelperProvider) {  
    this.networkManagerProvider = networkManagerProvider;
    this.confHelperProvider = confHelperProvider;
  }

  public static MembersInjector<CustomerMobileApp> create(
        Provider<NetworkManager> networkManagerProvider,
      Provider<ConfHelper> confHelperProvider) {  
      return new CustomerMobileApp_MembersInjector(networkManagerProvider, confHelperProvider);
  }

  @Override
  public void injectMembers(CustomerMobileApp instance) {  
    injectNetworkManager(instance, networkManagerProvider.get());
    injectConfHelper(instance, confHelperProvider.get());
  }

  public static void injectNetworkManager(
      CustomerMobileApp instance, NetworkManager networkManager) {  
    instance.networkManager = networkManager;
  }

  public static void injectConfHelper(
      CustomerMobileApp instance, ConfHelper confHelper) {  
    instance.confHelper = confHelper;
  }
}
