/*
 * Defines the link-card screen's view callbacks and the presenter that drives them:
 * linkExistingCards packs the user's input with the current auth token, runs
 * LinkExistingCardUseCase, and routes the single result to one of the three View methods. Results
 * that arrive while no view is attached are dropped.
 */
package co.tallato.manage;

import co.tallato.domain.error.TallatoException;
import co.tallato.domain.interactor.manage.LinkExistingCardUseCase;
import co.tallato.domain.interactor.manage.LinkExistingCardUseCaseValue;
import co.tallato.domain.model.manage.AddSmartCard;
import co.tallato.sdk.TallatoSDK;

import com.hannesdorfmann.mosby.mvp.MvpBasePresenter;
import com.hannesdorfmann.mosby.mvp.MvpView;

import java.io.IOException;

import javax.inject.Inject;

import rx.SingleSubscriber;

/**
 * Contract between the View and the Presenter for linking an existing (physical) card
 */
public interface LinkExistingCards {

    interface View extends MvpView {

        void showSuccessMessage();

        void showLinkExistingCardsError(String message);

        void showLinkExistingCardsNetworkError();
    }

    class Presenter extends MvpBasePresenter<View> {

        final LinkExistingCardUseCase linkExistingCardUseCase;

        @Inject
        Presenter(LinkExistingCardUseCase linkExistingCardUseCase) {
            this.linkExistingCardUseCase = linkExistingCardUseCase;
        }

        /**
         * Links the card to the signed-in account through the API
         */
        public void linkExistingCards(String cardNumber, String nickname, String securityCode) {
            // The token is read from the SDK at the moment of the call, not stored, so each
            // attempt uses whatever session is current then.
            LinkExistingCardUseCaseValue value = new LinkExistingCardUseCaseValue(
                    TallatoSDK.SDKUtility.getAuthToken(), cardNumber, nickname, securityCode);

            // The returned AddSmartCard is not passed on; success only triggers the success
            // message.
            linkExistingCardUseCase.singleExecute(value, new SingleSubscriber<AddSmartCard>() {
                @Override
                public void onSuccess(AddSmartCard addSmartCard) {
                    if (isViewAttached()) {
                        getView().showSuccessMessage();
                    }
                }

                @Override
                public void onError(Throwable e) {
                    if (isViewAttached()) {
                        // A TallatoException carries a message meant for the user; an IOException
                        // gets the generic network error; any other error type reaches no View
                        // method.
                        if (e instanceof TallatoException) {
                            getView().showLinkExistingCardsError(((TallatoException) e).getUserFacingMessage());
                        } else if (e instanceof IOException) {
                            getView().showLinkExistingCardsNetworkError();
                        }
                    }
                }
            });
        }
    }
}
