/*
 * Fills a ChangePasswordFragment's injected fields from three providers. RxUtils and ConfHelper go
 * through the base fragment's injector helpers, and the presenter field is then assigned directly.
 * Each provider's get() is called once per injectMembers call, so the providers' scoping decides
 * whether instances are shared.
 */
package co.tallato.authentication.change_password;

import co.tallato.base.BaseMvpFragment_MembersInjector;
import co.tallato.helpers.ConfHelper;
import co.tallato.helpers.RxUtils;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class ChangePasswordFragment_MembersInjector
    implements MembersInjector<ChangePasswordFragment> {
  private final Provider<RxUtils> rxUtilsProvider;

  private final Provider<ConfHelper> confHelperProvider;

  private final Provider<ChangePassword.Presenter> presenterProvider;

  public ChangePasswordFragment_MembersInjector(
      Provider<RxUtils> rxUtilsProvider,
      Provider<ConfHelper> confHelperProvider,
      Provider<ChangePassword.Presenter> presenterProvider) {
    this.rxUtilsProvider = rxUtilsProvider;
    this.confHelperProvider = confHelperProvider;
    this.presenterProvider = presenterProvider;
  }

  public static MembersInjector<ChangePasswordFragment> create(
      Provider<RxUtils> rxUtilsProvider,
      Provider<ConfHelper> confHelperProvider,
      Provider<ChangePassword.Presenter> presenterProvider) {
    return new ChangePasswordFragment_MembersInjector(
        rxUtilsProvider, confHelperProvider, presenterProvider);
  }

  @Override
  public void injectMembers(ChangePasswordFragment instance) {
    // Base-class fields are set first, before the presenter, which only needs the fragment's
    // presenter field.
    BaseMvpFragment_MembersInjector.injectRxUtils(instance, rxUtilsProvider.get());
    BaseMvpFragment_MembersInjector.injectConfHelper(instance, confHelperProvider.get());
    injectPresenter(instance, presenterProvider.get());
  }

  public static void injectPresenter(
      ChangePasswordFragment instance, ChangePassword.Presenter presenter) {
    // This direct assignment works only because the fragment's presenter field is not private.
    // Making it private would break this line.
    instance.presenter = presenter;
  }
}
