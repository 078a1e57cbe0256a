/*
 * Defines the sign-up screen's view contract and its presenter. The presenter loads the sign-up
 * forms, registers a new user from the collected form values and then logs that user in. Form
 * input reaches the presenter through the inherited formlyMap and loginParams, which the view
 * fills before signUp is called. Optional security-question answers are set separately and must be
 * in place before signUp to be sent. A successful login either opens the email-confirmation path
 * or hands the user to the view, and view calls here are guarded by isViewAttached so results
 * arriving after detach are dropped.
 */
package co.tallato.authentication.sign_up;

import co.tallato.authentication.SignUpInPresenter;
import co.tallato.authentication.SignUpInView;
import co.tallato.domain.error.TallatoException;
import co.tallato.domain.interactor.authentication.DoLogin;
import co.tallato.domain.interactor.authentication.LoginRequestValues;
import co.tallato.domain.interactor.authentication.RegisterNewUser;
import co.tallato.domain.interactor.authentication.RegisterNewUserRequestValues;
import co.tallato.domain.interactor.authentication.ResendVerificationEmailUseCase;
import co.tallato.domain.model.common.BMResponse;
import co.tallato.helpers.ConfHelper;
import co.tallato.helpers.RxUtils;
import co.tallato.sdk.TallatoSDK;
import co.tallato.sdk.model.common.Data;
import co.tallato.sdk.model.securityquestions.SecurityQuestionInfo;

import java.util.List;
import java.util.Map;

import javax.inject.Inject;

import rx.Observable;
import rx.SingleSubscriber;

import timber.log.Timber;

public interface SignUp {
  interface View extends SignUpInView {

      @Override
      void showAppUpdateDialog();

      /**
       * Called when registration succeeded but the follow-up login failed with an error that is
       * not a TallatoException.
       */
      void loginFailedAfterRegistration();

  }

  class Presenter extends SignUpInPresenter<SignUp.View> {

      private final DoLogin doLogin;

      private final RegisterNewUser registerNewUser;

      private final ResendVerificationEmailUseCase resendVerification;

      /**
       * Answers from the security-question screen; stays null when that screen was not used, and
       * is passed as-is into the registration request.
       */
      private List<SecurityQuestionInfo> securityQuestionInfoList;

      @Inject
      public Presenter(final ConfHelper confHelper, final RxUtils rxUtils, final DoLogin doLogin,
          final RegisterNewUser registerNewUser,
          final ResendVerificationEmailUseCase resendVerification) {
        super(confHelper, rxUtils, null);
        this.doLogin = doLogin;
        this.registerNewUser = registerNewUser;
        this.resendVerification = resendVerification;
        // Seeds the registration request map with the configured client id before any form field
        // is added.
        formlyMap.put("client_id", confHelper.clientId());
      }

      void loadForms() {
          // Reads the supported form list on the schedulers applySchedulers sets, drops an empty
          // list so the view is not handed nothing to render, and pushes a non-empty list to the
          // view; the subscription is kept in subs.
          subs.add(
              Observable.fromCallable(confHelper::getSupportedFormlySignUpList)
                  .filter(formlyList -> !formlyList.isEmpty())
                  .compose(rxUtils.applySchedulers())
                  .doOnNext(
                      formlyList -> {
                        if (isViewAttached()) {
                            getView().setForms(formlyList);
                        }
                      }
                  )
                  .doOnError(Timber::e)
                  .subscribe(formlyList -> { }, error -> { })
          );
      }

      public void setSecurityQuestions(
          final List<SecurityQuestionInfo> securityQuestionInfoList) {
        this.securityQuestionInfoList = securityQuestionInfoList;
      }

      public Map<String, String> getFormlyMap() {
          return formlyMap;
      }

      /**
       * Chains two requests: registration with formlyMap and any security answers, then, only on
       * its success, a login with loginParams, so a registration failure never attempts a login.
       */
      public void signUp() {
          if (isViewAttached()) {
              getView().showLoading();
          }
          registerNewUser.singleExecute(
              new RegisterNewUserRequestValues(formlyMap, securityQuestionInfoList),
              new SingleSubscriber<BMResponse>() {
                  @Override
                  public void onSuccess(BMResponse bmResponse) {
                      Timber.d("Registration success");
                      // loginParams is filled from the view's text input alongside formlyMap, so
                      // the credentials typed into the form are the ones used here.
                      doLogin.singleExecute(new LoginRequestValues(loginParams),
                          new SingleSubscriber<Data>() {
                              @Override
                              public void onSuccess(Data data) {
                                  Timber.d("Login success");

                                  // Only a non-null, non-empty list sets the SDK flag; a null list,
                                  // meaning the question screen was skipped, leaves it untouched.
                                  if (securityQuestionInfoList != null
                                      && !securityQuestionInfoList.isEmpty()) {
                                      TallatoSDK.SDKUtility.setIsUserUpdatedSecurityQuestions(
                                          true);
                                  }

                                  if (isViewAttached()) {
                                      // Email confirmation is shown only when organization details
                                      // exist, require verification, and the user is still
                                      // unverified; for example, requires=true with verified=false
                                      // shows the dialog, while verified=true signs the user in.
                                      if (data.getOrganizationDetails() != null
                                          && data.getOrganizationDetails()
                                          .getRequiresEmailVerification()
                                          && !data.getUser().isEmailVerified()) {
                                          getView().showEmailConfirmationDialog();
                                      } else {
                                          getView().userSignedIn(data.getUser());
                                      }
                                  }
                              }

                              @Override
                              public void onError(Throwable throwable) {
                                  Timber.d(throwable, "Login failed.");
                                  if (isViewAttached()) {
                                      // Known SDK errors go to the shared handler; any other
                                      // failure is reported as registration succeeded but login
                                      // failed.
                                      if (throwable instanceof TallatoException) {
                                          handleTallatoException((TallatoException) throwable);
                                      } else {
                                          getView().loginFailedAfterRegistration();
                                      }
                                  }
                              }
                          });
                  }

                  @Override
                  public void onError(Throwable e) {
                      // Registration errors go to the inherited handler, with no view check here.
                      handleError(e);
                  }
              });
      }

      public void resendVerificationEmail() {
          subs.add(
              resendVerification.getObservable()
                  .toSingle()
                  .subscribe(bmResponse -> {
                      if (isViewAttached()) {
                          // An empty error list counts as sent; any error entry reports failure.
                          if (bmResponse.getErrors().size() == 0) {
                              getView().resendVerificationEmailResult(true);
                          } else {
                              getView().resendVerificationEmailResult(false);
                          }
                      }
                  }, this::handleError)
          );
      }
  }
}
