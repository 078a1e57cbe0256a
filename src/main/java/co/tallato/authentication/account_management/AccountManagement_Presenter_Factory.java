/*
 * Builds a new AccountManagement.Presenter on every get() call. It pulls ConfHelper, RxUtils,
 * UpdateUser and GetUser from their providers in the order the Presenter constructor declares
 * them. create is a static shortcut for the constructor.
 */
package co.tallato.authentication.account_management;

import co.tallato.domain.interactor.authentication.GetUser;
import co.tallato.domain.interactor.authentication.UpdateUser;
import co.tallato.helpers.ConfHelper;
import co.tallato.helpers.RxUtils;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class AccountManagement_Presenter_Factory implements Factory<AccountManagement.Presenter> {
  private final Provider<ConfHelper> confHelperProvider;

  private final Provider<RxUtils> rxUtilsProvider;

  private final Provider<UpdateUser> updateUserProvider;

  private final Provider<GetUser> getUserProvider;

  public AccountManagement_Presenter_Factory(Provider<ConfHelper> confHelperProvider,
      Provider<RxUtils> rxUtilsProvider, Provider<UpdateUser> updateUserProvider,
      Provider<GetUser> getUserProvider) {
    this.confHelperProvider = confHelperProvider;
    this.rxUtilsProvider = rxUtilsProvider;
    this.updateUserProvider = updateUserProvider;
    this.getUserProvider = getUserProvider;
  }

  @Override
  public AccountManagement.Presenter get() {
    // A new presenter is built on each call, so each one holds its own subscriptions; the
    // dependencies are shared only if their providers return the same instance.
    return new AccountManagement.Presenter(confHelperProvider.get(), rxUtilsProvider.get(), updateUserProvider.get(), getUserProvider.get());
  }

  public static AccountManagement_Presenter_Factory create(Provider<ConfHelper> confHelperProvider,
      Provider<RxUtils> rxUtilsProvider, Provider<UpdateUser> updateUserProvider,
      Provider<GetUser> getUserProvider) {
    return new AccountManagement_Presenter_Factory(confHelperProvider, rxUtilsProvider, updateUserProvider, getUserProvider);
  }
}
