/*
 * Supplies ChangePassword.Presenter instances for injection. Each get() builds a fresh presenter,
 * pulling its three dependencies from their providers at that moment and passing them in
 * constructor order.
 */
package co.tallato.authentication.change_password;

import co.tallato.helpers.ConfHelper;
import co.tallato.helpers.RxUtils;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class ChangePassword_Presenter_Factory implements Factory<ChangePassword.Presenter> {
  private final Provider<ConfHelper> confHelperProvider;

  private final Provider<RxUtils> rxUtilsProvider;

  private final Provider<co.tallato.domain.interactor.authentication.ChangePassword>
      changePasswordProvider;

  public ChangePassword_Presenter_Factory(
      Provider<ConfHelper> confHelperProvider,
      Provider<RxUtils> rxUtilsProvider,
      Provider<co.tallato.domain.interactor.authentication.ChangePassword> changePasswordProvider) {
    this.confHelperProvider = confHelperProvider;
    this.rxUtilsProvider = rxUtilsProvider;
    this.changePasswordProvider = changePasswordProvider;
  }

  @Override
  public ChangePassword.Presenter get() {
    // Nothing is cached here, so two calls yield two presenters unless scoping wraps this factory.
    return new ChangePassword.Presenter(
        confHelperProvider.get(),
        rxUtilsProvider.get(),
        changePasswordProvider.get());
  }

  /**
   * Only wraps the constructor. The provider arguments must stay in the same order as the
   * presenter's constructor parameters.
   */
  public static ChangePassword_Presenter_Factory create(
      Provider<ConfHelper> confHelperProvider,
      Provider<RxUtils> rxUtilsProvider,
      Provider<co.tallato.domain.interactor.authentication.ChangePassword>
          changePasswordProvider) {
    return new ChangePassword_Presenter_Factory(
        confHelperProvider, rxUtilsProvider, changePasswordProvider);
  }
}
