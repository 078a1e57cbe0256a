/*
 * Holds the MVP view contract and presenter for the settings screen. The presenter's helpers are
 * injected from the application component in its constructor. loadUser shows the user either from
 * the SDK's cached info or from a network fetch whose error codes lead to distinct view messages.
 * checkIfSecurityQuestionsAreAnswered tells the view to enforce questions at most once per
 * presenter. loadMenuGroups picks signed-in or signed-out menu groups by login state. Every view
 * call is guarded by a view check, so results that arrive after detach are dropped.
 */
package co.tallato.settings;

import android.content.Context;
import android.support.annotation.NonNull;

import co.tallato.CustomerMobileApp;
import co.tallato.helpers.ConfHelper;
import co.tallato.helpers.RxUtils;
import co.tallato.sdk.TallatoSDK;
import co.tallato.sdk.model.common.BMError;
import co.tallato.sdk.model.common.User;
import co.tallato.sdk.model.menu.MenuGroup;
import co.tallato.sdk.network_impl.BMNetwork;
import co.tallato.sdk.network_impl.BaseNetworkRequestCallback;
import co.tallato.securityquestion.UserSecurityQuestionChecker;

import com.hannesdorfmann.mosby.mvp.MvpBasePresenter;
import com.hannesdorfmann.mosby.mvp.MvpView;

import java.util.ArrayList;
import java.util.List;

import javax.inject.Inject;

import rx.Observable;
import rx.SingleSubscriber;

import timber.log.Timber;

/**
 * Interface containing entities that are used in the Settings UI.
 */
public interface Settings {
    /**
     * MVP View for Settings
     */
    interface View extends MvpView {
        void showUserInfo(User user);

        void showSessionExpiredError(String message);

        void showDeviceLostOrStolenError();

        void showAppUpdateDialog();

        void showDefaultError(String message);

        void registerSignInAnalyticsEvent(String uuid);

        void setMenuGroups(@NonNull List<MenuGroup> menuGroups);

        void enforceSecurityQuestions();

        Context getActivityContext();
    }

    /**
     * Presenter for Settings
     */
    class Presenter extends MvpBasePresenter<View> {

        @Inject
        RxUtils rxUtils;

        @Inject
        BMNetwork bmNetwork;

        @Inject
        ConfHelper confHelper;

        @Inject
        UserSecurityQuestionChecker userSecurityQuestionChecker;

        /**
         * Set to true the first time enforcement is shown and never reset, so
         * enforceSecurityQuestions fires at most once in this presenter's lifetime.
         */
        private boolean isSecurityQuestionsDisplayed;

        Presenter() {
            // Fills the @Inject fields during construction, so all four are set before any load
            // method runs.
            CustomerMobileApp.Companion.getComponent().inject(this);
        }

        /**
         * Loads current logged in user
         */
        void loadUser() {
            // A non-null cached user is shown straight away with no network call. Unlike the
            // network path, this path does not register the sign-in analytics event.
            if (TallatoSDK.SDKUtility.getUserInfo() != null) {
                User user = TallatoSDK.SDKUtility.getUserInfo();
                if (isViewAttached()) {
                    getView().showUserInfo(user);
                }
            } else {
                bmNetwork.getUser(new BaseNetworkRequestCallback() {
                    @Override
                    public void onNetworkRequestSuccessWithError(BMError error) {
                        // Codes 50020, 10000 and 50011 each map to their own view method. Any
                        // other code falls back to showDefaultError with the error's message.
                        switch (error.getCode()) {
                            case 50020:
                                if (isViewAttached()) {
                                    getView().showSessionExpiredError(error.getMessage());
                                }
                                break;
                            case 10000:
                                if (isViewAttached()) {
                                    getView().showAppUpdateDialog();
                                }
                                break;
                            case 50011:
                                if (isViewAttached()) {
                                    getView().showDeviceLostOrStolenError();
                                }
                                break;

                            default:
                                if (isViewAttached()) {
                                    getView().showDefaultError(error.getMessage());
                                }
                        }
                    }

                    @Override
                    public void onNetworkRequestSuccessWithResponse(Object res) {
                        // The response is cast to User, so this callback expects getUser to
                        // deliver a User. Its uuid is then passed to the analytics event.
                        User user = (User) res;
                        if (isViewAttached()) {
                            getView().showUserInfo(user);
                            getView().registerSignInAnalyticsEvent(user.getUuid());
                        }
                    }

                    @Override
                    public void onNetworkRequestSuccessWithDeviceTimeError() {
                        if (isViewAttached()) {
                            getView().showDeviceLostOrStolenError();
                        }
                    }

                    // Unexpected errors, plain completion and list responses leave the view
                    // unchanged.
                    @Override
                    public void onNetworkRequestSuccessWithUnexpectedError() {

                    }

                    @Override
                    public void onNetworkRequestSuccessfullyCompleted() {

                    }

                    @Override
                    public <T> void onNetworkRequestSuccessWithResponse(ArrayList<T> responseList)
 {

                    }

                });
            }
        }

        /**
         * Cancels the pending user request
         */
        void cleanUp() {
            // Cancels only the user request started by loadUser. Menu-group loading is not
            // cancelled here.
            bmNetwork.cancelGetUser();
        }

        /**
         * Check if security questions are answered
         */
        public void checkIfSecurityQuestionsAreAnswered() {
            userSecurityQuestionChecker.checkIfEmpty(() -> {
                // Skips when no view is attached or the questions were already shown. The flag is
                // set before calling the view, so a repeated callback cannot show them twice.
                if (getView() == null || isSecurityQuestionsDisplayed) return;
                isSecurityQuestionsDisplayed = true;
                getView().enforceSecurityQuestions();
            });
        }

        void loadMenuGroups() {
            // With no view there is nothing to receive the groups, so the config read is skipped
            // entirely. onSuccess checks the view again because it may detach while loading.
            if (!isViewAttached()) return;

            // Reads the settings list lazily on subscription, then picks groups by
            // TallatoSDK.isLoggedIn() at that moment. fromCallable emits a single item, so
            // toSingle receives either exactly one value or the callable's error.
            Observable.fromCallable(() -> confHelper.getSupportedSettingsList())
                    .map(settingsList -> TallatoSDK.isLoggedIn()
                            ? settingsList.getSignedInMenuGroups()
                            : settingsList.getSignedOutMenuGroups())
                    .compose(rxUtils.applySchedulers())
                    .toSingle()
                    .subscribe(new SingleSubscriber<List<MenuGroup>>() {
                        @Override
                        public void onSuccess(List<MenuGroup> value) {
                            if (isViewAttached()) {
                                getView().setMenuGroups(value);
                            }
                        }

                        @Override
                        public void onError(Throwable error) {
                            // Failures are only logged, and the view keeps its current menu
                            // groups.
                            Timber.e(error.getMessage());
                        }
                    });
        }
    }
}
