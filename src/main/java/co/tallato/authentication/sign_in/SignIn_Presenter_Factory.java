/*
 * Builds SignIn.Presenter instances for the dependency graph. Each get() pulls a value from every
 * one of the five providers and passes them to the presenter constructor. The factory caches
 * nothing, so every get() constructs a new presenter, and any reuse has to come from whatever
 * holds this factory. create only forwards to the constructor.
 */
package co.tallato.authentication.sign_in;

import co.tallato.domain.interactor.authentication.DoLogin;
import co.tallato.domain.interactor.authentication.ResendVerificationEmailUseCase;
import co.tallato.domain.interactor.notification.GetUnreadNotificationsCount;
import co.tallato.helpers.ConfHelper;
import co.tallato.helpers.RxUtils;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class SignIn_Presenter_Factory implements Factory<SignIn.Presenter> {
  private final Provider<ConfHelper> confHelperProvider;

  private final Provider<RxUtils> rxUtilsProvider;

  private final Provider<DoLogin> doLoginProvider;

  private final Provider<GetUnreadNotificationsCount> getUnreadNotificationsCountProvider;

  private final Provider<ResendVerificationEmailUseCase> resendVerificationProvider;

  public SignIn_Presenter_Factory(
      Provider<ConfHelper> confHelperProvider,
      Provider<RxUtils> rxUtilsProvider,
      Provider<DoLogin> doLoginProvider,
      Provider<GetUnreadNotificationsCount> getUnreadNotificationsCountProvider,
      Provider<ResendVerificationEmailUseCase> resendVerificationProvider) {
    this.confHelperProvider = confHelperProvider;
    this.rxUtilsProvider = rxUtilsProvider;
    this.doLoginProvider = doLoginProvider;
    this.getUnreadNotificationsCountProvider = getUnreadNotificationsCountProvider;
    this.resendVerificationProvider = resendVerificationProvider;
  }

  @Override
  public SignIn.Presenter get() {
    // The providers are read in the constructor's parameter order: config, Rx helper, login,
    // unread count, resend verification. Each provider is read anew on every call.
    return new SignIn.Presenter(confHelperProvider.get(), rxUtilsProvider.get(), doLoginProvider.get(), getUnreadNotificationsCountProvider.get(), resendVerificationProvider.get());
  }

  public static SignIn_Presenter_Factory create(Provider<ConfHelper> confHelperProvider,
      Provider<RxUtils> rxUtilsProvider,
      Provider<DoLogin> doLoginProvider,
      Provider<GetUnreadNotificationsCount> getUnreadNotificationsCountProvider,
      Provider<ResendVerificationEmailUseCase> resendVerificationProvider) {
    return new SignIn_Presenter_Factory(confHelperProvider, rxUtilsProvider, doLoginProvider, getUnreadNotificationsCountProvider, resendVerificationProvider);
  }
}
