/*
 * Dagger factory that builds a SignUp.Presenter from five providers. The constructor and the
 * static create method only store the providers, so no dependency is fetched until get is called.
 * Each get call asks every provider for one value and passes the five values to the presenter
 * constructor in a fixed order. A new presenter is therefore built on every call.
 */
package co.tallato.authentication.sign_up;

import co.tallato.domain.interactor.authentication.DoLogin;
import co.tallato.domain.interactor.authentication.RegisterNewUser;
import co.tallato.domain.interactor.authentication.ResendVerificationEmailUseCase;
import co.tallato.helpers.ConfHelper;
import co.tallato.helpers.RxUtils;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class SignUp_Presenter_Factory implements Factory<SignUp.Presenter> {
  /**
   * Providers are held instead of their values so that lookup waits until get. The field order
   * matches the order of the presenter constructor's parameters.
   */
  private final Provider<ConfHelper> confHelperProvider;

  private final Provider<RxUtils> rxUtilsProvider;

  private final Provider<DoLogin> doLoginProvider;

  private final Provider<RegisterNewUser> registerNewUserProvider;

  private final Provider<ResendVerificationEmailUseCase> resendVerificationProvider;

  public SignUp_Presenter_Factory(
      Provider<ConfHelper> confHelperProvider,
      Provider<RxUtils> rxUtilsProvider,
      Provider<DoLogin> doLoginProvider,
      Provider<RegisterNewUser> registerNewUserProvider,
      Provider<ResendVerificationEmailUseCase> resendVerificationProvider) {
    this.confHelperProvider = confHelperProvider;
    this.rxUtilsProvider = rxUtilsProvider;
    this.doLoginProvider = doLoginProvider;
    this.registerNewUserProvider = registerNewUserProvider;
    this.resendVerificationProvider = resendVerificationProvider;
  }

  @Override
  public SignUp.Presenter get() {
    // Each call returns a new presenter. Whether the helpers and use cases inside it are shared
    // depends on what each provider returns.
    return new SignUp.Presenter(
        confHelperProvider.get(),
        rxUtilsProvider.get(),
        doLoginProvider.get(),
        registerNewUserProvider.get(),
        resendVerificationProvider.get());
  }

  /**
   * Static entry point that does exactly what the constructor does, with no caching or checks
   * added.
   */
  public static SignUp_Presenter_Factory create(
      Provider<ConfHelper> confHelperProvider,
      Provider<RxUtils> rxUtilsProvider,
      Provider<DoLogin> doLoginProvider,
      Provider<RegisterNewUser> registerNewUserProvider,
      Provider<ResendVerificationEmailUseCase> resendVerificationProvider) {
    return new SignUp_Presenter_Factory(
        confHelperProvider,
        rxUtilsProvider,
        doLoginProvider,
        registerNewUserProvider,
        resendVerificationProvider);
  }
}
