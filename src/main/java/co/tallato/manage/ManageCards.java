/*
 * Defines the manage cards screen's view callbacks and its presenter. loadFareMedia fetches the
 * user's fare media, hands them to the view, then starts one contents request per medium whose
 * results update each medium in place; loadFareMediumCardDetails reads the card details menu from
 * config off the main thread. The presenter remembers whether it has already asked for security
 * questions, and cancelRequests unsubscribes all three use cases.
 */
package co.tallato.manage;

import co.tallato.domain.error.TallatoException;
import co.tallato.domain.interactor.autoload.GetAutoloadUseCase;
import co.tallato.domain.interactor.fare_medium.FareMediumRequestValues;
import co.tallato.domain.interactor.fare_medium.GetFareMedia;
import co.tallato.domain.interactor.fare_medium.GetFareMediumContents;
import co.tallato.domain.model.fare_medium.FareMedium;
import co.tallato.domain.model.fare_medium.fare_contents.FareMediumContents;
import co.tallato.helpers.ConfHelper;
import co.tallato.helpers.RxUtils;
import co.tallato.sdk.model.menu.MenuGroup;
import co.tallato.sdk.model.more_info.MoreInfoList;
import co.tallato.securityquestion.UserSecurityQuestionChecker;

import com.hannesdorfmann.mosby.mvp.MvpBasePresenter;
import com.hannesdorfmann.mosby.mvp.MvpView;

import java.io.IOException;
import java.util.List;

import javax.inject.Inject;

import rx.Observable;
import rx.SingleSubscriber;

import timber.log.Timber;

/**
 * Contract between the manage cards screen and its presenter: the user's fare media, their
 * contents and the card details menu.
 */
public interface ManageCards {

    interface View extends MvpView {
        void setFareMedia(List<FareMedium> fareMedia);

        void updateFareMedium(FareMedium fareMedium);

        void setMenuGroups(List<MenuGroup> menuGroups);

        void showLoadFareMediaNetworkError();

        void showNoFaresView();

        void showError(String message);

        void showLoading();

        void hideLoading();

        void enforceSecurityQuestions();
    }

    class Presenter extends MvpBasePresenter<View> {

        private final RxUtils rxUtils;
        private final ConfHelper confHelper;
        private final GetFareMedia getFareMedia;
        private final GetFareMediumContents getFareMediumContents;
        private final GetAutoloadUseCase getAutoloadUseCase;
        private final UserSecurityQuestionChecker userSecurityQuestionChecker;
        /**
         * Set the first time enforceSecurityQuestions is sent and never reset here, so one
         * presenter asks the view at most once.
         */
        private boolean isSecurityQuestionsDisplayed;

        @Inject
        Presenter(RxUtils rxUtils, ConfHelper confHelper, GetFareMedia getFareMedia,
                  GetFareMediumContents getFareMediumContents, GetAutoloadUseCase getAutoloadUseCase,
                  UserSecurityQuestionChecker userSecurityQuestionChecker) {
            this.rxUtils = rxUtils;
            this.confHelper = confHelper;
            this.getFareMedia = getFareMedia;
            this.getFareMediumContents = getFareMediumContents;
            this.getAutoloadUseCase = getAutoloadUseCase;
            this.userSecurityQuestionChecker = userSecurityQuestionChecker;
        }

        void loadFareMedia() {
            getFareMedia.singleExecute(null, new SingleSubscriber<List<FareMedium>>() {
                @Override
                public void onSuccess(List<FareMedium> fareMedia) {
                    if (!isViewAttached()) return;
                    // An empty list ends the load here with the no-fares view; a non-empty one
                    // does not call hideLoading here, and the view instead gets setFareMedia
                    // followed by per-medium updates.
                    if (fareMedia.isEmpty()) {
                        getView().hideLoading();
                        getView().showNoFaresView();
                    } else {
                        getView().setFareMedia(fareMedia);
                        loadFareMediumContents(fareMedia);
                    }
                }

                @Override
                public void onError(Throwable error) {
                    if (!isViewAttached()) return;
                    // A TallatoException shows its user-facing message and any other non-IO error
                    // its raw message, both after hideLoading; an IOException gets only
                    // showLoadFareMediaNetworkError.
                    if (error instanceof TallatoException) {
                        getView().hideLoading();
                        getView().showError(((TallatoException) error).getUserFacingMessage());
                    } else if (error instanceof IOException) {
                        getView().showLoadFareMediaNetworkError();
                    } else {
                        getView().hideLoading();
                        getView().showError(error.getMessage());
                    }
                }
            });
        }

        /**
         * One request per medium runs independently, e.g. three media give three requests, and
         * their updates may arrive in any order. A failure for one medium leaves the others
         * untouched.
         */
        private void loadFareMediumContents(List<FareMedium> fareMedia) {
            for (FareMedium fareMedium : fareMedia) {
                getFareMediumContents.singleExecute(new FareMediumRequestValues(fareMedium.getUuid()),
                        new SingleSubscriber<FareMediumContents>() {
                            @Override
                            public void onSuccess(FareMediumContents contents) {
                                // Stored on the medium even when the view is detached, so the
                                // object already in the list given to setFareMedia carries its
                                // contents.
                                fareMedium.setFareMediumContents(contents);
                                if (isViewAttached()) {
                                    getView().updateFareMedium(fareMedium);
                                }
                            }

                            @Override
                            public void onError(Throwable error) {
                                // Only a TallatoException reaches the view; any other error for a
                                // medium is dropped and the medium gets no new contents.
                                if (error instanceof TallatoException && isViewAttached()) {
                                    getView().showError(((TallatoException) error).getUserFacingMessage());
                                }
                            }
                        });
            }
        }

        void loadFareMediumCardDetails() {
            if (!isViewAttached()) return;
            // fromCallable defers the config read until subscription, so with applySchedulers the
            // read runs on the io scheduler and the result is delivered on the main thread.
            // toSingle needs exactly one item, which fromCallable emits.
            Observable.fromCallable(() -> confHelper.getFareMediumCardDetails())
                    .map(MoreInfoList::getMenuGroups)
                    .compose(rxUtils.applySchedulers())
                    .toSingle()
                    .subscribe(new SingleSubscriber<List<MenuGroup>>() {
                        @Override
                        public void onSuccess(List<MenuGroup> menuGroups) {
                            if (isViewAttached()) {
                                getView().setMenuGroups(menuGroups);
                            }
                        }

                        @Override
                        public void onError(Throwable error) {
                            // Failures are only logged; the view is left without menu groups.
                            Timber.e(error.getMessage());
                        }
                    });
        }

        void checkIfSecurityQuestionsAreAnswered() {
            // The view and the flag are checked inside the callback, when the checker calls it,
            // since the view may have detached by then.
            userSecurityQuestionChecker.checkIfEmpty(() -> {
                if (getView() != null && !isSecurityQuestionsDisplayed) {
                    isSecurityQuestionsDisplayed = true;
                    getView().enforceSecurityQuestions();
                }
            });
        }

        void cancelRequests() {
            // Each use case is told to unsubscribe, covering both loads above and the autoload use
            // case.
            getFareMedia.unsubscribe();
            getFareMediumContents.unsubscribe();
            getAutoloadUseCase.unsubscribe();
        }
    }
}
