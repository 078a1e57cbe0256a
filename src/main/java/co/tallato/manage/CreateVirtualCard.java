package co.tallato.manage;

import co.tallato.domain.error.TallatoException;
import co.tallato.domain.interactor.UseCase;
import co.tallato.domain.interactor.manage.CreateVirtualCardUseCase;
import co.tallato.domain.interactor.manage.GetFareMediaCategoriesUseCase;
import co.tallato.domain.interactor.manage.VirtualCardUseCaseValue;
import co.tallato.domain.model.common.Data;
import co.tallato.domain.model.manage.FareCategory;
import co.tallato.sdk.TallatoSDK;

import com.hannesdorfmann.mosby.mvp.MvpBasePresenter;
import com.hannesdorfmann.mosby.mvp.MvpView;

import java.io.IOException;
import java.util.List;

import javax.inject.Inject;

import rx.SingleSubscriber;

/**
 * Interface to represent the contract between the View and the Presenter for Virtual Card Creation
 */
public interface CreateVirtualCard {

    /**
     * The view interface
     */
    interface View extends MvpView {

        void showCategoryType(List<FareCategory> categoryList);

        void showGetCategoriesError(String message);

        void showCreateVirtualCardSuccess();

        void showCreateVirtualCardError(String message);

        void showGetCategoriesNetworkError();

        void showCreateVirtualCardNetworkError();

    }

    /**
     * The presenter
     */
    class Presenter extends MvpBasePresenter<View> {

        final GetFareMediaCategoriesUseCase getFareMediaCategoriesUseCase;
        final CreateVirtualCardUseCase createVirtualCardUseCase;

        @Inject
        Presenter(GetFareMediaCategoriesUseCase getFareMediaCategoriesUseCase,
                  CreateVirtualCardUseCase createVirtualCardUseCase) {
            this.getFareMediaCategoriesUseCase = getFareMediaCategoriesUseCase;
            this.createVirtualCardUseCase = createVirtualCardUseCase;
        }

        /**
         * Gets the fare media categories from API
         */
        public void getFareMediaCategories() {
            final UseCase.EmptyRequestValues requestValues = new UseCase.EmptyRequestValues();

            // Results are only delivered while a view is attached, so a callback arriving after
            // the fragment is gone is dropped.
            getFareMediaCategoriesUseCase.singleExecute(requestValues, new SingleSubscriber<List<FareCategory>>() {
                @Override
                public void onSuccess(List<FareCategory> fareCategories) {

                    if (isViewAttached()) {
                        getView().showCategoryType(fareCategories);
                    }
                }

                @Override
                public void onError(Throwable e) {

                    // Errors other than TallatoException, including IOException, are shown as
                    // a network error so the view never stays on a visible loading screen.
                    if (isViewAttached()) {
                        if (e instanceof TallatoException) {
                            // TallatoException carries a message meant for the user, so it is
                            // shown as is instead of a generic network error.
                            getView().showGetCategoriesError(((TallatoException) e).getUserFacingMessage());
                        } else {
                            getView().showGetCategoriesNetworkError();
                        }
                    }
                }
            });
        }

        /**
         * Creates virtual card from API
         */
        public void createVirtualCard(String fareCategoryId, String nickname) {
            // The auth token is read at call time, so a logout between screens sends whatever
            // token the SDK holds then.
            VirtualCardUseCaseValue virtualCardUseCaseValue = new VirtualCardUseCaseValue(TallatoSDK.SDKUtility.getAuthToken(), fareCategoryId, nickname);

            createVirtualCardUseCase.singleExecute(virtualCardUseCaseValue, new SingleSubscriber<Data>() {
                @Override public void onSuccess(Data data) {

                    if (isViewAttached()) {
                        getView().showCreateVirtualCardSuccess();
                    }
                }

                @Override
                public void onError(Throwable e) {

                    if (isViewAttached()) {
                        // Same split as category loading: server errors get their message, IO
                        // and any other failures get the network error screen.
                        if (e instanceof TallatoException) {
                            getView().showCreateVirtualCardError(((TallatoException) e).getUserFacingMessage());
                        } else {
                            getView().showCreateVirtualCardNetworkError();
                        }
                    }
                }
            });

        }

    }
}
