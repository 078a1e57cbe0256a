/*
 * Defines the view contract and presenter for the change-password screen. The presenter reads form
 * definitions from confHelper on the schedulers from rxUtils, and hands a non-empty list to the
 * attached view. On submit, it sends the inherited formlyMap to the change-password interactor. It
 * then reports success to the view or passes the failure to handleError. Load subscriptions are
 * collected in the inherited subs and released by destroy().
 */
package co.tallato.authentication.change_password;

import co.tallato.authentication.BaseFormlyPresenter;
import co.tallato.authentication.BaseFormlyView;
import co.tallato.domain.interactor.authentication.ChangePasswordRequestValues;
import co.tallato.domain.model.common.BMResponse;
import co.tallato.helpers.ConfHelper;
import co.tallato.helpers.RxUtils;

import javax.inject.Inject;

import rx.Observable;
import rx.SingleSubscriber;

import timber.log.Timber;

public interface ChangePassword {
  interface View extends BaseFormlyView {
    void changePasswordSuccessful();
  }


  class Presenter extends BaseFormlyPresenter<View> {
    private final ConfHelper confHelper;
    private final RxUtils rxUtils;
    private final co.tallato.domain.interactor.authentication.ChangePassword changePassword;

    @Inject
    public Presenter(ConfHelper confHelper, RxUtils rxUtils,
                     co.tallato.domain.interactor.authentication.ChangePassword changePassword) {
      super(confHelper, rxUtils);
      this.confHelper = confHelper;
      this.rxUtils = rxUtils;
      this.changePassword = changePassword;
    }

    void loadForms() {
      // Empty lists are filtered out, so setForms is never called with nothing to show. Errors are
      // logged in doOnError and then swallowed by the empty onError handler, so a failed load
      // leaves the screen without forms rather than crashing.
      subs.add(Observable.fromCallable(() -> confHelper.getChangePasswordForms())
          .filter(formlyList -> !formlyList.isEmpty())
          .compose(rxUtils.applySchedulers())
          .doOnNext(formlyList -> {
            // The result arrives on the scheduler chosen by applySchedulers, possibly after the
            // fragment has detached, so attachment is rechecked before touching the view.
            if (isViewAttached()) {
              getView().setForms(formlyList);
            }
          })
          .doOnError(Timber::e)
          .subscribe(formlyList -> { }, error -> { }));
    }

    void changePassword() {
      // With no view attached, nothing is sent and no loading state is shown.
      if (isViewAttached()) {
        getView().showLoading();
        // This subscriber is not added to subs, so destroy() does not stop it. Both callbacks
        // therefore recheck attachment before touching the view.
        changePassword.singleExecute(new ChangePasswordRequestValues(formlyMap), new SingleSubscriber<BMResponse>() {
          @Override
          public void onSuccess(BMResponse bmResponse) {
            Timber.d(bmResponse.toString());
            if (isViewAttached()) getView().changePasswordSuccessful();
          }

          @Override
          public void onError(Throwable error) {
            if (isViewAttached()) handleError(error);
          }
        });
      }

    }

    void destroy() {
      subs.clear();
    }
  }
}
