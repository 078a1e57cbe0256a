/*
 * Defines the sign-in contract: the View callbacks the screen must implement, and the Presenter
 * that loads the configured sign-in forms, submits the login and resends the verification email.
 * Each request is added to the inherited subs collection. Results reach the view only while
 * isViewAttached is true, so a detached view is skipped rather than called.
 */
package co.tallato.authentication.sign_in;

import co.tallato.authentication.SignUpInPresenter;
import co.tallato.authentication.SignUpInView;
import co.tallato.domain.interactor.authentication.DoLogin;
import co.tallato.domain.interactor.authentication.LoginRequestValues;
import co.tallato.domain.interactor.authentication.ResendVerificationEmailUseCase;
import co.tallato.domain.interactor.notification.GetUnreadNotificationsCount;
import co.tallato.helpers.ConfHelper;
import co.tallato.helpers.RxUtils;
import co.tallato.sdk.model.common.User;

import javax.inject.Inject;

import rx.Observable;

import timber.log.Timber;

public interface SignIn {

    interface View extends SignUpInView {
        void clearSocialTokens(String loginType);

        void logSignInAnalytics(User user, String type);

        void showAppUpdateDialog();
    }

    /**
     * Shares configuration, scheduling and notification-count handling with the sign-up screen
     * through its base class; only the login and verification-resend use cases are held here.
     */
    class Presenter extends SignUpInPresenter<View> {
        private final DoLogin doLogin;
        private final ResendVerificationEmailUseCase resendVerification;

        @Inject public Presenter(ConfHelper confHelper, RxUtils rxUtils,
            DoLogin doLogin, GetUnreadNotificationsCount count,
            ResendVerificationEmailUseCase resendVerification) {
            super(confHelper, rxUtils, count);
            this.doLogin = doLogin;
            this.resendVerification = resendVerification;
        }

        /**
         * Reads the configured form list, drops any entry whose trimmed key equals sign_in in any
         * letter case (for example " Sign_In "), and gathers the rest into one list for setForms.
         * Errors are logged and then absorbed by the empty error handler, so the view is not told.
         */
        void loadForms() {
            subs.add(
              Observable.fromCallable(confHelper::getSupportedFormlySignInList)
                    .filter(formlies -> !formlies.isEmpty())
                    .flatMapIterable(formlies -> formlies)
                    .filter(formly -> !"sign_in".equalsIgnoreCase(formly.getKey().trim()))
                    .toList()
                    .compose(rxUtils.applySchedulers())
                    .doOnNext(formlies -> {
                        if (isViewAttached()) {
                            getView().setForms(formlies);
                        }
                    })
                    .doOnError(Timber::e)
                    .subscribe(formlies -> { }, error -> { }));
        }

        public void signIn() {
            // Sends the current loginParams. toSingle turns an empty or multi-item result into an
            // error, which handleError receives.
            subs.add(doLogin.getObservable(new LoginRequestValues(loginParams))
                    .toSingle()
                    .doAfterTerminate(() -> {
                        if (isViewAttached()) {
                            getView().clearSocialTokens(loginParams.get("login_type"));
                        }
                    })
                    .subscribe(response -> {
                        if (isViewAttached()) {
                            // The confirmation dialog is shown only when organization details
                            // exist, require verification and the user is unverified. Every other
                            // case, including missing organization details, counts as signed in.
                            if ((response.getOrganizationDetails() != null && response.getOrganizationDetails().getRequiresEmailVerification()) && !response
                                    .getUser()
                                    .isEmailVerified()) {
                                getView().showEmailConfirmationDialog();
                            } else {
                                getView().userSignedIn(response.getUser());
                                getView().logSignInAnalytics(response.getUser(), loginParams.get("login_type"));
                            }
                        }
                    }, this::handleError));
        }

        public void resendVerificationEmail() {
            subs.add(resendVerification
                .getObservable()
                .toSingle()
                .subscribe(response -> {
                      if (isViewAttached()) {
                          // Success means an empty error list; a single error already reports
                          // false.
                          if (response.getErrors().size() == 0) getView().resendVerificationEmailResult(true);
                          else getView().resendVerificationEmailResult(false);
                      }
                  },
                  throwable -> {
                      if (isViewAttached()) {
                          getView().resendVerificationEmailResult(false);
                      }
                      // The view is told false first, then the shared error handling runs.
                      handleError(throwable);
                  }));

        }
    }
}
