package co.tallato.authentication.account_management;

import android.support.annotation.NonNull;

import co.tallato.authentication.BaseFormlyPresenter;
import co.tallato.authentication.BaseFormlyView;
import co.tallato.domain.interactor.authentication.GetUser;
import co.tallato.domain.interactor.authentication.UpdateUser;
import co.tallato.domain.interactor.authentication.UpdateUserRequestValues;
import co.tallato.helpers.ConfHelper;
import co.tallato.helpers.RxUtils;
import co.tallato.sdk.model.common.Data;
import co.tallato.sdk.model.common.User;

import javax.inject.Inject;

import rx.Observable;
import rx.SingleSubscriber;

/**
 * This interface provides both presentation terms, which are View and Presenter.
 * View is used as "contract" of functions that the fragment will provide access and Presenter the
 * functions and methods which the fragment can do
 */
public interface AccountManagement {

    /**
     * Functions and methods which AccountManagementFragment can have access
     */
    interface View extends BaseFormlyView {

        /**
         * Called after the update of user was successful
         */
        void updateUserSuccessful();

        /**
         * Shows the details of the loaded user
         *
         * @param data the loaded user and organization details
         */
        void updateUserDetails(@NonNull Data data);
    }

    /**
     * This presenter supports the MVP design pattern.
     * Contains the presentation logic for AccountManagementView and is responsible for updating
     * the user details.
     */
    class Presenter extends BaseFormlyPresenter<View> {

        private final ConfHelper confHelper;
        private final RxUtils rxUtils;
        private final UpdateUser updateUser;
        private final GetUser getUser;

        @Inject
        public Presenter(ConfHelper confHelper,
                         RxUtils rxUtils,
                         UpdateUser updateUser,
                         GetUser getUser) {
            super(confHelper, rxUtils);
            this.confHelper = confHelper;
            this.rxUtils = rxUtils;
            this.updateUser = updateUser;
            this.getUser = getUser;
        }

        /**
         * Loads the account management forms from configuration; an empty list emits nothing, so
         * setForms is never called and loadUser never runs.
         */
        void loadForms() {
            subs.add(Observable.fromCallable(confHelper::getAccountManagementForms)
                    .filter(formlies -> !formlies.isEmpty())
                    .compose(rxUtils.applySchedulers())
                    .doOnNext(formlies -> {
                        // The result arrives after a thread hop, so the view may have detached
                        // meanwhile.
                        if (isViewAttached()) {
                            getView().setForms(formlies);
                        }
                    })
                    .subscribe(formlies -> { }, error -> { }));
        }

        /**
         * Fetches the current user with no request values; success and failure both reach the view
         * only while it is attached.
         */
        void loadUser() {
            getUser.singleExecute(null, new SingleSubscriber<Data>() {
                @Override
                public void onSuccess(Data data) {
                    if (isViewAttached()) {
                        getView().updateUserDetails(data);
                    }
                }

                @Override
                public void onError(Throwable e) {
                    if (isViewAttached()) {
                        handleError(e);
                    }
                }
            });
        }

        /**
         * Responsible for updating the user details.
         */
        void updateUser() {
            // When no view is attached nothing is sent, so no loading state is left without a view
            // to clear it.
            if (isViewAttached()) {
                getView().showLoading();
                // Sends the current formlyMap as built up through updateFormlyModel, so it holds
                // only the fields changed or selected so far.
                updateUser.singleExecute(new UpdateUserRequestValues(formlyMap), new SingleSubscriber<User>() {
                    @Override
                    public void onSuccess(User user) {
                        if (isViewAttached()) {
                            getView().updateUserSuccessful();
                        }
                    }

                    @Override
                    public void onError(Throwable error) {
                        if (isViewAttached()) {
                            handleError(error);
                        }
                    }
                });
            }
        }

        /**
         * Clearing drops the form loading subscription; the user requests started through
         * singleExecute are not held in subs.
         */
        void destroy() {
            subs.clear();
        }
    }
}
