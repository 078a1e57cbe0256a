/*
 * Sets an AccountManagementFragment's injected fields from three providers. rxUtils and confHelper
 * go through the base fragment's injector, and the presenter is assigned directly. Each
 * injectMembers call asks every provider for a value again, so whether instances are shared
 * depends on the providers' scopes.
 */
package co.tallato.authentication.account_management;

import co.tallato.base.BaseMvpFragment_MembersInjector;
import co.tallato.helpers.ConfHelper;
import co.tallato.helpers.RxUtils;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class AccountManagementFragment_MembersInjector implements MembersInjector<AccountManagementFragment> {
  private final Provider<RxUtils> rxUtilsProvider;

  private final Provider<ConfHelper> confHelperProvider;

  private final Provider<AccountManagement.Presenter> presenterProvider;

  public AccountManagementFragment_MembersInjector(Provider<RxUtils> rxUtilsProvider,
      Provider<ConfHelper> confHelperProvider,
      Provider<AccountManagement.Presenter> presenterProvider) {
    this.rxUtilsProvider = rxUtilsProvider;
    this.confHelperProvider = confHelperProvider;
    this.presenterProvider = presenterProvider;
  }

  public static MembersInjector<AccountManagementFragment> create(
      Provider<RxUtils> rxUtilsProvider, Provider<ConfHelper> confHelperProvider,
      Provider<AccountManagement.Presenter> presenterProvider) {
    return new AccountManagementFragment_MembersInjector(rxUtilsProvider, confHelperProvider, presenterProvider);
  }

  @Override
  public void injectMembers(AccountManagementFragment instance) {
    // The base-class fields are set before the presenter, matching the class hierarchy.
    BaseMvpFragment_MembersInjector.injectRxUtils(instance, rxUtilsProvider.get());
    BaseMvpFragment_MembersInjector.injectConfHelper(instance, confHelperProvider.get());
    injectPresenter(instance, presenterProvider.get());
  }

  public static void injectPresenter(AccountManagementFragment instance,
      AccountManagement.Presenter presenter) {
    // A direct field write, which is why the fragment's presenter field cannot be private.
    instance.presenter = presenter;
  }
}
