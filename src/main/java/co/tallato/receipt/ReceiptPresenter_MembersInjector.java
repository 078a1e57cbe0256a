/*
 * Fills ReceiptPresenter's confHelper and bmNetwork fields from Dagger Providers. injectMembers
 * asks each provider once per call, ConfHelper first and then BMNetwork, and assigns the results
 * through the static inject methods. Each of those methods can also be called alone to set one
 * field. Both fields must stay non-private for these direct assignments.
 */
package co.tallato.receipt;

import co.tallato.helpers.ConfHelper;
import co.tallato.sdk.network_impl.BMNetwork;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class ReceiptPresenter_MembersInjector implements MembersInjector<ReceiptPresenter> {
  private final Provider<ConfHelper> confHelperProvider;

  private final Provider<BMNetwork> bmNetworkProvider;

  public ReceiptPresenter_MembersInjector(
      Provider<ConfHelper> confHelperProvider, Provider<BMNetwork> bmNetworkProvider) {
    this.confHelperProvider = confHelperProvider;
    this.bmNetworkProvider = bmNetworkProvider;
  }

  public static MembersInjector<ReceiptPresenter> create(
      Provider<ConfHelper> confHelperProvider, Provider<BMNetwork> bmNetworkProvider) {
    return new ReceiptPresenter_MembersInjector(confHelperProvider, bmNetworkProvider);
  }

  @Override
  public void injectMembers(ReceiptPresenter instance) {
    injectConfHelper(instance, confHelperProvider.get());
    injectBmNetwork(instance, bmNetworkProvider.get());
  }

  public static void injectConfHelper(
      ReceiptPresenter instance, ConfHelper confHelper) {
    instance.confHelper = confHelper;
  }

  public static void injectBmNetwork(
      ReceiptPresenter instance, BMNetwork bmNetwork) {
    instance.bmNetwork = bmNetwork;
  }
}
