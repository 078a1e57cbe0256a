/*
 * Presenter and view contract for the forgot-password screen. The presenter loads form definitions
 * from ConfHelper on the schedulers set by rxUtils and passes them to the view if one is attached.
 * It sends the collected form values, which always include client_id, to the ResetPassword use
 * case. Each call to the view first checks isViewAttached, so results that arrive after the view
 * detaches are dropped.
 */
package co.tallato.authentication.forgot_password;

import co.tallato.authentication.BaseFormlyPresenter;
import co.tallato.authentication.BaseFormlyView;
import co.tallato.domain.interactor.authentication.ResetPassword;
import co.tallato.domain.interactor.authentication.ResetPasswordRequestValues;
import co.tallato.domain.model.common.BMResponse;
import co.tallato.helpers.ConfHelper;
import co.tallato.helpers.RxUtils;

import com.hannesdorfmann.mosby.mvp.MvpView;

import javax.inject.Inject;

import rx.Observable;
import rx.SingleSubscriber;

import timber.log.Timber;

public interface ForgotPassword {

    class Presenter extends BaseFormlyPresenter<View> {

        private final ResetPassword resetPassword;

        @Inject
        public Presenter(ConfHelper confHelper, RxUtils rxUtils, ResetPassword resetPassword) {
            super(confHelper, rxUtils);
            this.resetPassword = resetPassword;
            // Set at construction, so every reset request carries client_id along with the fields
            // the user types.
            formlyMap.put("client_id", confHelper.clientId());
        }

        void loadForms() {
            // The filter drops an empty form list, so setForms is only called with at least one
            // form. Errors are logged and then swallowed by the empty error handler.
            subs.add(Observable.fromCallable(confHelper::getForgotPasswordForms)
                    .filter(list -> !list.isEmpty())
                    .compose(rxUtils.applySchedulers())
                    .doOnNext(list -> {
                        if (isViewAttached()) {
                            getView().setForms(list);
                        }
                    })
                    .doOnError(Timber::e)
                    .subscribe(list -> { }, error -> { }));
        }

        void resetPassword() {
            if (isViewAttached()) {
                getView().showLoading();
            }
            resetPassword.singleExecute(new ResetPasswordRequestValues(formlyMap), new SingleSubscriber<BMResponse>() {
                @Override
                public void onSuccess(BMResponse value) {
                    if (isViewAttached()) {
                        getView().resetPasswordSuccessFull();
                    }
                }

                @Override
                public void onError(Throwable error) {
                    handleError(error);
                }
            });
        }

        /**
         * clear unsubscribes the tracked subscriptions but leaves subs usable for later additions.
         */
        void destroy() {
            subs.clear();
        }
    }

    interface View extends MvpView, BaseFormlyView {

        /**
         * Function called on reset  password success
         */
        void resetPasswordSuccessFull();

    }
}
