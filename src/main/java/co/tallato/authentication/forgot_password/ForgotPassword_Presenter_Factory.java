/*
 * Builds ForgotPassword.Presenter instances for Dagger injection. The three providers are stored
 * at construction, and each get call pulls a configuration helper, an Rx scheduler helper and a
 * password-reset use case from them to build the presenter.
 */
package co.tallato.authentication.forgot_password;

import co.tallato.domain.interactor.authentication.ResetPassword;
import co.tallato.helpers.ConfHelper;
import co.tallato.helpers.RxUtils;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class ForgotPassword_Presenter_Factory implements Factory<ForgotPassword.Presenter> {
    private final Provider<ConfHelper> confHelperProvider;
    private final Provider<RxUtils> rxUtilsProvider;
    private final Provider<ResetPassword> resetPasswordProvider;

    public ForgotPassword_Presenter_Factory(Provider<ConfHelper> confHelperProvider, Provider<RxUtils> rxUtilsProvider, Provider<ResetPassword> resetPasswordProvider) {
        this.confHelperProvider = confHelperProvider;
        this.rxUtilsProvider = rxUtilsProvider;
        this.resetPasswordProvider = resetPasswordProvider;
    }

    /**
     * Creates a new presenter on every call; no instance is cached here.
     */
    public ForgotPassword.Presenter get() {
        return new ForgotPassword.Presenter(this.confHelperProvider.get(), this.rxUtilsProvider.get(), this.resetPasswordProvider.get());
    }

    /**
     * Static equivalent of the constructor; the providers are stored as given and are not called
     * until get runs.
     */
    public static ForgotPassword_Presenter_Factory create(Provider<ConfHelper> confHelperProvider, Provider<RxUtils> rxUtilsProvider, Provider<ResetPassword> resetPasswordProvider) {
        return new ForgotPassword_Presenter_Factory(confHelperProvider, rxUtilsProvider, resetPasswordProvider);
    }
}
